package com.dranono.games.model;

import com.google.gson.annotations.SerializedName;

/**
 * Email-only profile update body, sent after the email OTP is verified.
 */
public class JoshUpdateEmailRequest {

    @SerializedName("email")
    private String email;

    public JoshUpdateEmailRequest(String email) {
        this.email = email;
    }
}
