/*
 * Gson maps a game launch reply into three optional parts: the top-level url, the BetbyResponse
 * widget settings and the Params launch event, whose data field holds the nested Data object. Each
 * part is null when its key is missing, so a reader checks for null before using it. BetbyResponse
 * exposes public fields, while Params and Data keep private fields behind getters.
 */
package com.dranono.games.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a game launch reply. A non-empty url is opened directly; otherwise betbyResponse
 * or params feed a bundled page.
 */
public class PokerGameUrlResponse {

    @SerializedName("url")
    private String url;

    @SerializedName("betbyResponse")
    private BetbyResponse betbyResponse;

    /**
     * Null when the reply has no params key; getParams then returns null, and none of its getters
     * can be called.
     */
    @SerializedName("params")
    private Params params;

    public String getUrl() {
        return url;
    }

    public BetbyResponse getBetbyResponse() {
        return betbyResponse;
    }

    public Params getParams() {
        return params;
    }

    /**
     * Sports widget settings. The fields are read directly and keep their JSON names.
     */
    public static class BetbyResponse {
        /**
         * Public fields with no getters. The snake-case names such as brand_id and odds_format
         * match their keys exactly.
         */
        @SerializedName("token")
        public String token;

        @SerializedName("brand_id")
        public String brand_id;

        @SerializedName("proxyId")
        public String proxyId;

        @SerializedName("username")
        public String username;

        @SerializedName("language")
        public String language;

        @SerializedName("currency")
        public String currency;

        @SerializedName("odds_format")
        public String odds_format;
    }

    /**
     * Launch event sent to the GL poker page.
     */
    public static class Params {
        @SerializedName("eventId")
        private String eventId;

        @SerializedName("contentType")
        private String contentType;

        /**
         * Epoch milliseconds, formatted as UTC by the reader.
         */
        @SerializedName("eventTime")
        private long eventTime;

        @SerializedName("eventType")
        private String eventType;

        @SerializedName("source")
        private String source;

        /**
         * Typed as the sibling static class PokerGameUrlResponse.Data, not as a class nested in
         * Params.
         */
        @SerializedName("data")
        private Data data;

        public String getEventId() {
            return eventId;
        }

        public String getContentType() {
            return contentType;
        }

        public long getEventTime() {
            return eventTime;
        }

        public String getEventType() {
            return eventType;
        }

        public String getSource() {
            return source;
        }

        public Data getData() {
            return data;
        }
    }

    /**
     * The player and session part of the launch event.
     */
    public static class Data {
        /**
         * userId is text here, while the login and sign-up replies parse their userId as an int.
         */
        @SerializedName("userId")
        private String userId;

        @SerializedName("name")
        private String name;

        @SerializedName("email")
        private String email;

        @SerializedName("mobileNumber")
        private String mobileNumber;

        @SerializedName("state")
        private String state;

        @SerializedName("country")
        private String country;

        @SerializedName("sessionKey")
        private String sessionKey;

        /**
         * timestamp is a String, separate from the long eventTime in Params; nothing here converts
         * between the two.
         */
        @SerializedName("timestamp")
        private String timestamp;

        @SerializedName("clientId")
        private String clientId;

        /**
         * Carried as received; nothing in this class computes or checks it.
         */
        @SerializedName("hash")
        private String hash;

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getState() {
            return state;
        }

        public String getCountry() {
            return country;
        }

        public String getSessionKey() {
            return sessionKey;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getClientId() {
            return clientId;
        }

        public String getHash() {
            return hash;
        }
    }
}
