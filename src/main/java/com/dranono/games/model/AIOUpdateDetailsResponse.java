package com.dranono.games.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the update check. The app compares versionId with its own versionCode and, when the
 * server's is higher, opens the update screen with apkPath.
 */
public class AIOUpdateDetailsResponse {

    @SerializedName("versionId")
    private int mVersionId;

    @SerializedName("apkPath")
    private String mAPKPath;

    public int getmVersionId() {
        return mVersionId;
    }

    public String getmAPKPath() {
        return mAPKPath;
    }
}
