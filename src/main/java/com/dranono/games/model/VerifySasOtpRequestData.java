package com.dranono.games.model;

import com.google.gson.annotations.SerializedName;

/**
 * Phone OTP check body. The OTP is a number, so leading zeros are lost.
 */
public class VerifySasOtpRequestData {

    @SerializedName("phoneNumber")
    private String phoneNumber;

    @SerializedName("siteName")
    private String siteName;

    @SerializedName("otp")
    private int otp;

    public VerifySasOtpRequestData(String phoneNumber, String siteName, int otp) {
        this.phoneNumber = phoneNumber;
        this.siteName = siteName;
        this.otp = otp;
    }
}
