package com.dranono.games.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of getInitiatePaytmTransactionApi2 and getInitiateManualTransactionApi. An online deposit
 * carries the payment page to open.
 */
public class JoshInitiateTransactionResponseData2 {

    @SerializedName("paymentUrl")
    private String paymentUrl;

    public String getPaymentUrl() {
        return paymentUrl;
    }
}
