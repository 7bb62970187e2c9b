package com.dranono.games.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Stand-in for the app's REST backend, for local runs and tests: profile updates, email and phone
 * changes proved by OTP, the user's phone numbers, profile picture and KYC document uploads, and
 * the uploaded files themselves. An email whose OTP was right becomes the user's verified email (the
 * app's profile update does not send the email).
 */
final class ProfileRoutes {

    /** Profile keys that POST /app/profile may change. */
    private static final String[] PROFILE_KEYS = {"firstName", "lastname", "userName", "dateOfBirth", "country", "city",
            "nationality", "gender", "pincode", "state"};

    private final Store store;
    private final ApiStandIn server;

    ProfileRoutes(Store store, ApiStandIn server) {
        this.store = store;
        this.server = server;
    }

    void register(ApiStandIn server) {
        server.userRoute("POST", "/app/profile", this::updateProfile);
        server.userRoute("POST", "/api/email/send", this::sendEmailOtp);
        server.userRoute("POST", "/api/email/verify", this::verifyEmailOtp);
        server.userRoute("POST", "/app/profile/update-phone-number", this::updatePhoneNumber);
        server.userRoute("GET", "/app/profile/list-phone-numbers", this::phoneNumbers);
        server.userRoute("POST", "/app/profilePic", this::uploadProfilePic);
        server.userRoute("POST", "/app/kyc", this::uploadKycDocument);
        server.userRoute("GET", "/app/kyc", this::kycDocuments);
        server.openRoute("/uploads/{name}", this::uploadedFile);
    }

    /** Writes the sent profile keys, and an email (verified when its OTP was right). */
    private Reply updateProfile(Request request, Store.User user) {
        synchronized (store) {
            for (String key : PROFILE_KEYS) {
                if (request.field(key) != null) {
                    user.profile.addProperty(key, request.field(key));
                }
            }
            if (request.field("userName") != null) {
                user.profile.addProperty("usernameIsupdated", 1);
            }
            String email = request.field("email");
            if (email != null) {
                user.profile.addProperty("email", email);
                user.profile.addProperty("isEmailVerified", user.verifiedEmails.contains(email));
            }
        }
        return status();
    }

    private Reply sendEmailOtp(Request request, Store.User user) {
        String email = request.field("email");
        if (email == null || email.isEmpty()) {
            return Reply.error(400, "Email is required");
        }
        store.newOtp(email);
        return Reply.ok(new JsonObject());
    }

    private Reply verifyEmailOtp(Request request, Store.User user) {
        String email = request.field("email");
        if (store.verifyOtp(email, request.body.get("otp").getAsInt()) == null) {
            return Reply.error(400, AccountRoutes.INVALID_OTP);
        }
        synchronized (store) {
            user.verifiedEmails.add(email);
            user.profile.addProperty("email", email);
            user.profile.addProperty("isEmailVerified", true);
        }
        return Reply.ok(new JsonObject());
    }

    /** Adds the phone that the OTP verify token proves to the user's numbers. */
    private Reply updatePhoneNumber(Request request, Store.User user) {
        String phone = store.phoneByVerifyToken(request.field("token"));
        if (phone == null) {
            return Reply.error(400, "Phone number is not verified");
        }
        synchronized (store) {
            if (!user.phones.contains(phone)) {
                user.phones.add(phone);
            }
        }
        return status();
    }

    private Reply phoneNumbers(Request request, Store.User user) {
        JsonArray body = new JsonArray();
        synchronized (store) {
            for (String phone : user.phones) {
                JsonObject item = new JsonObject();
                item.addProperty("phoneNumber", phone);
                body.add(item);
            }
        }
        return Reply.ok(body);
    }

    private Reply uploadProfilePic(Request request, Store.User user) {
        Request.Upload upload = request.files.get("profilePic");
        if (upload == null) {
            return Reply.error(400, "profilePic is required");
        }
        String url = server.getBaseUrl() + "uploads/" + store.keepUpload(upload);
        synchronized (store) {
            user.profile.addProperty("profilePicUrl", url);
        }
        return status();
    }

    /**
     * Keeps one side of a KYC document (idType such as "pan-card-front"), replacing an earlier
     * upload of that side, and marks KYC pending.
     */
    private Reply uploadKycDocument(Request request, Store.User user) {
        Request.Upload upload = request.files.get("idFile");
        String idType = request.field("idType");
        if (upload == null || idType == null || idType.isEmpty()) {
            return Reply.error(400, "idType and idFile are required");
        }
        JsonObject document = new JsonObject();
        document.addProperty("idType", idType);
        document.addProperty("kycDocumentType", idType.startsWith("pan") ? "2" : idType.startsWith("aadhaar") || idType.startsWith("voter-id") ? "4" : "");
        document.addProperty("idFileURL", server.getBaseUrl() + "uploads/" + store.keepUpload(upload));
        document.addProperty("idApprovalStatus", 0);
        document.addProperty("rejectDescription", "");
        synchronized (store) {
            user.kycDocuments.removeIf(old -> old.get("idType").getAsString().equals(idType));
            user.kycDocuments.add(document);
            JsonArray kycs = new JsonArray();
            user.kycDocuments.forEach(kyc -> kycs.add(kyc.get("idType")));
            user.profile.add("kycs", kycs);
            user.profile.addProperty("isKycVerified", false);
        }
        return status();
    }

    /** The uploaded KYC document sides, in the shape of JoshKycResponseData, under "kycDocuments". */
    private Reply kycDocuments(Request request, Store.User user) {
        JsonArray kycs = new JsonArray();
        synchronized (store) {
            user.kycDocuments.forEach(kyc -> kycs.add(kyc.deepCopy()));
        }
        JsonObject body = new JsonObject();
        body.add("kycDocuments", kycs);
        return Reply.ok(body);
    }

    private Reply uploadedFile(Request request) {
        Request.Upload upload = store.upload(request.param("name"));
        if (upload == null) {
            return Reply.error(404, "No such file");
        }
        return Reply.raw(upload.contentType != null ? upload.contentType : "application/octet-stream", upload.bytes);
    }

    private static Reply status() {
        JsonObject body = new JsonObject();
        body.addProperty("status", "ok");
        return Reply.ok(body);
    }
}
