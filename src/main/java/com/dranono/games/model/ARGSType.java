package com.dranono.games.model;

import com.google.gson.annotations.SerializedName;

/**
 * The args object of an online deposit request: the platform and, for some gateways, a UPI
 * address. An unset UPI address is left out of the JSON.
 */
public class ARGSType {
    @SerializedName("platform")
    private String platform;

    @SerializedName("upiAddress")
    private String upiAddress;

    public void setArgs(String platform) {
        this.platform = platform;
    }

    public void setUpiAddress(String upiAddress) {
        this.upiAddress = upiAddress;
    }
}
