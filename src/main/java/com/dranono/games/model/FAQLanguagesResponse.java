package com.dranono.games.model;

import com.google.gson.annotations.SerializedName;

/**
 * One FAQ language from the "languages" array of the FAQ reply, parsed by Gson.
 */
public class FAQLanguagesResponse {
    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
