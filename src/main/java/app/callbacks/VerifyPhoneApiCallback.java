/*
 * Handles the Retrofit responses for the phone verification screen's two server calls, chosen by
 * mode. Mode 0 is a request whose success means a code was sent; any other value checks the
 * entered OTP. Sending success starts the resend timer, logs a start_registration analytics event
 * and confirms by toast. OTP success takes the returned token and, when online, builds the signup
 * request from the promo code, device and fingerprint identifiers and stored attribution data,
 * then enqueues SASSignup. Errors either show an inline message or send the user back to the
 * sign-up or sign-in screen, chosen from the activity's sourceActivity, with the message in the
 * showerror_key extra.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.android.gms.internal.measurement.b5_2;
import com.dranono.games.ApiCalls.AIOServicesInterface;
import com.dranono.games.SignInActivity;
import com.dranono.games.SignUpActivity;
import com.dranono.games.VerifyPhoneActivity;
import com.dranono.games.model.AIOErrorResponse;
import com.dranono.games.model.JoshRegisterRequestData;
import com.dranono.games.model.VerifySASOtpResponse;
import com.dranono.games.util.AIOApplication;

import java.util.HashMap;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Response;

import errors.ApiErrorParser;
import network.ApiCallback;
import network.RetrofitClient;

public final class VerifyPhoneApiCallback extends ApiCallback {
    // Selects which request this callback handles.
    public final int mode;
    /**
     * Screen whose dialog, error text, verify button and stored fields (phone number, promo code,
     * source activity) the handlers read and change.
     */
    public final VerifyPhoneActivity activity;

    /**
     * The context and the fixed 1 go to ApiCallback; i becomes mode.
     */
    public VerifyPhoneApiCallback(VerifyPhoneActivity verifyPhoneActivity, Context context, int i) {
        super(context, 1);
        this.mode = i;
        this.activity = verifyPhoneActivity;
    }

    @Override // network.ApiCallback
    public final void onFailure(Call call, Throwable th) {
        int i = this.mode;
        VerifyPhoneActivity aioActivity = this.activity;
        // Both modes handle a transport failure the same way: close the dialog, log the
        // throwable's localized message and show it in an error dialog, and put
        // server_not_responding in the inline error text.
        switch (i) {
            case 0:
                aioActivity.dismissDialog();
                Log.d("com.dranono.games.VerifyPhoneActivity", "getRegisterLoginApiCall UnSuccessfull - " + th.getLocalizedMessage());
                AIOApplication.showErrorDialog(aioActivity.activityRef, th.getLocalizedMessage(), "");
                aioActivity.errorText.setVisibility(View.VISIBLE);
                aioActivity.errorText.setText(aioActivity.getResources().getString(StringResources.server_not_responding));
                return;
            default:
                aioActivity.dismissDialog();
                Log.d("com.dranono.games.VerifyPhoneActivity", "getRegisterLoginApiCall UnSuccessfull - " + th.getLocalizedMessage());
                AIOApplication.showErrorDialog(aioActivity.activityRef, th.getLocalizedMessage(), "");
                aioActivity.errorText.setVisibility(View.VISIBLE);
                aioActivity.errorText.setText(aioActivity.getResources().getString(StringResources.server_not_responding));
                return;
        }
    }

    @Override // network.ApiCallback
    public final void onErrorResponse(Response response) {
        int i = this.mode;
        VerifyPhoneActivity aioActivity = this.activity;
        switch (i) {
            case 0:
                aioActivity.dismissDialog();
                String concat;
                // A parsed body supplies mMessage; without one, the server_not_responding text is
                // used.
                AIOErrorResponse parseError = ApiErrorParser.parseError(response);
                if (parseError != null) {
                    concat = parseError.getmMessage();
                    String errorCode = parseError.getmErrorCode();
                    Log.d("com.dranono.games.VerifyPhoneActivity", "getRegisterLoginApiCall UnSuccessfull - " + response.errorBody());
                } else {
                    concat = aioActivity.getResources().getString(StringResources.server_not_responding);
                    int code = response.code();
                    String.valueOf(code);
                }
                Intent intent;
                // The return target comes from sourceActivity: the SignUpActivity class name, in
                // any case, leads back to sign-up, and every other value leads to sign-in.
                if (aioActivity.sourceActivity.equalsIgnoreCase("com.dranono.games.SignUpActivity")) {
                    intent = new Intent(aioActivity.activityRef, SignUpActivity.class);
                } else {
                    intent = new Intent(aioActivity.activityRef, SignInActivity.class);
                }
                intent.addFlags(603979776);
                // A null or empty message, such as from a parsed body without mMessage, is
                // replaced by invalid_ph_no_try_again before being handed back in showerror_key.
                if (concat == null || concat.isEmpty()) {
                    concat = aioActivity.getResources().getString(StringResources.invalid_ph_no_try_again);
                }
                intent.putExtra("showerror_key", concat);
                AIOApplication.startActivityWithoutAnimation(aioActivity.activityRef, intent);
                return;
            default:
                aioActivity.dismissDialog();
                String string;
                AIOErrorResponse parseError2 = ApiErrorParser.parseError(response);
                if (parseError2 != null) {
                    string = parseError2.getmMessage();
                    String errorCode2 = parseError2.getmErrorCode();
                    Log.d("com.dranono.games.VerifyPhoneActivity", "getRegisterLoginApiCall UnSuccessfull - " + response.errorBody());
                } else {
                    string = aioActivity.getResources().getString(StringResources.server_not_responding);
                    int code2 = response.code();
                    String.valueOf(code2);
                }
                // Only the server text "Invalid OTP, Try Again." (any case) keeps the user here to
                // retry. For example, "invalid otp, try again." stays, while any other text, or
                // none, sends the user back to the source screen.
                if (string == null || !string.equalsIgnoreCase("Invalid OTP, Try Again.")) {
                    Intent intent2;
                    if (aioActivity.sourceActivity.equalsIgnoreCase("com.dranono.games.SignUpActivity")) {
                        intent2 = new Intent(aioActivity.activityRef, SignUpActivity.class);
                    } else {
                        intent2 = new Intent(aioActivity.activityRef, SignInActivity.class);
                    }
                    intent2.addFlags(603979776);
                    if (string == null || string.isEmpty()) {
                        string = aioActivity.getResources().getString(StringResources.invalid_ph_no_try_again);
                    }
                    intent2.putExtra("showerror_key", string);
                    AIOApplication.startActivityWithoutAnimation(aioActivity.activityRef, intent2);
                    return;
                }
                // A wrong code disables the verify button and shows invalid_otp inline instead of
                // leaving the screen.
                aioActivity.errorText.setText(aioActivity.getResources().getString(StringResources.invalid_otp));
                aioActivity.errorText.setVisibility(View.VISIBLE);
                aioActivity.verifyButton.setEnabled(false);
                return;
        }
    }

    @Override // network.ApiCallback
    public final void onSuccessResponse(Response response) {
        int i = this.mode;
        VerifyPhoneActivity aioActivity = this.activity;
        switch (i) {
            case 0:
                aioActivity.dismissDialog();
                // Same steps as VerifyPhoneStateCallbacks.onCodeSent: start the resend timer, log
                // the start_registration event with the phone number, and show the code_sent
                // toast.
                VerifyPhoneActivity.startResendTimer(aioActivity);
                VerifyPhoneActivity currentActivity = aioActivity.activityRef;
                String str = aioActivity.phoneNumber;
                Bundle bundle = new Bundle();
                bundle.putString("start_registration_mobileno", str);
                AIOApplication.logAnalyticsEvent(currentActivity, "start_registration", bundle);
                AIOApplication.showShortToast(aioActivity.activityRef, aioActivity.getResources().getString(StringResources.code_sent));
                return;
            default:
                // The token returned by the OTP check goes both into the signup request body and
                // to the signup callback.
                String token = ((VerifySASOtpResponse) response.body()).getToken();
                if (AIOApplication.isNetworkConnected(aioActivity.activityRef)) {
                    // The progress dialog stays open and only changes its message, because the
                    // signup call follows.
                    aioActivity.setDialogMessage(aioActivity.getResources().getString(StringResources.logging_in_progress));
                    String stringFromResources = aioActivity.activityRef.getResources().getString(StringResources.aoi_server_api_key);
                    String str2 = aioActivity.promoCode;
                    String deviceIdentifier = VerifyPhoneActivity.getDeviceIdentifier();
                    String fingerprintRequestId = AIOApplication.getFingerprintRequestId(aioActivity.activityRef);
                    String secondaryFingerprintRequestId = AIOApplication.getSecondaryFingerprintRequestId(aioActivity.activityRef);
                    String uniqueAdId = AIOApplication.getUniqueAdId(aioActivity.activityRef);
                    AIOServicesInterface servicesInterface = RetrofitClient.getClient().create(AIOServicesInterface.class);
                    // A promo code that is empty after trim is sent as null rather than as an
                    // empty string. The two other string fields are always empty and the boolean
                    // always true here.
                    JoshRegisterRequestData requestData = !str2.trim().equalsIgnoreCase("") ? new JoshRegisterRequestData(token, "", "", true, str2, deviceIdentifier) : new JoshRegisterRequestData(token, "", "", true, null, deviceIdentifier);
                    // Attach the stored attribution parameters to the signup request.
                    if (AIOApplication.utmData != null) {
                        // Example: utmData {"utm_source":"x", "STAG":"42", "k":null} gives
                        // utm_data {"utm_source":"x", "STAG":"42"} and stag "42". Entries with a
                        // null key or value are dropped, and the stag key matches in any case.
                        HashMap utmParams = new HashMap<>();
                        for (String key : (Set<String>) AIOApplication.utmData.keySet()) {
                            if (key != null && AIOApplication.utmData.get(key) != null) {
                                utmParams.put(key, AIOApplication.utmData.get(key));
                                if (key.equalsIgnoreCase("stag")) {
                                    requestData.setStag(AIOApplication.utmData.get(key).toString());
                                }
                            }
                        }
                        requestData.setUtm_data(utmParams);
                    }
                    // The API key and the three identifiers go as separate arguments beside the
                    // body; the response is handled by b5_2 with the activity and the token.
                    servicesInterface.SASSignup(stringFromResources, fingerprintRequestId, secondaryFingerprintRequestId, uniqueAdId, requestData).enqueue(new b5_2(24, aioActivity, token));
                } else {
                    // Offline, no signup is sent: the dialog closes and no_internet_err is shown
                    // inline, leaving the user on this screen.
                    aioActivity.dismissDialog();
                    aioActivity.errorText.setVisibility(View.VISIBLE);
                    aioActivity.errorText.setText(aioActivity.getResources().getString(StringResources.no_internet_err));
                }
                return;
        }
    }
}
