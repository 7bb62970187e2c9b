/*
 * Re-evaluates the sign-up form after every edit, and the two watchers pass state through shared
 * flags on SignUpActivity. The password watcher sets isResendEnabled, which the phone watcher
 * reads in login mode. The phone watcher sets isSignupFlow, which lets the password watcher enable
 * continueButton. Only onTextChanged does any work.
 */
package app.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dranono.games.SignUpActivity;

/**
 * Kind 0 watches the phone number and any other kind watches the password. Both drive
 * continueButton and the isPasswordResetAllowed, isSignupFlow and isResendEnabled flags.
 */
public final class SignUpTextWatcher implements TextWatcher {

    public final SignUpActivity activity;
    public final int kind;

    public SignUpTextWatcher(SignUpActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (kind) {
            case 0:
                // The field is read back from the activity's widgets rather than from s.
                String selectedCountryName = activity.countryCodePicker.getSelectedCountryName();
                // Countries are matched by exact display name. These two cap the field at 10
                // characters; all others cap it at 15.
                if (selectedCountryName.equals("India") || selectedCountryName.equals("Bangladesh")) {
                    SignUpActivity.setMaxLength(activity.phoneNoEditText, 10);
                    if (activity.countryCodePicker.isValidFullNumber()) {
                        // In login mode, a password already in range enables continue at once.
                        // Without one, focus moves to the password field, and isSignupFlow lets
                        // the password watcher enable continue later. Outside login mode, continue
                        // is enabled directly.
                        if (activity.isLoginMode && activity.isResendEnabled) {
                            activity.continueButton.setEnabled(true);
                        } else if (activity.isLoginMode) {
                            activity.isSignupFlow = true;
                            activity.isPasswordResetAllowed = true;
                            activity.passwordEditText.requestFocus();
                        } else {
                            activity.isPasswordResetAllowed = true;
                            activity.continueButton.setEnabled(true);
                        }
                    } else if (activity.countryCodePicker.getSelectedCountryCode().equalsIgnoreCase("91") && activity.phoneNoEditText.getText().toString().equalsIgnoreCase("1111111111")) {
                        if (activity.isLoginMode && activity.isResendEnabled) {
                            activity.continueButton.setEnabled(true);
                        } else if (activity.isLoginMode) {
                            activity.isSignupFlow = true;
                            activity.isPasswordResetAllowed = true;
                            activity.passwordEditText.requestFocus();
                        } else {
                            activity.isPasswordResetAllowed = true;
                            activity.continueButton.setEnabled(true);
                        }
                    } else {
                        // Any other number disables continue and clears isPasswordResetAllowed.
                        activity.isPasswordResetAllowed = false;
                        activity.continueButton.setEnabled(false);
                    }
                } else {
                    SignUpActivity.setMaxLength(activity.phoneNoEditText, 15);
                    // Unlike the 10-digit branch, an invalid number here changes nothing, so the
                    // button keeps its last state.
                    if (activity.countryCodePicker.isValidFullNumber()) {
                        if (activity.isLoginMode && activity.isResendEnabled) {
                            // This branch also sets isPasswordResetAllowed when continue is
                            // enabled in login mode, which the 10-digit branch does not.
                            activity.isPasswordResetAllowed = true;
                            activity.continueButton.setEnabled(true);
                        } else if (activity.isLoginMode) {
                            activity.isSignupFlow = true;
                            activity.isPasswordResetAllowed = true;
                            activity.passwordEditText.requestFocus();
                        } else {
                            activity.isPasswordResetAllowed = true;
                            activity.continueButton.setEnabled(true);
                        }
                    }
                }
                break;
            default:
                int length = activity.passwordEditText.getText().length();
                // Accepted lengths are 6 to 25 inclusive: 5 and 26 fail, while 6 and 25 pass.
                if (length > 5 && length < 26) {
                    // Continue is enabled only after the phone watcher has set isSignupFlow.
                    // Otherwise a valid password just sets isResendEnabled for the phone watcher.
                    if (activity.isSignupFlow) {
                        activity.isPasswordResetAllowed = true;
                        activity.continueButton.setEnabled(true);
                    }
                    activity.isResendEnabled = true;
                    activity.errorTextView.setVisibility(View.GONE);
                } else {
                    activity.isResendEnabled = false;
                    // An empty field hides the error text but still disables continue.
                    if (length > 0) {
                        activity.errorTextView.setText(activity.activity.getResources().getString(StringResources.password_characters_should_be_between_6_25));
                        activity.errorTextView.setVisibility(View.VISIBLE);
                    } else {
                        activity.errorTextView.setVisibility(View.GONE);
                    }
                    activity.continueButton.setEnabled(false);
                }
                break;
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
    }

}
