package com.dranono.games.model;

import com.google.gson.annotations.SerializedName;

/**
 * Read receipt for one message. The same type is the request body and the reply.
 */
public class JoshReadReceiptAcknowledgement {

    @SerializedName("messageId")
    private String messageId;

    public JoshReadReceiptAcknowledgement(String messageId) {
        this.messageId = messageId;
    }
}
