/*
 * Holds payee details mapped from JSON through Gson: account number, type, holder, bank, branch,
 * IFSC code, a rate and a QR code string. It implements Serializable, and every field is a String
 * or a float, so Java serialization can copy the whole object. Getters and setters drop the m
 * prefix and pass values through unchanged.
 */
package com.dranono.games.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ManualPGBankDetailsObject implements Serializable {

    @SerializedName("accountNumber")
    private String mAccountNumber;

    @SerializedName("accountType")
    private String mAccountType;

    @SerializedName("accountHolderName")
    private String mAccountHolderName;

    @SerializedName("bankName")
    private String mBankName;

    @SerializedName("branch")
    private String mBranch;

    /**
     * mType holds the JSON "type" as a raw string; this class neither checks nor limits its
     * values.
     */
    @SerializedName("type")
    private String mType;

    @SerializedName("ifscCode")
    private String mIfscCode;

    /**
     * "rate" goes into a float named cryptoRate, the same key and field name
     * LinkPaymentMethodRequestData uses.
     */
    @SerializedName("rate")
    private float cryptoRate;

    @SerializedName("qrCode")
    private String qrCode;

    public String getAccountNumber() {
        return mAccountNumber;
    }

    public void setAccountNumber(String mAccountNumber) {
        this.mAccountNumber = mAccountNumber;
    }

    public String getAccountType() {
        return mAccountType;
    }

    public void setAccountType(String mAccountType) {
        this.mAccountType = mAccountType;
    }

    public String getAccountHolderName() {
        return mAccountHolderName;
    }

    public void setAccountHolderName(String mAccountHolderName) {
        this.mAccountHolderName = mAccountHolderName;
    }

    public String getBankName() {
        return mBankName;
    }

    public void setBankName(String mBankName) {
        this.mBankName = mBankName;
    }

    public String getBranch() {
        return mBranch;
    }

    public void setBranch(String mBranch) {
        this.mBranch = mBranch;
    }

    public String getType() {
        return mType;
    }

    public void setType(String mType) {
        this.mType = mType;
    }

    public float getCryptoRate() {
        return cryptoRate;
    }

    public void setCryptoRate(float cryptoRate) {
        this.cryptoRate = cryptoRate;
    }

    public String getIfscCode() {
        return mIfscCode;
    }

    public void setIfscCode(String mIfscCode) {
        this.mIfscCode = mIfscCode;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

}
