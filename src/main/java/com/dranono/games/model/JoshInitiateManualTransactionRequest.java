package com.dranono.games.model;

import com.google.gson.annotations.SerializedName;

/**
 * Request body that starts a manual deposit: the amount, the chosen offer, the gateway, the
 * transfer reference (UTR or hash) and the form fields in args.
 */
public class JoshInitiateManualTransactionRequest {
    @SerializedName("amount")
    private double amount;

    @SerializedName("offerCode")
    private String offerCode;

    @SerializedName("offerType")
    private String offerType;

    @SerializedName("pgCode")
    private String pgCode;

    @SerializedName("utrNo")
    private String utrNo;

    @SerializedName("args")
    private ARGSManualCryptoType args;

    public JoshInitiateManualTransactionRequest(double amount, String offerCode, String offerType, String pgCode, String utrNo, ARGSManualCryptoType args) {
        this.amount = amount;
        this.offerCode = offerCode;
        this.offerType = offerType;
        this.pgCode = pgCode;
        this.utrNo = utrNo;
        this.args = args;
    }
}
