/*
 * Handles the responses to OTP requests made from OtpVerifyDialog, with the callbackType given at
 * construction choosing the behaviour. Types 0 and 2 follow a verified code by submitting the new
 * phone number or email. Type 1 and any other value follow a sent code. A success either chains a
 * further Retrofit request, handled by MultiCallback or ApiResponseCallback, or dismisses the
 * shared progress dialog, starts the owner's countdown and toasts that the code was sent. Errors
 * and failures write into the owner's public errorText, verify button and dialog, so those fields
 * must be set before a request is enqueued.
 */
package app.ui2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.dranono.games.ApiCalls.AIOServicesInterface;
import com.dranono.games.EditProfileActivity;
import com.dranono.games.model.AIOErrorResponse;
import com.dranono.games.model.JoshUpdateEmailRequest;
import com.dranono.games.model.PhoneUpdateRequestData;
import com.dranono.games.model.VerifySASOtpResponse;
import com.dranono.games.util.AIOApplication;

import app.callback2.MultiCallback;
import app.callbacks.ApiResponseCallback;
import app.callbacks.StringResources;
import errors.ApiErrorParser;
import logging.AppLogger;
import network.ApiCallback;
import network.RetrofitClient;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Retrofit callback for {@link OtpVerifyDialog}; {@code callbackType} selects
 * which request the callback handles.
 */
public final class OtpResponseHandler extends ApiCallback {
    public final int callbackType;
    public final OtpVerifyDialog owner;

    public OtpResponseHandler(OtpVerifyDialog owner, Activity activity, int callbackType) {
        super(activity, 1);
        this.callbackType = callbackType;
        this.owner = owner;
    }

    @Override
    public final void onSuccessResponse(Response response) {
        switch (this.callbackType) {
            case 0 /* phone OTP verified: submit the new number */: {
                // The body is cast to VerifySASOtpResponse, and its token plus the owner's phone
                // number form the update request. The request is authorised by the API key string
                // resource and the stored auth token. The progress dialog is not dismissed here,
                // unlike types 1 and default, and the result goes to MultiCallback with type 15.
                String token = ((VerifySASOtpResponse) response.body()).getToken();
                Context context = this.owner.activity;
                String apiKey = context.getResources().getString(StringResources.aoi_server_api_key);
                String accessToken = AIOApplication.getAuthToken(context);
                String phoneNumber = this.owner.phoneNumber;
                RetrofitClient.getClient().create(AIOServicesInterface.class)
                        .postUpdatePhoneNumber(apiKey, accessToken, new PhoneUpdateRequestData(token, phoneNumber))
                        .enqueue(new MultiCallback(this.owner, 15));
                return;
            }
            // Type 1 and the default type behave identically on success: they dismiss progress,
            // restart the countdown through the static startCountdown and toast code_sent.
            case 1 /* code sent */: {
                AIOApplication.dismissProgressDialog();
                OtpVerifyDialog.startCountdown(this.owner);
                Context context = this.owner.activity;
                AIOApplication.showErrorToast(context, context.getResources().getString(StringResources.code_sent));
                return;
            }
            case 2 /* email OTP verified: submit the new email */: {
                Context context = this.owner.activity;
                String apiKey = context.getResources().getString(StringResources.aoi_server_api_key);
                String accessToken = AIOApplication.getAuthToken(context);
                // The owner's phoneNumber field becomes the email update request. The result goes
                // to ApiResponseCallback with type 11, and progress is left showing here as well.
                RetrofitClient.getClient().create(AIOServicesInterface.class)
                        .getUpdateEmailApi(apiKey, accessToken, new JoshUpdateEmailRequest(this.owner.phoneNumber))
                        .enqueue(new ApiResponseCallback(this.owner, context, 11));
                return;
            }
            default /* code sent from the edit-profile phone dialog */: {
                AIOApplication.dismissProgressDialog();
                OtpVerifyDialog.startCountdown(this.owner);
                Context context = this.owner.activity;
                AIOApplication.showErrorToast(context, context.getResources().getString(StringResources.code_sent));
                return;
            }
        }
    }

    /**
     * Every error path first dismisses progress and then parses the error body. A null parse falls
     * back to server_not_responding. A parsed body with a null or empty message falls back to a
     * string specific to that type.
     */
    @Override
    public final void onErrorResponse(Response response) {
        switch (this.callbackType) {
            case 0: {
                AIOApplication.dismissProgressDialog();
                AIOErrorResponse errorResponse = ApiErrorParser.parseError(response);
                Context context = this.owner.activity;
                String resetStatus;
                if (errorResponse != null) {
                    resetStatus = errorResponse.getmMessage();
                } else {
                    resetStatus = context.getResources().getString(StringResources.server_not_responding);
                }
                this.owner.errorText.setVisibility(View.VISIBLE);
                // The server message is compared case-insensitively with a fixed invalid-OTP text.
                // On a match, the localised invalid_otp is shown, verify is disabled and the input
                // highlight is set to false. Example: "invalid otp, try again." matches, while any
                // other non-empty message is shown as the server sent it.
                if (resetStatus != null && resetStatus.equalsIgnoreCase("Invalid OTP, Try Again.")) {
                    this.owner.errorText.setText(context.getResources().getString(StringResources.invalid_otp));
                    this.owner.verifyButton.setEnabled(false);
                    this.owner.setInputHighlight(Boolean.FALSE);
                } else {
                    String message = resetStatus == null || resetStatus.isEmpty()
                            ? context.getResources().getString(StringResources.invalid_otp_try_again) : resetStatus;
                    this.owner.errorText.setText(message);
                }
                return;
            }
            case 1: {
                AIOApplication.dismissProgressDialog();
                AIOErrorResponse errorResponse = ApiErrorParser.parseError(response);
                Context context = this.owner.activity;
                String resetStatus;
                if (errorResponse != null) {
                    resetStatus = errorResponse.getmMessage();
                    errorResponse.getmErrorCode();
                    AppLogger.logError(OtpVerifyDialog.class.getName(), "getRegisterLoginApiCall UnSuccessfull - " + response.errorBody());
                } else {
                    resetStatus = context.getResources().getString(StringResources.server_not_responding);
                    String.valueOf(response.code());
                }
                // Unlike types 0 and 2, type 1 reports the message as a toast rather than in
                // errorText, then cancels the owner's dialog when one is set.
                AIOApplication.showErrorToast(context, resetStatus == null || resetStatus.isEmpty()
                        ? context.getResources().getString(StringResources.invalid_ph_no_try_again) : resetStatus);
                Dialog dialog = this.owner.dialog;
                if (dialog != null) {
                    dialog.cancel();
                }
                return;
            }
            case 2: {
                AIOApplication.dismissProgressDialog();
                AIOErrorResponse errorResponse = ApiErrorParser.parseError(response);
                Context context = this.owner.activity;
                String resetStatus;
                if (errorResponse != null) {
                    resetStatus = errorResponse.getmMessage();
                } else {
                    resetStatus = context.getResources().getString(StringResources.server_not_responding);
                }
                this.owner.errorText.setVisibility(View.VISIBLE);
                // Type 2 mirrors type 0 and differs only in its invalid_email_try_again fallback.
                if (resetStatus != null && resetStatus.equalsIgnoreCase("Invalid OTP, Try Again.")) {
                    this.owner.errorText.setText(context.getResources().getString(StringResources.invalid_otp));
                    this.owner.verifyButton.setEnabled(false);
                    this.owner.setInputHighlight(Boolean.FALSE);
                } else {
                    String message = resetStatus == null || resetStatus.isEmpty()
                            ? context.getResources().getString(StringResources.invalid_email_try_again) : resetStatus;
                    this.owner.errorText.setText(message);
                }
                return;
            }
            default: {
                AIOApplication.dismissProgressDialog();
                AIOErrorResponse errorResponse = ApiErrorParser.parseError(response);
                Context context = this.owner.activity;
                String resetStatus;
                if (errorResponse != null) {
                    resetStatus = errorResponse.getmMessage();
                    errorResponse.getmErrorCode();
                } else {
                    resetStatus = context.getResources().getString(StringResources.server_not_responding);
                    String.valueOf(response.code());
                }
                // The default type toasts and cancels like type 1, then also writes the message
                // into the edit-profile mobile dialog's errorText. The cast needs owner.activity
                // to be an EditProfileActivity for any type other than 0 to 2; otherwise it throws
                // ClassCastException. A null mobileDialog skips the extra write.
                if (resetStatus == null || resetStatus.isEmpty()) {
                    resetStatus = context.getResources().getString(StringResources.invalid_ph_no_try_again);
                }
                AIOApplication.showErrorToast(context, resetStatus);
                Dialog dialog = this.owner.dialog;
                if (dialog != null) {
                    dialog.cancel();
                }
                PhoneAddClickListener phoneAddClickListener = ((EditProfileActivity) context).mobileDialog;
                if (phoneAddClickListener != null) {
                    phoneAddClickListener.errorText.setText(resetStatus);
                    phoneAddClickListener.errorText.setVisibility(View.VISIBLE);
                }
                return;
            }
        }
    }

    /**
     * Network failures are handled identically for every type: progress is dismissed and
     * server_not_responding is shown in the owner's errorText. No toast is shown and no dialog is
     * cancelled.
     */
    @Override
    public void onFailure(Call call, Throwable th) {
        switch (this.callbackType) {
            case 0:
                AIOApplication.dismissProgressDialog();
                this.owner.errorText.setVisibility(View.VISIBLE);
                this.owner.errorText.setText(this.owner.activity.getResources().getString(StringResources.server_not_responding));
                return;
            case 1:
                AIOApplication.dismissProgressDialog();
                this.owner.errorText.setVisibility(View.VISIBLE);
                this.owner.errorText.setText(this.owner.activity.getResources().getString(StringResources.server_not_responding));
                return;
            case 2:
                AIOApplication.dismissProgressDialog();
                this.owner.errorText.setVisibility(View.VISIBLE);
                this.owner.errorText.setText(this.owner.activity.getResources().getString(StringResources.server_not_responding));
                return;
            default:
                AIOApplication.dismissProgressDialog();
                this.owner.errorText.setVisibility(View.VISIBLE);
                this.owner.errorText.setText(this.owner.activity.getResources().getString(StringResources.server_not_responding));
                return;
        }
    }
}
