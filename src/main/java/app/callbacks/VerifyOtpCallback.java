/*
 * Handles the OTP send and OTP verify responses for the phone verification screen, with kind
 * choosing the branch. Send errors return the user to the sign-up or sign-in screen, chosen by
 * fromScreen, carrying the server message. Verify errors do the same, except that the invalid-OTP
 * message keeps the user on screen with the verify button disabled. A verify success builds a
 * sign-up request from the returned token, the promo code, device identifiers and any pending UTM
 * values. It then enqueues that request with a VerifyPhoneCallback, so that callback finishes the
 * login flow.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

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

/**
 * Retrofit callback for {@code VerifyPhoneActivity}'s OTP requests. {@link #RESEND_OTP} handles sending the
 * code; {@link #VERIFY_OTP} handles verification and, on success, starts the sign-up call.
 */
public final class VerifyOtpCallback extends ApiCallback {

    /**
     * Handles the request that sends or resends the code.
     */
    static final int RESEND_OTP = 0;
    /**
     * Handles the code check; any other kind value follows the same path.
     */
    static final int VERIFY_OTP = 1;

    public final int kind;
    public final VerifyPhoneActivity activity;

    /**
     * The second argument passed to ApiCallback is fixed at 1, unlike CryptoAccountCallback's 0.
     */
    public VerifyOtpCallback(VerifyPhoneActivity activity, Context context, int kind) {
        super(context, 1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(Response<?> response) {
        switch (kind) {
            case RESEND_OTP: {
                activity.dismissProgressDialog();
                Intent intent = null;
                // The message comes from the parsed error body's getmMessage, or from
                // server_not_responding when parsing gives null.
                AIOErrorResponse auroraErrorResponse = ApiErrorParser.parseError(response);
                String mesage = "";
                if (auroraErrorResponse != null) {
                    // Unsuccessful
                    mesage = auroraErrorResponse.getmMessage();
                    auroraErrorResponse.getmErrorCode();
                    Log.d("com.dranono.games.VerifyPhoneActivity", "getRegisterLoginApiCall UnSuccessfull - " + response.errorBody());
                } else {
                    mesage = activity.getResources().getString(StringResources.server_not_responding);
                    String.valueOf(response.code());
                }
                // Only an exact, case-insensitive match on the sign-up class name returns there;
                // anything else goes to sign-in.
                if (activity.fromScreen.equalsIgnoreCase("com.dranono.games.SignUpActivity")) {
                    intent = new Intent(activity.verifyActivity, SignUpActivity.class);
                } else {
                    intent = new Intent(activity.verifyActivity, SignInActivity.class);
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // A null or empty server message is replaced by invalid_ph_no_try_again before it
                // is passed as the error extra.
                intent.putExtra("showerror_key", mesage == null || mesage.isEmpty() ? activity.getResources().getString(StringResources.invalid_ph_no_try_again) : mesage);
                AIOApplication.startActivityNoAnimation(activity.verifyActivity, intent);
                break;
            }
            case VERIFY_OTP:
            default: {
                activity.dismissProgressDialog();
                Intent intent = null;
                AIOErrorResponse auroraErrorResponse = ApiErrorParser.parseError(response);
                String mesage = "";
                if (auroraErrorResponse != null) {
                    // Unsuccessful
                    mesage = auroraErrorResponse.getmMessage();
                    auroraErrorResponse.getmErrorCode();
                    Log.d("com.dranono.games.VerifyPhoneActivity", "getRegisterLoginApiCall UnSuccessfull - " + response.errorBody());
                } else {
                    mesage = activity.getResources().getString(StringResources.server_not_responding);
                    String.valueOf(response.code());
                }
                // Only this exact server text, ignoring case, keeps the user on the screen; any
                // other message, including null, navigates back.
                if (mesage != null && mesage.equalsIgnoreCase("Invalid OTP, Try Again.")) {
                    activity.errorText.setText(activity.getResources().getString(StringResources.invalid_otp));
                    activity.errorText.setVisibility(View.VISIBLE);
                    // The verify button stays disabled until other screen code re-enables it.
                    activity.verifyButton.setEnabled(false);
                } else {
                    if (activity.fromScreen.equalsIgnoreCase("com.dranono.games.SignUpActivity")) {
                        intent = new Intent(activity.verifyActivity, SignUpActivity.class);
                    } else {
                        intent = new Intent(activity.verifyActivity, SignInActivity.class);
                    }
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("showerror_key", mesage == null || mesage.isEmpty() ? activity.getResources().getString(StringResources.invalid_ph_no_try_again) : mesage);
                    AIOApplication.startActivityNoAnimation(activity.verifyActivity, intent);
                }
                break;
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onSuccessResponse(Response<?> response) {
        switch (kind) {
            case RESEND_OTP: {
                activity.dismissProgressDialog();
                // A successful resend restarts the same countdown used after the first send, and
                // logs the same start_registration event.
                VerifyPhoneActivity.startResendTimer(activity);
                Bundle bundle = new Bundle();
                bundle.putString("start_registration_mobileno", activity.phoneNumber);
                AIOApplication.logAnalyticsEvent(activity.verifyActivity, "start_registration", bundle);
                AIOApplication.showErrorToast(activity.verifyActivity, activity.getResources().getString(StringResources.code_sent));
                break;
            }
            case VERIFY_OTP:
            default: {
                Response<VerifySASOtpResponse> response1 = (Response<VerifySASOtpResponse>) response;
                final VerifySASOtpResponse capturedSuccessResponse = response1.body();
                // OTP verified, proceed to login
                final String idToken = capturedSuccessResponse.getToken();
                // Connectivity is checked before the sign-up call; offline, the progress dialog is
                // closed and an inline error is shown instead.
                if (AIOApplication.isNetworkConnected(activity.verifyActivity)) {
                    activity.showProgressDialog(activity.getResources().getString(StringResources.logging_in_progress));
                    String aioServerAPIKey = activity.verifyActivity.getResources().getString(StringResources.aoi_server_api_key);

                    String randomCode = activity.promoCode;
                    String generatedRandomId = VerifyPhoneActivity.generateRandomCode();
                    String fingerPrint1 = AIOApplication.getFingerprintRequestId(activity.verifyActivity);
                    String fingerPrint2 = AIOApplication.getFingerprintRequestIdTwo(activity.verifyActivity);
                    String aid = AIOApplication.getAdId(activity.verifyActivity);

                    JoshRegisterRequestData requestData = null;
                    // A blank or whitespace-only promo code is sent as null rather than as an
                    // empty string.
                    if (randomCode.trim().equalsIgnoreCase("")) {
                        requestData = new JoshRegisterRequestData(idToken, "", "", true, null, generatedRandomId);
                    } else {
                        requestData = new JoshRegisterRequestData(idToken, "", "", true, randomCode, generatedRandomId);
                    }
                    // Only entries with a non-null key and value are copied. A "stag" key, matched
                    // ignoring case, is also set as the request's stag, and the whole map is sent
                    // as utm_data.
                    if (AIOApplication.pendingValues != null) {
                        HashMap<String, Object> utm_data = new HashMap<>();
                        for (String key : (Set<String>) AIOApplication.pendingValues.keySet()) {
                            if (key != null && AIOApplication.pendingValues.get(key) != null) {
                                utm_data.put(key, AIOApplication.pendingValues.get(key));
                                if (key.equalsIgnoreCase("stag")) {
                                    requestData.setStag(AIOApplication.pendingValues.get(key).toString());
                                }
                            }
                        }
                        requestData.setUtm_data(utm_data);
                    }
                    AIOServicesInterface aioServicesInterface = RetrofitClient.getClient().create(AIOServicesInterface.class);
                    // The verified token is passed to the follow-up callback along with a fixed 1.
                    aioServicesInterface.SASSignup(aioServerAPIKey, fingerPrint1, fingerPrint2, aid, requestData).enqueue(new VerifyPhoneCallback(activity, idToken, 1));
                } else {
                    activity.dismissProgressDialog();
                    activity.errorText.setVisibility(View.VISIBLE);
                    activity.errorText.setText(activity.getResources().getString(StringResources.no_internet_err));
                }
                break;
            }
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        switch (kind) {
            // A transport failure keeps the user on the screen, logs the error and shows
            // server_not_responding inline; both kinds behave the same.
            case RESEND_OTP: {
                activity.dismissProgressDialog();
                Log.d("com.dranono.games.VerifyPhoneActivity", "getRegisterLoginApiCall UnSuccessfull - " + t.getLocalizedMessage());
                AIOApplication.logLoginError(activity.verifyActivity, t.getLocalizedMessage(), "");
                activity.errorText.setVisibility(View.VISIBLE);
                activity.errorText.setText(activity.getResources().getString(StringResources.server_not_responding));
                break;
            }
            case VERIFY_OTP:
            default: {
                activity.dismissProgressDialog();
                Log.d("com.dranono.games.VerifyPhoneActivity", "getRegisterLoginApiCall UnSuccessfull - " + t.getLocalizedMessage());
                AIOApplication.logLoginError(activity.verifyActivity, t.getLocalizedMessage(), "");
                activity.errorText.setVisibility(View.VISIBLE);
                activity.errorText.setText(activity.getResources().getString(StringResources.server_not_responding));
                break;
            }
        }
    }
}
