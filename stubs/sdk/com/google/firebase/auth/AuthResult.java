// Stand-in for the Firebase Auth SDK (com.google.firebase:firebase-auth), holding only the members the app calls.
package com.google.firebase.auth;

/**
 * Result of a successful {@link FirebaseAuth#signInWithCredential}.
 */
public class AuthResult {

    private final AuthCredential credential;

    AuthResult(AuthCredential credential) {
        this.credential = credential;
    }

    /** The credential the user signed in with. */
    public AuthCredential getCredential() {
        return credential;
    }
}
