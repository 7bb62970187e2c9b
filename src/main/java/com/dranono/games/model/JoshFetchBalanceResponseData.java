/*
 * Gson fills the private fields by reflection from the keys in the @SerializedName annotations.
 * The getters are the only way to read them, and nothing here changes a value after parsing. A
 * numeric key missing from the reply reads as 0, and the missing string reads as null.
 */
package com.dranono.games.model;

import com.google.gson.annotations.SerializedName;

/**
 * The user's balances parsed by Gson. currentBalanceBonusSum is the total; the same total also
 * comes preformatted as the string currentBalanceBonusSumAmount. lastDepositDate is in epoch
 * milliseconds, 0 when there was no deposit.
 */
public class JoshFetchBalanceResponseData {
    /**
     * Read back through getmCurrrentBalance; callers must keep the triple r in the field and
     * getter names as it stands.
     */
    @SerializedName("currentBalance")
    private float mCurrrentBalance;

    @SerializedName("currentBalanceBonusSum")
    private float mCurrentBalanceBonusSum;

    /**
     * Text form of the total. A float keeps only about seven significant digits, so 1234567.89
     * parsed into a float becomes 1234567.875.
     */
    @SerializedName("currentBalanceBonusSumAmount")
    private String currentBalanceBonusSumAmount;

    @SerializedName("totalBonus")
    private float mTotalBonus;

    @SerializedName("totalCash")
    private float mTotalCash;

    @SerializedName("winningCash")
    private float mWinningCash;

    @SerializedName("instantBonus")
    private float instantBonus;

    @SerializedName("lockedBonus")
    private float lockedBonus;

    @SerializedName("numDeposits")
    private int numDeposits;

    @SerializedName("ltd")
    private float ltd;

    /**
     * A long because epoch milliseconds such as 1700000000000 exceed the int maximum of
     * 2,147,483,647.
     */
    @SerializedName("lastDepositDate")
    private long lastDepositDate;

    public float getmCurrrentBalance() {
        return mCurrrentBalance;
    }

    public float getmCurrentBalanceBonusSum() {
        return mCurrentBalanceBonusSum;
    }

    public String getCurrentBalanceBonusSumAmount() {
        return currentBalanceBonusSumAmount;
    }

    public float getmTotalBonus() {
        return mTotalBonus;
    }

    public float getmTotalCash() {
        return mTotalCash;
    }

    public float getmWinningCash() {
        return mWinningCash;
    }

    public float getInstantBonus() {
        return instantBonus;
    }

    public float getLockedBonus() {
        return lockedBonus;
    }

    public int getNumDeposits() {
        return numDeposits;
    }

    public float getLtd() {
        return ltd;
    }

    public long getLastDepositDate() {
        return lastDepositDate;
    }
}
