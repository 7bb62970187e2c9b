package com.dranono.games.model;

import com.google.gson.annotations.SerializedName;

/**
 * A reply that carries only a status text. Callers treat "ok", in any letter case, as success.
 */
public class JoshGenericOnlyStatusResponseData {
    @SerializedName("status")
    private String mStatus;

    public String getmStatus() {
        return mStatus;
    }
}
