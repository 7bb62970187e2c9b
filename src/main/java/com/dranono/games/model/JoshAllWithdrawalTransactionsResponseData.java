package com.dranono.games.model;

import com.google.gson.annotations.SerializedName;

/**
 * One withdrawal transaction parsed by Gson. The status is a text such as "PENDING".
 */
public class JoshAllWithdrawalTransactionsResponseData {
    @SerializedName("txnid")
    private int mTxnid;

    @SerializedName("txnTimestamp")
    private long mTxnTimestamp;

    @SerializedName("txnAmount")
    private float mTxnAmount;

    @SerializedName("txnStatus")
    private String mTxnStatus;

    public int getmTxnid() {
        return mTxnid;
    }

    public long getmTxnTimestamp() {
        return mTxnTimestamp;
    }

    public float getmTxnAmount() {
        return mTxnAmount;
    }

    public String getmTxnStatus() {
        return mTxnStatus;
    }
}
