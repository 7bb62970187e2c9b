package com.dranono.games.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

/**
 * Sign-up body. stag and utm_data are set only when install attribution values exist; otherwise
 * Gson leaves them out.
 */
public class JoshRegisterRequestData {

    @SerializedName("accessToken")
    private String accessToken;

    @SerializedName("installKey")
    private String installKey;

    @SerializedName("credential")
    private String credential;

    /**
     * Every caller passes true.
     */
    @SerializedName("isSignup")
    private boolean isSignup;

    /**
     * Null when the user entered no promo code.
     */
    @SerializedName("promoCode")
    private String promoCode;

    @SerializedName("deviceId")
    private String deviceId;

    @SerializedName("stag")
    private String stag;

    @SerializedName("utm_data")
    private HashMap<String, Object> utm_data;

    public JoshRegisterRequestData(String accessToken, String installKey, String credential, boolean isSignup, String promoCode, String deviceId) {
        this.accessToken = accessToken;
        this.installKey = installKey;
        this.credential = credential;
        this.isSignup = isSignup;
        this.promoCode = promoCode;
        this.deviceId = deviceId;
    }

    public void setStag(String stag) {
        this.stag = stag;
    }

    public void setUtm_data(HashMap<String, Object> utm_data) {
        this.utm_data = utm_data;
    }
}
