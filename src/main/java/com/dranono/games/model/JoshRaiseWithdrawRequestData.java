package com.dranono.games.model;

import com.google.gson.annotations.SerializedName;

/**
 * Withdrawal request body: the whole amount and the id of the linked payment method.
 */
public class JoshRaiseWithdrawRequestData {

    @SerializedName("amount")
    private int amount;

    @SerializedName("methodId")
    private int methodId;

    public JoshRaiseWithdrawRequestData(int amount, int methodId) {
        this.amount = amount;
        this.methodId = methodId;
    }
}
