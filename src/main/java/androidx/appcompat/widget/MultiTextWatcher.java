/*
 * Watches text edits and, according to an integer mode fixed at construction, casts one target
 * object to a specific screen type and updates that screen's public views and fields.
 * onTextChanged handles modes 6 to 9, 11 and 12. Any other mode not listed there, such as 0 to 2,
 * falls to the phone-entry branch. Modes 3, 4, 5 and 10 return at once in onTextChanged and act
 * only in afterTextChanged. The target must have the type its mode expects, or the cast throws
 * ClassCastException on the first edit.
 */
package androidx.appcompat.widget;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.hbb20.CountryCodePicker;
import com.dranono.games.AddCashActivity2;
import com.dranono.games.AddCryptoWithdrawAccount;
import com.dranono.games.CouponsActivity;
import com.dranono.games.EditProfileActivity;
import com.dranono.games.RedeemCodeActivity;
import com.dranono.games.SignInActivity;
import com.dranono.games.VerifyPhoneActivity;
import com.dranono.games.WithdrawCashActivity;

import app.game.HomeFragment;
import app.ui2.PhoneAddClickListener;
import app.callbacks.ColorIds;
import app.callbacks.DrawableIds;
import app.callbacks.StringResources;

/**
 * Text watcher shared by several screens; {@code mode} selects which target is updated.
 */
public final class MultiTextWatcher implements TextWatcher {

    /**
     * Chooses the branch in both callbacks; it never changes after construction, so one watcher
     * serves one screen.
     */
    public final int mode;
    /**
     * Expected types by mode: 3 CountryCodePicker, 4 AddCashActivity2, 5 AddCryptoWithdrawAccount,
     * 6 CouponsActivity, 7 EditProfileActivity, 8 RedeemCodeActivity, 9 SignInActivity, 10
     * VerifyPhoneActivity, 11 WithdrawCashActivity, 12 HomeFragment, and PhoneAddClickListener for
     * any other value.
     */
    public final Object target;


    public MultiTextWatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;

    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int visibility=View.GONE;

        switch (this.mode) {
            // These modes do their work in afterTextChanged, after the edit has been applied.
            case 3:
            case 4:
            case 5:
                return;
            case 6:
                CouponsActivity couponsActivity = (CouponsActivity) this.target;
                // The first edit after an invalid-code error hides the error and restores the
                // normal background. It also discards any applied coupon, so the user must apply
                // again.
                if (couponsActivity.invalidCodeText.getVisibility() == View.VISIBLE) {
                    couponsActivity.invalidCodeText.setVisibility(View.GONE);
                    couponsActivity.couponCodeLayout.setBackground(couponsActivity.activity.getResources().getDrawable(DrawableIds.white_corner_bg_6));
                    couponsActivity.appliedCoupon = null;
                    couponsActivity.couponApplied = false;
                }
                // Because of trim, input made only of spaces counts as empty and gets the faded
                // button colour. Non-blank input turns a "Remove" label back to "Apply" and shows
                // it in black.
                if (!couponsActivity.couponCodeInput.getText().toString().trim().isEmpty()) {
                    if (couponsActivity.applyRemoveButton.getText().toString().equalsIgnoreCase("Remove")) {
                        couponsActivity.applyRemoveButton.setText("Apply");
                    }
                    couponsActivity.applyRemoveButton.setTextColor(couponsActivity.activity.getResources().getColor(ColorIds.black));
                    return;
                }
                couponsActivity.applyRemoveButton.setTextColor(couponsActivity.activity.getResources().getColor(ColorIds.DrawerTransaprentBG_50));
                return;
            case 7:
                EditProfileActivity editProfileActivity = (EditProfileActivity) this.target;
                // The error is cleared on every keystroke, and the helper text alone carries the
                // live validity hint.
                editProfileActivity.textInputEmail.setError(null);
                if (EditProfileActivity.isValidEmail(editProfileActivity.edt_email.getText().toString())) {
                    editProfileActivity.textInputEmail.setHelperText(null);
                } else {
                    editProfileActivity.textInputEmail.setHelperText(editProfileActivity.getResources().getString(StringResources.please_enter_valid_email_address));
                }
                if (editProfileActivity.profileDetails == null || editProfileActivity.profileDetails.getmEmail() == null || !editProfileActivity.profileDetails.getmEmail().equalsIgnoreCase(editProfileActivity.edt_email.getText().toString().trim()) || !editProfileActivity.profileDetails.isEmailVerified()) {
                    editProfileActivity.setVerifiedState(false);
                    return;
                } else {
                    editProfileActivity.setVerifiedState(true);
                    return;
                }
            case 8:
                RedeemCodeActivity redeemCodeActivity = (RedeemCodeActivity) this.target;
                // Editing dismisses both the invalid-code error and the popup before the remove
                // button is updated.
                if (redeemCodeActivity.invalidCodeText.getVisibility() == View.VISIBLE) {
                    redeemCodeActivity.invalidCodeText.setVisibility(View.GONE);
                    redeemCodeActivity.codeLayout.setBackground(redeemCodeActivity.activity.getResources().getDrawable(DrawableIds.white_corner_bg_6));
                }
                if (redeemCodeActivity.popupGroup.getVisibility() == View.VISIBLE) {
                    redeemCodeActivity.popupGroup.setVisibility(View.GONE);
                }
                if (!redeemCodeActivity.codeInput.getText().toString().trim().isEmpty()) {
                    redeemCodeActivity.removeCodeButton.setVisibility(View.VISIBLE);
                    return;
                } else {
                    redeemCodeActivity.removeCodeButton.setVisibility(View.GONE);
                    return;
                }
            case 9:
                String phone = String.valueOf(s);
                SignInActivity signInActivity = (SignInActivity) this.target;
                String countryCode = signInActivity.countryCodeTextView.getText().toString();
                // The allowed length depends on the country code shown. "+971" accepts 8 or 9
                // characters and "+61" accepts 5 to 15. Any other or blank code needs exactly 10.
                // For example, "+61" with 12 characters enables the button, while "+1" with 9
                // disables it. Only the length is checked, not the characters themselves.
                if (countryCode != null && !countryCode.trim().isEmpty()) {
                    if (countryCode.equalsIgnoreCase("+971")) {
                        if (!phone.equalsIgnoreCase("") && phone.length() >= 8 && phone.length() <= 9) {
                            signInActivity.continueButton.setEnabled(true);
                            return;
                        } else {
                            signInActivity.continueButton.setEnabled(false);
                            return;
                        }
                    }
                    if (countryCode.equalsIgnoreCase("+61")) {
                        if (!phone.equalsIgnoreCase("") && phone.length() >= 5 && phone.length() <= 15) {
                            signInActivity.continueButton.setEnabled(true);
                            return;
                        } else {
                            signInActivity.continueButton.setEnabled(false);
                            return;
                        }
                    }
                }
                if (!phone.equalsIgnoreCase("") && phone.length() == 10) {
                    signInActivity.continueButton.setEnabled(true);
                    return;
                } else {
                    signInActivity.continueButton.setEnabled(false);
                    return;
                }
            // Mode 10 works only in afterTextChanged.
            case 10:
                return;
            case 11:
                WithdrawCashActivity withdrawCashActivity = (WithdrawCashActivity) this.target;
                if (!withdrawCashActivity.amountEditText.getText().toString().isEmpty()) {
                    // Non-numeric or out-of-int-range text, such as "99999999999", fails to parse.
                    // The amount then becomes 0 and the field is rewritten to "0", which later
                    // fails the 500 minimum.
                    try {
                        withdrawCashActivity.withdrawAmount = Integer.parseInt(((WithdrawCashActivity) this.target).amountEditText.getText().toString());
                    } catch (Exception e) {
                        withdrawCashActivity.withdrawAmount = 0;
                        withdrawCashActivity.amountEditText.setText(String.valueOf(withdrawCashActivity.withdrawAmount));
                    }
                    // A valid amount lies from 500 to 10000 inclusive and does not exceed
                    // pendingAmount. Errors are checked in order minimum, maximum, balance. For
                    // example, with pendingAmount 300, an amount of 400 shows the minimum message,
                    // not the balance one; with pendingAmount 600, an amount of 800 shows the
                    // balance message.
                    if (withdrawCashActivity.withdrawAmount > withdrawCashActivity.pendingAmount || withdrawCashActivity.withdrawAmount < 500 || withdrawCashActivity.withdrawAmount > 10000) {
                        if (withdrawCashActivity.withdrawAmount < 500) {
                            withdrawCashActivity.amountErrorText.setVisibility(View.VISIBLE);
                            withdrawCashActivity.amountErrorText.setText(withdrawCashActivity.getString(StringResources.withdrawal_amount_should_be_minimum_v, String.valueOf(500)));
                        } else if (withdrawCashActivity.withdrawAmount > 10000) {
                            withdrawCashActivity.amountErrorText.setVisibility(View.VISIBLE);
                            withdrawCashActivity.amountErrorText.setText(withdrawCashActivity.getString(StringResources.withdrawal_amount_should_not_exceed_max_amt_v, String.valueOf(10000)));
                        } else if (withdrawCashActivity.withdrawAmount > withdrawCashActivity.pendingAmount) {
                            withdrawCashActivity.amountErrorText.setVisibility(View.VISIBLE);
                            withdrawCashActivity.amountErrorText.setText(withdrawCashActivity.activity.getResources().getString(StringResources.withdrawal_exceed_winning_cash));
                        } else {
                            withdrawCashActivity.amountErrorText.setVisibility(View.GONE);
                            withdrawCashActivity.amountErrorText.setText("");
                        }
                        withdrawCashActivity.proceedButton.setEnabled(false);
                    } else {
                        withdrawCashActivity.proceedButton.setEnabled(true);
                        withdrawCashActivity.amountErrorText.setVisibility(View.GONE);
                        withdrawCashActivity.amountErrorText.setText("");
                    }
                } else {
                    // An empty field resets the amount to 0 and disables proceed, but leaves any
                    // earlier error text as it was.
                    withdrawCashActivity.withdrawAmount = 0;
                    if (withdrawCashActivity.amountEditText.getText().toString().isEmpty()) {
                        withdrawCashActivity.proceedButton.setEnabled(false);
                    }
                }
                // Runs for both empty and non-empty input, so the rate display always follows
                // withdrawAmount.
                withdrawCashActivity.updateCryptoRateDisplay();
                return;
            case 12:
                HomeFragment homeFragment = (HomeFragment) this.target;
                // Clearing the search restores the full list by copying allGames into
                // providerItems and refreshing the adapter. Any other text is filtered through
                // searchGames together with searchQuery.
                if (homeFragment.searchEdit.getText().toString().isEmpty() || homeFragment.searchEdit.getText().toString().length() <= 0) {
                    homeFragment.providerItems.clear();
                    homeFragment.providerItems.addAll(homeFragment.allGames);
                    homeFragment.listAdapter.notifyDataSetChanged();
                    return;
                }
                homeFragment.searchGames(homeFragment.searchQuery, homeFragment.searchEdit.getText().toString());
                return;
            default:
                // Each edit hides the error, and submit is enabled only at exactly 10 characters.
                PhoneAddClickListener phoneAddClickListener = (PhoneAddClickListener) this.target;
                phoneAddClickListener.errorText.setVisibility(View.GONE);
                if (phoneAddClickListener.phoneInput.getText().length() == 10) {
                    phoneAddClickListener.submitButton.setEnabled(true);
                    return;
                } else {
                    phoneAddClickListener.submitButton.setEnabled(false);
                    return;
                }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

        // Only modes 3, 4, 5 and 10 act here; any other mode does nothing after a change.
        switch (this.mode) {
            // Nothing happens besides the cast, so a target of the wrong type throws
            // ClassCastException.
            case 3:
                ((CountryCodePicker) this.target).getClass();
                return;
            case 4:
                ((AddCashActivity2) this.target).resetCoupons(true);
                return;
            case 5:
                AddCryptoWithdrawAccount addCryptoWithdrawAccount = (AddCryptoWithdrawAccount) this.target;
                // The mismatch warning appears only when the re-entered address is non-blank and
                // walletsMatch returns false. A blank re-entry always hides it.
                if (!addCryptoWithdrawAccount.reWalletAddressEdit.getText().toString().trim().toString().equals("")) {
                    if (addCryptoWithdrawAccount.walletsMatch()) {
                        addCryptoWithdrawAccount.walletMismatchText.setVisibility(View.GONE);
                        return;
                    } else {
                        addCryptoWithdrawAccount.walletMismatchText.setVisibility(View.VISIBLE);
                        return;
                    }
                }
                addCryptoWithdrawAccount.walletMismatchText.setVisibility(View.GONE);
                return;

            case 10:
                ((VerifyPhoneActivity) this.target).updateVerifyButtonState();
                return;
        }
    }

}
