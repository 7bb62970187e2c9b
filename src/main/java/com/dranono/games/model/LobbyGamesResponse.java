/*
 * Maps one lobby game entry from JSON through Gson, renaming the keys "orientation" and "provider"
 * to gameOrientation and gameProvider; accessors pass each value through unchanged.
 */
package com.dranono.games.model;

import com.google.gson.annotations.SerializedName;

public class LobbyGamesResponse {
    @SerializedName("gameRank")
    private int gameRank;

    @SerializedName("orientation")
    private String gameOrientation;

    @SerializedName("provider")
    private String gameProvider;

    @SerializedName("gameName")
    private String gameName;

    @SerializedName("gameType")
    private String gameType;

    @SerializedName("tableType")
    private String tableType;

    public int getGameRank() {
        return gameRank;
    }

    public void setGameRank(int gameRank) {
        this.gameRank = gameRank;
    }

    public String getGameOrientation() {
        return gameOrientation;
    }

    public void setGameOrientation(String gameOrientation) {
        this.gameOrientation = gameOrientation;
    }

    public String getGameProvider() {
        return gameProvider;
    }

    public void setGameProvider(String gameProvider) {
        this.gameProvider = gameProvider;
    }

    /**
     * Substitutes "N/A" when no gameName arrived, so callers never get null here; the field itself
     * stays null, and setGameName(null) brings the fallback back.
     */
    public String getGameName() {
        return gameName != null ? gameName : "N/A";
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public String getTableType() {
        return tableType;
    }

    public void setTableType(String tableType) {
        this.tableType = tableType;
    }
}
