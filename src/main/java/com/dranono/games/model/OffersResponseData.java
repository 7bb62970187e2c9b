/*
 * Models an offer or coupon read from JSON by Gson. It holds a list of OffersReward tiers and two
 * UI-side fields, a selection flag and a color index, which screens set after parsing.
 * getCouponCashback derives one whole-number value from the first reward only, adding the cash
 * part from getCashBonus and the bonus part from getBonus. Both parts follow the same rule: a
 * fixed amount first, otherwise a percentage of the minimum deposit with an optional cap. The
 * static accessors on OffersReward are how those two calculations read each reward.
 */
package com.dranono.games.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OffersResponseData {

    @SerializedName("name")
    private String mOfferName;

    @SerializedName("desc")
    private String mOfferDesc;

    @SerializedName("promoId")
    private int mPromoId;

    @SerializedName("code")
    private String mOfferCode;

    @SerializedName("promoType")
    private String mOfferType;

    @SerializedName("expireAt")
    private long mExpireOn;

    @SerializedName("isRedeemable")
    private boolean mIsRedeemable;

    @SerializedName("rewards")
    private List<OffersReward> mOffersRewardList;

    @SerializedName("imageUrl")
    private String couponUrl;

    /**
     * Not set by the constructor; it starts false and changes through setCouponSelected or direct
     * writes to this public field.
     */
    public boolean isCouponSelected = false;

    /**
     * Stays -1 until setColorCodeIndex is called; within this class only its getter reads it.
     */
    private int colorCodeIndex = -1;

    public OffersResponseData(String offerName, String offerDesc, String offerType, int promoId, boolean isReddemable,List<OffersReward> offersRewardList, String offerCode,long expireOn) {
        this.mOfferName = offerName;
        this.mOfferDesc = offerDesc;
        this.mOfferType = offerType;
        this.mPromoId = promoId;
        this.mIsRedeemable = isReddemable;
        this.mOffersRewardList = offersRewardList;
        this.mOfferCode = offerCode;
        this.mExpireOn=expireOn;
    }

    public String getCouponUrl() {
        return couponUrl;
    }

    public int getColorCodeIndex() {
        return colorCodeIndex;
    }

    public long getmExpireOn() {
        return mExpireOn;
    }

    public String getmOfferCode() {
        return mOfferCode;
    }

    public String getmOfferDesc() {
        return mOfferDesc;
    }

    public String getmOfferName() {
        return mOfferName;
    }

    public String getmOfferType() {
        return mOfferType;
    }

    public List<OffersReward> getmOffersRewardList() {
        return mOffersRewardList;
    }

    public int getmPromoId() {
        return mPromoId;
    }

    public boolean isCouponSelected() {
        return isCouponSelected;
    }

    public boolean ismIsRedeemable() {
        return mIsRedeemable;
    }

    public void setColorCodeIndex(int colorCodeIndex) {
        this.colorCodeIndex = colorCodeIndex;
    }

    public void setCouponSelected(boolean couponSelected) {
        isCouponSelected = couponSelected;
    }

    /**
     * One reward tier holding deposit limits, fixed or percentage amounts for cash and bonus, and
     * their caps; int fields missing from the JSON read as 0, while the boxed Double and Integer
     * fields read as null.
     */
    public static class OffersReward {
        @SerializedName("minDeposit")
        private int mMinDeposit;
        @SerializedName("maxDeposit")
        private int mMaxDeposit;

        /**
         * These are boxed, so a missing key leaves them null. getBonus and getCashBonus treat
         * a null value as zero.
         */
        @SerializedName("bonus")
        private Double bonus;

        @SerializedName("cashPct")
        private Double cashPct;

        @SerializedName("cash")
        private Double cash;
        @SerializedName("maxCash")
        private int maxCash;

        public Double getCash() {
            return cash;
        }

        public int getMaxCash() {
            return maxCash;
        }

        @SerializedName("type")
        private String mRewardType;

        @SerializedName("bonusPct")
        private Double mBonusPoint;

        public Double getBonus() {
            return bonus;
        }

        public Double getCashPct() {
            return cashPct;
        }

        @SerializedName("maxBonus")
        private int mMaxbonus;

        /**
         * The constructor leaves this null; only setMinNumDeposits or the parsed JSON gives it a
         * value.
         */
        @SerializedName("minNumDeposits")
        private Integer minNumDeposits;

        public OffersReward(int minDeposit, int maxDeposit, String rewardType, Double bonusPoint, Double bonus, int maxBonus,Double cashPct ,Double cash,int maxCash) {
            this.mMinDeposit = minDeposit;
            this.mMaxDeposit = maxDeposit;
            this.mRewardType = rewardType;
            this.mBonusPoint = bonusPoint;
            this.bonus = bonus;
            this.mMaxbonus = maxBonus;
            this.cashPct = cashPct;
            this.cash = cash;
            this.maxCash=maxCash;
        }

        /**
         * These static accessors return the raw fields, so the Double results may be null and must
         * be checked before unboxing.
         */
        public static Double bonusOf(OffersReward offer) {
            return offer.bonus;
        }

        public static Double cashOf(OffersReward offer) {
            return offer.cash;
        }

        public static Double cashPctOf(OffersReward offer) {
            return offer.cashPct;
        }


        public Integer getMinNumDeposits() {
            return minNumDeposits;
        }

        public static Double bonusPctOf(OffersReward offer) {
            return offer.mBonusPoint;
        }

        public static int maxBonusOf(OffersReward offer) {
            return offer.mMaxbonus;
        }

        public static int minDepositOf(OffersReward offer) {
            return offer.mMinDeposit;
        }

        public static int maxCashOf(OffersReward offer) {
            return offer.maxCash;
        }

        public void setMinNumDeposits(Integer minNum) {
            minNumDeposits = minNum;
        }

        public int getmMaxDeposit() {
            return mMaxDeposit;
        }

        public Double getmBonusPoint() {
            return mBonusPoint;
        }

        public int getmMaxbonus() {
            return mMaxbonus;
        }

        public int getmMinDeposit() {
            return mMinDeposit;
        }

        public String getmRewardType() {
            return mRewardType;
        }
    }

    /**
     * Adds the two parts of the first reward, so a fixed cash of 50 plus a 10% bonus on a minimum
     * deposit of 500 with no cap gives 50 + 50 = 100; an offer with no rewards gives 0.
     */
    public int getCouponCashback() {
        return getCashBonus() + getBonus();
    }

    /**
     * Reads only the first reward; a null or empty list
     * gives 0. A fixed bonus wins; otherwise the bonus is a percentage of the minimum deposit,
     * capped by maxBonus when that is non-zero. For example, 10% of 500 is 50, which a cap of 30
     * reduces to 30.
     */
    private int getBonus() {
        int offerBonusValue = 0;
        if (getmOffersRewardList() != null && !getmOffersRewardList().isEmpty()) {
            OffersResponseData.OffersReward offer = getmOffersRewardList().get(0);
            Double bonus = OffersResponseData.OffersReward.bonusOf(offer);
            int maxBonus = OffersResponseData.OffersReward.maxBonusOf(offer);
            Double bonusPercentage = OffersResponseData.OffersReward.bonusPctOf(offer) == null ? 0.0 : OffersResponseData.OffersReward.bonusPctOf(offer);

            // A fixed bonus of 12.5 rounds to 13, and a zero bonus counts as absent and falls
            // through to the percentage rules.
            if (bonus != null && bonus != 0) {
                offerBonusValue = (int) Math.round(bonus);
            } else if (maxBonus != 0) {

                double value = bonusPercentage * 0.01 * (double) OffersResponseData.OffersReward.minDepositOf(offer);
                // The capped branch truncates rather than rounds: 12.5% of 99 is 12.375, which
                // gives 12 under a cap of 100, while a cap of 5 gives 5.
                offerBonusValue = (int) Math.min(value, maxBonus);

            } else {
                // Without a cap the percentage result is rounded, so 12.5% of 100 is 12.5, which
                // Math.round turns into 13.
                offerBonusValue = (int) Math.round(bonusPercentage * 0.01 * (double) OffersResponseData.OffersReward.minDepositOf(offer));
            }
        }
        return offerBonusValue;
    }

    /**
     * Mirrors getBonus using the cash fields: a fixed cash amount wins, otherwise cashPct of the
     * minimum deposit, capped by maxCash when that is non-zero; for example, cashPct 20 on a
     * minimum deposit of 200 with no cap gives 40.
     */
    private int getCashBonus() {
        int offerCashValue = 0;
        if (getmOffersRewardList() != null && !getmOffersRewardList().isEmpty()) {
            OffersResponseData.OffersReward offer = getmOffersRewardList().get(0);
            Double cash = OffersResponseData.OffersReward.cashOf(offer);
            int maxCash = OffersResponseData.OffersReward.maxCashOf(offer);
            // A missing cash percentage counts as 0.0, so with no fixed cash and no percentage the
            // cash part is 0.
            Double cashPct = OffersResponseData.OffersReward.cashPctOf(offer) == null ? 0.0 : OffersResponseData.OffersReward.cashPctOf(offer);

            if (cash != null && cash != 0) {
                offerCashValue = (int) Math.round(cash);
            } else if (maxCash != 0) {

                double value = cashPct * 0.01 * (double) OffersResponseData.OffersReward.minDepositOf(offer);
                offerCashValue = (int) Math.min(value, maxCash);

            } else {
                offerCashValue = (int) Math.round(cashPct * 0.01 * (double) OffersResponseData.OffersReward.minDepositOf(offer));
            }
        }
        return offerCashValue;
    }
}
