package com.dranono.games.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a verified phone OTP. The token is sent on with the sign-up or the phone number
 * change.
 */
public class VerifySASOtpResponse {

    @SerializedName("token")
    private String token;

    public String getToken() {
        return token;
    }
}
