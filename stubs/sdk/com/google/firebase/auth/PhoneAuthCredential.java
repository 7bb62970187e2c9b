// Stand-in for the Firebase Auth SDK (com.google.firebase:firebase-auth), holding only the members the app calls.
package com.google.firebase.auth;

/**
 * A verification id with the code the user typed for it. Made by {@link PhoneAuthProvider#getCredential}.
 */
public class PhoneAuthCredential extends AuthCredential {

    final String verificationId;
    final String smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }
}
