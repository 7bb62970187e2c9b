package com.dranono.games.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of one deposit payment gateway. The amount limits and pspRank are strings; a
 * missing key gives null.
 */
public class WdPaymentGatewayObject {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    /**
     * The kind of gateway, e.g. "manual" or "manual-upi".
     */
    @SerializedName("code")
    private String code;

    @SerializedName("pgCode")
    private String pgCode;

    @SerializedName("imageUrl")
    private String imageUrl;

    /**
     * Bonus percent; 0 or less hides the bonus label.
     */
    @SerializedName("pgBonus")
    private float pgBonus;

    @SerializedName("minAllowedAmount")
    private String minAllowedAmount;

    @SerializedName("maxAllowedAmount")
    private String maxAllowedAmount;

    /**
     * Lower sorts first. A missing or non-numeric rank sorts last.
     */
    @SerializedName("pspRank")
    private String pspRank;

    @SerializedName("isEnabled")
    private Boolean isEnabled;

    @SerializedName("default")
    private Boolean isDefault;

    /**
     * Bank details of a manual gateway. Only the first entry is used.
     */
    @SerializedName("bankList")
    private List<ManualPGBankDetailsObject> bankList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getPgCode() {
        return pgCode;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public float getPgBonus() {
        return pgBonus;
    }

    public String getMinAllowedAmount() {
        return minAllowedAmount;
    }

    public String getMaxAllowedAmount() {
        return maxAllowedAmount;
    }

    public String getPspRank() {
        return pspRank;
    }

    public Boolean getIsEnabled() {
        return isEnabled;
    }

    public Boolean getDefault() {
        return isDefault;
    }

    public List<ManualPGBankDetailsObject> getBankList() {
        return bankList;
    }
}
