/*
 * Holds the amounts returned when a coupon is applied, filled from JSON by Gson, and turns them
 * into a message and a validity check. winMessage reports only cash and bonus, while isCoupinValid
 * counts all four amounts. As a result, a coupon with only a combo boost or free bet amount is
 * valid, but its message names no amount.
 */
package com.dranono.games.model;

import com.google.gson.annotations.SerializedName;

import java.text.DecimalFormat;

public class AIOApplyCouponResponse {
    @SerializedName("cash")
    private double mCash;
    @SerializedName("bonus")
    private double mBonus;

    @SerializedName("comboboostAmount")
    private double mComboboostAmount;

    @SerializedName("freebetAmount")
    private double mFreebetAmount;

    /**
     * Only bonus is set here; cash, combo boost and free bet keep their default 0.0.
     */
    public AIOApplyCouponResponse( double bonus) {
        this.mBonus = bonus;
    }

    public String winMessage() {
        String message = "You will get ";
        boolean isAvailable = false;
        // The pattern #.## prints at most two decimals and drops trailing zeros, so cash 100.0
        // with bonus 25.50 gives "You will get cash of ₹ 100 and bonus cash of ₹ 25.5"; with both
        // zero only the prefix remains.
        DecimalFormat numberFormat = new DecimalFormat("#.##");
        if (getmCash() != 0D) {
            isAvailable = true;
            message += "cash of ₹ " + numberFormat.format(getmCash());
        }
        if (getmBonus() != 0D) {
            message += (isAvailable ? " and " : "") + "bonus cash of ₹ " + numberFormat.format(getmBonus());
        }
        return message;
    }

    public double getmBonus() {
        return mBonus;
    }

    public double getmCash() {
        return mCash;
    }

    public double getmComboboostAmount() {
        return mComboboostAmount;
    }

    public double getmFreebetAmount() {
        return mFreebetAmount;
    }

    public boolean isCoupinValid() {
        return mCash != 0 || mBonus != 0 || mComboboostAmount!=0 || mFreebetAmount!=0;
    }

    public void setmComboboostAmount(double mComboboostAmount) {
        this.mComboboostAmount = mComboboostAmount;
    }

    public void setmFreebetAmount(double mFreebetAmount) {
        this.mFreebetAmount = mFreebetAmount;
    }
}
