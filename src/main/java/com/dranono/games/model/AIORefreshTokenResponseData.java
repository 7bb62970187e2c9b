package com.dranono.games.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the token refresh. The callers save the new token, the username and the user id.
 */
public class AIORefreshTokenResponseData {

    @SerializedName("token")
    private String mServerAccessToken;

    @SerializedName("username")
    private String mUsername;

    @SerializedName("userId")
    private int mUserId;

    public String getmServerAccessToken() {
        return mServerAccessToken;
    }

    public String getmUsername() {
        return mUsername;
    }

    public int getmUserId() {
        return mUserId;
    }
}
