/*
 * One watcher is attached per field of the change-password form, and each one re-validates the
 * whole form through isFormValid on every text change. A valid form enables the change button and
 * hides the old-password error. An invalid form calls showValidationError and disables the button.
 * Only onTextChanged does any work. Mode 1 also hides the new-password error after every edit, and
 * mode 0 and all other modes behave the same.
 */
package app.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dranono.games.ChangePasswordActivity;

// Revalidates the change password form whenever one of its fields changes.
public final class PasswordTextWatcher implements TextWatcher {

    /**
     * Only the value 1 changes behaviour; every other value takes the shared validation path.
     */
    public final int mode;
    public final ChangePasswordActivity activity;

    public PasswordTextWatcher(ChangePasswordActivity activityRef, int varant) {
        this.mode = varant;
        this.activity = activityRef;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (mode) {
            case 0: {
                // Validation covers the whole form rather than only the edited field, so typing in
                // any field can enable or disable the button.
                if (activity.isFormValid()) {
                    activity.changePasswordButton.setEnabled(true);
                    activity.oldPasswordError.setVisibility(View.GONE);
                } else {
                    activity.showValidationError();
                    activity.changePasswordButton.setEnabled(false);
                }
                break;
            }
            case 1: {
                if (activity.isFormValid()) {
                    activity.changePasswordButton.setEnabled(true);
                    activity.oldPasswordError.setVisibility(View.GONE);
                } else {
                    activity.showValidationError();
                    activity.changePasswordButton.setEnabled(false);
                }
                // This runs after both branches, so in mode 1 the new-password error always ends
                // up hidden after an edit, even when the form is still invalid.
                activity.newPasswordError.setVisibility(View.GONE);
                break;
            }
            default: {
                if (activity.isFormValid()) {
                    activity.changePasswordButton.setEnabled(true);
                    activity.oldPasswordError.setVisibility(View.GONE);
                } else {
                    activity.showValidationError();
                    activity.changePasswordButton.setEnabled(false);
                }
                break;
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) { }
}
