package com.dranono.games.model;

import com.google.gson.annotations.SerializedName;

/**
 * Online deposit body. txnId is a random UUID made by the app; offerCode is "" when no coupon is
 * applied.
 */
public class JoshInitiateTransactionRequest {

    @SerializedName("amount")
    private double amount;

    @SerializedName("txnId")
    private String txnId;

    @SerializedName("pgCode")
    private String pgCode;

    @SerializedName("offerCode")
    private String offerCode;

    @SerializedName("args")
    private ARGSType args;

    public JoshInitiateTransactionRequest(double amount, String txnId, String pgCode, String offerCode, ARGSType args) {
        this.amount = amount;
        this.txnId = txnId;
        this.pgCode = pgCode;
        this.offerCode = offerCode;
        this.args = args;
    }
}
