/*
 * Handles the close and submit buttons of the add-phone dialog, whose views and activity are
 * assigned by the code that builds it. Close cancels the dialog. Submit checks the typed number
 * against the activity's stored numbers and, if none match, opens an SMS-mode OtpVerifyDialog and
 * sends the first code.
 */
package app.ui2;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.dranono.games.EditProfileActivity;
import com.dranono.games.model.phoneNumbersData;

import app.callbacks.EditProfileCallback;
import app.callbacks.StringResources;

public final class PhoneAddClickListener implements View.OnClickListener {

    /**
     * Assigned from outside; onClick matches the clicked view by reference, so these must be the
     * same view objects that carry this listener.
     */
    public AppCompatImageView closeButton;
    public AppCompatButton submitButton;
    public AppCompatEditText phoneInput;
    public Dialog dialog;
    public AppCompatTextView errorText;
    public Activity activity;

    @Override
    public final void onClick(View view) {
        if (view == closeButton) {
            dialog.cancel();
        } else if (view == submitButton) {

            // activity must be an EditProfileActivity, otherwise
            // the casts throw ClassCastException.
            EditProfileActivity act = (EditProfileActivity) activity;
            String phoneNumber = phoneInput.getText().toString();

            boolean isAlreadyExists = false;
            for (int i = 0; i < act.mobileNumbers.size(); i++) {
                // Stored entries are compared with "+880" prepended to the input, ignoring case,
                // so input "1712345678" matches a stored "+8801712345678".
                if (((phoneNumbersData) act.mobileNumbers.get(i)).getmPhoneNumber().equalsIgnoreCase("+880" + phoneNumber)) {
                    if (act.mobileDialog != null) {
                        String errtext = act.activity.getString(StringResources.mobile_no_already_exists);
                        act.mobileDialog.errorText.setText(errtext);
                        act.mobileDialog.errorText.setVisibility(View.VISIBLE);
                        // The flag is set only when act.mobileDialog exists; the loop still runs
                        // over the remaining entries.
                        isAlreadyExists = true;
                    }
                }
            }

            if (!isAlreadyExists) {
                // False selects SMS mode; the callback is built with code 1.
                OtpVerifyDialog tvc = new OtpVerifyDialog(act, phoneNumber, new EditProfileCallback(act, 1), false);
                tvc.dialog.show();
                // Clears the boxes, disables verify and restores the normal look before the first
                // code is requested.
                tvc.clearOtpFields();
                tvc.updateVerifyButton();
                tvc.setInputHighlight(true);
                if (tvc.emailOtp) {
                    tvc.sendEmailOtp();
                } else {
                    tvc.sendSmsOtp();
                }
            }
        }
    }
}
