package com.dranono.games.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a login reply. The token, username and user id are saved after a successful
 * login.
 */
public class JoshLoginResponseData {

    @SerializedName("token")
    private String mLoginToken;

    @SerializedName("username")
    private String mUsername;

    @SerializedName("userId")
    private int mUserId;

    public String getmLoginToken() {
        return mLoginToken;
    }

    public String getmUsername() {
        return mUsername;
    }

    public int getmUserId() {
        return mUserId;
    }
}
