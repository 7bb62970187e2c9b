package com.dranono.games.stubs;

import com.google.gson.JsonObject;

/**
 * Stand-in for the app's REST backend, for local runs and tests: the endpoints of the splash start
 * sequence (update check, install registration, token refresh, push token update).
 */
final class AppRoutes {

    private final Store store;

    AppRoutes(Store store) {
        this.store = store;
    }

    void register(ApiStandIn server) {
        server.route("GET", "/app/ota-update", this::updateDetails);
        server.route("POST", "/app/install", this::install);
        server.route("POST", "/app/refresh-token", this::refreshToken);
        server.route("POST", "/app/update", this::updateFcmToken);
    }

    /** The current app version and APK address; the app updates when versionId beats its versionCode. */
    private Reply updateDetails(Request request) {
        if (!store.appIdentifier.equals(request.query("identifier"))) {
            return Reply.error(404, "Unknown app identifier");
        }
        JsonObject body = new JsonObject();
        body.addProperty("versionId", store.getVersionId());
        body.addProperty("apkPath", store.getApkPath());
        return Reply.ok(body);
    }

    private Reply install(Request request) {
        Store.Install install = store.newInstall();
        JsonObject body = new JsonObject();
        body.addProperty("installKey", install.key);
        body.addProperty("installId", install.id);
        return Reply.ok(body);
    }

    /** A new token for the user holding the Authorization token; 401 when nobody holds it. */
    private Reply refreshToken(Request request) {
        Store.User user = store.userByToken(request.header("Authorization"));
        if (user == null) {
            return Reply.unauthorized();
        }
        Store.Install install = store.install(request.field("install_key"));
        if (install != null) {
            install.user = user;
        }
        JsonObject body = new JsonObject();
        body.addProperty("token", store.issueToken(user));
        body.addProperty("username", user.username());
        body.addProperty("userId", user.id);
        return Reply.ok(body);
    }

    /** Stores the push token on the install and on the user last signed in there. */
    private Reply updateFcmToken(Request request) {
        Store.Install install = store.install(request.field("install_key"));
        if (install == null) {
            return Reply.error(404, "Unknown install");
        }
        synchronized (store) {
            install.fcmToken = request.field("token");
            install.versionCode = request.body.has("version_code") ? request.body.get("version_code").getAsInt() : 0;
            if (install.user != null) {
                install.user.fcmToken = install.fcmToken;
            }
        }
        return Reply.ok(new JsonObject());
    }
}
