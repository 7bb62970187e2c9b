package com.dranono.games.model;

import com.google.gson.annotations.SerializedName;

/**
 * One crypto currency offered for withdrawal, with its network. The app also builds one itself
 * as the spinner's "Select Crypto Currency" placeholder with id 0.
 */
public class CryptoAccount {
    @SerializedName("id")
    private int id;

    @SerializedName("currency")
    private String currency;

    @SerializedName("network")
    private String network;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getNetwork() {
        return network;
    }

    public void setNetwork(String network) {
        this.network = network;
    }
}
