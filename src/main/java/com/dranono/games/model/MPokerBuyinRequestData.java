/*
 * Builds a buy-in request in which every field except gameType and providerCode is a fixed
 * constant; with no setters or getters, the object is complete once constructed.
 */
package com.dranono.games.model;

public class MPokerBuyinRequestData {
    public final int tableId=1;
    public final String skinId="6";
    private final String type = "CHARGED";
    private final String lang = "en";
    private final String homeUrl = "https://www.lobby.example/casino";
    private final boolean lobby = false;
    private final String device = "mobile";
    private final String gameType;

    private final String providerCode;

    public MPokerBuyinRequestData(String gameType, String providerCode) {
        this.gameType = gameType;
        this.providerCode = providerCode;
    }

}
