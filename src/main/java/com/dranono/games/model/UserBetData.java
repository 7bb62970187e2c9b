/*
 * Gson fills nine int counters, one for each pair of bet category and period, from keys built as
 * period, category and BetCount. The getters return them unchanged, and nothing sets them
 * afterwards. A missing key reads as 0, the same value as a period with no bets.
 */
package com.dranono.games.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the bet count summary: today, this month and this year, for casino, live casino
 * and sports.
 */
public class UserBetData {

    /**
     * The three casino keys come first, then live casino, then sports, and the getters follow the
     * same order.
     */
    @SerializedName("dailyCasinoBetCount")
    private int dailyCasinoBetCount;

    @SerializedName("monthlyCasinoBetCount")
    private int monthlyCasinoBetCount;

    @SerializedName("yearlyCasinoBetCount")
    private int yearlyCasinoBetCount;

    @SerializedName("dailyLiveCasinoBetCount")
    private int dailyLiveCasinoBetCount;

    @SerializedName("monthlyLiveCasinoBetCount")
    private int monthlyLiveCasinoBetCount;

    @SerializedName("yearlyLiveCasinoBetCount")
    private int yearlyLiveCasinoBetCount;

    @SerializedName("dailySportsBetCount")
    private int dailySportsBetCount;

    @SerializedName("monthlySportsBetCount")
    private int monthlySportsBetCount;

    @SerializedName("yearlySportsBetCount")
    private int yearlySportsBetCount;

    /**
     * An int holds up to 2,147,483,647, so a count above that in the reply would not fit this
     * field.
     */
    public int getDailyCasinoBetCount() {
        return dailyCasinoBetCount;
    }

    public int getMonthlyCasinoBetCount() {
        return monthlyCasinoBetCount;
    }

    public int getYearlyCasinoBetCount() {
        return yearlyCasinoBetCount;
    }

    public int getDailyLiveCasinoBetCount() {
        return dailyLiveCasinoBetCount;
    }

    public int getMonthlyLiveCasinoBetCount() {
        return monthlyLiveCasinoBetCount;
    }

    public int getYearlyLiveCasinoBetCount() {
        return yearlyLiveCasinoBetCount;
    }

    public int getDailySportsBetCount() {
        return dailySportsBetCount;
    }

    public int getMonthlySportsBetCount() {
        return monthlySportsBetCount;
    }

    public int getYearlySportsBetCount() {
        return yearlySportsBetCount;
    }
}
