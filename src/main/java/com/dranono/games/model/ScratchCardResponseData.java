/*
 * Holds one scratch-card result that Gson fills from JSON, with each @SerializedName key mapped
 * onto the field below it, and turns the first reward entry into a user-facing win message.
 */
package com.dranono.games.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScratchCardResponseData {
    @SerializedName("name")
    private String name;

    @SerializedName("desc")
    private String desc;

    @SerializedName("promoType")
    private String promoType;

    @SerializedName("promoId")
    private int promoId;

    @SerializedName("isRedeemable")
    private boolean isRedeemable;

    @SerializedName("code")
    private String code;

    @SerializedName("expireAt")
    private long expireAt;

    /**
     * Gson fills this list from the "rewards" array, but only its first element is ever read,
     * through getCouponResponse.
     */
    @SerializedName("rewards")
    public List<AIOApplyCouponResponse> couponResponse;

    public ScratchCardResponseData(String name, String desc, String promoType, int promoId, boolean isRedeemable, String code, long expireAt) {
        this.name = name;
        this.desc = desc;
        this.promoType = promoType;
        this.promoId = promoId;
        this.isRedeemable = isRedeemable;
        this.code = code;
        this.expireAt = expireAt;
    }

    /**
     * Returns the first reward, or null when the list is absent or empty, so callers need no size
     * check.
     */
    public AIOApplyCouponResponse getCouponResponse() {
        if (couponResponse != null && couponResponse.size() > 0) {
            return couponResponse.get(0);
        }
        return null;
    }

    /**
     * Builds the message from the first reward's non-zero amounts. With cash and bonus both
     * non-zero the result is "You have received cash of Rs.<cash> and bonus cash of Rs.<bonus>".
     * With only one of them, that single part is appended. With no reward, or both amounts zero,
     * the bare prefix "You have received " is returned, trailing space included.
     */
    public String winMessage(){
        String winMessage = "You have received ";
        boolean isCashPresent = false;
        AIOApplyCouponResponse couponResponse = getCouponResponse();
        if(couponResponse != null && couponResponse.getmCash() != 0){
            winMessage+="cash of Rs."+couponResponse.getmCash();
            isCashPresent = true;
        }
        if(couponResponse != null && couponResponse.getmBonus() != 0){
            String bonus = "bonus cash of Rs."+couponResponse.getmBonus();
            if(isCashPresent){
                winMessage = winMessage + " and " + bonus;
            } else {
                winMessage = winMessage + bonus;
            }
        }
        return winMessage;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getPromoType() {
        return promoType;
    }

    public int getPromoId() {
        return promoId;
    }

    public boolean isRedeemable() {
        return isRedeemable;
    }

    public String getCode() {
        return code;
    }

    public long getExpireAt() {
        return expireAt;
    }
}
