package com.dranono.games.model;

import com.google.gson.annotations.SerializedName;

/**
 * Email OTP check body. The OTP is a number, so leading zeros are lost.
 */
public class VerifySasEmailOtpRequestData {

    @SerializedName("email")
    private String email;

    @SerializedName("siteName")
    private String siteName;

    @SerializedName("otp")
    private int otp;

    public VerifySasEmailOtpRequestData(String email, String siteName, int otp) {
        this.email = email;
        this.siteName = siteName;
        this.otp = otp;
    }
}
