package com.dranono.games.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the withdrawal request list. The callers pick the entries whose status is
 * "PENDING".
 */
public class JoshWithdrawalTransactionsResponseData {

    @SerializedName("withdrawalTxns")
    private List<JoshAllWithdrawalTransactionsResponseData> mWithdrawalTxns;

    public List<JoshAllWithdrawalTransactionsResponseData> getmWithdrawalTxns() {
        return mWithdrawalTxns;
    }
}
