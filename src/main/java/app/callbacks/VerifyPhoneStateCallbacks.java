/*
 * Reacts to the phone verification events raised through VerificationCallbacks for the phone
 * verification screen. A sent code stores the verification id and resend token on the activity,
 * starts the resend timer, logs start_registration and confirms by toast. A completed verification
 * logs continue_registration and hands the credential to the activity's verifyPhoneCredential. A
 * failure closes the dialog and returns the user to the sign-up or sign-in screen, chosen from
 * sourceActivity, with an error text in showerror_key that depends on the exception type. A
 * timed-out auto retrieval is only logged.
 */
package app.callbacks;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseNetworkException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.FirebaseAuthException;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.dranono.games.SignInActivity;
import com.dranono.games.SignUpActivity;
import com.dranono.games.VerifyPhoneActivity;
import com.dranono.games.util.AIOApplication;

import logging.LogWrapper;
import phoneauth.ForceResendingToken;
import phoneauth.OtpCredential;
import phoneauth.VerificationCallbacks;

public final class VerifyPhoneStateCallbacks extends VerificationCallbacks {

    /**
     * Screen this instance updates; every event except the timeout reads or writes its fields or
     * dialog.
     */
    public final VerifyPhoneActivity activity;

    public VerifyPhoneStateCallbacks(VerifyPhoneActivity aioActivity) {
        this.activity = aioActivity;
    }

    @Override
    public final void onCodeAutoRetrievalTimeOut(String str) {
        // Logs at info level through the shared VerificationCallbacks logger's tag and formatter,
        // with no arguments, and changes nothing on the screen.
        Object[] objArr = new Object[0];
        LogWrapper logger = VerificationCallbacks.logger;
        Log.i(logger.tag, logger.format("Sms auto retrieval timed-out.", objArr));
    }

    @Override
    public final void onCodeSent(String str, ForceResendingToken forceResendingToken) {
        VerifyPhoneActivity aioActivity = this.activity;
        Log.d("com.dranono.games.VerifyPhoneActivity", "onCodeSent:".concat(String.valueOf(str)));
        aioActivity.dismissDialog();
        // verificationId and resendToken are kept on the activity so a later code check or resend
        // can use them; each new onCodeSent overwrites the previous pair.
        aioActivity.verificationId = str;
        aioActivity.resendToken = forceResendingToken;
        VerifyPhoneActivity.startResendTimer(aioActivity);
        VerifyPhoneActivity currentActivity = aioActivity.activityRef;
        String str2 = aioActivity.phoneNumber;
        Bundle bundle = new Bundle();
        bundle.putString("start_registration_mobileno", str2);
        AIOApplication.logAnalyticsEvent(currentActivity, "start_registration", bundle);
        AIOApplication.showShortToast(aioActivity.activityRef, aioActivity.getResources().getString(StringResources.code_sent));
    }

    @Override
    public final void onVerificationCompleted(OtpCredential phoneAuthCredential) {
        VerifyPhoneActivity aioActivity = this.activity;
        // Does not dismiss the dialog; what follows is left to verifyPhoneCredential after the
        // analytics event is logged.
        Log.d("com.dranono.games.VerifyPhoneActivity", "onVerificationCompleted:".concat(String.valueOf(phoneAuthCredential)));
        VerifyPhoneActivity currentActivity = aioActivity.activityRef;
        String str = aioActivity.phoneNumber;
        Bundle bundle = new Bundle();
        bundle.putString("continue_registration_mobileno", str);
        AIOApplication.logAnalyticsEvent(currentActivity, "continue_registration", bundle);
        aioActivity.verifyPhoneCredential(phoneAuthCredential);
    }

    @Override
    public final void onVerificationFailed(FirebaseException firebaseException) {
        Log.d("com.dranono.games.VerifyPhoneActivity", "onVerificationFailed", firebaseException);
        VerifyPhoneActivity aioActivity = this.activity;
        aioActivity.dismissDialog();
        // A null exception message becomes "" so the isEmpty checks below can pick a fallback
        // text.
        String message = firebaseException.getMessage() != null ? firebaseException.getMessage() : "";
        Intent intent;
        // Each failure type sends the user back to the screen that started verification.
        if (firebaseException instanceof FirebaseAuthInvalidCredentialsException) {
            if (aioActivity.sourceActivity.equalsIgnoreCase("com.dranono.games.SignUpActivity")) {
                intent = new Intent(aioActivity.activityRef, SignUpActivity.class);
            } else {
                intent = new Intent(aioActivity.activityRef, SignInActivity.class);
            }
            // Every branch uses the same intent flags and extra key, so the sign-in and sign-up
            // screens receive errors in one form.
            intent.addFlags(603979776);
            if (message.isEmpty()) {
                message = aioActivity.getResources().getString(StringResources.invalid_mobile_no);
            }
            intent.putExtra("showerror_key", message);
            AIOApplication.startActivityWithoutAnimation(aioActivity.activityRef, intent);
        } else if (firebaseException instanceof FirebaseTooManyRequestsException) {
            if (aioActivity.sourceActivity.equalsIgnoreCase("com.dranono.games.SignUpActivity")) {
                intent = new Intent(aioActivity.activityRef, SignUpActivity.class);
            } else {
                intent = new Intent(aioActivity.activityRef, SignInActivity.class);
            }
            intent.addFlags(603979776);
            if (message.isEmpty()) {
                // Too many requests falls back to quota_exceeded when the exception has no
                // message.
                message = aioActivity.getResources().getString(StringResources.quota_exceeded);
            }
            intent.putExtra("showerror_key", message);
            AIOApplication.startActivityWithoutAnimation(aioActivity.activityRef, intent);
        } else if (firebaseException instanceof FirebaseAuthException) {
            if (aioActivity.sourceActivity.equalsIgnoreCase("com.dranono.games.SignUpActivity")) {
                intent = new Intent(aioActivity.activityRef, SignUpActivity.class);
            } else {
                intent = new Intent(aioActivity.activityRef, SignInActivity.class);
            }
            intent.addFlags(603979776);
            if (message.isEmpty()) {
                message = aioActivity.getResources().getString(StringResources.invalid_mobile_no);
            }
            intent.putExtra("showerror_key", message);
            AIOApplication.startActivityWithoutAnimation(aioActivity.activityRef, intent);
        } else if (firebaseException instanceof FirebaseNetworkException) {
            if (aioActivity.sourceActivity.equalsIgnoreCase("com.dranono.games.SignUpActivity")) {
                intent = new Intent(aioActivity.activityRef, SignUpActivity.class);
            } else {
                intent = new Intent(aioActivity.activityRef, SignInActivity.class);
            }
            intent.addFlags(603979776);
            if (message.isEmpty()) {
                // Network errors fall back to no_internet_err, read through activityRef's
                // resources.
                message = aioActivity.activityRef.getResources().getString(StringResources.no_internet_err);
            }
            intent.putExtra("showerror_key", message);
            AIOApplication.startActivityWithoutAnimation(aioActivity.activityRef, intent);
        } else {
            // Any other exception type ignores its own message and always shows invalid_mobile_no.
            if (aioActivity.sourceActivity.equalsIgnoreCase("com.dranono.games.SignUpActivity")) {
                intent = new Intent(aioActivity.activityRef, SignUpActivity.class);
            } else {
                intent = new Intent(aioActivity.activityRef, SignInActivity.class);
            }
            intent.addFlags(603979776);
            intent.putExtra("showerror_key", aioActivity.getResources().getString(StringResources.invalid_mobile_no));
            AIOApplication.startActivityWithoutAnimation(aioActivity.activityRef, intent);
        }
    }
}
