package com.dranono.games.stubs;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Locale;

/**
 * Stand-in for the app's REST backend, for local runs and tests: the account endpoints (OTP
 * sign-up and sign-in, also with the phone sign-in service's ID token, password login, password
 * reset and change, profile, balance). Accounts are keyed by the phone number with country code,
 * as the app sends it.
 */
final class AccountRoutes {

    /** The only OTP error text that keeps the app on its OTP screen. */
    static final String INVALID_OTP = "Invalid OTP, Try Again.";

    private final Store store;

    AccountRoutes(Store store) {
        this.store = store;
    }

    void register(ApiStandIn server) {
        server.route("GET", "/app/is-sas-enabled", this::sasEnabled);
        server.route("GET", "/app/features", this::features);
        server.route("POST", "/api/sendotp", this::sendOtp);
        server.route("POST", "/api/verifyotp", this::verifyOtp);
        server.route("POST", "/app/sas/signup", this::signUp);
        server.route("POST", "/app/signup", this::signUp);
        server.route("POST", "/app/oauth-signin", this::oauthSignIn);
        server.route("POST", "/app/phone-signin", this::passwordSignIn);
        server.route("POST", "/app/resetPassword", this::resetPassword);
        server.route("POST", "/app/sas/resetPassword", this::resetPassword);
        server.route("POST", "/app/changePassword", this::changePassword);
        server.route("GET", "/app/profile", this::profile);
        server.route("GET", "/app/balance", this::balance);
    }

    /** Whether the app should use this server's OTPs (true) or the phone sign-in service. */
    private Reply sasEnabled(Request request) {
        JsonObject body = new JsonObject();
        body.addProperty("sasEnable", store.sasEnabled);
        return Reply.ok(body);
    }

    /** The sign-up screen's feature check (FingerprintActivation has no fields; the app logs the code). */
    private Reply features(Request request) {
        return Reply.ok(new JsonObject());
    }

    private Reply sendOtp(Request request) {
        String phone = request.field("phoneNumber");
        if (phone == null || phone.isEmpty()) {
            return Reply.error(400, "Phone number is required");
        }
        store.newOtp(phone);
        return Reply.ok(new JsonObject());
    }

    /** A right OTP gives a token proving the phone; sign-up and password reset take it. */
    private Reply verifyOtp(Request request) {
        String token = store.verifyOtp(request.field("phoneNumber"), request.body.get("otp").getAsInt());
        if (token == null) {
            return Reply.error(400, INVALID_OTP);
        }
        JsonObject body = new JsonObject();
        body.addProperty("token", token);
        return Reply.ok(body);
    }

    /** Signs in the owner of the verified phone, creating the account on first use. */
    private Reply signUp(Request request) {
        String phone = verifiedPhone(request.field("accessToken"));
        if (phone == null) {
            return Reply.unauthorized();
        }
        boolean isNew;
        Store.User user;
        synchronized (store) {
            user = store.userByPhone(phone);
            isNew = user == null;
            if (isNew) {
                user = store.newUser(phone);
            }
        }
        signedInOn(request.field("installKey"), user);
        JsonObject body = new JsonObject();
        body.addProperty("userId", user.id);
        body.addProperty("username", user.username());
        body.addProperty("deviceId", store.newDeviceId());
        body.addProperty("oAuthUserId", user.id);
        body.addProperty("token", store.issueToken(user));
        body.addProperty("isNewSignup", isNew);
        return Reply.ok(body);
    }

    /** Sign-in of an existing account with a verified phone token. */
    private Reply oauthSignIn(Request request) {
        Store.User user = store.userByPhone(verifiedPhone(request.field("accessToken")));
        if (user == null) {
            return Reply.unauthorized();
        }
        signedInOn(request.field("install_key"), user);
        return login(user);
    }

    /**
     * The phone that a sign-up, sign-in or password-reset token proves: a token of /api/verifyotp, or the ID token that the phone
     * sign-in service (the Firebase Auth stand-in in stubs/sdk) gives after a right code, "header.payload." with the
     * phone_number in its payload. Those ID tokens are unsigned, so their shape is all that is checked. Else null.
     */
    private String verifiedPhone(String accessToken) {
        String phone = store.phoneByVerifyToken(accessToken);
        String[] parts = accessToken == null ? new String[0] : accessToken.split("\\.");
        if (phone != null || parts.length != 2 || !accessToken.endsWith(".")) {
            return phone;
        }
        try {
            JsonObject payload = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            return payload.has("phone_number") ? payload.get("phone_number").getAsString() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private Reply passwordSignIn(Request request) {
        Store.User user = store.userByPhone(request.field("phone_number"));
        synchronized (store) {
            if (user == null || user.password == null || !user.password.equals(request.field("password"))) {
                return Reply.error(401, "Invalid phone number or password");
            }
        }
        return login(user);
    }

    /** Sets a new password for the account whose phone the token proves. */
    private Reply resetPassword(Request request) {
        Store.User user = store.userByPhone(verifiedPhone(request.field("token")));
        if (user == null || user.id != request.body.get("userId").getAsInt()) {
            return Reply.unauthorized();
        }
        synchronized (store) {
            user.password = request.field("password");
        }
        return status("ok");
    }

    private Reply changePassword(Request request) {
        Store.User user = store.userByToken(request.header("Authorization"));
        if (user == null) {
            return Reply.unauthorized();
        }
        synchronized (store) {
            if (user.password == null || !user.password.equals(request.field("currentPassword"))) {
                return Reply.error(400, "Current password is incorrect");
            }
            if (!request.field("newPassword").equals(request.field("confirmNewPassword"))) {
                return Reply.error(400, "Passwords do not match");
            }
            user.password = request.field("newPassword");
        }
        return status("ok");
    }

    private Reply profile(Request request) {
        Store.User user = store.userByToken(request.header("Authorization"));
        if (user == null) {
            return Reply.unauthorized();
        }
        synchronized (store) {
            return Reply.ok(user.profile.deepCopy());
        }
    }

    /** The stored totals plus the sums the app shows; currentBalance is the cash part. */
    private Reply balance(Request request) {
        Store.User user = store.userByToken(request.header("Authorization"));
        if (user == null) {
            return Reply.unauthorized();
        }
        synchronized (store) {
            JsonObject body = user.balance.deepCopy();
            double cash = body.get("totalCash").getAsDouble();
            double sum = cash + body.get("totalBonus").getAsDouble();
            body.addProperty("currentBalance", cash);
            body.addProperty("currentBalanceBonusSum", sum);
            body.addProperty("currentBalanceBonusSumAmount", String.format(Locale.ROOT, "%.2f", sum));
            return Reply.ok(body);
        }
    }

    private void signedInOn(String installKey, Store.User user) {
        Store.Install install = store.install(installKey);
        if (install != null) {
            synchronized (store) {
                install.user = user;
            }
        }
    }

    private Reply login(Store.User user) {
        JsonObject body = new JsonObject();
        body.addProperty("token", store.issueToken(user));
        body.addProperty("username", user.username());
        body.addProperty("userId", user.id);
        return Reply.ok(body);
    }

    private static Reply status(String status) {
        JsonObject body = new JsonObject();
        body.addProperty("status", status);
        return Reply.ok(body);
    }
}
