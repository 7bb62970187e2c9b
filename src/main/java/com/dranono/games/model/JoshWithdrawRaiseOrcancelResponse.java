package com.dranono.games.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a raise or cancel withdrawal reply. Only the transaction id of currentBalanceData
 * is read.
 */
public class JoshWithdrawRaiseOrcancelResponse {

    @SerializedName("currentBalanceData")
    private CurrentBalanceData mCurrentBalanceData;

    public CurrentBalanceData getmCurrentBalanceData() {
        return mCurrentBalanceData;
    }

    public static class CurrentBalanceData {

        @SerializedName("txnId")
        private int mtxnId;

        public int getMtxnId() {
            return mtxnId;
        }
    }
}
