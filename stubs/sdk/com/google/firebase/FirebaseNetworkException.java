// Stand-in for the Firebase SDK (com.google.firebase:firebase-common), holding only the members the app calls.
package com.google.firebase;

/**
 * A Firebase request failed for want of a network.
 */
public class FirebaseNetworkException extends FirebaseException {

    public FirebaseNetworkException(String message) {
        super(message);
    }
}
