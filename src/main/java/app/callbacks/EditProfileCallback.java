/*
 * Acts on a dismissed result from the profile edit screen, choosing by a code set at construction.
 * Code 0 marks the email as verified on the screen and in profileDetails, saves the typed email
 * and reloads the profile. Any other code cancels the phone dialog if one exists, then reloads.
 */
package app.callbacks;

import com.dranono.games.EditProfileActivity;

import app.ui2.DismissListener;
import app.ui2.PhoneAddClickListener;

public final class EditProfileCallback implements DismissListener {

    public final int action;
    public final EditProfileActivity activity;

    public EditProfileCallback(EditProfileActivity activity, int val) {
        action = val;
        this.activity = activity;
    }

    @Override
    public void handleResult() {
        switch (action) {
            case 0:
                int i = EditProfileActivity.defaultFlag;
                activity.setVerifiedState(true);
                activity.profileDetails.setEmailVerified(true);
                activity.profileDetails.setmEmail(activity.edt_email.getText().toString());
                activity.fetchProfileDetails();
                break;
            default:
                PhoneAddClickListener clickListener = activity.mobileDialog;
                // mobileDialog is null when no phone dialog was opened.
                if (clickListener != null) {
                    clickListener.dialog.cancel();
                }
                activity.fetchProfileDetails();
                break;
        }
    }
}
