/*
 * Builds and drives a six-box OTP entry dialog for one phone number, sending and verifying the
 * code by email or by SMS as fixed at construction. The constructor inflates the layout, chains
 * the six inputs with OtpInputWatcher instances that know their neighbours, and binds
 * OtpPopupClickListener to the verify, resend and back views. sendEmailOtp and sendSmsOtp enqueue
 * the request with an OtpResponseHandler, and startCountdown runs a CountdownDispatcher against
 * this dialog. Its fields are public because the listener, watcher and handler classes read and
 * change them.
 */
package app.ui2;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.dranono.games.ApiCalls.AIOServicesInterface;
import com.dranono.games.model.SendSasEmailOtpRequestData;
import com.dranono.games.model.SendSasOtpRequestData;
import com.dranono.games.util.AIOApplication;

import app.callbacks.Constants;
import app.callbacks.CountdownDispatcher;
import app.callbacks.DrawableIds;
import app.callbacks.EditProfileCallback;
import app.callbacks.LayoutIds;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;
import network.RetrofitClient;

public final class OtpVerifyDialog {

    public final Dialog dialog;
    public final String phoneNumber;
    public final Activity activity;
    /**
     * Holds the EditProfileCallback given to the constructor; none of this class's own methods
     * read it.
     */
    public final DismissListener listener;
    public final AppCompatTextView errorText, timerText, timerLabel;
    public final AppCompatButton verifyButton;
    public final FrameLayout otpFrame1, otpFrame2, otpFrame3, otpFrame4, otpFrame5, otpFrame6;
    public final AppCompatEditText otp1Input, otp2Input, otp3Input, otp4Input, otp5Input, otp6Input;
    public final AppCompatImageView backButton;
    /**
     * Fixed for the dialog's life; decides the target shown in the header and which send and
     * verify requests are made.
     */
    public final boolean emailOtp;
    /**
     * Replaced by a new dispatcher on each startCountdown call.
     */
    public CountdownDispatcher countDownTimer;
    /**
     * Reset to 60 by each startCountdown call before the timer is built.
     */
    public int secondsLeft = 60;
    /**
     * Stays empty until a verify click on the SMS path sets it to "sas".
     */
    public String otpType = "";

    public OtpVerifyDialog(Activity act, String phoneToVerify, EditProfileCallback dis, boolean useEmailOtp) {
        this.activity = act;
        this.phoneNumber = phoneToVerify;
        this.listener = dis;
        this.emailOtp = useEmailOtp;
        LayoutInflater inflater = activity.getLayoutInflater();
        // Inflated with no parent because the view becomes the dialog's whole content.
        View dialogLayout = inflater.inflate(LayoutIds.item_otp_verify_popup, null);

        dialog = new Dialog(activity);
        // Back press and outside touch don't close the dialog; only the back button's listener
        // cancels it.
        dialog.setCancelable(false);
        dialog.setContentView(dialogLayout);

        // The transparent window lets the layout's own background show, and the window is
        // stretched to full width.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        // Init views
        backButton = dialogLayout.findViewById(ViewIds.otp_back_iv);
        otp1Input = dialogLayout.findViewById(ViewIds.otp1_et);
        otp2Input = dialogLayout.findViewById(ViewIds.otp2_et);
        otp3Input = dialogLayout.findViewById(ViewIds.otp3_et);
        otp4Input = dialogLayout.findViewById(ViewIds.otp4_et);
        otp5Input = dialogLayout.findViewById(ViewIds.otp5_et);
        otp6Input = dialogLayout.findViewById(ViewIds.otp6_et);
        timerText = dialogLayout.findViewById(ViewIds.otp_timer_tv);
        timerLabel = dialogLayout.findViewById(ViewIds.label_txt_timer);
        errorText = dialogLayout.findViewById(ViewIds.err_msg_tv);
        verifyButton = dialogLayout.findViewById(ViewIds.verify_otp_btn);

        String otpSentMessageText;
        AppCompatTextView enterOtpText = dialogLayout.findViewById(ViewIds.enterotp_otp_tv);

        if (emailOtp) {
            // Email mode shows the stored value as is, while SMS mode shows it with "+880",
            // matching the number the SMS requests send.
            otpSentMessageText = activity.getString(StringResources.enter_the_otp_sent_to_v, phoneNumber);
        } else {
            otpSentMessageText = activity.getString(StringResources.enter_the_otp_sent_to_v, "+880" + phoneNumber);
        }

        enterOtpText.setText(otpSentMessageText);

        otpFrame1 = dialogLayout.findViewById(ViewIds.otp_fl1);
        otpFrame2 = dialogLayout.findViewById(ViewIds.otp_fl2);
        otpFrame3 = dialogLayout.findViewById(ViewIds.otp_fl3);
        otpFrame4 = dialogLayout.findViewById(ViewIds.otp_fl4);
        otpFrame5 = dialogLayout.findViewById(ViewIds.otp_fl5);
        otpFrame6 = dialogLayout.findViewById(ViewIds.otp_fl6);

        // Setup text watchers
        bindOtpWatcher(otp1Input, otp2Input, null);
        bindOtpWatcher(otp2Input, otp3Input, otp1Input);
        bindOtpWatcher(otp3Input, otp4Input, otp2Input);
        bindOtpWatcher(otp4Input, otp5Input, otp3Input);
        bindOtpWatcher(otp5Input, otp6Input, otp4Input);
        bindOtpWatcher(otp6Input, null, otp5Input);

        // All boxes are empty at this point, so the verify button starts disabled.
        updateVerifyButton();

        verifyButton.setOnClickListener(new OtpPopupClickListener(this, 0));
        // The timer label works as the resend link; startCountdown makes it non-clickable while
        // the countdown is shown.
        timerLabel.setOnClickListener(new OtpPopupClickListener(this, 1));
        backButton.setOnClickListener(new OtpPopupClickListener(this, 2));
    }

    /**
     * Adds a new watcher on each call, so binding the same box twice would stack two watchers.
     */
    public final void bindOtpWatcher(AppCompatEditText currentField, AppCompatEditText nextField, AppCompatEditText previousField) {
        currentField.addTextChangedListener(new OtpInputWatcher(this, nextField, previousField));
    }

    public final void sendEmailOtp() {

        Activity context = activity;

        if (AIOApplication.isNetworkConnected(context)) {

            AIOApplication.showProgressDialog(context, context.getString(StringResources.sending_otp));

            // The same rule as the email verify path: the prefix is set only when Constants.FALSE
            // is false.
            String emailDomainName = Constants.FALSE ? "" : "Tez888-bd";

            String apiKey = context.getResources().getString(StringResources.aoi_server_api_key);
            String token = AIOApplication.getAuthToken(context);

            SendSasEmailOtpRequestData otpRequestData = new SendSasEmailOtpRequestData(phoneNumber, emailDomainName);

            AIOServicesInterface otpService = RetrofitClient.getClient().create(AIOServicesInterface.class);
            // Mode 1 marks this reply as an email send.
            otpService.getSasEmailOtp(apiKey, token, otpRequestData)
                    .enqueue(new OtpResponseHandler(this, context, 1));
        } else {
            // No request is made; the no-internet message is shown in the dialog instead.
            AIOApplication.dismissProgressDialog();
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(context.getResources().getString(StringResources.no_internet_err));
        }
    }

    /**
     * Enables verify only when all six boxes hold text, for example "1","2","","4","5","6" leaves
     * it disabled; once every box is filled, it also restores the normal box look and hides the
     * error.
     */
    public final void updateVerifyButton() {
        String o1, o2, o3, o4, o5, o6;
        o1 = otp1Input.getText().toString();
        o2 = otp2Input.getText().toString();
        o3 = otp3Input.getText().toString();
        o4 = otp4Input.getText().toString();
        o5 = otp5Input.getText().toString();
        o6 = otp6Input.getText().toString();

        if (o1.equals("") || o2.equals("") || o3.equals("") || o4.equals("") || o5.equals("") || o6.equals("")) {
            verifyButton.setEnabled(false);
        } else {
            setInputHighlight(true);
            verifyButton.setEnabled(true);
        }
    }

    /**
     * Static and takes the dialog explicitly; it shows the timer, blocks the resend label, resets
     * secondsLeft and starts a fresh dispatcher.
     */
    public static void startCountdown(OtpVerifyDialog dialog) {
        dialog.timerText.setVisibility(View.VISIBLE);
        dialog.timerLabel.setClickable(false);
        dialog.secondsLeft = 60;
        // secondsLeft * 1000 turns 60 seconds into 60000, passed together with 1000 as the two
        // timing arguments.
        dialog.countDownTimer = new CountdownDispatcher(8, dialog.secondsLeft * 1000, 1000, dialog);
        dialog.countDownTimer.start();
    }

    public final void sendSmsOtp() {
        Activity mActivity = activity;
        if (AIOApplication.isNetworkConnected(mActivity)) {

            AIOApplication.showProgressDialog(mActivity, mActivity.getString(StringResources.sending_otp));

            String countryCode = "+880";

            AIOServicesInterface service = RetrofitClient.getClient().create(AIOServicesInterface.class);
            String aoiApiKey = mActivity.getResources().getString(StringResources.aoi_server_api_key);
            String accessToken = AIOApplication.getAuthToken(mActivity);

            String smsPrefix = "Tez888-bd";
            // The "+880" prefix gives the same number string that the SMS verify request later
            // sends.
            SendSasOtpRequestData requestData = new SendSasOtpRequestData(countryCode + phoneNumber, smsPrefix);

            // Mode 3 marks this reply as an SMS send.
            service.getSasOtp(aoiApiKey, accessToken, requestData)
                    .enqueue(new OtpResponseHandler(this, mActivity, 3));

        } else {
            AIOApplication.dismissProgressDialog();
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(mActivity.getResources().getString(StringResources.no_internet_err));
        }
    }

    /**
     * Each setText fires that box's text watcher; focus ends on the first box.
     */
    public final void clearOtpFields() {
        otp1Input.setText("");
        otp2Input.setText("");
        otp3Input.setText("");
        otp4Input.setText("");
        otp5Input.setText("");
        otp6Input.setText("");
        otp1Input.requestFocus();
    }

    /**
     * True means the normal state: default backgrounds and hidden error. False paints all six
     * frames with the error background and shows the error text.
     */
    public final void setInputHighlight(Boolean isErrorEvent) {
        if (!isErrorEvent) {
            otpFrame1.setBackgroundResource(DrawableIds.err_et_bg_red_green); // Red background
            otpFrame2.setBackgroundResource(DrawableIds.err_et_bg_red_green);
            otpFrame3.setBackgroundResource(DrawableIds.err_et_bg_red_green);
            otpFrame4.setBackgroundResource(DrawableIds.err_et_bg_red_green);
            otpFrame5.setBackgroundResource(DrawableIds.err_et_bg_red_green);
            otpFrame6.setBackgroundResource(DrawableIds.err_et_bg_red_green);
            errorText.setVisibility(View.VISIBLE);
        } else {
            otpFrame1.setBackgroundResource(DrawableIds.otp_circle_bg); // Default background
            otpFrame2.setBackgroundResource(DrawableIds.otp_circle_bg);
            otpFrame3.setBackgroundResource(DrawableIds.otp_circle_bg);
            otpFrame4.setBackgroundResource(DrawableIds.otp_circle_bg);
            otpFrame5.setBackgroundResource(DrawableIds.otp_circle_bg);
            otpFrame6.setBackgroundResource(DrawableIds.otp_circle_bg);
            errorText.setVisibility(View.GONE);
        }
    }
}
