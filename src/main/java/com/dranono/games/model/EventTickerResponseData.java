package com.dranono.games.model;

import com.google.gson.annotations.SerializedName;

/**
 * One ticker line of a lobby page, parsed by Gson.
 */
public class EventTickerResponseData {
    @SerializedName("tickerText")
    private String tickerText;

    public String getTickerText() {
        return tickerText;
    }
}
