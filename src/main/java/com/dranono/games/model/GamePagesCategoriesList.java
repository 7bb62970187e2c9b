package com.dranono.games.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One game category of a lobby page, parsed by Gson, with its games. The image may be an SVG
 * URL or null.
 */
public class GamePagesCategoriesList {
    @SerializedName("catId")
    private int catId;

    @SerializedName("catName")
    private String catName;

    @SerializedName("catImage")
    private String catImage;

    @SerializedName("gameDeatailsList")
    private ArrayList<GameDeatailsObject> gameDeatailsList;

    public int getCatId() {
        return catId;
    }

    public String getCatName() {
        return catName;
    }

    public String getCatImage() {
        return catImage;
    }

    public ArrayList<GameDeatailsObject> getGameDeatailsList() {
        return gameDeatailsList;
    }
}
