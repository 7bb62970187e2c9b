package com.dranono.games.model;

import com.google.gson.annotations.SerializedName;

/**
 * Email OTP send body. siteName is a fixed label.
 */
public class SendSasEmailOtpRequestData {

    @SerializedName("email")
    private String email;

    @SerializedName("siteName")
    private String siteName;

    public SendSasEmailOtpRequestData(String email, String siteName) {
        this.email = email;
        this.siteName = siteName;
    }
}
