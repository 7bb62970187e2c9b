// Stand-in for the Firebase Auth SDK (com.google.firebase:firebase-auth), holding only the members the app calls.
package com.google.firebase.auth;

/**
 * A credential that signs a user in through {@link FirebaseAuth#signInWithCredential}.
 */
public abstract class AuthCredential {
}
