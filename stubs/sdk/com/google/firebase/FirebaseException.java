// Stand-in for the Firebase SDK (com.google.firebase:firebase-common), holding only the members the app calls.
package com.google.firebase;

/**
 * Base of the Firebase errors handed to the app's failure callbacks.
 */
public class FirebaseException extends Exception {

    public FirebaseException(String message) {
        super(message);
    }
}
