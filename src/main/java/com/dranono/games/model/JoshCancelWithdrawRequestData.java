package com.dranono.games.model;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for cancelling one pending withdrawal, named by its transaction id.
 */
public class JoshCancelWithdrawRequestData {
    @SerializedName("txnid")
    private int txnid;

    public JoshCancelWithdrawRequestData(int txnid) {
        this.txnid = txnid;
    }
}
