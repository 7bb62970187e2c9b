package com.dranono.games.model;

import com.google.gson.annotations.SerializedName;

/**
 * One uploaded KYC document side. idApprovalStatus is 1 for approved and -1 for rejected; any
 * other value shows as pending.
 */
public class JoshKycResponseData {

    /**
     * The side, e.g. "pan-card-front" or "aadhaar-back".
     */
    @SerializedName("idType")
    private String idType;

    /**
     * The document type number as text, compared with the selected tab's type.
     */
    @SerializedName("kycDocumentType")
    private String kycDocumentType;

    @SerializedName("idFileURL")
    private String idFileURL;

    @SerializedName("idApprovalStatus")
    private int idApprovalStatus;

    @SerializedName("rejectDescription")
    private String rejectDescription;

    public String getIdType() {
        return idType;
    }

    public String getKycDocumentType() {
        return kycDocumentType;
    }

    public String getIdFileURL() {
        return idFileURL;
    }

    public int getIdApprovalStatus() {
        return idApprovalStatus;
    }

    public String getRejectDescription() {
        return rejectDescription;
    }
}
