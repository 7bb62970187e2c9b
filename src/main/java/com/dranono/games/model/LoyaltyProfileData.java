/*
 * Maps the user's loyalty profile from JSON through Gson. It holds the level number and its point
 * bounds, the points, the level name and image, the total level count, a contact URL, a
 * regular-depositor flag and an expiry date kept as a raw string. Accessors pass values through,
 * except the level-name getter, which also writes back a default.
 */
package com.dranono.games.model;

import com.google.gson.annotations.SerializedName;

public class LoyaltyProfileData {

    @SerializedName("level")
    private int loyaltylevel;

    @SerializedName("levelMin")
    private int loyaltylevelMinimum;

    @SerializedName("levelMax")
    private int loyaltylevelMaximum;

    @SerializedName("levelPoints")
    private float loyaltylevelpoints;

    @SerializedName("levelImage")
    private String loyaltylevelimage;

    @SerializedName("levelName")
    private String loyaltylevelname;

    /**
     * Read from "totalLevels"; field names such as llTotalLevel and llwhatsappurl are not the JSON
     * keys, so renaming these fields leaves the mapping intact while the annotations stay.
     */
    @SerializedName("totalLevels")
    private int llTotalLevel;

    @SerializedName("contactUrl")
    private String llwhatsappurl;

    /**
     * These accessors sit above the field they use, which Java allows; the field is still mapped
     * from "isRegularDepositor".
     */
    public boolean isRegularDepositor() {
        return isRegularDepositor;
    }

    public void setRegularDepositor(boolean regularDepositor) {
        isRegularDepositor = regularDepositor;
    }

    @SerializedName("isRegularDepositor")
    private boolean isRegularDepositor;

    /**
     * Kept as the server's string; no date parsing or format check happens in this class.
     */
    @SerializedName("expiryDate")
    private String loyaltylevelexpirydate;

    public int getLoyaltylevel() {
        return loyaltylevel;
    }

    public void setLoyaltylevel(int loyaltylevel) {
        this.loyaltylevel = loyaltylevel;
    }

    /**
     * Replaces a null name with "" and stores it, so the first call changes the object and every
     * later read, including serialization, sees "" rather than null.
     */
    public String getLoyaltylevelname() {
        if(loyaltylevelname == null){
            loyaltylevelname = "";
        }
        return loyaltylevelname;
    }

    public void setLoyaltylevelname(String loyaltylevelname) {
        this.loyaltylevelname = loyaltylevelname;
    }

    public float getLoyaltylevelpoints() {
        return loyaltylevelpoints;
    }

    public void setLoyaltylevelpoints(float loyaltylevelpoints) {
        this.loyaltylevelpoints = loyaltylevelpoints;
    }

    public int getLlTotalLevel() {
        return llTotalLevel;
    }

    public void setLlTotalLevel(int llTotalLevel) {
        this.llTotalLevel = llTotalLevel;
    }

    public String getLlwhatsappurl() {
        return llwhatsappurl;
    }

    public void setLlwhatsappurl(String llwhatsappurl) {
        this.llwhatsappurl = llwhatsappurl;
    }

    public String getLoyaltylevelimage() {
        return loyaltylevelimage;
    }

    public void setLoyaltylevelimage(String loyaltylevelimage) {
        this.loyaltylevelimage = loyaltylevelimage;
    }

    public int getLoyaltylevelMinimum() {
        return loyaltylevelMinimum;
    }

    public void setLoyaltylevelMinimum(int loyaltylevelMinimum) {
        this.loyaltylevelMinimum = loyaltylevelMinimum;
    }

    public int getLoyaltylevelMaximum() {
        return loyaltylevelMaximum;
    }

    public void setLoyaltylevelMaximum(int loyaltylevelMaximum) {
        this.loyaltylevelMaximum = loyaltylevelMaximum;
    }

    public String getLoyaltylevelexpirydate() {
        return loyaltylevelexpirydate;
    }

    public void setLoyaltylevelexpirydate(String loyaltylevelexpirydate) {
        this.loyaltylevelexpirydate = loyaltylevelexpirydate;
    }
}
