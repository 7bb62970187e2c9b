/*
 * Text watcher for wallet-screen inputs, chosen by mode. Mode 0 serves the coupon field: it forces
 * the text to upper case, enables the apply button once more than one character is typed, and
 * hides the coupon error on each change. Mode 1 hides the coupon error after a change, and any
 * other mode hides the redeem-code error as the text changes.
 */
package app.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.dranono.games.WalletActivity;

public final class WalletTextWatcher implements TextWatcher {
    public final int mode;
    public final WalletActivity activity;

    public WalletTextWatcher(WalletActivity walletActivity, int mode) {
        this.mode = mode;
        this.activity = walletActivity;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        int i = this.mode;
        boolean z = true;
        WalletActivity walletActivity = this.activity;
        switch (i) {
            case 0:
                String upperCase = editable.toString();
                // If this watcher is attached to couponCodeInput, setText below calls it again,
                // but the nested pass finds the text already upper case and skips this block, so
                // it stops after one round. For example, ab is rewritten to AB, and the nested
                // call sees AB and goes straight on.
                if (!upperCase.equals(upperCase.toUpperCase())) {
                    upperCase = upperCase.toUpperCase();
                    walletActivity.couponCodeInput.setText(upperCase);
                    EditText editText = walletActivity.couponCodeInput;
                    // setText moves the cursor, so it is placed back at the end for typing to
                    // continue.
                    editText.setSelection(editText.getText().length());
                }
                walletActivity.getClass();
                // Length 0 or 1 keeps the button disabled; for example, A disables it and AB
                // enables it.
                if (upperCase.length() <= 1) {
                    z = false;
                }
                if (z) {
                    walletActivity.applyCouponButton.setEnabled(true);
                    return;
                } else {
                    walletActivity.applyCouponButton.setEnabled(false);
                    return;
                }
            case 1:
                walletActivity.getClass();
                // Hidden but still taking layout space.
                walletActivity.couponErrorText2.setVisibility(View.INVISIBLE);
                return;
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        int i = this.mode;
        WalletActivity walletActivity = this.activity;
        switch (i) {
            case 0:
                walletActivity.couponErrorText2.setVisibility(View.INVISIBLE);
                return;
            case 1:
                // Mode 1 does its work in afterTextChanged instead.
                break;
            default:
                walletActivity.invalidRedeemCodeText.setVisibility(View.GONE);
                break;
        }
    }
}
