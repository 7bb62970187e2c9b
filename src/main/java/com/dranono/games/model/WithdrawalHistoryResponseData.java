package com.dranono.games.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one withdrawal history row. Only "INITIALIZED" rows count as in progress.
 */
public class WithdrawalHistoryResponseData {

    @SerializedName("id")
    private int id;

    @SerializedName("amount")
    private double amount;

    @SerializedName("commission")
    private double commission;

    @SerializedName("adjustedAmount")
    private double adjustedAmount;

    @SerializedName("status")
    private String status;

    /**
     * Epoch milliseconds. Boxed, so a missing key gives null.
     */
    @SerializedName("timestamp")
    private Long timestamp;

    @SerializedName("rejectDescription")
    private String rejectDescription;

    public int getId() {
        return id;
    }

    public double getAmount() {
        return amount;
    }

    public double getCommission() {
        return commission;
    }

    public double getAdjustedAmount() {
        return adjustedAmount;
    }

    public String getStatus() {
        return status;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public String getRejectDescription() {
        return rejectDescription;
    }
}
