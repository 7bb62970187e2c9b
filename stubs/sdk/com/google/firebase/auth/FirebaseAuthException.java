// Stand-in for the Firebase Auth SDK (com.google.firebase:firebase-auth), holding only the members the app calls.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

/**
 * An error from the sign-in service.
 */
public class FirebaseAuthException extends FirebaseException {

    public FirebaseAuthException(String message) {
        super(message);
    }
}
