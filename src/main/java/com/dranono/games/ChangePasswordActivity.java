/*
 * Lets a signed-in user change their password through three fields: the current password, a new
 * one and its confirmation. A click on the change button first runs isFormValid. If that fails,
 * showValidationError writes one message about the first problem found. Otherwise the new password
 * is compared with the old, and when they differ a change request carrying the API key and auth
 * token is sent asynchronously, with its result handed to an ApplyCouponCallback. Each input also
 * gets its own PasswordTextWatcher, told apart by the ints 0, 1 and 2.
 */
package com.dranono.games;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dranono.games.ApiCalls.AIOServicesInterface;
import com.dranono.games.model.ChangePwdRequestData;
import com.dranono.games.util.AIOApplication;

import app.callbacks.LayoutIds;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;
import app.callbacks.PasswordTextWatcher;

import dialogs.ClickListener;

import network.RetrofitClient;

import ui.bottombar.ApplyCouponCallback;

public class ChangePasswordActivity extends MainActivity implements View.OnClickListener{
    public ChangePasswordActivity activity;
    public ImageView closeButton;
    public Button changePasswordButton;
    public TextInputLayout oldPasswordLayout;
    public TextInputEditText oldPasswordInput;
    public TextInputEditText newPasswordInput;
    public TextInputEditText confirmPasswordInput;
    public TextView oldPasswordError;
    public TextView newPasswordError;
    /**
     * Tag passed to the watcher on the old-password field; the new and confirm fields get 1 and 2.
     */
    public static final int defaultState = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.change_password_popup);
        activity = this;
        oldPasswordLayout = findViewById(ViewIds.old_pws_til);
        oldPasswordInput = findViewById(ViewIds.edt_enter_old_pwd);
        newPasswordInput = findViewById(ViewIds.edt_enter_new_pwd);
        confirmPasswordInput = findViewById(ViewIds.edt_enter_confirm_pwd);
        oldPasswordError = findViewById(ViewIds.txt_err_pwd);
        newPasswordError = findViewById(ViewIds.txt_err_npwd);
        changePasswordButton = findViewById(ViewIds.btn_change_pwd);
        closeButton = findViewById(ViewIds.close_cp_iv);
        closeButton.setOnClickListener(this);
        changePasswordButton.setOnClickListener(this);

        oldPasswordLayout.setEndIconOnClickListener(new ClickListener(this, 10));
        oldPasswordInput.addTextChangedListener(new PasswordTextWatcher(this, defaultState));
        newPasswordInput.addTextChangedListener(new PasswordTextWatcher(this, 1));
        confirmPasswordInput.addTextChangedListener(new PasswordTextWatcher(this, 2));
    }

    @Override
    public void onClick(View view) {
        if(view == changePasswordButton) {
            if (isFormValid()) {
                String currentPassword = oldPasswordInput.getText().toString();
                String newPassword = newPasswordInput.getText().toString();
                String newPasswordConform = confirmPasswordInput.getText().toString();
                // isFormValid has already required new and confirm to match, so this holds
                // whenever the new password equals the old one. For example, old, new and confirm
                // all "secret12" shows the same-as-old error under the new field and sends
                // nothing.
                if (currentPassword.equals(newPassword) && currentPassword.equals(newPasswordConform)) {
                    newPasswordError.setVisibility(View.VISIBLE);
                    newPasswordError.setText(activity.getResources().getString(StringResources.your_new_password_cannot_be_the_same_as_your_old_password));
                    newPasswordInput.requestFocus();
                } else {
                    // The progress dialog is shown before the request. The fields are read again
                    // below, and the auth token goes both as its own argument and inside
                    // ChangePwdRequestData.
                    showProgressDialog(activity.getResources().getString(StringResources.loading));
                    String newPassword2 = newPasswordInput.getText().toString();
                    String currentPassword2 = oldPasswordInput.getText().toString();
                    String confirmNewPassword2 = confirmPasswordInput.getText().toString();
                    String apiKey = activity.getResources().getString(StringResources.aoi_server_api_key);
                    String authToken = AIOApplication.getAuthToken(activity);
                    RetrofitClient.getRetrofit().create(AIOServicesInterface.class)
                            .changePassword(apiKey, authToken, new ChangePwdRequestData(currentPassword2, newPassword2, confirmNewPassword2, authToken))
                            .enqueue(new ApplyCouponCallback(this, 15));
                }
            } else {
                showValidationError();
            }
        }else if(view == closeButton){
            // Close goes to the base class's back handling directly.
            super.onBackPressed();
        }
    }
    
    /**
     * Returns true only when all three fields hold 6 to 25 characters and new equals confirm. The
     * tests length > 5 and length < 26 give that range: "abcde" (5) fails, "abcdef" (6) passes,
     * and any 26-character value fails.
     */
    public final boolean isFormValid() {
        boolean isOldPasswordValid = false;
        boolean isNewPasswordValid = false;
        boolean isConfirmPasswordValid = false;
        String currentPassword = oldPasswordInput.getText().toString();
        String newPassword = newPasswordInput.getText().toString();
        String confirmNewPassword = confirmPasswordInput.getText().toString();

        if (!currentPassword.isEmpty() && currentPassword.length() > 5 && currentPassword.length() < 26) {
            isOldPasswordValid = true;
        }

        if (!newPassword.isEmpty() && newPassword.length() > 5 && newPassword.length() < 26) {
            isNewPasswordValid = true;
        }

        if (!confirmNewPassword.isEmpty() && confirmNewPassword.length() > 5 && confirmNewPassword.length() < 26) {
            isConfirmPasswordValid = true;
        }

        return isOldPasswordValid
                && isNewPasswordValid
                && isConfirmPasswordValid
                && newPassword.equals(confirmNewPassword);
    }

    /**
     * Sets the text for the first rule that fails, checking old, then new, then confirm, then the
     * match. Every message goes to oldPasswordError, which is made visible before any check. For
     * each field an empty value asks for input, and a non-empty value outside 6–25 gives the
     * length message; for example, old "abc" yields password_characters_should_be_between_6_25.
     */
    public final void showValidationError() {
        String currentPassword = oldPasswordInput.getText().toString();
        String newPassword = newPasswordInput.getText().toString();
        String confirmNewPassword = confirmPasswordInput.getText().toString();
        oldPasswordError.setVisibility(View.VISIBLE);
        if (currentPassword.length() >= 6 && currentPassword.length() <= 25) {
            if (newPassword.length() >= 6 && newPassword.length() <= 25) {
                if (confirmNewPassword.length() >= 6 && confirmNewPassword.length() <= 25) {
                    // When called from onClick with all three lengths in range, a mismatch is the
                    // only way isFormValid could have failed, so this branch is the one that sets
                    // the message.
                    if (!newPassword.equals(confirmNewPassword)) {
                        // Here the resource id is passed straight to setText, which resolves it to
                        // the string itself.
                        oldPasswordError.setText(StringResources.passwords_does_not_match);
                    }
                } else if (confirmNewPassword.length() > 0) {
                    oldPasswordError.setText(activity.getResources().getString(StringResources.confirm_password_characters_should_be_between_6_25));
                } else {
                    oldPasswordError.setText(activity.getResources().getString(StringResources.please_enter_and_confirm_password));
                }
            } else if (newPassword.length() > 0) {
                oldPasswordError.setText(activity.getResources().getString(StringResources.new_password_characters_should_be_between_6_25));
            } else {
                oldPasswordError.setText(activity.getResources().getString(StringResources.please_enter_new_password));
            }
        } else if (currentPassword.length() > 0) {
            oldPasswordError.setText(activity.getResources().getString(StringResources.password_characters_should_be_between_6_25));
        } else {
            oldPasswordError.setText(activity.getResources().getString(StringResources.please_enter_old_password));
        }

    }

}
