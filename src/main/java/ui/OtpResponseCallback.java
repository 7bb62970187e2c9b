/*
 * Receives the results of the OTP-related Retrofit calls and updates the shared OtpVerifyDialog,
 * branching on the action code chosen by whoever enqueued it. For send results (code 1 and the
 * default), success starts the resend countdown and shows a toast. An error toasts the message and
 * cancels the dialog. For verify results (codes 0 and 2), success enqueues a follow-up update
 * request. An error shows the message in errorText and turns the boxes red for an invalid code.
 * Every failure branch dismisses the progress dialog and shows the server-not-responding text.
 */
package ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.android.gms.internal.firebase_auth_api.u0_2;
import com.dranono.games.ApiCalls.AIOServicesInterface;
import com.dranono.games.EditProfileActivity;
import com.dranono.games.model.AIOErrorResponse;
import com.dranono.games.model.JoshUpdateEmailRequest;
import com.dranono.games.model.PhoneUpdateRequestData;
import com.dranono.games.model.VerifySASOtpResponse;
import com.dranono.games.util.AIOApplication;

import app.callbacks.ResponseCallback;
import app.callbacks.StringResources;

import errors.ApiErrorParser;
import logging.AppLogger;
import network.ApiCallback;
import network.RetrofitClient;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Create one instance per request; its action code must match the call it is enqueued on, because
 * each success branch casts or reads the body for that call.
 */
public final class OtpResponseCallback extends ApiCallback {
       // 0: verify phone OTP, 1: send email OTP, 2: verify email OTP, otherwise: send phone OTP
       public final int action;
       /**
        * Dialog updated by every branch; its activity supplies the strings and the login auth
        * token.
        */
       public final OtpVerifyDialog host;
       public OtpResponseCallback(OtpVerifyDialog owner, Activity context, int code) {
           super(context, 1);
           this.action = code;
           this.host = owner;
       }
       @Override
       public final void onErrorResponse(Response response) {
           switch (action) {
               case 0: {
                   final Activity activity = host.activity;
                   AIOApplication.dismissProgressDialog();
                   AIOErrorResponse errorResponse = ApiErrorParser.parseError(response);
                   // With no parseable error body, the server-not-responding text is used; a
                   // parsed body can still carry a null message, which is handled below.
                   String errMsg = errorResponse != null ? errorResponse.getmMessage() : activity.getResources().getString(StringResources.server_not_responding);
                   host.errorText.setVisibility(View.VISIBLE);
                   // Only this exact server text, compared without regard to case, switches to the
                   // localized invalid-OTP message and red boxes. The button stays disabled until
                   // updateVerifyButton finds all six boxes filled again.
                   if (errMsg != null && errMsg.equalsIgnoreCase("Invalid OTP, Try Again.")) {
                       host.errorText.setText(activity.getResources().getString(StringResources.invalid_otp));
                       host.verifyButton.setEnabled(false);
                       host.setBoxesState(Boolean.FALSE);
                   } else {
                       // A null or empty message falls back to a retry text, so errorText is never
                       // left blank.
                       if (errMsg == null || errMsg.isEmpty()) {
                           errMsg = activity.getResources().getString(StringResources.invalid_otp_try_again);
                       }
                       host.errorText.setText(errMsg);
                   }
                   break;
               }
               case 1: {
                   Context context = host.activity;
                   AIOApplication.dismissProgressDialog();
                   AIOErrorResponse errorResponse = ApiErrorParser.parseError(response);
                   String message;
                   if (errorResponse != null) {
                       message = errorResponse.getmMessage();
                       errorResponse.getmErrorCode();
                       // Logs the raw error body under the dialog's class name.
                       AppLogger.log(OtpVerifyDialog.class.getName(), "getRegisterLoginApiCall UnSuccessfull - " + response.errorBody());
                   } else {
                       message = context.getResources().getString(StringResources.server_not_responding);
                       String errorCode = String.valueOf(response.code());
                   }
                   // Reached when a parsed body has a null or empty message.
                   if (message == null || message.isEmpty()) {
                       message = context.getResources().getString(StringResources.invalid_ph_no_try_again);
                   }
                   AIOApplication.showShortToast(context, message);
                   // A failed email send closes the OTP dialog after the toast, since there is no
                   // code to enter.
                   if (host.dialog != null) {
                       host.dialog.cancel();
                   }
                   break;
               }
               case 2: {
                   final Activity activity = host.activity;
                   AIOApplication.dismissProgressDialog();
                   AIOErrorResponse errorResponse = ApiErrorParser.parseError(response);
                   String errMsg = errorResponse != null ? errorResponse.getmMessage() : activity.getResources().getString(StringResources.server_not_responding);
                   host.errorText.setVisibility(View.VISIBLE);
                   if (errMsg != null && errMsg.equalsIgnoreCase("Invalid OTP, Try Again.")) {
                       host.errorText.setText(activity.getResources().getString(StringResources.invalid_otp));
                       host.verifyButton.setEnabled(false);
                       // false is autoboxed to the Boolean parameter, matching Boolean.FALSE in
                       // the phone branch.
                       host.setBoxesState(false);
                   } else {
                       if (errMsg == null || errMsg.isEmpty()) {
                           // Email verify errors fall back to the invalid-email text instead of
                           // the phone retry text.
                           errMsg = activity.getResources().getString(StringResources.invalid_email_try_again);
                       }
                       host.errorText.setText(errMsg);
                   }
                   break;
               }
               default: {
                   Context context = host.activity;
                   AIOApplication.dismissProgressDialog();
                   AIOErrorResponse errorResponse = ApiErrorParser.parseError(response);
                   String message;
                   if (errorResponse != null) {
                       message = errorResponse.getmMessage();
                       errorResponse.getmErrorCode();
                   } else {
                       message = context.getResources().getString(StringResources.server_not_responding);
                       String errorCode = String.valueOf(response.code());
                   }
                   if (message == null || message.isEmpty()) {
                       message = context.getResources().getString(StringResources.invalid_ph_no_try_again);
                   }
                   AIOApplication.showShortToast(context, message);
                   if (host.dialog != null) {
                       host.dialog.cancel();
                   }
                   // This branch casts the activity to EditProfileActivity, so the phone send must
                   // start from that screen, as PhoneAddClickListener does. The message is also
                   // copied into that screen's add-number dialog when one is set.
                   PhoneAddClickListener dialogFragment = ((EditProfileActivity) context).mobileNumberDialog;
                   if (dialogFragment != null) {
                       dialogFragment.errorText.setText(message);
                       dialogFragment.errorText.setVisibility(View.VISIBLE);
                   }
                   break;
               }
           }
       }
       @Override
       public final void onSuccessResponse(Response response) {
           switch (action) {
               case 0: {
                   // The body is cast to VerifySASOtpResponse. Its token, not the raw number, goes
                   // into the update request along with host.mode, which the click listener set to
                   // "sas".
                   VerifySASOtpResponse responseObj = (VerifySASOtpResponse) response.body();
                   String e164token = responseObj.getToken();
                   Context c = host.activity;
                   String api_key = c.getResources().getString(StringResources.aoi_server_api_key);
                   String authToken = AIOApplication.getLoginAuthToken(c);
                   // The update goes through getClient, not the getSasClient used for the OTP
                   // calls.
                   AIOServicesInterface apiInterface = RetrofitClient.getClient().create(AIOServicesInterface.class);
                   Call catApiCall1 = apiInterface.postUpdatePhoneNumber(api_key, authToken, new PhoneUpdateRequestData(e164token, host.mode));
                   catApiCall1.enqueue(new u0_2(host, 29));
                   break;
               }
               case 1: {
                   final Activity activity = host.activity;
                   AIOApplication.dismissProgressDialog();
                   // A successful email send resets the countdown to 60 seconds and makes the
                   // resend label unclickable.
                   OtpVerifyDialog.startCountdown(host);
                   Context context = host.activity;
                   AIOApplication.showShortToast(context, context.getResources().getString(StringResources.code_sent));
                   break;
               }
               case 2: {
                   Activity activity = host.activity;
                   String api_key = activity.getResources().getString(StringResources.aoi_server_api_key);
                   String authToken = AIOApplication.getLoginAuthToken(activity);
                   AIOServicesInterface apiInterface = RetrofitClient.getClient().create(AIOServicesInterface.class);
                   // The email update request carries the address held in phoneNumber;
                   // ResponseCallback with code 11 handles its result.
                   Call verifySasPhoneNumbApi = apiInterface.getUpdateEmailApi(api_key, authToken, new JoshUpdateEmailRequest(host.phoneNumber));
                   verifySasPhoneNumbApi.enqueue(new ResponseCallback(host, host.activity, 11));
                   break;
               }
               default: {
                   final Activity activity = host.activity;
                   AIOApplication.dismissProgressDialog();
                   // Reached by the phone send from sendSasOtp (code 3), which is handled the same
                   // way as code 1.
                   OtpVerifyDialog.startCountdown(host);
                   Context context = host.activity;
                   AIOApplication.showShortToast(context, context.getResources().getString(StringResources.code_sent));
                   break;
               }
           }
       }
       @Override
       public final void onFailure(Call call, Throwable t) {
           // All four codes handle a network-level failure the same way: the server-not-responding
           // text appears in errorText and the dialog stays open, unlike the send error branches,
           // which cancel it.
           switch (action) {
               case 0: {
                   final Activity activity = host.activity;
                   AIOApplication.dismissProgressDialog();
                   host.errorText.setVisibility(View.VISIBLE);
                   host.errorText.setText(host.activity.getResources().getString(StringResources.server_not_responding));
                   break;
               }
               case 1: {
                   final Activity activity = host.activity;
                   AIOApplication.dismissProgressDialog();
                   host.errorText.setVisibility(View.VISIBLE);
                   host.errorText.setText(host.activity.getResources().getString(StringResources.server_not_responding));
                   break;
               }
               case 2: {
                   final Activity activity = host.activity;
                   AIOApplication.dismissProgressDialog();
                   host.errorText.setVisibility(View.VISIBLE);
                   host.errorText.setText(host.activity.getResources().getString(StringResources.server_not_responding));
                   break;
               }
               default: {
                   final Activity activity = host.activity;
                   AIOApplication.dismissProgressDialog();
                   host.errorText.setVisibility(View.VISIBLE);
                   host.errorText.setText(host.activity.getResources().getString(StringResources.server_not_responding));
                   break;
               }
           }
       }
   }
