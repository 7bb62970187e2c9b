package com.dranono.games.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped bonus coupon of one payment gateway. isPgCouponSelected and isValidPgCoupon are
 * display state that the app sets through their setters.
 */
public class PgOffersResponseData {

    /**
     * Matched, ignoring case, with the id of the selected gateway.
     */
    @SerializedName("pgId")
    private String mPgId;

    @SerializedName("title")
    private String mPgOfferTitle;

    /**
     * The coupon code that the offer's apply button sends.
     */
    @SerializedName("code")
    private String mPgOfferCode;

    public boolean isPgCouponSelected = false;

    public boolean isValidPgCoupon = false;

    public String getmPgId() {
        return mPgId;
    }

    public String getmPgOfferTitle() {
        return mPgOfferTitle;
    }

    public String getmPgOfferCode() {
        return mPgOfferCode;
    }

    public void setPgCouponSelected(boolean pgCouponSelected) {
        isPgCouponSelected = pgCouponSelected;
    }

    public void setValidPgCoupon(boolean validPgCoupon) {
        isValidPgCoupon = validPgCoupon;
    }
}
