package com.dranono.games.model;

import com.google.gson.annotations.SerializedName;

/**
 * Phone OTP send body. phoneNumber carries the country code; siteName is a fixed label.
 */
public class SendSasOtpRequestData {

    @SerializedName("phoneNumber")
    private String phoneNumber;

    @SerializedName("siteName")
    private String siteName;

    public SendSasOtpRequestData(String phoneNumber, String siteName) {
        this.phoneNumber = phoneNumber;
        this.siteName = siteName;
    }
}
