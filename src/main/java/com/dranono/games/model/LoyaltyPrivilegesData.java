/*
 * Maps one loyalty level's privileges from JSON through Gson, renaming snake_case keys such as
 * "max_bonus" and "num_of_free_withdrawals" to shorter field names. Each field has a plain getter
 * and setter with no checks or defaults, so a key missing from the JSON leaves 0, false or null.
 * The min and max values are ints, while the bonus and percentage values are floats.
 */
package com.dranono.games.model;

import com.google.gson.annotations.SerializedName;

public class LoyaltyPrivilegesData {

    @SerializedName("level_name")
    private String viplevel;

    /**
     * "min" and "max" fill minimum and maximum; nothing here checks that minimum is below maximum.
     */
    @SerializedName("min")
    private int minimum;

    @SerializedName("max")
    private int maximum;

    @SerializedName("max_bonus")
    private float bonus;

    /**
     * The "_pct" keys land in floats exactly as sent; no scaling to or from a fraction happens in
     * this class.
     */
    @SerializedName("cashback_pct")
    private float cashback;

    @SerializedName("deposit_bonus_pct")
    private float depositbonus;

    @SerializedName("num_of_free_withdrawals")
    private int freewithdrawals;

    @SerializedName("num_of_usage")
    private int usage;

    /**
     * The field name is capitalised, so setExclusiveAccess assigns it without this, because its
     * parameter differs only in case.
     */
    @SerializedName("exclusive_access")
    private boolean ExclusiveAccess;

    @SerializedName("level_image")
    private String levelImage;

    public float getBonus() {
        return bonus;
    }

    public void setBonus(float bonus) {
        this.bonus = bonus;
    }

    public float getCashback() {
        return cashback;
    }

    public void setCashback(float cashback) {
        this.cashback = cashback;
    }

    public float getDepositbonus() {
        return depositbonus;
    }

    public void setDepositbonus(float depositbonus) {
        this.depositbonus = depositbonus;
    }

    public int getFreewithdrawals() {
        return freewithdrawals;
    }

    public void setFreewithdrawals(int freewithdrawals) {
        this.freewithdrawals = freewithdrawals;
    }

    public boolean isExclusiveAccess() {
        return ExclusiveAccess;
    }

    public void setExclusiveAccess(boolean exclusiveAccess) {
        ExclusiveAccess = exclusiveAccess;
    }

    public String getViplevel() {
        return viplevel;
    }

    public void setViplevel(String viplevel) {
        this.viplevel = viplevel;
    }

    public int getMinimum() {
        return minimum;
    }

    public void setMinimum(int minimum) {
        this.minimum = minimum;
    }

    public int getMaximum() {
        return maximum;
    }

    public void setMaximum(int maximum) {
        this.maximum = maximum;
    }

    public int getUsage() {
        return usage;
    }

    public void setUsage(int usage) {
        this.usage = usage;
    }

    public String getLevelImage() {
        return levelImage;
    }

    public void setLevelImage(String levelImage) {
        this.levelImage = levelImage;
    }
}
