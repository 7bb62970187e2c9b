package com.dranono.games.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a sign-up reply. isNewSignup tells a new account from a returning user; a missing
 * key gives false.
 */
public class JoshRegisterResponseData {

    @SerializedName("userId")
    private int mUserId;

    @SerializedName("username")
    private String mUsername;

    @SerializedName("deviceId")
    private int mDeviceId;

    @SerializedName("oAuthUserId")
    private int mOAuthUserId;

    @SerializedName("token")
    private String token;

    @SerializedName("isNewSignup")
    private boolean isNewSignup;

    public int getmUserId() {
        return mUserId;
    }

    public String getmUsername() {
        return mUsername;
    }

    public int getmDeviceId() {
        return mDeviceId;
    }

    public int getmOAuthUserId() {
        return mOAuthUserId;
    }

    public String getToken() {
        return token;
    }

    public boolean isNewSignup() {
        return isNewSignup;
    }
}
