package com.dranono.games.model;

import com.google.gson.annotations.SerializedName;

/**
 * Set or reset password body: the verified phone token, the account's username and id, and the
 * new password.
 */
public class ResetPwdRequestData {

    @SerializedName("token")
    private String token;

    @SerializedName("username")
    private String username;

    @SerializedName("userId")
    private int userId;

    @SerializedName("password")
    private String password;

    public ResetPwdRequestData(String token, String username, int userId, String password) {
        this.token = token;
        this.username = username;
        this.userId = userId;
        this.password = password;
    }
}
