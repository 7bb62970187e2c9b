/*
 * One game tile as Gson reads it from a category's gameDeatailsList. It has only getters, which
 * return the parsed values, with null for any missing key.
 */
package com.dranono.games.model;

import com.google.gson.annotations.SerializedName;

/**
 * One game tile of a category, parsed by Gson.
 */
public class GameDeatailsObject {
    @SerializedName("gameName")
    private String gameName;

    @SerializedName("gameImage")
    private String gameImage;

    @SerializedName("gameCode")
    private String gameCode;

    @SerializedName("providerCode")
    private String providerCode;

    public String getGameName() {
        return gameName;
    }

    public String getGameImage() {
        return gameImage;
    }

    public String getGameCode() {
        return gameCode;
    }

    public String getProviderCode() {
        return providerCode;
    }
}
