package com.dranono.games.model;

import com.google.gson.annotations.SerializedName;

/**
 * One game content provider, parsed by Gson.
 */
public class GamesProviderList {
    @SerializedName("providerName")
    private String providerName;

    public String getProviderName() {
        return providerName;
    }
}
