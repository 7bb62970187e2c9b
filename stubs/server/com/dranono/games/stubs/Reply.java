package com.dranono.games.stubs;

import com.google.gson.JsonObject;

/**
 * Stand-in for the app's REST backend, for local runs and tests: a status code and the JSON body a
 * route answers with. Errors carry the message/errorCode/error keys that the app's error parser
 * reads.
 */
final class Reply {

    final int status;
    final Object body;

    private Reply(int status, Object body) {
        this.status = status;
        this.body = body;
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
