/*
 * Moves focus between the six OTP boxes as the user types or deletes. After each change it asks
 * the owning dialog to re-check its verify button. One watcher is attached to each box and holds
 * that box's neighbours, with null marking the first or last box.
 */
package ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

public final class OtpDigitWatcher implements TextWatcher {
        public final OtpVerifyDialog owner;
        public final EditText nextField;
        public final EditText previousField;
        public OtpDigitWatcher(OtpVerifyDialog owner, AppCompatEditText nextEt, AppCompatEditText prevEt) {
            this.owner = owner;
            this.nextField = nextEt;
            this.previousField = prevEt;
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // A box that now holds one character passes focus forward, and an emptied box passes
            // it back, so repeated backspaces walk left through the boxes.
            if (s.length() == 1) {
                if (nextField != null) {
                    nextField.requestFocus();
                }
            } else if (s.length() == 0) {
                if (previousField != null) {
                    previousField.requestFocus();
                }
            }
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void afterTextChanged(Editable s) {
            owner.updateVerifyButton();
        }
    }
