// Stand-in for the Firebase Auth SDK (com.google.firebase:firebase-auth), holding only the members the app calls.
package com.google.firebase.auth;

/**
 * Result of {@link FirebaseUser#getIdToken}.
 */
public class GetTokenResult {

    private final String token;

    GetTokenResult(String token) {
        this.token = token;
    }

    /** The ID token of the signed-in user. */
    public String getToken() {
        return token;
    }
}
