/*
 * Carries the details for linking a payment method, for serialization through Gson. One
 * constructor fills the wallet fields: address, network, currency and crypto mode id. The other
 * fills the bank fields: account number, routing code and phone number. Whatever the chosen
 * constructor skips stays null or 0 until a setter assigns it. That includes ifsc, branch,
 * bankName, id, isEnabled, the rate and the wallet network and currency, which can only be set
 * afterwards. Only paymentMethod and accountHolderName are final and shared by both shapes.
 */
package com.dranono.games.model;

import com.google.gson.annotations.SerializedName;

public class LinkPaymentMethodRequestData {

    /**
     * Final and without setters, so these two are fixed once either constructor runs.
     */
    public final String paymentMethod;
    public final String accountHolderName;
    public int isEnabled;
    public String branch;
    public String bankName;


    /**
     * Written and read under the JSON key "rate"; it is private, so other code reaches it only
     * through getCryptoRate and setCryptoRate.
     */
    @SerializedName("rate")
    private float cryptoRate;
    public String network;
    public String currency;
    public String cryptoModeId;
    public String walletAddress;
    public String routingCode;
    public String phoneNumber;
    public String ifsc;
    public String accountNumber;
    public int id;

    /**
     * walletNetwork and walletCurrency are kept apart from network and currency, and neither
     * constructor fills them.
     */
    @SerializedName("walletNetwork")
    public String walletNetwork;
    @SerializedName("walletCurrency")
    public String walletCurrency;


    /**
     * Takes six string arguments against five for the bank constructor, so the argument count
     * alone picks the overload; the bank fields stay null.
     */
    public LinkPaymentMethodRequestData(String paymentMethod, String accountHolderName, String walletAddress, String network, String currency, String cryptoModeId){
        this.paymentMethod = paymentMethod;
        this.accountHolderName = accountHolderName;
        this.walletAddress = walletAddress;
        this.network = network;
        this.currency = currency;

        this.cryptoModeId = cryptoModeId;
    }

    /**
     * Builds the bank-account shape and leaves walletAddress, network, currency and cryptoModeId
     * null.
     */
    public LinkPaymentMethodRequestData(String paymentMethod, String accountHolderName, String accountNumber, String routingCode, String phoneNumber) {
        this.paymentMethod = paymentMethod;
        this.accountHolderName = accountHolderName;
        this.accountNumber = accountNumber;
        this.routingCode = routingCode;
        this.phoneNumber = phoneNumber;
    }

    public String getAccountHolderName() {
        return accountHolderName;
    }


    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getRoutingCode() {
        return routingCode;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getWalletAddress() {
        return walletAddress;
    }

    public String getNetwork() {
        return network;
    }

    public String getCryptoModeId() {
        return cryptoModeId;
    }

    public String getCurrency() {
        return currency;
    }

    public String getWalletNetwork() {
        return walletNetwork;
    }

    public String getWalletCurrency() {
        return walletCurrency;
    }

    public String getIfsc() {
        return ifsc;
    }

    public String getBranch() {
        return branch;
    }

    public String getBankName() {
        return bankName;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setWalletCurrency(String walletCurrency) {
        this.walletCurrency = walletCurrency;
    }

    public void setWalletNetwork(String walletNetwork) {
        this.walletNetwork = walletNetwork;
    }

    public void setWalletAddress(String walletAddress) {
        this.walletAddress = walletAddress;
    }

    public void setCryptoModeId(String cryptoModeId) {
        this.cryptoModeId = cryptoModeId;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setIfsc(String ifsc) {
        this.ifsc = ifsc;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(int isEnabled) {
        this.isEnabled = isEnabled;
    }

    public float getCryptoRate() {
        return cryptoRate;
    }

    public void setCryptoRate(float cryptoRate) {
        this.cryptoRate = cryptoRate;
    }

}
