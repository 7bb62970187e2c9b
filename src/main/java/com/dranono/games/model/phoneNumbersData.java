package com.dranono.games.model;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the user's linked phone numbers (list-phone-numbers reply).
 */
public class phoneNumbersData {

    @SerializedName("phoneNumber")
    private String mPhoneNumber;

    public String getmPhoneNumber() {
        return mPhoneNumber;
    }
}
