/*
 * Holds the result of redeeming a code, read from JSON by Gson, and builds a received message from
 * its cash and bonus amounts; the id, name, amount and amount type fields are only exposed through
 * getters.
 */
package com.dranono.games.model;

import com.google.gson.annotations.SerializedName;

public class AIOApplyRedeemCodeResponse {

    @SerializedName("bonus")
    private double mBonus;
    @SerializedName("cash")
    private double mCash;

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("amount")
    private double amount;
    @SerializedName("amountType")
    private String amountType;

    public double getAmount() {
        return amount;
    }

    public String getAmountType() {
        return amountType;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Amounts are joined as raw doubles, so cash 50 with bonus 0 gives "You have received cash of
     * Rs.50.0"; with both zero only the prefix and its trailing space remain.
     */
    public String winMessage() {
        String message = "You have received ";
        boolean isAvailable = false;
        if (getmCash() != 0D) {
            isAvailable = true;
            message += "cash of Rs." + getmCash();
        }
        if (getmBonus() != 0D) {
            message += (isAvailable ? " and " : "") + "bonus cash of Rs." + getmBonus();
        }
        return message;
    }

    public double getmBonus() {
        return mBonus;
    }

    public double getmCash() {
        return mCash;
    }
}
