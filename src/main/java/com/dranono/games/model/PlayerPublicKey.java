package com.dranono.games.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the request-id reply. data.requestId is stored as the second fingerprint request
 * id.
 */
public class PlayerPublicKey {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("requestId")
        private String requestId;

        public String getRequestId() {
            return requestId;
        }
    }
}
