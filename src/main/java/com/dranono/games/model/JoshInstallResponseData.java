package com.dranono.games.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the install registration. The splash screen saves both values in the preferences.
 */
public class JoshInstallResponseData {

    @SerializedName("installKey")
    private String mInstallKey;

    @SerializedName("installId")
    private int mInstallId;

    public String getmInstallKey() {
        return mInstallKey;
    }

    public int getmInstallId() {
        return mInstallId;
    }
}
