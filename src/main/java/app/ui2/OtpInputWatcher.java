/*
 * Watches one OTP digit field. When its text becomes exactly one character, focus moves to
 * nextField; when the field empties, focus returns to previousField, and a null neighbour marks
 * the first or last field. Text of two or more characters moves focus nowhere. After every edit,
 * the watcher asks the owning OtpVerifyDialog to refresh its verify button.
 */
package app.ui2;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

/** Moves focus between OTP digit fields as digits are typed or deleted. */
public final class OtpInputWatcher implements TextWatcher {
        public final EditText nextField;
        public final EditText previousField;
        public final OtpVerifyDialog owner;

        public OtpInputWatcher(OtpVerifyDialog owner, AppCompatEditText nextField, AppCompatEditText previousField) {
            this.owner = owner;
            this.nextField = nextField;
            this.previousField = previousField;
        }
        @Override public void beforeTextChanged(CharSequence s, int start, int before, int after) { }

        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() == 1 && nextField != null) nextField.requestFocus();
            else if (s.length() == 0 && previousField != null) previousField.requestFocus();
        }

        @Override public void afterTextChanged(Editable s) {
            owner.updateVerifyButton();
        }
    }
