/*
 * Callers build one through the ten-argument constructor, and Gson serializes the fields under the
 * annotated keys. There are no getters or setters, so the object is fixed once built.
 */
package com.dranono.games.model;

import com.google.gson.annotations.SerializedName;

/**
 * Profile update body. A null name, username or date of birth is left out by Gson, so only the
 * changed values are sent.
 */
public class JoshUpdateProfileRequest {

    @SerializedName("firstName")
    private String firstName;

    /**
     * Sent as lastname with a lower-case n, the same key the profile reply uses.
     */
    @SerializedName("lastname")
    private String lastname;

    @SerializedName("userName")
    private String userName;

    @SerializedName("country")
    private String country;

    @SerializedName("city")
    private String city;

    @SerializedName("nationality")
    private String nationality;

    @SerializedName("dateOfBirth")
    private String dateOfBirth;

    @SerializedName("gender")
    private String gender;

    @SerializedName("pincode")
    private String pincode;

    @SerializedName("state")
    private String state;

    /**
     * All ten parameters are Strings, in the same order as the fields. Swapping two of them, say
     * country and city, still compiles and sends each value under the other key.
     */
    public JoshUpdateProfileRequest(String firstName, String lastname, String userName, String country, String city, String nationality, String dateOfBirth, String gender, String pincode, String state) {
        this.firstName = firstName;
        this.lastname = lastname;
        this.userName = userName;
        this.country = country;
        this.city = city;
        this.nationality = nationality;
        this.dateOfBirth = dateOfBirth;
        this.gender = gender;
        this.pincode = pincode;
        this.state = state;
    }
}
