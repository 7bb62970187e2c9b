// Stand-in for the Firebase Auth SDK (com.google.firebase:firebase-auth), holding only the members the app calls.
package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * The user signed in by phone. The uid is derived from the phone number, so the same number gives
 * the same user on every run.
 */
public class FirebaseUser {

    private final String uid;
    private final String phoneNumber;

    FirebaseUser(String uid, String phoneNumber) {
        this.uid = uid;
        this.phoneNumber = phoneNumber;
    }

    public String getUid() {
        return uid;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /** Always null: phone sign-in sets no name. */
    public String getDisplayName() {
        return null;
    }

    public String getProviderId() {
        return "phone";
    }

    /**
     * An unsigned token shaped like a JWT (header.payload.) whose payload carries user_id and
     * phone_number, so a server stand-in can read who signed in. forceRefresh is not used.
     */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        try {
            JSONObject header = new JSONObject().put("alg", "none").put("typ", "JWT");
            JSONObject payload = new JSONObject()
                    .put("user_id", uid)
                    .put("phone_number", phoneNumber)
                    .put("iat", System.currentTimeMillis() / 1000L);
            String token = encode(header) + "." + encode(payload) + ".";
            return Tasks.forResult(new GetTokenResult(token));
        } catch (JSONException e) {
            return Tasks.forException(e);
        }
    }

    private static String encode(JSONObject part) {
        return Base64.encodeToString(part.toString().getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
