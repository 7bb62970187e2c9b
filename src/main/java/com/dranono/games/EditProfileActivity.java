/*
 * Lets the player view and edit a profile, verify the email and add mobile numbers. onCreate binds
 * the form, sends the proceed, back, date, verify and add-number taps to onClick, and starts two
 * network calls: a profile fetch answered through ProfileUpdateCallback with flag 1 and a
 * phone-number fetch with flag 2. The update request sent from onClick uses flag 0. A
 * "user_profile" intent extra, when present, fills the form at once. profileDetails is the
 * baseline for spotting changed fields, and the verify button's enabled state stands for an email
 * that still needs verifying, so setVerifiedState(true) is needed before an update can be sent.
 */
package com.dranono.games;

import logging.AppLogger;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.MultiTextWatcher;
import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputLayout;
import com.dranono.games.ApiCalls.AIOServicesInterface;
import com.dranono.games.model.JoshProfileDetailsResponseData;
import com.dranono.games.model.JoshUpdateProfileRequest;
import com.dranono.games.util.AIOApplication;

import app.callbacks.DatePickerClickListener;
import app.callbacks.EditProfileCallback;
import app.callbacks.LayoutIds;
import app.callbacks.ProfileUpdateCallback;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;

import app.ui2.OtpVerifyDialog;
import app.ui2.PhoneAddClickListener;

import java.util.Calendar;
import java.util.List;

import network.RetrofitClient;

import retrofit2.Call;

public class EditProfileActivity extends MainActivity implements View.OnClickListener {
    public EditText edt_email, edt_mobile, edt_first_name, edt_last_name, edt_username, edtDob;
    public Button datePickerArrow;
    public CardView crd_proceed;
    public ImageView navigateBack;
    public TextView tvTitle;
    public EditProfileActivity activity;
    public JoshProfileDetailsResponseData profileDetails;
    public TextInputLayout textInputEmail;
    public Button profile_verify_btn;
    public Button phn_verification;
    /**
     * Always 0, set in the static block; passed as the flag of the EditProfileCallback given to
     * the OTP dialog.
     */
    public static final int defaultFlag;
    /**
     * Raw list of the player's numbers; when it holds three or more the add-number dialog is
     * refused, and while it is null the dialog may open.
     */
    public List mobileNumbers;

    /**
     * Holds the most recently built add-number dialog listener, so it stays reachable after
     * onClick returns.
     */
    public PhoneAddClickListener mobileDialog;

    /**
     * Attached to the email field in onCreate; this activity and the value 7 are passed to
     * MultiTextWatcher.
     */
    public final MultiTextWatcher fieldWatcher = new MultiTextWatcher(this, 7);

    static {
        defaultFlag = 0;
    }

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    /**
     * Shows a progress dialog, logs the request URL and enqueues the call; nothing here dismisses
     * the dialog, and the reply goes to ProfileUpdateCallback with flag 1.
     */
    public final void fetchProfileDetails() {

        showProgressDialog(activity.getResources().getString(StringResources.loading_profile_details));

        Call call = AIOApplication.fetchProfileDetails(activity.getResources().getString(StringResources.aoi_server_api_key), AIOApplication.getAuthToken(activity));
        AppLogger.log("com.dranono.games.EditProfileActivity", call.request().url().toString());
        call.enqueue(new ProfileUpdateCallback(this, activity, 1));
    }

    /**
     * Needs profileDetails to be non-null. Fills all six fields, including the disabled mobile
     * field, with the values that onClick later compares against.
     */
    public final void populateFields() {
        edt_first_name.setText(profileDetails.getmFirstName());
        edt_last_name.setText(profileDetails.getmLastname());
        edt_username.setText(profileDetails.getmUserName());
        edt_email.setText(profileDetails.getmEmail());
        edt_mobile.setText(profileDetails.getmPhoneNumber());
        edtDob.setText(profileDetails.getmDateOfBirth());

    }

    /**
     * With true the button is disabled, dimmed to half opacity and relabelled, which the proceed
     * branch reads as a verified email; with false it is enabled at full opacity again.
     */
    public final void setVerifiedState(boolean verified) {
        if (verified) {
            profile_verify_btn.setEnabled(false);
            profile_verify_btn.setAlpha(0.5f);
            profile_verify_btn.setText(getResources().getString(StringResources.verified));
        } else {
            profile_verify_btn.setEnabled(true);
            profile_verify_btn.setText(getResources().getString(StringResources.verify));
            profile_verify_btn.setAlpha(1f);
        }
    }

    /**
     * Finds the source by comparing the view reference with each bound field; taps from any other
     * view fall through every branch and do nothing.
     */
    @Override
    public void onClick(View v) {
        // This tap replaces the arrow's click listener with a DatePickerClickListener seeded with
        // today's date and passes the tap on to it, so this and later taps go there instead of to
        // this method.
        if (v == datePickerArrow) {
            edtDob = findViewById(ViewIds.edtDob);
            final Calendar c = Calendar.getInstance();
            int mYear = c.get(Calendar.YEAR); // current year
            int mMonth = c.get(Calendar.MONTH); // current month
            int mDay = c.get(Calendar.DAY_OF_MONTH); // current day
            // Arguments go in month, day, year order; Calendar months count from 0, so on 5 March
            // the listener gets 2, 5 and that year.
            datePickerArrow.setOnClickListener(new DatePickerClickListener(this, mMonth, mDay, mYear));
            datePickerArrow.callOnClick();
        } else if (v == navigateBack) {
            onBackPressed();
        } else if (v == crd_proceed) {
            // An invalid email stops the whole update at the else branch below, even when only the
            // name changed.
            if (isValidEmail(edt_email.getText().toString())) {
                String first_name = edt_first_name.getText().toString().trim();
                String last_name = edt_last_name.getText().toString().trim();
                String dob = edtDob.getText().toString().trim();
                String email = edt_email.getText().toString().trim();
                String username = edt_username.getText().toString().trim();

                // The mobile number is not compared. With profileDetails null this test is false,
                // so the request moves on to the verification check.
                if (profileDetails != null && first_name.equals(profileDetails.getmFirstName()) && last_name.equals(profileDetails.getmLastname()) && email.equals(profileDetails.getmEmail()) && dob.equals(profileDetails.getmDateOfBirth()) && username.equals(profileDetails.getmUserName())) {
                    Toast.makeText(activity, getString(StringResources.no_data_to_update), Toast.LENGTH_SHORT).show();
                } else if (profile_verify_btn.isEnabled()) {
                    AIOApplication.showErrorToast(activity, getString(StringResources.please_verify_your_email_to_proceed));
                } else {
                    // Fields left unchanged are sent as null
                    String updated_first_name = profileDetails != null && profileDetails.getmFirstName() != null && profileDetails.getmFirstName().equals(edt_first_name.getText().toString().trim()) ? null : edt_first_name.getText().toString().trim();
                    String updated_last_name = profileDetails != null && profileDetails.getmLastname() != null && profileDetails.getmLastname().equals(edt_last_name.getText().toString().trim()) ? null : edt_last_name.getText().toString().trim();
                    String updated_username = profileDetails != null && profileDetails.getmUserName() != null && profileDetails.getmUserName().equals(edt_username.getText().toString().trim()) ? null : edt_username.getText().toString().trim();
                    String updated_DOB = profileDetails != null && profileDetails.getmDateOfBirth() != null && profileDetails.getmDateOfBirth().equals(edtDob.getText().toString().trim()) ? null : edtDob.getText().toString().trim();

                    // Email is not part of the request. The form has no country, city,
                    // nationality, gender, pincode or state, so those are sent as null and the
                    // stored values stay.
                    JoshUpdateProfileRequest request = new JoshUpdateProfileRequest(updated_first_name, updated_last_name, updated_username, null, null, null, updated_DOB, null, null, null);
                    // A service instance is created for each request from the shared client.
                    AIOServicesInterface apiInterface = RetrofitClient.getClient().create(AIOServicesInterface.class);


                    String apiAuthKey = activity.getResources().getString(StringResources.aoi_server_api_key);
                    String playerToken = AIOApplication.getAuthToken(activity);
                    Call call = apiInterface.updateProfile(apiAuthKey, playerToken, request);
                    // Flag 0 marks this as the update reply, apart from the profile fetch (1) and
                    // the phone list (2).
                    call.enqueue(new ProfileUpdateCallback(this, activity, 0));
                }
            } else {
                Toast.makeText(activity, getString(StringResources.please_enter_valid_email), Toast.LENGTH_SHORT).show();
            }
        } else if (v == profile_verify_btn) {
            // An OTP is requested only for text that passes isValidEmail.
            if (!(isValidEmail(edt_email.getText().toString()))) {
                AIOApplication.showErrorToast(activity, getString(StringResources.please_enter_valid_email_address));
                return;
            }
            // The dialog receives the trimmed email text. Its result comes back through
            // EditProfileCallback with flag 0.
            OtpVerifyDialog builder = new OtpVerifyDialog(this, edt_email.getText().toString().trim(), new EditProfileCallback(this, defaultFlag), true);
            // The dialog is shown, then its OTP inputs are cleared and its button and highlight
            // reset, so each opening starts with empty fields.
            builder.dialog.show();
            builder.clearOtpFields();
            builder.updateVerifyButton();
            builder.setInputHighlight(Boolean.TRUE);

            // Which channel sends the code depends on the dialog's own emailOtp field.
            if (builder.emailOtp) {
                builder.sendEmailOtp();
            } else {
                builder.sendSmsOtp();
            }

        } else if (v == phn_verification) {

            // size() > 2 means three numbers or more; with two stored, the dialog still opens for
            // a third.
            if (mobileNumbers != null && mobileNumbers.size() > 2) {

                AIOApplication.showErrorToast(this.activity, activity.getString(StringResources.three_mobile_numbers_error));
                return;
            }

            PhoneAddClickListener mobileAddDialog = new PhoneAddClickListener();
            mobileAddDialog.activity = this;
            LayoutInflater inflater = this.getLayoutInflater();
            // Inflated with no parent because the Dialog takes the view as its whole content.
            View customInputDialogLayout = inflater.inflate(LayoutIds.item_new_mobile_number_dialog, null);
            mobileAddDialog.dialog = new Dialog(this);
            // Not cancelable, so the back key and taps outside do not close it.
            mobileAddDialog.dialog.setCancelable(false);
            mobileAddDialog.dialog.setContentView(customInputDialogLayout);
            // A transparent window background lets the layout's own shape show; the window spans
            // the full width and wraps its content height.
            mobileAddDialog.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            mobileAddDialog.dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mobileAddDialog.closeButton = (AppCompatImageView) customInputDialogLayout.findViewById(ViewIds.btn_mobile_close);
            mobileAddDialog.phoneInput = (AppCompatEditText) customInputDialogLayout.findViewById(ViewIds.mobile_no_et);
            mobileAddDialog.errorText = (AppCompatTextView) customInputDialogLayout.findViewById(ViewIds.error_mobile_tv);
            mobileAddDialog.submitButton = (AppCompatButton) customInputDialogLayout.findViewById(ViewIds.request_otp_btn);
            // Close and submit share one listener, which tells them apart itself.
            mobileAddDialog.closeButton.setOnClickListener(mobileAddDialog);
            mobileAddDialog.submitButton.setOnClickListener(mobileAddDialog);
            // This watcher gets the dialog listener and 13, not this activity and 7 as the email
            // field's watcher does.
            mobileAddDialog.phoneInput.addTextChangedListener(new MultiTextWatcher(mobileAddDialog, 13));
            this.mobileDialog = mobileAddDialog;
            mobileAddDialog.dialog.show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateStub(LayoutIds.wd_activity_profile);
        activity = this;

        edt_email = findViewById(ViewIds.edt_email);
        edt_email.addTextChangedListener(this.fieldWatcher);
        datePickerArrow = findViewById(ViewIds.datePickerArrow);
        edt_email = findViewById(ViewIds.edt_email);
        edt_mobile = findViewById(ViewIds.edt_mobile);
        edt_first_name = findViewById(ViewIds.edt_first_name);
        edt_last_name = findViewById(ViewIds.edt_last_name);
        crd_proceed = findViewById(ViewIds.crd_proceed);
        edt_username = findViewById(ViewIds.edt_username);
        edtDob = findViewById(ViewIds.edtDob);
        navigateBack = findViewById(ViewIds.navigateBack);
        tvTitle = findViewById(ViewIds.tvTitle);
        textInputEmail = findViewById(ViewIds.textInputEmail);
        profile_verify_btn = findViewById(ViewIds.profile_verify_btn);
        phn_verification = findViewById(ViewIds.phn_verification);
        phn_verification.setOnClickListener(this);
        datePickerArrow.setOnClickListener(this);
        navigateBack.setOnClickListener(this);
        crd_proceed.setOnClickListener(this);

        tvTitle.setText(getResources().getString(StringResources.my_profile));

        // The mobile field is read-only; numbers are added through the phn_verification dialog.
        edt_mobile.setEnabled(false);
        profile_verify_btn.setOnClickListener(this);


        // enqueue does not block, so the extra below is read without waiting for this reply.
        fetchProfileDetails();

        if (getIntent().hasExtra("user_profile")) {
            profileDetails = getIntent().getParcelableExtra("user_profile");
            if (profileDetails != null) {
                populateFields();
            }
        }

        String apiAuthKey = activity.getResources().getString(StringResources.aoi_server_api_key);
        String playerToken = AIOApplication.getAuthToken(activity);

        AIOServicesInterface apiInterface = RetrofitClient.getClient().create(AIOServicesInterface.class);
        // The phone list reply is handled by ProfileUpdateCallback with flag 2.
        Call request = apiInterface.getPhoneNumbers(apiAuthKey, playerToken);
        request.enqueue(new ProfileUpdateCallback(this, activity, 2));
    }

}
