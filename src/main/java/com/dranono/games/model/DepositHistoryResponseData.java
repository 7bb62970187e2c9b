package com.dranono.games.model;

import com.google.gson.annotations.SerializedName;

/**
 * One deposit history entry parsed by Gson. status is 0 INITIALIZED, 1 IN-PROGRESS, 2 SUCCESS,
 * -1 FAILED or -2 ABORTED; the timestamp is in epoch milliseconds and null when absent.
 */
public class DepositHistoryResponseData {
    @SerializedName("id")
    private int id;

    @SerializedName("pgName")
    private String pgName;

    @SerializedName("amount")
    private float amount;

    @SerializedName("status")
    private int status;

    @SerializedName("timestamp")
    private Long timestamp;

    public int getId() {
        return id;
    }

    public String getPgName() {
        return pgName;
    }

    public float getAmount() {
        return amount;
    }

    public int getStatus() {
        return status;
    }

    public Long getTimestamp() {
        return timestamp;
    }
}
