/*
 * Receives Firebase phone-auth state changes for the phone verification screen and writes their
 * results back into that activity. A completed verification logs an analytics event and hands the
 * credential to the activity's signInWithCredential. A sent code stores the verification id and
 * resend token on the activity, starts its resend timer and confirms with a toast. A failure
 * dismisses the progress dialog and returns to the sign-up or sign-in screen, chosen by
 * fromScreen, with an error message extra.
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
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

/**
 * Phone verification callbacks for {@code VerifyPhoneActivity}. Failures send the user back to the sign-up or
 * sign-in screen with an error message.
 */
public final class PhoneVerificationCallbacks extends PhoneAuthProvider.OnVerificationStateChangedCallbacks {

    /**
     * The screen whose fields and dialogs every callback reads and updates.
     */
    public final VerifyPhoneActivity activity;

    public PhoneVerificationCallbacks(VerifyPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onVerificationCompleted(PhoneAuthCredential credential) {
        Log.d("com.dranono.games.VerifyPhoneActivity", "onVerificationCompleted:" + credential);
        // The phone number is recorded in the analytics bundle before sign-in, so the event is
        // logged even if sign-in later fails.
        String mobileNo = activity.phoneNumber;
        Bundle bundle = new Bundle();
        bundle.putString("continue_registration_mobileno", mobileNo);
        AIOApplication.logAnalyticsEvent(activity.verifyActivity, "continue_registration", bundle);
        activity.signInWithCredential(credential);
    }

    @Override
    public final void onVerificationFailed(FirebaseException e) {
        Log.d("com.dranono.games.VerifyPhoneActivity", "onVerificationFailed", e);
        activity.dismissProgressDialog();
        // Normalised to an empty string so the fallback checks below can call isEmpty() without a
        // null test.
        String errorMessage = e != null && e.getMessage() != null ? e.getMessage() : "";
        Intent intent = null;
        // FirebaseAuthInvalidCredentialsException is a subclass of FirebaseAuthException, so it
        // must be tested first or the generic auth branch would catch it.
        if (e instanceof FirebaseAuthInvalidCredentialsException) {
            // Only an exact, case-insensitive match on the sign-up class name returns there; any
            // other fromScreen value goes to sign-in.
            if (activity.fromScreen.equalsIgnoreCase("com.dranono.games.SignUpActivity")) {
                intent = new Intent(activity.verifyActivity, SignUpActivity.class);
            } else {
                intent = new Intent(activity.verifyActivity, SignInActivity.class);
            }
            // Invalid request
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("showerror_key", errorMessage.isEmpty() ? activity.getResources().getString(StringResources.invalid_mobile_no) : errorMessage);
            // The SMS quota for the project has been exceeded
        } else if (e instanceof FirebaseTooManyRequestsException) {
            if (activity.fromScreen.equalsIgnoreCase("com.dranono.games.SignUpActivity")) {
                intent = new Intent(activity.verifyActivity, SignUpActivity.class);
            } else {
                intent = new Intent(activity.verifyActivity, SignInActivity.class);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // The quota string is used only when Firebase supplied no message.
            intent.putExtra("showerror_key", errorMessage.isEmpty() ? activity.getResources().getString(StringResources.quota_exceeded) : errorMessage);
        } else if (e instanceof FirebaseAuthException) {
            if (activity.fromScreen.equalsIgnoreCase("com.dranono.games.SignUpActivity")) {
                intent = new Intent(activity.verifyActivity, SignUpActivity.class);
            } else {
                intent = new Intent(activity.verifyActivity, SignInActivity.class);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("showerror_key", errorMessage.isEmpty() ? activity.getResources().getString(StringResources.invalid_mobile_no) : errorMessage);
        } else if (e instanceof FirebaseNetworkException) {
            // A network error occurred
            if (activity.fromScreen.equalsIgnoreCase("com.dranono.games.SignUpActivity")) {
                intent = new Intent(activity.verifyActivity, SignUpActivity.class);
            } else {
                intent = new Intent(activity.verifyActivity, SignInActivity.class);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // The network fallback is resolved through verifyActivity's resources, unlike the
            // other branches.
            intent.putExtra("showerror_key", errorMessage.isEmpty() ? activity.verifyActivity.getResources().getString(StringResources.no_internet_err) : errorMessage);
        } else {
            if (activity.fromScreen.equalsIgnoreCase("com.dranono.games.SignUpActivity")) {
                intent = new Intent(activity.verifyActivity, SignUpActivity.class);
            } else {
                intent = new Intent(activity.verifyActivity, SignInActivity.class);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Unrecognised exceptions ignore errorMessage and always show invalid_mobile_no.
            intent.putExtra("showerror_key", activity.getResources().getString(StringResources.invalid_mobile_no));
        }
        // Every branch assigns intent, so navigation always happens on failure.
        AIOApplication.startActivityNoAnimation(activity.verifyActivity, intent);
    }

    @Override
    public final void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
        Log.d("com.dranono.games.VerifyPhoneActivity", "onCodeSent:" + verificationId);
        activity.dismissProgressDialog();
        // The id and token are kept on the activity for checking the entered code and for forcing
        // a resend later.
        activity.verificationId = verificationId;
        activity.resendToken = token;
        // The resend countdown starts only once Firebase confirms the code was sent.
        VerifyPhoneActivity.startResendTimer(activity);
        String mobileNo = activity.phoneNumber;
        Bundle bundle = new Bundle();
        bundle.putString("start_registration_mobileno", mobileNo);
        AIOApplication.logAnalyticsEvent(activity.verifyActivity, "start_registration", bundle);
        AIOApplication.showErrorToast(activity.verifyActivity, activity.getResources().getString(StringResources.code_sent));
    }

    @Override
    public final void onCodeAutoRetrievalTimeOut(String verificationId) {
        // No extra handling on auto-retrieval timeout; the resend timer started in onCodeSent
        // governs the retry.
        super.onCodeAutoRetrievalTimeOut(verificationId);
    }
}
