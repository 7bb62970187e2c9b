/*
 * Watches text fields on the deposit screen and enables or disables the matching submit button,
 * using the mode given at construction. Mode 0 tracks the amount field: it enables submit from
 * validateAmount, highlights the chip whose amount equals the text, and drops any applied offer.
 * Modes 1, 2 and any other value check the length of the manual UTR, UPI UTR and crypto hash
 * fields. Only onTextChanged does work; the other two callbacks are empty.
 */
package app.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.dranono.games.DepositActivityNew;

public final class DepositAmountWatcher implements TextWatcher {
    /**
     * Selects the field this watcher serves: 0 the amount, 1 the manual UTR, 2 the UPI UTR, and
     * any other value the crypto hash.
     */
    public final int mode;
    public final DepositActivityNew activity;

    public DepositAmountWatcher(DepositActivityNew depositActivityNew, int mode) {
        this.mode = mode;
        this.activity = depositActivityNew;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        int i = this.mode;
        DepositActivityNew depositActivityNew = this.activity;
        switch (i) {
            case 0:
                // Each chip is matched by exact text equality with String.valueOf of its amount,
                // so leading zeros or spaces in the input stop a chip from highlighting.
                String amountText = depositActivityNew.inputMoneyEt.getText().toString();
                if (depositActivityNew.validateAmount()) {
                    depositActivityNew.inputAmtSubmitBtn.setEnabled(true);
                } else {
                    depositActivityNew.inputAmtSubmitBtn.setEnabled(false);
                }
                AppCompatTextView[] appCompatTextViewArr = {depositActivityNew.chip500Tv, depositActivityNew.chip1000Tv, depositActivityNew.chip2500Tv, depositActivityNew.chip5000Tv};
                for (int i2 = 0; i2 < 4; i2++) {
                    // If chipAmounts has fewer than four entries, the remaining chips are drawn
                    // unselected instead of indexing past the end. Example: if chipAmounts starts
                    // with 500 and 1000 and the text is 1000, only the second chip gets the
                    // selected background and porcelain text.
                    boolean z = i2 < depositActivityNew.chipAmounts.length && amountText.equals(String.valueOf(depositActivityNew.chipAmounts[i2]));
                    appCompatTextViewArr[i2].setBackground(ContextCompat.getDrawable(depositActivityNew.activity,
                            z ? DrawableIds.selected_chip_amount_bg : DrawableIds.porcelain_bg));
                    appCompatTextViewArr[i2].setTextColor(depositActivityNew.activity.getResources().getColor(z ? ColorIds.porcelain : ColorIds.grey_84));
                }
                // Any edit to the amount clears an applied offer: the flag, the shown coupon, the
                // offer code, and both the offer and gateway coupon selections are reset. A
                // discount chosen for one amount is not carried over to another.
                if (depositActivityNew.offerApplied) {
                    depositActivityNew.offerApplied = false;
                    depositActivityNew.updateAppliedCoupon(0, "");
                    depositActivityNew.offerCode = "";
                    depositActivityNew.clearOfferSelection();
                    depositActivityNew.clearPgCouponSelection();
                    return;
                }
                return;
            case 1:
                // The manual UTR accepts 12 or more characters, while the UPI field below needs
                // exactly 12.
                if (depositActivityNew.manualUtrEt.getText().toString().length() >= 12) {
                    depositActivityNew.manualUtrBtn.setEnabled(true);
                    return;
                } else {
                    depositActivityNew.manualUtrBtn.setEnabled(false);
                    return;
                }
            case 2:
                if (depositActivityNew.upiUtrEt.getText().toString().length() == 12) {
                    depositActivityNew.upiPaymentSubmitBtn.setEnabled(true);
                    return;
                } else {
                    depositActivityNew.upiPaymentSubmitBtn.setEnabled(false);
                    return;
                }
            default:
                // Enabled only at exactly 64 characters; the characters themselves are not checked
                // here.
                if (depositActivityNew.cryptoHashEt.getText().toString().length() == 64) {
                    depositActivityNew.manualCryptoHashBtn.setEnabled(true);
                    return;
                } else {
                    depositActivityNew.manualCryptoHashBtn.setEnabled(false);
                    return;
                }
        }
    }
}
