/*
 * Runs a phone login screen with four visual steps chosen by showStep: OTP request (1), password
 * login (2), setting a new password (3) and forgot-password OTP request (4). onClick reads
 * currentStep to decide what the continue button does: steps 1 and 4 go through requestOtp, and
 * step 2 sends a password login. The change-password button sends a reset built from the token,
 * user name and id that onNewIntent stores from a "set_password" intent. Network calls are
 * enqueued with callback objects that receive this activity. finishLogin is the shared exit that
 * records the user for analytics and replaces the task with the lobby.
 */
package com.dranono.games;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.appsflyer.AppsFlyerLib;
import com.hbb20.CountryCodePicker;
import com.dranono.games.ApiCalls.AIOServicesInterface;
import com.dranono.games.model.LoginPwdRequestData;
import com.dranono.games.model.ResetPwdRequestData;
import com.dranono.games.util.AIOApplication;

import app.dispatch.MultiCallback;

import app.callbacks.ApiResponseHandler;
import app.callbacks.SignUpTextWatcher;

import app.callback.CallbackHandler;

import androidx.core.app.ActivityCompat;

import app.ui2.AnalyticsEvents;

import ui.bottombar.ApplyCouponCallback;

import network.RetrofitClient;

import androidx.core.content.ContextCompat;

import com.moengage.firebase.MoEFireBaseHelper;

import stats.DepositStats;

import analytics.AnalyticsLogger;

import logging.AppLogger;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;

import retrofit2.Call;

public class SignUpActivity extends AIOActivity implements View.OnClickListener {
    public Button continueButton, changePasswordButton;

    public LinearLayout passwordLayout;
    public static final int DEFAULT_MODE = 0;

    public SignUpActivity activity;
    /**
     * Set to false before the step-1 OTP request and to true before the step-4 request; requestOtp
     * itself does not read it.
     */
    public Boolean isSubmitPending = false;
    public Boolean isLoginMode = false;
    public Boolean isSignupFlow = false;
    public Boolean isResendEnabled = false;
    /**
     * When true, entering step 4 enables the continue button at once; otherwise step 4 keeps
     * whatever enabled state the button already had.
     */
    public Boolean isPasswordResetAllowed = false;
    public CountryCodePicker countryCodePicker;
    public TextView errorTextView;
    public TextView supportIconTV;
    public EditText phoneNoEditText;
    public AppCompatEditText passwordEditText;
    public AppCompatEditText newPasswordEditText;
    public AppCompatEditText confirmPasswordEditText;
    public AppCompatTextView forgotPassTextView, loginPasswordTextView, otpSecondaryTextView, signupWithOTPTextView;
    public ImageView closeSignupButton, closeChangePasswordButton;
    /**
     * currentStep mirrors the last mode passed to showStep and selects the continue button's
     * action. userId is filled from the "set_password_user_id" extra and sent with a password
     * reset.
     */
    public int currentStep = 0, userId;
    /**
     * Both come from a "set_password" intent in onNewIntent and stay null until one arrives; they
     * go unchanged into the reset request.
     */
    public String resetToken, resetUserName;
    public View signupPopup, changePasswordPopup;
    public TextView changePasswordErrorTextView;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_sign_up1);

        // pendingValues is replaced only when a deep link exists; without one, any earlier map is
        // left as it was.
        if(MoEFireBaseHelper.getDeepLink(activity)!=null){

            AppLogger.log("DeepLink SP",MoEFireBaseHelper.getDeepLink(activity).toString());
            // Convert the deep link to a Uri object
            Uri uri = Uri.parse(MoEFireBaseHelper.getDeepLink(activity).toString());

            // Create a HashMap to store the query parameters
            HashMap<String, String> queryParamsMap = new HashMap<>();

            try {
                // The encoded query is split by hand so each key and value is URL-decoded exactly
                // once. For "a=1&b=x%3Dy&flag", the limit of 2 keeps b's value as "x=y", a maps to
                // "1", and "flag" has no "=" so it is skipped. A repeated key keeps its last
                // value.
                String query = uri.getEncodedQuery();
                if (query != null) {
                    String[] queryParams = query.split("&");

                    for (String param : queryParams) {
                        String[] keyValue = param.split("=", 2);

                        if (keyValue.length == 2) {
                            queryParamsMap.put(
                                    URLDecoder.decode(keyValue[0], "UTF-8"),
                                    URLDecoder.decode(keyValue[1], "UTF-8")
                            );
                        }


                    }
                }
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is a charset every Java platform must support, so decode does not throw
                // here in practice.
                e.printStackTrace();
            }

            AIOApplication.pendingValues = queryParamsMap;
        }

        supportIconTV = (TextView) findViewById(R.id.support_icon);
        supportIconTV.setOnClickListener(this);
        changePasswordErrorTextView = (TextView) findViewById(R.id.cp_err_msg);

        changePasswordPopup = findViewById(R.id.view_change_password_popup);
        signupPopup = findViewById(R.id.view_signup_popup);
        closeChangePasswordButton = findViewById(R.id.btn_close_cp_iv);
        newPasswordEditText = findViewById(R.id.enter_password_et);
        confirmPasswordEditText = findViewById(R.id.confrim_password_et);
        changePasswordButton = findViewById(R.id.change_password_btn);

        passwordLayout = findViewById(R.id.password_ll);
        passwordEditText = findViewById(R.id.password_et);
        forgotPassTextView = findViewById(R.id.forgot_password_tv);
        loginPasswordTextView = findViewById(R.id.login_password_tv);
        otpSecondaryTextView = findViewById(R.id.otp_secondary_tv);
        signupWithOTPTextView = findViewById(R.id.txt_signup_with_otp);

        countryCodePicker = (CountryCodePicker) findViewById(R.id.txt_countrycode);

        errorTextView = findViewById(R.id.err_msg);
        errorTextView.setVisibility(View.GONE);

        phoneNoEditText = findViewById(R.id.edt_phoneno);
        EditText promocodeEditText = (EditText) findViewById(R.id.edt_promocode);
        continueButton = findViewById(R.id.btn_continuesignup);
        closeSignupButton = findViewById(R.id.btn_close_signup);

        // Registering the phone field ties it to the picker's selected country. Auto-formatting is
        // off so the field keeps the raw text that is later joined into the login number.
        countryCodePicker.registerCarrierNumberEditText(phoneNoEditText);
        countryCodePicker.setNumberAutoFormattingEnabled(false);
        countryCodePicker.setOnClickListener(this);


        continueButton.setOnClickListener(this);
        closeSignupButton.setOnClickListener(this);
        loginPasswordTextView.setOnClickListener(this);
        closeChangePasswordButton.setOnClickListener(this);
        forgotPassTextView.setOnClickListener(this);
        changePasswordButton.setOnClickListener(this);

        passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());

        newPasswordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        confirmPasswordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());

        countryCodePicker.setOnCountryChangeListener(new MultiCallback(this, 23));

        phoneNoEditText.addTextChangedListener(new SignUpTextWatcher(this, 0));

        passwordEditText.addTextChangedListener(new SignUpTextWatcher(this, 1));

        // showStep(1) runs only after every view field above is assigned, because it touches most
        // of them.
        fetchFingerprintActivationDetail(activity);
        showStep(1);
        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU), so older
        // versions skip the request; 1806 is the request code returned with the result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.POST_NOTIFICATIONS},
                        1806);
            }
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // The extras are checked in order, so an intent carrying both an error and "set_password"
        // only shows the error. Any other intent hides the error text.
        if (intent.hasExtra("showerror_key")) {
            errorTextView.setText(intent.getStringExtra("showerror_key"));
            errorTextView.setVisibility(View.VISIBLE);
        }else if(intent.hasExtra("set_password")){
            // Mode 3 hides the sign-up popup and shows the change-password form, which later
            // submits these three values.
            resetToken = intent.getExtras().getString("set_password_token");
            userId = intent.getExtras().getInt("set_password_user_id");
            resetUserName = intent.getExtras().getString("set_password_user_name");
            showStep(3);
        } else {
            errorTextView.setVisibility(View.GONE);
        }

    }

    /**
     * Static and given the activity explicitly, so callback objects holding a SignUpActivity can
     * end the flow. The user id goes to AppsFlyer only when non-zero. The saved phone is the two
     * strings joined as given, e.g. "+91" and "12345" become "+9112345", and analytics then reads
     * it back.
     */
    public static void finishLogin(SignUpActivity signUpActivity, String countryCode, String phoneNumber, String loginMethod) {

        if (AIOApplication.getUserId(signUpActivity) != 0) {
            AppsFlyerLib.getInstance().setCustomerIdAndLogSession(String.valueOf(AIOApplication.getUserId(signUpActivity)), signUpActivity);
        }

        AnalyticsEvents.trackLogin(signUpActivity.activity, loginMethod);
        AnalyticsLogger.setUserId(signUpActivity.activity, AIOApplication.getUserId(signUpActivity));
        AIOApplication.savePhoneNumber(signUpActivity.activity, countryCode+phoneNumber);
        DepositStats.sendStats(signUpActivity.activity);
        AnalyticsLogger.setUserId(signUpActivity.activity, AIOApplication.getUserId(signUpActivity.activity));
        AnalyticsLogger.setPhoneNumber(signUpActivity.activity, AIOApplication.getPhoneNumber(signUpActivity.activity));
        if (AIOApplication.getEmail(signUpActivity.activity) != null)
            AnalyticsLogger.setEmail(signUpActivity.activity, AIOApplication.getEmail(signUpActivity.activity));
        Intent lobbyActivityIntent = new Intent(signUpActivity.activity, WDLobbyActivity.class);
        lobbyActivityIntent.putExtra("intent_from_activiy", "com.dranono.games.SignUpActivity");
        // NEW_TASK with CLEAR_TASK removes this activity and everything beneath it, so Back from
        // the lobby does not return here. finish and overridePendingTransition(0,0) then close
        // this screen without an exit animation.
        lobbyActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
                Intent.FLAG_ACTIVITY_CLEAR_TOP|
                Intent.FLAG_ACTIVITY_CLEAR_TASK);

        lobbyActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        signUpActivity.startActivity(lobbyActivityIntent);
        signUpActivity.finish();
        signUpActivity.overridePendingTransition(0,0);
    }

    /**
     * Replaces every existing input filter on the field with a single length limit, so any filter
     * set earlier is dropped.
     */
    public static void setMaxLength(EditText editText, int maxLength) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    @Override
    public void onClick(View view) {
        if (view == changePasswordButton) {
            String password1 = newPasswordEditText.getText().toString();
            String password2 = confirmPasswordEditText.getText().toString();
            // Both passwords must be 6 to 25 characters long and equal; "<= 5" and ">= 26" are the
            // same bounds as "< 6" and "> 25" below. The messages are checked in order, so only
            // the first failing rule shows. For example, "abc12" (5 characters) gets the length
            // message, while two different 6-character entries get the mismatch message.
            if (password1.length() <= 5 || password2.length() <= 5 || password1.length() >= 26 || password2.length() >= 26 || !password1.equals(password2)) {
                changePasswordErrorTextView.setVisibility(View.VISIBLE);
                if (password1.length() < 6 || password1.length() > 25)
                    changePasswordErrorTextView.setText(activity.getResources().getString(R.string.password_characters_should_be_between_6_25));
                else if (password2.length() < 6 || password2.length() > 25)
                    changePasswordErrorTextView.setText(activity.getResources().getString(R.string.confirm_password_characters_should_be_between_6_25));
                else if (!password1.equals(password2))
                    changePasswordErrorTextView.setText(activity.getResources().getString(R.string.passwords_does_not_match));

            } else {
                if (AIOApplication.isNetworkConnected(activity)) {

                    showProgressDialog(getResources().getString(R.string.logging_in_progress));

                    Call resetPwdResponseDataCall;
                    // Both branches build the same ResetPwdRequestData; isSessionActive only
                    // chooses between the sasResetPassword and resetPassword calls.
                    if (AIOApplication.isSessionActive){
                        String apiKey = activity.getResources().getString(R.string.aoi_server_api_key);
                        AIOServicesInterface aioServices = RetrofitClient.getClient().create(AIOServicesInterface.class);
                        ResetPwdRequestData rpdata = new ResetPwdRequestData(resetToken,resetUserName,userId,newPasswordEditText.getText().toString());
                        resetPwdResponseDataCall = aioServices.sasResetPassword(apiKey,rpdata);
                    }else {
                        String apiKey = activity.getResources().getString(R.string.aoi_server_api_key);
                        AIOServicesInterface aioServices = RetrofitClient.getClient().create(AIOServicesInterface.class);
                        ResetPwdRequestData rpdata = new ResetPwdRequestData(resetToken,resetUserName,userId,newPasswordEditText.getText().toString());
                        resetPwdResponseDataCall = aioServices.resetPassword(apiKey,rpdata);
                    }

                    resetPwdResponseDataCall.enqueue(new CallbackHandler(this, 16));
                } else {
                    dismissProgressDialog();
                    String strError = getResources().getString(R.string.no_internet_err);
                    AIOApplication.showErrorToast(activity, strError);
                }
            }
        }
        // This chain is separate from the change-password check above; since view is a single
        // object, at most one branch in either part matches.
        if (view == forgotPassTextView) {
            showStep(4);
        } else if (view == closeChangePasswordButton) {
            showStep(1);
        } else if (view == loginPasswordTextView) {
            showStep(2);
        } else if (view == continueButton) {
            // Only steps 1, 2 and 4 act here; in step 3 the sign-up popup that holds this button
            // is hidden.
            switch (currentStep) {
                case 1:
                    isSubmitPending = false;
                    requestOtp();
                    break;
                case 2:
                    if (AIOApplication.isNetworkConnected(activity)) {
                        errorTextView.setVisibility(View.GONE);
                        showProgressDialog(getResources().getString(R.string.logging_in_progress));
                        // The login number is "+", the trimmed picker code and the field text. For
                        // example, code "91" and text "12345" give "+9112345"; showStep(2) already
                        // trimmed the field when the step began.
                        String phNumber = "+" + countryCodePicker.getSelectedCountryCode().trim() + phoneNoEditText.getText().toString();
                        String password = passwordEditText.getText().toString();

                        String apiKey = activity.getResources().getString(R.string.aoi_server_api_key);
                        AIOServicesInterface aioServices = RetrofitClient.getClient().create(AIOServicesInterface.class);
                        // The API key, two fingerprint request ids and the advertising id travel
                        // as separate call arguments next to the LoginPwdRequestData.
                        String aio_requestid = AIOApplication.getFingerprintRequestId(activity);
                        String aio_requestId2 = AIOApplication.getFingerprintRequestIdTwo(activity);
                        String adId = AIOApplication.getAdId(activity);

                        Call userLoginResponseCall =
                                aioServices.loginWithPassword(apiKey, aio_requestid, aio_requestId2, adId,
                                        new LoginPwdRequestData(phNumber, password));
                        userLoginResponseCall.enqueue(new ApplyCouponCallback(this, 17));
                    } else {
                        dismissProgressDialog();
                        String strError = getResources().getString(R.string.no_internet_err);
                        AIOApplication.showErrorToast(activity, strError);
                    }
                    break;
                case 4:
                    isSubmitPending = true;
                    requestOtp();
                    break;
            }
        } else if (view == closeSignupButton) {
            // Closes this screen through the inherited back handling.
            super.onBackPressed();
        } else if (view == supportIconTV) {
            Intent numIntent = new Intent(activity, ChatWidgetActivity.class);
            AIOApplication.startActivityNoAnimation(activity, numIntent);
        }


    }

    /**
     * Sets currentStep and the view visibilities for one of four modes; any other value leaves
     * everything unchanged.
     */
    public final void showStep(int mode) {

        if (mode == 1) {
            errorTextView.setVisibility(View.GONE);
            changePasswordErrorTextView.setVisibility(View.GONE);
            continueButton.setEnabled(false);
            isLoginMode = false;
            currentStep = 1;

            // Returning to step 1 clears the phone number, whereas step 2 keeps it and only trims
            // surrounding spaces.
            phoneNoEditText.getText().clear();
            changePasswordPopup.setVisibility(View.GONE);
            passwordLayout.setVisibility(View.GONE);
            passwordEditText.setVisibility(View.GONE);
            forgotPassTextView.setVisibility(View.GONE);
            otpSecondaryTextView.setVisibility(View.GONE);
            signupPopup.setVisibility(View.VISIBLE);
            loginPasswordTextView.setVisibility(View.VISIBLE);
            signupWithOTPTextView.setText(getResources().getString(R.string.join_now));
            continueButton.setText(getResources().getString(R.string.request_otp));

        } else if (mode == 2) {

            errorTextView.setVisibility(View.GONE);
            changePasswordErrorTextView.setVisibility(View.GONE);
            continueButton.setEnabled(false);
            isLoginMode = true;
            currentStep = 2;


            String phoneNo = phoneNoEditText.getText().toString();
            phoneNoEditText.setText(phoneNo.trim());
            changePasswordPopup.setVisibility(View.GONE);
            loginPasswordTextView.setVisibility(View.GONE);
            signupPopup.setVisibility(View.VISIBLE);
            passwordLayout.setVisibility(View.VISIBLE);
            // The password field is emptied every time step 2 is entered.
            passwordEditText.getText().clear();
            passwordEditText.setVisibility(View.VISIBLE);
            forgotPassTextView.setVisibility(View.VISIBLE);
            otpSecondaryTextView.setVisibility(View.VISIBLE);
            signupWithOTPTextView.setText(getResources().getString(R.string.join_now));
            continueButton.setText(getResources().getString(R.string.login));

        } else if (mode == 3) {
            // Mode 3 only swaps the popups and clears the new-password fields; it leaves the
            // continue button, isLoginMode and the sign-up views as they were.
            currentStep = 3;
            signupPopup.setVisibility(View.GONE);
            changePasswordPopup.setVisibility(View.VISIBLE);
            newPasswordEditText.getText().clear();
            confirmPasswordEditText.getText().clear();
            changePasswordErrorTextView.setVisibility(View.GONE);

        } else if (mode == 4) {
            errorTextView.setVisibility(View.GONE);
            changePasswordErrorTextView.setVisibility(View.GONE);
            isLoginMode = false;
            currentStep = 4;

            // Unlike modes 1 and 2, this mode never disables the button, so when
            // isPasswordResetAllowed is false the button keeps its state from the previous step.
            if (isPasswordResetAllowed) continueButton.setEnabled(true);

            changePasswordPopup.setVisibility(View.GONE);
            passwordLayout.setVisibility(View.GONE);
            passwordEditText.setVisibility(View.GONE);
            forgotPassTextView.setVisibility(View.GONE);
            loginPasswordTextView.setVisibility(View.GONE);
            otpSecondaryTextView.setVisibility(View.VISIBLE);
            signupPopup.setVisibility(View.VISIBLE);
            signupWithOTPTextView.setText(getResources().getString(R.string.set_forgot_password));
            continueButton.setText(getResources().getString(R.string.request_otp));

        }
    }

    public final void requestOtp() {
        // A picker code of "0" counts as no country selected and shows the country-code error
        // without any network call.
        if (!countryCodePicker.getSelectedCountryCode().equalsIgnoreCase("0")) {

            if (AIOApplication.isNetworkConnected(activity)) {
                showProgressDialog(getResources().getString(R.string.sending_verification_code));
                String apiKey = activity.getResources().getString(R.string.aoi_server_api_key);

                AIOServicesInterface aioServices = RetrofitClient.getClient().create(AIOServicesInterface.class);
                // The first request fetches the SAS-enabled setting, passing the API key as both
                // arguments. What follows from its response is up to ApiResponseHandler, which
                // receives this activity.
                Call sendOtpIsSasEnabledCall = aioServices.getSasEnabled(apiKey, apiKey);
                sendOtpIsSasEnabledCall.enqueue(new ApiResponseHandler(this, activity, 1));

            } else {
                // When offline, the message goes to the form's error text instead of a toast as on
                // the other offline paths.
                dismissProgressDialog();
                errorTextView.setVisibility(View.VISIBLE);
                errorTextView.setText(getResources().getString(R.string.no_internet_err));
            }
        } else {

            errorTextView.setText(activity.getResources().getString(R.string.select_countrycode_errmsg));
            errorTextView.setVisibility(View.VISIBLE);
        }
    }
}
