/*
 * Gson maps the profile reply into these fields by the annotated keys, and getters expose each
 * value. Only the email and its verified flag can be changed afterwards, through setters. The
 * loyalty data arrives as its own LoyaltyProfileData object, and kycs arrives as a list of id
 * strings.
 */
package com.dranono.games.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the user's profile. Missing numeric keys give 0, missing booleans false and
 * missing strings and objects null.
 */
public class JoshProfileDetailsResponseData {

    @SerializedName("userName")
    private String mUserName;

    @SerializedName("firstName")
    private String mFirstName;

    /**
     * The key is lastname with a lower-case n, unlike firstName. Gson matches keys by exact case,
     * so changing the spelling would leave the field null.
     */
    @SerializedName("lastname")
    private String mLastname;

    @SerializedName("email")
    private String mEmail;

    @SerializedName("phoneNumber")
    private String mPhoneNumber;

    @SerializedName("dateOfBirth")
    private String mDateOfBirth;

    @SerializedName("profilePicUrl")
    private String mProfilePicUrl;

    @SerializedName("isEmailVerified")
    private boolean isEmailVerified;

    @SerializedName("isKycVerified")
    private boolean mIsKycVerified;

    @SerializedName("isBankAcctVerified")
    private boolean mIsBankAcctVerified;

    /**
     * 1 once the username has been changed; the username field is then disabled.
     */
    @SerializedName("usernameIsupdated")
    private int usernameIsupdated;

    /**
     * Ids of the user's KYC documents. Callers read the last one.
     */
    @SerializedName("kycs")
    private List<String> mKycs;

    @SerializedName("freeWithdrawals")
    private int mFreeWithdrawals;

    /**
     * Null when no withdrawal commission applies.
     */
    @SerializedName("commisionPct")
    private String mCommisionPct;

    /**
     * "weekly", ignoring case, selects the per-week texts; anything else the per-day texts.
     */
    @SerializedName("wdCommissionFrequency")
    private String wdCommissionFrequency;

    /**
     * Kept as text rather than a boolean, so callers compare strings; a missing key gives null,
     * not false.
     */
    @SerializedName("loyaltyLevelEnabled")
    private String loyaltyLevelEnabled;

    /**
     * Null when the key is absent, so callers check it before reading the loyalty details.
     */
    @SerializedName("loyaltyProfile")
    private LoyaltyProfileData loyaltyProfile;

    public String getmUserName() {
        return mUserName;
    }

    public String getmFirstName() {
        return mFirstName;
    }

    public String getmLastname() {
        return mLastname;
    }

    public String getmEmail() {
        return mEmail;
    }

    /**
     * Changes the email held in this object only; nothing is sent to the server from here.
     */
    public void setmEmail(String mEmail) {
        this.mEmail = mEmail;
    }

    public String getmPhoneNumber() {
        return mPhoneNumber;
    }

    public String getmDateOfBirth() {
        return mDateOfBirth;
    }

    public String getmProfilePicUrl() {
        return mProfilePicUrl;
    }

    public boolean isEmailVerified() {
        return isEmailVerified;
    }

    public void setEmailVerified(boolean emailVerified) {
        isEmailVerified = emailVerified;
    }

    public boolean ismIsKycVerified() {
        return mIsKycVerified;
    }

    public boolean ismIsBankAcctVerified() {
        return mIsBankAcctVerified;
    }

    public int getUsernameIsupdated() {
        return usernameIsupdated;
    }

    /**
     * Returns the parsed list itself, or null if the key is missing. Reading the last id of an
     * empty list uses index -1 and throws IndexOutOfBoundsException.
     */
    public List<String> getmKycs() {
        return mKycs;
    }

    public int getmFreeWithdrawals() {
        return mFreeWithdrawals;
    }

    /**
     * Returned as the raw text from the reply, so any calculation has to parse it first.
     */
    public String getmCommisionPct() {
        return mCommisionPct;
    }

    public String getWdCommissionFrequency() {
        return wdCommissionFrequency;
    }

    public String getLoyaltyLevelEnabled() {
        return loyaltyLevelEnabled;
    }

    public LoyaltyProfileData getLoyaltyProfile() {
        return loyaltyProfile;
    }
}
