package com.dranono.games.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getKycDetails: the uploaded document sides, which KycActivity shows per tab.
 */
public class KycResponseDetailsData {

    @SerializedName("kycDocuments")
    private List<JoshKycResponseData> mKycDocuments;

    public List<JoshKycResponseData> getmKycDocuments() {
        return mKycDocuments;
    }
}
