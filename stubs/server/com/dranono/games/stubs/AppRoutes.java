package com.dranono.games.stubs;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the app's REST backend, for local runs and tests: the endpoints of the splash start
 * sequence (update check, install registration, token refresh, push token update) and the update
 * download, whose files are on the class path under /downloads (stubs/data/downloads).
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
        server.openRoute("/downloads/{name}", this::download);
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

    /** The file that the update address names, for the app's download (which sends no api key). */
    private Reply download(Request request) {
        try (InputStream in = AppRoutes.class.getResourceAsStream("/downloads/" + request.param("name"))) {
            return in == null ? Reply.error(404, "No file " + request.param("name")) : Reply.raw("application/vnd.android.package-archive", in.readAllBytes());
        } catch (IOException e) {
            return Reply.error(500, e.getMessage());
        }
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
