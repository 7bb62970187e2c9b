/*
 * Describes a promotion read from JSON by Gson: its id, type, name, redeemable flag,
 * next-availability value and a list of rewards. Each PromotionReward turns its amounts into
 * display pieces. getSpinWinValue, getSpinWinValueType and getSpinWinValueSuffix share one
 * precedence: bonus percentage first, then fixed bonus, then the plain reward amount. Keeping the
 * three getters' conditions in step is what keeps each value matched with its label and suffix.
 */
package com.dranono.games.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FantasyAllPromotionsResponseData {
    @SerializedName("isRedeemable")
    private boolean isRedeemable;

    @SerializedName("promoId")
    private int mPromoId;

    @SerializedName("promoType")
    private String mPromoType;

    @SerializedName("name")
    private String mPromoName;

    @SerializedName("nextAvailableAt")
    private long promotionNextAvailabilty;

    @SerializedName("rewards")
    private List<PromotionReward> promotionRewards;

    public long getPromotionNextAvailabilty() {
        return promotionNextAvailabilty;
    }

    /**
     * Sets every field directly; the rewards list is stored as the same reference that is passed
     * in.
     */
    public FantasyAllPromotionsResponseData(String promoName, int promoId, String promoType,boolean isRedeemable,long nextAvailabilty, List<PromotionReward> promotionRewards) {
        this.mPromoName = promoName;
        this.mPromoId = promoId;
        this.mPromoType = promoType;
        this.isRedeemable = isRedeemable;
        this.promotionNextAvailabilty=nextAvailabilty;
        this.promotionRewards = promotionRewards;
    }

    public List<PromotionReward> getPromotionRewards() {
        return promotionRewards;
    }

    public int getmPromoId() {
        return mPromoId;
    }

    public String getmPromoName() {
        return mPromoName;
    }

    public String getmPromoType() {
        return mPromoType;
    }

    public boolean isRedeemable() {
        return isRedeemable;
    }

    public static class PromotionReward{
        @SerializedName("name")
        private String mRewardName;

        @SerializedName("cash")
        private double mCash;

        @SerializedName("bonus")
        private double mBonus;

        @SerializedName("id")
        private int mId;

        @SerializedName("amount")
        private double mRewardAmount;

        @SerializedName("amountType")
        private String mRewardAmountType;

        @SerializedName("bonusPercentage")
        private double bonusPercentage;


        /**
         * The int amount is widened to double, while bonusPercentage, bonus and cash stay 0, so
         * all three spin getters fall through to this amount and its type.
         */
        public PromotionReward(int id, String rewardName, int rewardAmount, String rewardAmountType) {
            this.mId = id;
            this.mRewardName = rewardName;
            this.mRewardAmount = rewardAmount;
            this.mRewardAmountType = rewardAmountType;
        }

        /**
         * bonusPercentage takes precedence over bonus, and with both at 0 the value is the reward amount. For
         * example, percentage 10 with bonus 50 gives 10.
         */
        public double getSpinWinValue(){
            if (bonusPercentage !=0D){
                return bonusPercentage;
            }else if (mBonus!=0D){
                return  mBonus;
            }else {
                return mRewardAmount;
            }
        }

        /**
         * The two fixed labels contain a newline so they render on two lines; in the amount case
         * the reward's own amount type is returned unchanged.
         */
        public String getSpinWinValueType(){
            if (bonusPercentage !=0D){
                return " DEPOSIT \n BONUS";
            }else if (mBonus!=0D){
                return "INSTANT \n BONUS";
            }else {
                return mRewardAmountType;
            }
        }

        /**
         * In the amount case the suffix is the amount type, the same string getSpinWinValueType
         * returns; with percentage 10 the three getters give 10, the deposit-bonus label and "%".
         */
        public String getSpinWinValueSuffix(){
            if (bonusPercentage !=0D){
                return "%";
            }else if (mBonus!=0D){
                return  "";
            }else {
                return mRewardAmountType;
            }
        }

        /**
         * Cash and bonus are concatenated as raw doubles, so bonus 25 alone gives "You have
         * received bonus cash of Rs.25.0"; the percentage and reward amount play no part.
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

        public double getBonusPercentage() {
            return bonusPercentage;
        }

        public void setBonusPercentage(double bonusPercentage) {
            this.bonusPercentage = bonusPercentage;
        }


        public int getmID() {
            return mId;
        }

        public double getmBonus() {
            return mBonus;
        }
        public double getmCash() {
            return mCash;
        }

        public double getmRewardAmount() {
            return mRewardAmount;
        }

        public String getmRewardAmountType() {
            return mRewardAmountType;
        }

        public String getmRewardName() {
            return mRewardName;
        }
    }
}
