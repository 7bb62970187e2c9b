package com.dranono.games.model;

import com.google.gson.annotations.SerializedName;

/**
 * The JSON body of a failed request, read by ApiErrorParser. Missing keys give null.
 */
public class AIOErrorResponse {

    @SerializedName("message")
    private String mMessage;

    @SerializedName("error")
    private String mError;

    /**
     * Kept as text, like the HTTP status the callers fall back to.
     */
    @SerializedName("errorCode")
    private String mErrorCode;

    @SerializedName("errorString")
    private String mErrorString;

    public String getmMessage() {
        return mMessage;
    }

    public String getmError() {
        return mError;
    }

    public String getmErrorCode() {
        return mErrorCode;
    }

    public String getmErrorString() {
        return mErrorString;
    }
}
