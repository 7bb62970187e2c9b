/*
 * Gson model for the reply to applying a promo code: the JSON keys signupCode, cash, bonus and
 * signupBonus map onto the m-prefixed fields, and plain getters and setters expose them.
 */
package com.dranono.games.model;

import com.google.gson.annotations.SerializedName;

public class AIOApplyPromoCodeResponse {

    @SerializedName("signupCode")
    private String mSignupCode;

    /**
     * Amounts are doubles, so a key missing from the JSON leaves the field at 0.0 rather than
     * null.
     */
    @SerializedName("cash")
    private double mCash;

    @SerializedName("bonus")
    private double mBonus;

    @SerializedName("signupBonus")
    private double mSignupBonus;

    public String getmSignupCode() {
        return mSignupCode;
    }

    public void setmSignupCode(String mSignupCode) {
        this.mSignupCode = mSignupCode;
    }

    public double getmCash() {
        return mCash;
    }

    public void setmCash(double mCash) {
        this.mCash = mCash;
    }

    public double getmBonus() {
        return mBonus;
    }

    public void setmBonus(double mBonus) {
        this.mBonus = mBonus;
    }

    public double getmSignupBonus() {
        return mSignupBonus;
    }

    public void setmSignupBonus(double mSignupBonus) {
        this.mSignupBonus = mSignupBonus;
    }
}
