// Stand-in for the Firebase Auth SDK (com.google.firebase:firebase-auth), holding only the members the app calls.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.UUID;

/**
 * Phone sign-in. Instead of an SMS, each request makes a six-digit code and writes it to the log
 * (tag "PhoneAuthProvider"); the callbacks then get a verification id for it on the main thread.
 */
public class PhoneAuthProvider {

    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * "Sends" a new code to the options' phone number. A resend (with a token) makes a new code and
     * verification id too. onCodeAutoRetrievalTimeOut follows after the options' timeout.
     */
    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        final String verificationId = UUID.randomUUID().toString();
        String code = String.format(Locale.US, "%06d", RANDOM.nextInt(1000000));
        options.auth.addPendingCode(verificationId, options.phoneNumber, code);
        Log.i("PhoneAuthProvider", "Verification code for " + options.phoneNumber + ": " + code);

        final OnVerificationStateChangedCallbacks callbacks = options.callbacks;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> callbacks.onCodeSent(verificationId, new ForceResendingToken()));
        handler.postDelayed(() -> callbacks.onCodeAutoRetrievalTimeOut(verificationId), options.timeoutMillis);
    }

    /** Pairs a verification id with the code the user typed. */
    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    /**
     * Receives the outcome of {@link #verifyPhoneNumber}.
     */
    public abstract static class OnVerificationStateChangedCallbacks {

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException exception);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public void onCodeAutoRetrievalTimeOut(String verificationId) {
        }
    }

    /**
     * Handed to onCodeSent; passing it back in the options asks for a resend.
     */
    public static class ForceResendingToken {

        ForceResendingToken() {
        }
    }
}
