/*
 * Builds and holds the six-box OTP entry dialog used to confirm a phone number or email address,
 * and issues the send-OTP requests. The constructor inflates the layout, finds each view and
 * writes the prompt. It then chains a digit watcher on each box and wires the verify, resend and
 * back controls to OtpClickListener. Its public fields are the state shared with OtpClickListener,
 * OtpDigitWatcher and OtpResponseCallback. Those classes read the digits, write errorText and set
 * mode, countdownTimer and secondsLeft. The dialog is built but not shown: the caller shows it and
 * then calls a send method.
 */
package ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.dranono.games.ApiCalls.AIOServicesInterface;
import com.dranono.games.model.SendSasEmailOtpRequestData;
import com.dranono.games.model.SendSasOtpRequestData;
import com.dranono.games.util.AIOApplication;

import text.PhoneFormatter;

import app.callbacks.BooleanConstants;
import app.callbacks.DrawableIds2;
import app.callbacks.LayoutIds;
import app.callbacks.ProfileSource;
import app.callbacks.RetryPolicy;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;

import network.RetrofitClient;

import retrofit2.Call;

/**
 * Wraps a Dialog in the dialog field instead of subclassing it, and exposes its views directly to
 * the helper classes.
 */
public final class OtpVerifyDialog {

        public final Activity activity;
        public final String phoneNumber;
        public final OtpDialogListener source;
        public final Dialog dialog;

        public final AppCompatImageView backButton;
        public final AppCompatEditText otpDigit1, otpDigit2, otpDigit3, otpDigit4, otpDigit5, otpDigit6;
        public final FrameLayout boxFrame1, boxFrame2, boxFrame3, boxFrame4, boxFrame5, boxFrame6;
        public final AppCompatTextView timerText, timerLabel, errorText;
        public final AppCompatButton verifyButton;
        /**
         * Chooses between the email and phone paths for the prompt, send, resend and verify steps;
         * it is fixed for the dialog's lifetime.
         */
        public final boolean isEmail;

        /**
         * Replaced with a new instance and started by each startCountdown call.
         */
        public RetryPolicy countdownTimer;
        /**
         * Reset to 60 each time a countdown starts.
         */
        public int secondsLeft = 60;
        /**
         * Stays empty until a phone verify tap sets it to "sas"; it is sent with the phone update
         * request.
         */
        public String mode = "";

        public OtpVerifyDialog(Activity activity, String phoneNumber, ProfileSource source, boolean isEmail) {
            this.activity = activity;
            this.phoneNumber = phoneNumber;
            this.source = source;
            this.isEmail = isEmail;

            int ID = LayoutIds.item_otp_verify_popup;
            // With a null parent, the root's XML layout params are not applied; the window layout
            // set below decides the size instead.
            View view = activity.getLayoutInflater().inflate(ID, null);

            dialog = new Dialog(activity);
            // The back key and outside touches cannot cancel the dialog; only the back icon's
            // listener cancels it.
            dialog.setCancelable(false);
            dialog.setContentView(view);
            // A transparent window background lets the layout's own shape show; the window is full
            // width and as tall as its content.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            int id = ViewIds.otp_back_iv;
            backButton = (AppCompatImageView) view.findViewById(id);

            id = ViewIds.otp1_et;
            otpDigit1 = (AppCompatEditText) view.findViewById(id);

            id = ViewIds.otp2_et;
            otpDigit2 = (AppCompatEditText) view.findViewById(id);

            id = ViewIds.otp3_et;
            otpDigit3 = (AppCompatEditText) view.findViewById(id);

            id = ViewIds.otp4_et;
            otpDigit4 = (AppCompatEditText) view.findViewById(id);

            id = ViewIds.otp5_et;
            otpDigit5 = (AppCompatEditText) view.findViewById(id);

            id = ViewIds.otp6_et;
            otpDigit6 = (AppCompatEditText) view.findViewById(id);

            id = ViewIds.otp_timer_tv;
            timerText = (AppCompatTextView) view.findViewById(id);

            id = ViewIds.label_txt_timer;
            timerLabel = (AppCompatTextView) view.findViewById(id);

            id = ViewIds.err_msg_tv;
            errorText = (AppCompatTextView) view.findViewById(id);

            id = ViewIds.verify_otp_btn;
            verifyButton = (AppCompatButton) view.findViewById(id);

            id = ViewIds.enterotp_otp_tv;
            TextView otpInfoText = (AppCompatTextView) view.findViewById(id);

            // The prompt shows the address as given in email mode, and the number formatted with
            // the +880 prefix otherwise.
            if (isEmail) {
                String message = activity.getString(StringResources.enter_the_otp_sent_to_v, phoneNumber);
                otpInfoText.setText(message);
            } else {
                String fullPhoneWithCode = PhoneFormatter.concat("+880", phoneNumber);
                otpInfoText.setText(activity.getString(StringResources.enter_the_otp_sent_to_v, fullPhoneWithCode));
            }

            id = ViewIds.otp_fl1;
            boxFrame1 = (FrameLayout) view.findViewById(id);

            id = ViewIds.otp_fl2;
            boxFrame2 = (FrameLayout) view.findViewById(id);

            id = ViewIds.otp_fl3;
            boxFrame3 = (FrameLayout) view.findViewById(id);

            id = ViewIds.otp_fl4;
            boxFrame4 = (FrameLayout) view.findViewById(id);

            id = ViewIds.otp_fl5;
            boxFrame5 = (FrameLayout) view.findViewById(id);

            id = ViewIds.otp_fl6;
            boxFrame6 = (FrameLayout) view.findViewById(id);

            // Each box gets its next and previous box, with null at the ends, so focus moves
            // forward when typing and back when deleting.
            linkDigitWatcher(otpDigit1, otpDigit2, null);
            linkDigitWatcher(otpDigit2, otpDigit3, otpDigit1);
            linkDigitWatcher(otpDigit3, otpDigit4, otpDigit2);
            linkDigitWatcher(otpDigit4, otpDigit5, otpDigit3);
            linkDigitWatcher(otpDigit5, otpDigit6, otpDigit4);
            linkDigitWatcher(otpDigit6, null, otpDigit5);

            // Sets the initial button state from the freshly inflated boxes.
            updateVerifyButton();

            // Action codes: 0 verifies, 1 resends through the timer label, and 2 falls to the
            // listener's default branch, which cancels the dialog.
            verifyButton.setOnClickListener(new OtpClickListener(this, 0));

            timerLabel.setOnClickListener(new OtpClickListener(this, 1));

            backButton.setOnClickListener(new OtpClickListener(this, 2));

        }

        /**
         * Called by OtpResponseCallback after a successful send. It shows the timer text, blocks
         * taps on the resend label and starts a new countdown.
         */
        public static void startCountdown(OtpVerifyDialog obj) {
            obj.timerText.setVisibility(View.VISIBLE);
            obj.timerLabel.setClickable(false);
            obj.secondsLeft = 60;
            obj.countdownTimer = new RetryPolicy(8, 60 * 1000, 1000, obj);
            obj.countdownTimer.start();
        }

        /**
         * Requests an email OTP for the address held in phoneNumber, with the result going to
         * OtpResponseCallback code 1. When offline, it dismisses any progress dialog and shows the
         * no-internet text instead.
         */
        public void sendSasEmailOtp() {
            Activity activity = this.activity;
            if (AIOApplication.isNetworkConnected(activity)) {
                AIOApplication.showProgressDialog(activity, activity.getString(StringResources.sending_otp));
                // The same BooleanConstants choice as in the click listener; this value goes in as
                // the request's second field.
                String phone = BooleanConstants.FALSE.booleanValue() ? "" : "Example-site";
                String api_key = activity.getResources().getString(StringResources.aoi_server_api_key);
                String authToken = AIOApplication.getLoginAuthToken(activity);
                AIOServicesInterface apiInterface = RetrofitClient.getSasClient().create(AIOServicesInterface.class);
                Call catApiCall = apiInterface.getSasEmailOtp(api_key, authToken, new SendSasEmailOtpRequestData(phoneNumber, phone));
                catApiCall.enqueue(new OtpResponseCallback(this, activity, 1));
            } else {
                AIOApplication.dismissProgressDialog();
                errorText.setVisibility(View.VISIBLE);
                errorText.setText(activity.getResources().getString(StringResources.no_internet_err));
            }

        }

        /**
         * Enables the button only when all six boxes are non-empty. In that case setBoxesState
         * also restores the normal backgrounds and hides errorText, which clears an invalid-OTP
         * state once the user refills the boxes. While any box is empty, the backgrounds are left
         * as they are.
         */
        public void updateVerifyButton() {
            String firstdigit = otpDigit1.getText().toString();
            String secondDigit = otpDigit2.getText().toString();
            String thirdDigit = otpDigit3.getText().toString();
            String fourthDigit = otpDigit4.getText().toString();
            String fifthDigit = otpDigit5.getText().toString();
            String sixthDigit = otpDigit6.getText().toString();

            if (firstdigit.equals("") || secondDigit.equals("") || thirdDigit.equals("") || fourthDigit.equals("") || fifthDigit.equals("") || sixthDigit.equals("")) {
                verifyButton.setEnabled(false);
            } else {
                setBoxesState(Boolean.TRUE);
                verifyButton.setEnabled(true);
            }
        }

        /**
         * Each setText fires that box's watcher, which moves focus back and re-checks the button;
         * the final requestFocus leaves the cursor in the first box whatever that order did.
         */
        public void clearOtpFields() {
            otpDigit1.setText("");
            otpDigit2.setText("");
            otpDigit3.setText("");
            otpDigit4.setText("");
            otpDigit5.setText("");
            otpDigit6.setText("");
            otpDigit1.requestFocus();
        }

        /**
         * TRUE paints the normal circle background and hides errorText, and FALSE paints the error
         * background and shows it; a null argument throws when unboxed.
         */
        public void setBoxesState(Boolean valid) {
            if (valid) {
                boxFrame1.setBackgroundResource(DrawableIds2.otp_circle_bg);
                boxFrame2.setBackgroundResource(DrawableIds2.otp_circle_bg);
                boxFrame3.setBackgroundResource(DrawableIds2.otp_circle_bg);
                boxFrame4.setBackgroundResource(DrawableIds2.otp_circle_bg);
                boxFrame5.setBackgroundResource(DrawableIds2.otp_circle_bg);
                boxFrame6.setBackgroundResource(DrawableIds2.otp_circle_bg);
                errorText.setVisibility(View.GONE);
            } else {
                boxFrame1.setBackgroundResource(DrawableIds2.err_et_bg_red_green);
                boxFrame2.setBackgroundResource(DrawableIds2.err_et_bg_red_green);
                boxFrame3.setBackgroundResource(DrawableIds2.err_et_bg_red_green);
                boxFrame4.setBackgroundResource(DrawableIds2.err_et_bg_red_green);
                boxFrame5.setBackgroundResource(DrawableIds2.err_et_bg_red_green);
                boxFrame6.setBackgroundResource(DrawableIds2.err_et_bg_red_green);
                errorText.setVisibility(View.VISIBLE);
            }
        }

        // SAS OTP Call
        public void sendSasOtp() {
            // Phone counterpart of sendSasEmailOtp; it uses callback code 3, which falls to the
            // default branches of OtpResponseCallback.
            Activity activity = this.activity;
            if (AIOApplication.isNetworkConnected(activity)) {
                AIOApplication.showProgressDialog(activity, activity.getString(StringResources.sending_otp));
                BooleanConstants.FALSE.booleanValue();
                String api_key = activity.getResources().getString(StringResources.aoi_server_api_key);
                String authToken = AIOApplication.getLoginAuthToken(activity);
                AIOServicesInterface apiInterface = RetrofitClient.getSasClient().create(AIOServicesInterface.class);
                // Plain concatenation, so 1234567890 becomes +8801234567890; the verify call later
                // sends the same prefix.
                String strtoencrypt = "+880" + phoneNumber;
                Call catApiCall = apiInterface.getSasOtp(api_key, authToken, new SendSasOtpRequestData(strtoencrypt, "Example-site"));
                catApiCall.enqueue(new OtpResponseCallback(this, activity, 3));
            } else {
                AIOApplication.dismissProgressDialog();
                errorText.setVisibility(View.VISIBLE);
                errorText.setText(activity.getResources().getString(StringResources.no_internet_err));
            }
        }

        /**
         * Attaches a new watcher to the given box; the watcher holds only the neighbours, not the
         * box itself.
         */
        public void linkDigitWatcher(AppCompatEditText accocia, AppCompatEditText nextEditText, AppCompatEditText prevEt) {
            accocia.addTextChangedListener(new OtpDigitWatcher(this, nextEditText, prevEt));
        }
}
