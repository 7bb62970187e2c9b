/*
 * Verifies a phone number with a six-digit one-time code, then moves the user on to the lobby.
 * When AIOApplication.isSessionActive is set, sendOtp and the verify button call a backend OTP
 * service through getSasRetrofit, and VerifyOtpCallback gets the results with tag 0 for send and
 * tag 1 for verify. Otherwise Firebase PhoneAuthProvider sends the SMS, with events going to
 * PhoneVerificationCallbacks, and the typed code becomes a credential for signInWithCredential.
 * The number, country code and origin screen come from intent extras. Six one-character fields
 * share one text watcher and key listener.
 */
package com.dranono.games;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.MultiTextWatcher;
import androidx.constraintlayout.widget.Group;

import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.dranono.games.ApiCalls.AIOServicesInterface;
import com.dranono.games.model.SendSasOtpRequestData;
import com.dranono.games.model.VerifySasOtpRequestData;
import com.dranono.games.util.AIOApplication;

import app.callback2.MultiCallback;

import app.callbacks.Constants;
import app.callbacks.CountdownDispatcher;
import app.callbacks.LayoutIds;
import app.callbacks.PhoneVerificationCallbacks;
import app.callbacks.StringResources;
import app.callbacks.VerifyOtpCallback;
import app.callbacks.ViewIds;

import dialogs.DialogBuilder;

import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import stats.DepositStats;

import app.ui2.AnalyticsEvents;

import analytics.AnalyticsLogger;

import network.RetrofitClient;

public class VerifyPhoneActivity extends AIOActivity implements View.OnClickListener, View.OnFocusChangeListener, View.OnKeyListener {
    public static final int INITIAL_CODE;
    public View backButton, resendButton;
    public EditText otpDigit1, otpDigit2, otpDigit3, otpDigit4, otpDigit5, otpDigit6;
    public TextView timerText, timerLabel, otpSentToText, errorText;
    public Button verifyButton;
    public Group resendGroup;
    public PhoneVerificationCallbacks verificationCallbacks;
    /**
     * verificationId is paired with the typed code to build the Firebase credential.
     * fullPhoneNumber is set only by the Firebase send in onCreate and is reused by the resend
     * path.
     */
    public String verificationId, otpCode, countryCode, phoneNumber, fullPhoneNumber, fromScreen, promoCode;
    public AuthCredential authHelper;
    public VerifyPhoneActivity verifyActivity;
    /**
     * Passed to the Firebase resend so that it counts as a repeat request and not a first send.
     */
    public PhoneAuthProvider.ForceResendingToken resendToken;
    /**
     * startResendTimer resets this to 60, matching the 60000 and 1000 ms values that timer is
     * built with.
     */
    public int resendCountdown = 60;
    /**
     * Kept so that a restart and onDestroy can cancel the timer that is running.
     */
    public CountdownDispatcher resendTimer;
    /**
     * Once signInWithCredential sets this, later calls skip the sign-in until it is cleared.
     */
    public boolean isVerifying = false;
    /**
     * One watcher instance serves all six fields. As a field initializer it exists before onCreate
     * registers it.
     */
    public final MultiTextWatcher otpWatcher = new MultiTextWatcher(this, 10);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_verify_phone1);

        verifyActivity = this;
        // Getting Phone Number
        Bundle bundle = getIntent().getExtras();
        // The extras are optional, and each missing key leaves its field null.
        if (bundle != null) {
            phoneNumber = bundle.getString("phonenokey");
            countryCode = bundle.getString("countrycodekey");
            promoCode = bundle.getString("promocode_key");
            fromScreen = bundle.getString("fromscreen_key");
        }

        backButton = findViewById(ViewIds.btn_back_bg);
        resendButton = findViewById(ViewIds.btn_resendotp);
        backButton.setOnClickListener(this);
        resendButton.setOnClickListener(this);

        otpDigit1 = findViewById(ViewIds.editText1);
        // Focus starts in the first digit field so that typing begins there.
        otpDigit1.requestFocus();
        otpDigit2 = findViewById(ViewIds.editText2);
        otpDigit3 = findViewById(ViewIds.editText3);
        otpDigit4 = findViewById(ViewIds.editText4);
        otpDigit5 = findViewById(ViewIds.editText5);
        otpDigit6 = findViewById(ViewIds.editText6);
        timerText = findViewById(ViewIds.txt_timer);
        timerLabel = findViewById(ViewIds.label_txt_timer);
        resendGroup = findViewById(ViewIds.resendOtpGroup);
        verifyButton = findViewById(ViewIds.btn_verifyotp);
        otpSentToText = findViewById(ViewIds.txt_otpsenttomsg);
        errorText = findViewById(ViewIds.err_msg);

        otpSentToText.setText("+880" + phoneNumber);

        otpDigit1.setOnFocusChangeListener(this);
        otpDigit2.setOnFocusChangeListener(this);
        otpDigit3.setOnFocusChangeListener(this);
        otpDigit4.setOnFocusChangeListener(this);
        otpDigit5.setOnFocusChangeListener(this);
        otpDigit6.setOnFocusChangeListener(this);

        otpDigit1.setOnKeyListener(this);
        otpDigit2.setOnKeyListener(this);
        otpDigit3.setOnKeyListener(this);
        otpDigit4.setOnKeyListener(this);
        otpDigit5.setOnKeyListener(this);
        otpDigit6.setOnKeyListener(this);

        verifyButton.setOnClickListener(this);
        verificationCallbacks = new PhoneVerificationCallbacks(this);
        // The resend controls start hidden, and the resend handler hides them again when it is
        // used.
        resendGroup.setVisibility(View.GONE);

        // Session-active users get the backend OTP and everyone else goes through Firebase phone
        // auth. sendOtp makes its own network check.
        if (AIOApplication.isSessionActive) {
            sendOtp();
        } else {
            if (AIOApplication.isNetworkConnected(verifyActivity)) {
                Log.d("com.dranono.games.VerifyPhoneActivity", "Register Country code - " + Locale.getDefault().getDisplayCountry() + "---Register Country code--" + countryCode);
                // The number is the country code and local number joined with no separator. It is
                // stored because the resend path sends to it again.
                String fullNumber = countryCode + phoneNumber;
                fullPhoneNumber = fullNumber;
                FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
                if (firebaseAuth == null) {
                    throw new NullPointerException("null reference");
                }
                Long timeout = 60L;
                TimeUnit unit = TimeUnit.SECONDS;
                // Converting seconds to seconds leaves 60 unchanged, so the 0 to 120 range check
                // below always passes with these constants.
                Long timeoutSeconds = unit.convert(timeout.longValue(), unit);
                PhoneVerificationCallbacks callbacks = verificationCallbacks;
                if (timeoutSeconds < 0L || timeoutSeconds > 120L) {
                    throw new IllegalArgumentException("We only support 0-120 seconds for sms-auto-retrieval timeout");
                }
                // The first send sets no resending token. The resend path sets the token saved
                // from an earlier send.
                PhoneAuthProvider.verifyPhoneNumber(PhoneAuthOptions.newBuilder(firebaseAuth).setPhoneNumber(fullNumber).setTimeout(timeoutSeconds, unit).setActivity(this).setCallbacks(callbacks).build());
                // The dialog goes up after the request starts, and the outcome comes back through
                // the Firebase callbacks.
                showProgressDialog(getResources().getString(StringResources.sending_verification_code));
                errorText.setVisibility(View.GONE);
            } else {
                errorText.setVisibility(View.VISIBLE);
                errorText.setText(getResources().getString(StringResources.no_internet_err));
            }
        }

        otpDigit1.addTextChangedListener(otpWatcher);
        otpDigit2.addTextChangedListener(otpWatcher);
        otpDigit3.addTextChangedListener(otpWatcher);
        otpDigit4.addTextChangedListener(otpWatcher);
        otpDigit5.addTextChangedListener(otpWatcher);
        otpDigit6.addTextChangedListener(otpWatcher);

        // Runs once at startup, so the button starts disabled while any field is empty.
        updateVerifyButtonState();
    }

    @Override
    public void onClick(View v) {
        if (v == verifyButton) {
            // The code is the six field texts joined together, so six filled single-character
            // fields give length 6.
            String verificationCode = otpDigit1.getText().toString() + otpDigit2.getText().toString() + otpDigit3.getText().toString() + otpDigit4.getText().toString() + otpDigit5.getText().toString() + otpDigit6.getText().toString();
            // A code shorter than six characters shows the enter-code message and calls no
            // service.
            if (verificationCode.length() >= 6) {
                if (AIOApplication.isNetworkConnected(verifyActivity)) {
                    if (AIOApplication.isSessionActive) {
                        // parseInt drops leading zeros, so "012345" is sent as 12345. A character
                        // that is not a digit throws NumberFormatException.
                        int SasOtpDigit = Integer.parseInt((otpDigit1.getText().toString() + otpDigit2.getText().toString() + otpDigit3.getText().toString() + otpDigit4.getText().toString() + otpDigit5.getText().toString() + otpDigit6.getText().toString()));
                        if (AIOApplication.isNetworkConnected(verifyActivity)) {
                            showProgressDialog(getResources().getString(StringResources.verifying_otp));
                            boolean isOrein = Constants.FALSE;
                            String apiKey = verifyActivity.getResources().getString(StringResources.aoi_server_api_key);
                            String infoKey = AIOApplication.getAuthToken(verifyActivity);
                            String phoneNumber = countryCode + this.phoneNumber;
                            AIOServicesInterface apiService = RetrofitClient.getSasRetrofit().create(AIOServicesInterface.class);
                            VerifySasOtpRequestData data = new VerifySasOtpRequestData(phoneNumber, "Tez888-bd", SasOtpDigit);
                            // The verify result goes to VerifyOtpCallback with tag 1 on this
                            // activity, while the send path uses tag 0.
                            apiService.VerifySasOtp(apiKey, infoKey, data).enqueue(new VerifyOtpCallback(this, verifyActivity, 1));
                        } else {
                            dismissProgressDialog();
                            errorText.setVisibility(View.VISIBLE);
                            errorText.setText(getResources().getString(StringResources.no_internet_err));
                        }
                    } else {
                        String verificationCodeNew = verificationCode;
                        String verificationIdNew = verificationId;
                        if (AIOApplication.isNetworkConnected(verifyActivity)) {
                            // The credential pairs the verificationId from the Firebase send with
                            // the code the user typed.
                            PhoneAuthCredential credential = PhoneAuthProvider.getCredential(verificationIdNew, verificationCodeNew);
                            signInWithCredential(credential);
                        } else {
                            errorText.setText(getResources().getString(StringResources.no_internet_err));
                            errorText.setVisibility(View.VISIBLE);
                        }
                    }
                    errorText.setVisibility(View.GONE);
                } else {
                    errorText.setText(getResources().getString(StringResources.no_internet_err));
                    errorText.setVisibility(View.VISIBLE);
                }
            } else {
                errorText.setText(getResources().getString(StringResources.enter_your_otp_msg));
                errorText.setVisibility(View.VISIBLE);
            }
        } else if (v == backButton) {
            onBackPressed();
        } else if (v == resendButton) {
            if (AIOApplication.isNetworkConnected(verifyActivity)) {
                // The resend controls are hidden before a new code is requested.
                resendGroup.setVisibility(View.INVISIBLE);
                if (AIOApplication.isSessionActive) {
                    sendOtp();
                } else {
                    String fullNumber = fullPhoneNumber;
                    PhoneAuthProvider.ForceResendingToken token = resendToken;
                    FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
                    if (firebaseAuth == null) {
                        throw new NullPointerException("null reference");
                    }
                    Long timeout = 60L;
                    TimeUnit unit = TimeUnit.SECONDS;
                    Long timeoutSeconds = unit.convert(timeout.longValue(), unit);
                    PhoneVerificationCallbacks callbacks = verificationCallbacks;
                    if (timeoutSeconds < 0L || timeoutSeconds > 120L) {
                        throw new IllegalArgumentException("We only support 0-120 seconds for sms-auto-retrieval timeout");
                    }
                    // Unlike the first send, this one attaches the saved resending token and
                    // targets the fullPhoneNumber stored by onCreate.
                    PhoneAuthProvider.verifyPhoneNumber(PhoneAuthOptions.newBuilder(firebaseAuth).setPhoneNumber(fullNumber).setTimeout(timeoutSeconds, unit).setActivity(this).setCallbacks(callbacks).setForceResendingToken(token).build());
                    AIOApplication.showErrorToast(verifyActivity, getResources().getString(StringResources.code_resend));
                }
                // Both resend paths then show the resending dialog.
                showProgressDialog(getResources().getString(StringResources.resending_otp));
                errorText.setVisibility(View.GONE);
            } else {
                errorText.setVisibility(View.VISIBLE);
                errorText.setText(getResources().getString(StringResources.no_internet_err));
            }
        }
    }

    @Override
    public final void onFocusChange(View view, boolean b) {
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // Only key releases move focus, so each keystroke is handled once. Presses and other
        // actions return false and get default handling.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            // Delete moves focus one field back and any other key moves it one field forward. The
            // first field stays put on delete, and the sixth clears its focus on other keys.
            // Returning true consumes the release.
            if (view == otpDigit1) {
                if (keyCode == KeyEvent.KEYCODE_DEL) Log.d("OtpKeys", "otpEdtFirstDigit delete");
                else {
                    Log.d("OtpKeys", "otpEdtFirstDigit Not Delete");
                    otpDigit2.requestFocus();
                }
                return true;
            } else if (view == otpDigit2) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    Log.d("OtpKeys", "otpEdtSecondDigit delete");
                    otpDigit1.requestFocus();
                } else {
                    Log.d("OtpKeys", "otpEdtSecondDigit Not Delete");
                    otpDigit3.requestFocus();
                }
                return true;
            } else if (view == otpDigit3) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    Log.d("OtpKeys", "otpEdtThirdDigit delete");
                    otpDigit2.requestFocus();
                } else {
                    Log.d("OtpKeys", "otpEdtThirdDigit Not Delete");
                    otpDigit4.requestFocus();
                }
                return true;
            } else if (view == otpDigit4) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    Log.d("OtpKeys", "otpEdtFourthDigit delete");
                    otpDigit3.requestFocus();
                } else {
                    Log.d("OtpKeys", "otpEdtFourthDigit Not delete");
                    otpDigit5.requestFocus();
                }
                return true;
            } else if (view == otpDigit5) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    Log.d("OtpKeys", "otpEdtFifthDigit delete");
                    otpDigit4.requestFocus();
                } else {
                    Log.d("OtpKeys", "otpEdtFifthDigit not delete");
                    otpDigit6.requestFocus();
                }
                return true;
            } else if (view == otpDigit6) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    Log.d("OtpKeys", "otpEdtSixthDigit delete");
                    otpDigit5.requestFocus();
                } else {
                    Log.d("OtpKeys", "otpEdtSixthDigit not delete");
                    otpDigit6.clearFocus();
                }
                return true;
            }
            // Releases from any other view are not consumed.
            return false;
        }
        return false;
    }

    /**
     * Links the user id to attribution and analytics, saves the phone number and clears the stored
     * deposit stats. It then opens the lobby as a fresh task and finishes this screen, with no
     * transition animation.
     */
    public static void goToLobby(VerifyPhoneActivity activity) {
        // A user id of 0 is treated as no user, so the attribution session is logged only for a
        // nonzero id.
        if (AIOApplication.getUserId(activity) != 0) {
            String userId = String.valueOf(AIOApplication.getUserId(activity));
            AppsFlyerLib.getInstance().setCustomerIdAndLogSession(userId, activity);
        }

        AnalyticsEvents.trackLogin(activity.verifyActivity, "OTP Screen");

        AnalyticsLogger.setUserId(activity.verifyActivity, AIOApplication.getUserId(activity));

        String phoneDetails = activity.countryCode + activity.phoneNumber;

        // The number is saved before it is read back for analytics a few lines below.
        AIOApplication.savePhoneNumber(activity.verifyActivity, phoneDetails);
        DepositStats.clearDepositStats(activity.verifyActivity);

        AnalyticsLogger.setUserId(activity.verifyActivity, AIOApplication.getUserId(activity.verifyActivity));
        AnalyticsLogger.setPhoneNumber(activity.verifyActivity, AIOApplication.getPhoneNumber(activity.verifyActivity));

        AnalyticsLogger.setUserAttribute(activity.verifyActivity, AIOApplication.getUserId(activity.verifyActivity), "UserId");

        // The email attributes are set only when an email is stored.
        if (AIOApplication.getEmail(activity.verifyActivity) != null) {
            AnalyticsLogger.setEmail(activity.verifyActivity, AIOApplication.getEmail(activity.verifyActivity));
            AnalyticsLogger.setUserAttribute(activity.verifyActivity, AIOApplication.getEmail(activity.verifyActivity), "Email");
        }

        Intent intent = new Intent(activity.verifyActivity, WDLobbyActivity.class);
        intent.putExtra("intent_from_activiy", "com.dranono.games.VerifyPhoneActivity");
        // CLEAR_TASK together with NEW_TASK removes the whole back stack, so back from the lobby
        // does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(intent);
        activity.finish();
        // Zero animation ids suppress the exit transition, in line with NO_ANIMATION on the
        // intent.
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Shows the timer views and resets the count to 60. It cancels any earlier timer before
     * building a new one with tag 4, so two timers never run at once.
     */
    public static void startResendTimer(VerifyPhoneActivity activity) {
        activity.timerText.setVisibility(View.VISIBLE);
        activity.timerLabel.setVisibility(View.VISIBLE);
        activity.timerLabel.setClickable(false);
        activity.resendCountdown = 60;
        if (activity.resendTimer != null) {
            activity.resendTimer.cancel();
        }
        activity.resendTimer = new CountdownDispatcher(4, 60000L, 1000L, activity);
        activity.resendTimer.start();
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled and dropped so that it stops calling back into a destroyed
        // activity.
        if (resendTimer != null) {
            resendTimer.cancel();
            resendTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Intent intent;
        // Goes back to sign-up only when the origin extra names the sign-up activity, and to
        // sign-in for any other value. CLEAR_TOP with SINGLE_TOP reuses an existing instance of
        // that screen instead of stacking a new one.
        if (fromScreen.equalsIgnoreCase("com.dranono.games.SignUpActivity")) {
            intent = new Intent(verifyActivity, SignUpActivity.class);
        } else {
            intent = new Intent(verifyActivity, SignInActivity.class);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        AIOApplication.startActivityNoAnimation(verifyActivity, intent);
    }

    /**
     * Enqueues an update-details request with the API key, the stored auth token and the package
     * name. It uses getRetrofit, not the OTP client, and MultiCallback with tag 13 handles the
     * response.
     */
    public static void updateUserDetails(VerifyPhoneActivity activity) {
        String key = activity.verifyActivity.getResources().getString(StringResources.aoi_server_api_key);
        String key2 = AIOApplication.getAuthToken(activity.verifyActivity);
        AIOServicesInterface apiService = RetrofitClient.getRetrofit().create(AIOServicesInterface.class);
        apiService.getUpdateDetailsApi(key, key2, "com.dranono.games").enqueue(new MultiCallback(activity, 13));
    }

    /**
     * Builds a nine-character string: three uppercase letters, then six characters from upper
     * case, lower case and digits. java.util.Random picks each character independently, so drawing
     * index 0 three times from the first string gives "AAA".
     */
    public static String generateRandomCode() {
        String letters = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        String numbers = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        Random random = new Random();
        StringBuilder lettersPart = new StringBuilder(3);
        for (int i = 0; i < 3; i++) {
            lettersPart.append(letters.charAt(random.nextInt(letters.length())));
        }
        StringBuilder numbersPart = new StringBuilder(6);
        for (int i = 0; i < 6; i++) {
            numbersPart.append(numbers.charAt(random.nextInt(numbers.length())));
        }
        return lettersPart.toString() + numbersPart.toString();
    }

    //Sasook OTP CALL
    public final void sendOtp() {
        // Requests a backend OTP for the country code plus local number, and VerifyOtpCallback
        // gets the result with tag 0. It only updates the progress text and does not open a new
        // dialog. With no network, it dismisses the dialog and shows the error instead.
        if (AIOApplication.isNetworkConnected(verifyActivity)) {
            setProgressText(getResources().getString(StringResources.logging_in_progress));

            boolean isOrein = Constants.FALSE;
            String apiKey = verifyActivity.getResources().getString(StringResources.aoi_server_api_key);
            String infoKey = AIOApplication.getAuthToken(verifyActivity);
            String phoneNumber = countryCode + this.phoneNumber;
            AIOServicesInterface apiService = RetrofitClient.getSasRetrofit().create(AIOServicesInterface.class);
            SendSasOtpRequestData data = new SendSasOtpRequestData(phoneNumber, "Tez888-bd");
            apiService.getSasOtp(apiKey, infoKey, data).enqueue(new VerifyOtpCallback(this, verifyActivity, 0));
        } else {
            dismissProgressDialog();
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(getResources().getString(StringResources.no_internet_err));
        }

    }

    /**
     * Enables the button only when none of the six fields is empty, so a single blank field keeps
     * it disabled.
     */
    public final void updateVerifyButtonState() {
        String sasOtp1 = otpDigit1.getText().toString();
        String sasOtp2 = otpDigit2.getText().toString();
        String sasOtp3 = otpDigit3.getText().toString();
        String sasOtp4 = otpDigit4.getText().toString();
        String sasOtp5 = otpDigit5.getText().toString();
        String sasOtp6 = otpDigit6.getText().toString();

        if (sasOtp1.equals("") ||
                sasOtp2.equals("") ||
                sasOtp3.equals("") ||
                sasOtp4.equals("") ||
                sasOtp5.equals("") ||
                sasOtp6.equals("")) {
            verifyButton.setEnabled(false);
        } else {
            verifyButton.setEnabled(true);
        }
    }

    //Sign In With Firebase Credential
    public final void signInWithCredential(PhoneAuthCredential credential) {
        // The isVerifying flag makes repeat taps or callbacks skip a second sign-in request.
        if (!isVerifying) {
            isVerifying = true;
            showProgressDialog(getResources().getString(StringResources.verifying_otp));
            // getInstance is called for its effect, and its result is discarded, before the static
            // firebaseAuth is read. The sign-in completion is delivered on this activity to
            // DialogBuilder with tag 3.
            AIOApplication.getInstance(verifyActivity);
            ((Task) AIOApplication.firebaseAuth.signInWithCredential(credential)).addOnCompleteListener(VerifyPhoneActivity.this, new DialogBuilder(this, 3));
        }
    }

    static {
        INITIAL_CODE = 0;
    }
}
