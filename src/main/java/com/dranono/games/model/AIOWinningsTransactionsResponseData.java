/*
 * One winnings transaction as Gson reads it; the getters only return the parsed fields, and a key
 * missing from the JSON leaves 0 for numbers and null for txnDesc.
 */
package com.dranono.games.model;

import com.google.gson.annotations.SerializedName;

/**
 * One winnings transaction parsed by Gson. The timestamp is in epoch milliseconds.
 */
public class AIOWinningsTransactionsResponseData {
    @SerializedName("txnid")
    private int mTxnid;

    @SerializedName("txnTimestamp")
    private long mTxnTimestamp;

    @SerializedName("txnType")
    private int mTxnType;

    /**
     * A float, so large amounts may lose their smallest fractions.
     */
    @SerializedName("txnAmount")
    private float mTxnAmount;

    @SerializedName("txnDesc")
    private String mTxnDesc;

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
}
