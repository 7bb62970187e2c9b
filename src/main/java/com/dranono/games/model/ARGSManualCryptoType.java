/*
 * Holds the args object of a manual deposit request for Gson to write out. The six fields are set
 * only together through setArgs and have no getters.
 */
package com.dranono.games.model;

import com.google.gson.annotations.SerializedName;

/**
 * The args object of a manual deposit request: the platform and up to five custom form fields.
 */
public class ARGSManualCryptoType {
    @SerializedName("platform")
    private String platform;

    @SerializedName("customInputField1")
    private String customInputField1;

    @SerializedName("customInputField2")
    private String customInputField2;

    @SerializedName("customInputField3")
    private String customInputField3;

    @SerializedName("customInputField4")
    private String customInputField4;

    @SerializedName("customInputField5")
    private String customInputField5;

    /**
     * Each call overwrites all six fields, including any passed as null.
     */
    public void setArgs(String platform, String customInputField1, String customInputField2, String customInputField3, String customInputField4, String customInputField5) {
        this.platform = platform;
        this.customInputField1 = customInputField1;
        this.customInputField2 = customInputField2;
        this.customInputField3 = customInputField3;
        this.customInputField4 = customInputField4;
        this.customInputField5 = customInputField5;
    }
}
