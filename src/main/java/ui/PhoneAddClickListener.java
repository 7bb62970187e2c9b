/*
 * Handles the close and submit taps of the add-phone dialog. Submit adds the +880 prefix and
 * checks the number against EditProfileActivity's list. A number already in the list gets an error
 * in that screen's add-number dialog. Otherwise it opens a phone-mode OtpVerifyDialog and requests
 * the OTP. The fields are public and must be set from outside before any click arrives.
 */
package ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.dranono.games.EditProfileActivity;
import com.dranono.games.model.phoneNumbersData;

import app.callbacks.ProfileSource;
import app.callbacks.StringResources;

public final class PhoneAddClickListener implements View.OnClickListener {
    public Activity activity;
    public Dialog dialog;

    public AppCompatEditText phoneInput;
    public AppCompatImageView closeButton;
    public AppCompatButton submitButton;
    public AppCompatTextView errorText;

    @Override
    public void onClick(View v) {

        // Taps are told apart by comparing the view with the stored buttons; any other view does
        // nothing.
        if (v == closeButton) {
            dialog.cancel();

        } else if (v == submitButton) {
            EditProfileActivity activity = (EditProfileActivity) this.activity;
            String phoneNumber = phoneInput.getText().toString();
            boolean isPhoneAlreadyExits = false;
            // Stored numbers are compared with the input plus +880, ignoring case, so input
            // 1234567890 matches a stored +8801234567890.
            int count = activity.mobileNumbers.size();
            // The loop does not stop at the first match; each match writes the same error again.
            for (int i = 0; i < count; i++) {
                phoneNumbersData data = (phoneNumbersData) activity.mobileNumbers.get(i);
                String number = data.getmPhoneNumber();
                String s1 = "+880" + phoneNumber;
                if (number.equalsIgnoreCase(s1)) {
                    PhoneAddClickListener dialogFragment = activity.mobileNumberDialog;
                    if (dialogFragment != null) {
                        String string = activity.activityContext.getString(StringResources.mobile_no_already_exists);
                        (dialogFragment).errorText.setText(string);
                        dialogFragment.errorText.setVisibility(View.VISIBLE);
                        isPhoneAlreadyExits = true;
                    }
                }
            }
            if (!isPhoneAlreadyExits) {
                // Created with isEmail false, so the isEmail check below always takes the
                // sendSasOtp path.
                OtpVerifyDialog otpDialog = new OtpVerifyDialog(activity, phoneNumber, new ProfileSource(activity, 1), false);
                otpDialog.dialog.show();
                // Clearing the boxes, updating the button and resetting the boxes leaves empty
                // boxes, a disabled verify button and a hidden error before the send starts.
                otpDialog.clearOtpFields();
                otpDialog.updateVerifyButton();
                otpDialog.setBoxesState(Boolean.TRUE);

                if (otpDialog.isEmail) {
                    otpDialog.sendSasEmailOtp();
                } else {
                    otpDialog.sendSasOtp();
                }
            }
        }
    }
}
