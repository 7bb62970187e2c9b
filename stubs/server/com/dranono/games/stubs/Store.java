package com.dranono.games.stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the app's REST backend, for local runs and tests: the in-memory state (app version,
 * installs, accounts with their money records, tokens, OTPs, uploads), first filled from the seed file /stub-seed.json on the class
 * path. Every method is synchronized because tests read it from their own thread.
 */
final class Store {

    /** One registered app install. */
    static final class Install {
        final int id;
        final String key;
        String fcmToken;
        int versionCode;
        /** The user last signed in on this install, or null. */
        User user;

        Install(int id, String key) {
            this.id = id;
            this.key = key;
        }
    }

    /** One account, found by its phone number with country code ("+91..."). */
    static final class User {
        final int id;
        final String phone;
        String password;
        /** The reply of GET /app/profile, kept in its JSON shape so updates write straight into it. */
        final JsonObject profile;
        final JsonObject balance;
        String fcmToken;
        /** Records in the JSON shapes of the list endpoints, oldest first. */
        final List<JsonObject> transactions = new ArrayList<>();
        final List<JsonObject> deposits = new ArrayList<>();
        final List<JsonObject> withdrawals = new ArrayList<>();
        final List<JsonObject> bonuses = new ArrayList<>();
        final List<JsonObject> paymentMethods = new ArrayList<>();
        final List<JsonObject> kycDocuments = new ArrayList<>();
        final List<String> phones = new ArrayList<>();
        final Set<String> redeemedCodes = new HashSet<>();
        final Set<String> verifiedEmails = new HashSet<>();
        /** When each promotion the user redeemed is next available, by promoId. */
        final Map<Integer, Long> promotionsNextAvailableAt = new HashMap<>();
        JsonObject betSummary = new JsonObject();

        User(int id, String phone, JsonObject profile, JsonObject balance) {
            this.id = id;
            this.phone = phone;
            this.profile = profile;
            this.balance = balance;
            this.phones.add(phone);
        }

        String username() {
            return profile.get("userName").getAsString();
        }
    }

    final JsonObject seed;
    final String apiKey;
    final String appIdentifier;
    /** What /app/is-sas-enabled answers: true for this server's OTPs, false for the phone sign-in service. */
    volatile boolean sasEnabled;
    private int versionId;
    private String apkPath;

    private final Map<String, Install> installs = new HashMap<>();
    private final Map<String, User> usersByPhone = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Map<String, String> phonesByVerifyToken = new HashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextInstallId = 1;
    private int nextUserId = 1;
    private int nextDeviceId = 1;
    private int nextRecordId = 5001;
    private final Map<String, Request.Upload> uploads = new HashMap<>();

    Store(JsonObject seed) {
        this.seed = seed;
        this.apiKey = seed.get("apiKey").getAsString();
        this.sasEnabled = seed.get("sasEnabled").getAsBoolean();
        JsonObject app = seed.getAsJsonObject("app");
        this.appIdentifier = app.get("identifier").getAsString();
        this.versionId = app.get("versionId").getAsInt();
        this.apkPath = app.get("apkPath").getAsString();
        for (JsonElement element : seed.getAsJsonArray("accounts")) {
            JsonObject account = element.getAsJsonObject();
            User user = new User(account.get("userId").getAsInt(), account.get("phone").getAsString(),
                    account.getAsJsonObject("profile").deepCopy(), account.getAsJsonObject("balance").deepCopy());
            user.password = account.get("password").getAsString();
            if (account.has("betSummary")) {
                user.betSummary = account.getAsJsonObject("betSummary").deepCopy();
            }
            addRows(account, "transactions", user.transactions);
            addRows(account, "deposits", user.deposits);
            addRows(account, "withdrawals", user.withdrawals);
            addRows(account, "bonuses", user.bonuses);
            usersByPhone.put(user.phone, user);
            nextUserId = Math.max(nextUserId, user.id + 1);
        }
    }

    /** Copies the seed account's records under key, when it has any, into rows. */
    private static void addRows(JsonObject account, String key, List<JsonObject> rows) {
        if (account.has(key)) {
            for (JsonElement row : account.getAsJsonArray(key)) {
                rows.add(row.getAsJsonObject().deepCopy());
            }
        }
    }

    static Store fromSeed() throws IOException {
        try (InputStream in = Store.class.getResourceAsStream("/stub-seed.json")) {
            if (in == null) {
                throw new IOException("/stub-seed.json is not on the class path");
            }
            return new Store(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        }
    }

    synchronized int getVersionId() {
        return versionId;
    }

    synchronized String getApkPath() {
        return apkPath;
    }

    synchronized void setAppVersion(int versionId, String apkPath) {
        this.versionId = versionId;
        this.apkPath = apkPath;
    }

    synchronized Install newInstall() {
        Install install = new Install(nextInstallId++, UUID.randomUUID().toString());
        installs.put(install.key, install);
        return install;
    }

    synchronized Install install(String key) {
        return key == null ? null : installs.get(key);
    }

    synchronized User userByPhone(String phone) {
        return phone == null ? null : usersByPhone.get(phone);
    }

    /** The user a token was issued to, or null for an unknown or missing token. */
    synchronized User userByToken(String token) {
        return token == null ? null : usersByToken.get(token);
    }

    /** A new account with the seed's newAccount profile and balance. */
    synchronized User newUser(String phone) {
        JsonObject template = seed.getAsJsonObject("newAccount");
        User user = new User(nextUserId++, phone, template.getAsJsonObject("profile").deepCopy(),
                template.getAsJsonObject("balance").deepCopy());
        user.profile.addProperty("userName", "player" + user.id);
        user.profile.addProperty("phoneNumber", phone);
        usersByPhone.put(phone, user);
        return user;
    }

    synchronized int newDeviceId() {
        return nextDeviceId++;
    }

    /** A fresh token for the user. Earlier tokens stay valid. */
    synchronized String issueToken(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        usersByToken.put(token, user);
        return token;
    }

    /** A new OTP for the phone, replacing any earlier one, printed to the log. */
    synchronized String newOtp(String phone) {
        String otp = String.valueOf(100000 + random.nextInt(900000));
        otps.put(phone, otp);
        System.out.println("[api-stand-in] OTP for " + phone + ": " + otp);
        return otp;
    }

    synchronized String otp(String phone) {
        return otps.get(phone);
    }

    /**
     * Compares as numbers, because the app sends the OTP as an int. A match uses the OTP up and
     * returns a token that proves the phone; otherwise null.
     */
    synchronized String verifyOtp(String phone, int otp) {
        String sent = otps.get(phone);
        if (sent == null || Integer.parseInt(sent) != otp) {
            return null;
        }
        otps.remove(phone);
        String token = UUID.randomUUID().toString().replace("-", "");
        phonesByVerifyToken.put(token, phone);
        return token;
    }

    /** The phone a verify token proves, or null. */
    synchronized String phoneByVerifyToken(String token) {
        return token == null ? null : phonesByVerifyToken.get(token);
    }

    /** A new id for a transaction, deposit, withdrawal, bonus or linked method. */
    synchronized int nextId() {
        return nextRecordId++;
    }

    /** A deposit of any user by its id, or null; the payment page reads it. */
    synchronized JsonObject deposit(int id) {
        for (User user : usersByPhone.values()) {
            for (JsonObject deposit : user.deposits) {
                if (deposit.get("id").getAsInt() == id) {
                    return deposit;
                }
            }
        }
        return null;
    }

    /** Records a transaction in the shape of GET /app/txns and returns its id. */
    synchronized int addTransaction(User user, int type, double amount, String desc, String title) {
        JsonObject txn = new JsonObject();
        int id = nextId();
        txn.addProperty("txnid", id);
        txn.addProperty("txnTimestamp", System.currentTimeMillis());
        txn.addProperty("txnType", type);
        txn.addProperty("txnAmount", amount);
        txn.addProperty("txnDesc", desc);
        txn.addProperty("txnTitle", title);
        user.transactions.add(txn);
        return id;
    }

    /** Adds delta to a number in a JSON object (a balance total). */
    static void add(JsonObject object, String key, double delta) {
        object.addProperty(key, object.get(key).getAsDouble() + delta);
    }

    /** Keeps an uploaded file under a new name and returns that name. */
    synchronized String keepUpload(Request.Upload upload) {
        String name = nextId() + "-" + upload.fileName;
        uploads.put(name, upload);
        return name;
    }

    synchronized Request.Upload upload(String name) {
        return uploads.get(name);
    }
}
