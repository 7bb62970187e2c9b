// Stand-in for the Firebase SDK (com.google.firebase:firebase-common), holding only the members the app calls.
package com.google.firebase;

/**
 * A Firebase request was refused because too many were made.
 */
public class FirebaseTooManyRequestsException extends FirebaseException {

    public FirebaseTooManyRequestsException(String message) {
        super(message);
    }
}
