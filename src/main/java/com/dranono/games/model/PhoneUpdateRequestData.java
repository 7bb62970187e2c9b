package com.dranono.games.model;

import com.google.gson.annotations.SerializedName;

/**
 * Phone number change body: the token of the verified OTP and the new number.
 */
public class PhoneUpdateRequestData {

    @SerializedName("token")
    private String token;

    @SerializedName("phoneNumber")
    private String phoneNumber;

    public PhoneUpdateRequestData(String token, String phoneNumber) {
        this.token = token;
        this.phoneNumber = phoneNumber;
    }
}
