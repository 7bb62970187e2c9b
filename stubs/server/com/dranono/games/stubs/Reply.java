package com.dranono.games.stubs;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the app's REST backend, for local runs and tests: a status code and the JSON body a
 * route answers with (or raw bytes of another content type, for the pages a web view opens).
 * Errors carry the message/errorCode/error keys that the app's error parser reads.
 */
final class Reply {

    final int status;
    final Object body;
    /** Null for JSON. */
    final String contentType;

    private Reply(int status, Object body) {
        this(status, body, null);
    }

    private Reply(int status, Object body, String contentType) {
        this.status = status;
        this.body = body;
        this.contentType = contentType;
    }

    static Reply raw(String contentType, byte[] bytes) {
        return new Reply(200, bytes, contentType);
    }

    static Reply html(String title, String text) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + text + "</p></body></html>";
        return raw("text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    static Reply ok(Object body) {
        return new Reply(200, body);
    }

    static Reply error(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("message", message);
        body.addProperty("errorCode", String.valueOf(status));
        body.addProperty("error", message);
        return new Reply(status, body);
    }

    static Reply unauthorized() {
        return error(401, "Unauthorized");
    }
}
