package com.dranono.games.model;

import com.google.gson.annotations.SerializedName;

/**
 * Change-password body. The auth token is sent in the body as well as in the header.
 */
public class ChangePwdRequestData {
    @SerializedName("currentPassword")
    private String currentPassword;

    @SerializedName("newPassword")
    private String newPassword;

    @SerializedName("confirmNewPassword")
    private String confirmNewPassword;

    @SerializedName("token")
    private String token;

    public ChangePwdRequestData(String currentPassword, String newPassword, String confirmNewPassword, String token) {
        this.currentPassword = currentPassword;
        this.newPassword = newPassword;
        this.confirmNewPassword = confirmNewPassword;
        this.token = token;
    }
}
