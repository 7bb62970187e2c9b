package com.dranono.games.model;

import com.google.gson.annotations.SerializedName;

/**
 * Refer-a-friend details parsed by Gson: the user's code, the share message and the two bonus
 * amounts.
 */
public class AioReferAFriendResponseData {
    @SerializedName("referralCode")
    private String referralCode;

    @SerializedName("message")
    private String message;

    @SerializedName("buddyBonus")
    private int buddyBonus;

    @SerializedName("bonus")
    private int bonus;

    public String getReferralCode() {
        return referralCode;
    }

    public String getMessage() {
        return message;
    }

    public int getBuddyBonus() {
        return buddyBonus;
    }

    public int getBonus() {
        return bonus;
    }
}
