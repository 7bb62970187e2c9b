package com.dranono.games.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the SAS check. A missing key gives false.
 */
public class SasEnabledResponse {

    @SerializedName("sasEnable")
    private boolean sasEnable;

    public boolean getSasEnable() {
        return sasEnable;
    }
}
