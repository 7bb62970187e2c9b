package com.dranono.games.model;

import com.google.gson.annotations.SerializedName;

/**
 * One transaction of the all-transactions list parsed by Gson. The timestamp is in epoch
 * milliseconds; the title may be null.
 */
public class JoshAllTransactionsResponseData {
    @SerializedName("txnid")
    private int mTxnid;

    @SerializedName("txnTimestamp")
    private long mTxnTimestamp;

    @SerializedName("txnType")
    private int mTxnType;

    @SerializedName("txnAmount")
    private float mTxnAmount;

    @SerializedName("txnDesc")
    private String mTxnDesc;

    @SerializedName("txnTitle")
    private String mTxnTitle;

    public int getmTxnid() {
        return mTxnid;
    }

    public long getmTxnTimestamp() {
        return mTxnTimestamp;
    }

    public int getmTxnType() {
        return mTxnType;
    }

    public float getmTxnAmount() {
        return mTxnAmount;
    }

    public String getmTxnDesc() {
        return mTxnDesc;
    }

    public String getmTxnTitle() {
        return mTxnTitle;
    }
}
