/*
 * Handles three withdraw-screen API responses, chosen by mode. Mode 0 loads withdrawal
 * transactions, keeps those with PENDING status in bankItems, shows or hides the header by whether
 * any remain, and sets up the adapter. Mode 1 loads the balance, shows the winning cash as a
 * two-decimal rupee amount and stores balance, bonus and cash through AIOApplication. Other modes
 * load profile details to prompt for adding or verifying an email, copy loyalty data into
 * AIOApplication statics, and word a service-charge notice from the commission settings.
 */
package app.callbacks;

import android.content.Context;
import android.view.View;

import com.dranono.games.WithdrawCashActivity;
import com.dranono.games.model.JoshAllWithdrawalTransactionsResponseData;
import com.dranono.games.model.JoshFetchBalanceResponseData;
import com.dranono.games.model.JoshProfileDetailsResponseData;
import com.dranono.games.model.JoshWithdrawalTransactionsResponseData;
import com.dranono.games.util.AIOApplication;

import java.util.ArrayList;

import network.ApiCallback;
import retrofit2.Call;
import retrofit2.Response;

public final class WithdrawCashCallback extends ApiCallback {
    /**
     * 0 for transactions, 1 for the balance, and any other value for profile details.
     */
    public final int mode;
    public final WithdrawCashActivity activity;

    public WithdrawCashCallback(WithdrawCashActivity withdrawCashActivity, Context context, int mode) {
        super(context, 0);
        this.mode = mode;
        this.activity = withdrawCashActivity;
    }

    @Override // app.network.ApiCallback
    public final void onFailure(Call call, Throwable th) {
        // Mode 0 only hides the shimmer placeholder on failure; other modes defer to
        // ApiCallback.onFailure.
        switch (this.mode) {
            case 0:
                this.activity.shimmerLayout.setVisibility(View.GONE);
                return;
            default:
                super.onFailure(call, th);
                return;
        }
    }

    @Override // app.network.ApiCallback
    public final void onSuccessResponse(Response response) {
        ArrayList arrayList;
        int i = this.mode;
        WithdrawCashActivity withdrawCashActivity = this.activity;
        switch (i) {
            case 0:
                // The shimmer is hidden and the list shown before the success check, so even an
                // unsuccessful response ends the loading state.
                withdrawCashActivity.shimmerLayout.setVisibility(View.GONE);
                withdrawCashActivity.withdrawRecyclerView.setVisibility(View.VISIBLE);
                boolean isSuccessful = response.isSuccessful();
                // bankItems receives only the PENDING subset, while pendingItems holds every
                // transaction from the response.
                arrayList = withdrawCashActivity.bankItems;
                if (isSuccessful) {
                    ArrayList arrayList2 = withdrawCashActivity.pendingItems;
                    // Both lists are cleared before refilling, so repeated loads do not stack
                    // duplicates. On an unsuccessful response neither list is touched, and the
                    // previous contents are shown again.
                    arrayList2.clear();
                    arrayList.clear();
                    arrayList2.addAll(((JoshWithdrawalTransactionsResponseData) response.body()).getmWithdrawalTxns());
                    for (int i2 = 0; i2 < arrayList2.size(); i2++) {
                        // The status match ignores case, so pending or Pending also count.
                        // Example: statuses PENDING, SUCCESS and pending put two items in
                        // bankItems.
                        if (((JoshAllWithdrawalTransactionsResponseData) arrayList2.get(i2)).getmTxnStatus().equalsIgnoreCase("PENDING")) {
                            arrayList.add(arrayList2.get(i2));
                        }
                    }
                }
                // Based on the pending subset, so the header is hidden when there are transactions
                // but none pending.
                if (arrayList.size() == 0) {
                    withdrawCashActivity.headersLayout.setVisibility(View.GONE);
                } else {
                    withdrawCashActivity.headersLayout.setVisibility(View.VISIBLE);
                }
                // Called after both successful and unsuccessful responses, using whatever
                // bankItems now holds.
                WithdrawCashActivity.setupWithdrawAdapter(withdrawCashActivity);
                return;
            case 1:
                // The label is made visible before the success check, so on an unsuccessful
                // response it shows its previous text.
                withdrawCashActivity.winningAmountLabel.setVisibility(View.VISIBLE);
                if (response.isSuccessful()) {
                    JoshFetchBalanceResponseData joshFetchBalanceResponseData = (JoshFetchBalanceResponseData) response.body();
                    withdrawCashActivity.pendingAmount = joshFetchBalanceResponseData.getmWinningCash();
                    // Formatted as the rupee sign followed by two decimals; for example, 1234.5
                    // becomes 1234.50 after the sign. String.format uses the default locale, so
                    // the decimal separator may be a comma.
                    withdrawCashActivity.winningAmountLabel.setText(withdrawCashActivity.activity.getString(StringResources.rupee_sign) + String.format("%.2f", Float.valueOf(withdrawCashActivity.pendingAmount)));
                    AIOApplication.saveCurrentBalance(joshFetchBalanceResponseData.getmCurrentBalanceBonusSum(), withdrawCashActivity.activity);
                    String currentBalanceBonusSumAmount = joshFetchBalanceResponseData.getCurrentBalanceBonusSumAmount();
                    AIOApplication.saveBalanceAmount(withdrawCashActivity.activity, currentBalanceBonusSumAmount);
                    AIOApplication.saveBonusMoney(joshFetchBalanceResponseData.getmTotalBonus(), withdrawCashActivity.activity);
                    AIOApplication.saveCashMoney(joshFetchBalanceResponseData.getmTotalCash(), withdrawCashActivity.activity);
                    return;
                }
                return;
            default:
                // profileDetails is replaced even when the body is null, which clears any earlier
                // profile.
                JoshProfileDetailsResponseData joshProfileDetailsResponseData = (JoshProfileDetailsResponseData) response.body();
                withdrawCashActivity.profileDetails = joshProfileDetailsResponseData;
                if (joshProfileDetailsResponseData != null) {
                    // A null or empty email prompts the user to add one, a present but unverified
                    // email prompts them to verify it, and a verified email hides the prompt.
                    if (joshProfileDetailsResponseData.getmEmail() != null && !withdrawCashActivity.profileDetails.getmEmail().isEmpty()) {
                        if (withdrawCashActivity.profileDetails.isEmailVerified()) {
                            withdrawCashActivity.emailPromptLayout.setVisibility(View.GONE);
                        } else {
                            withdrawCashActivity.emailPromptLayout.setVisibility(View.VISIBLE);
                            withdrawCashActivity.messageText.setText(withdrawCashActivity.activity.getResources().getString(StringResources.please_add_verify_your_email_to_withdraw));
                            withdrawCashActivity.actionText.setText(withdrawCashActivity.activity.getResources().getString(StringResources.verify));
                        }
                    } else {
                        withdrawCashActivity.emailPromptLayout.setVisibility(View.VISIBLE);
                        withdrawCashActivity.messageText.setText(withdrawCashActivity.activity.getResources().getString(StringResources.please_add_verify_your_email_to_withdraw));
                        withdrawCashActivity.actionText.setText(withdrawCashActivity.activity.getResources().getString(StringResources.add_email));
                    }
                }
                // Checked again because the block above only guards the email prompt.
                if (withdrawCashActivity.profileDetails == null) {
                    return;
                }
                if (withdrawCashActivity.profileDetails.getLoyaltyLevelEnabled() != null) {
                    // The loyalty-level value is stored as AIOApplication.pendingDeepLink. Both
                    // statics are overwritten only when the profile value is non-null, so older
                    // values survive a profile without them.
                    AIOApplication.pendingDeepLink = withdrawCashActivity.profileDetails.getLoyaltyLevelEnabled();
                }
                if (withdrawCashActivity.profileDetails.getLoyaltyProfile() != null) {
                    AIOApplication.loyaltyProfile = withdrawCashActivity.profileDetails.getLoyaltyProfile();
                }
                // No commission percentage means no service-charge notice.
                if (withdrawCashActivity.profileDetails.getmCommisionPct() == null) {
                    withdrawCashActivity.serviceChargeErrorText.setVisibility(View.GONE);
                    return;
                }
                // Any frequency other than weekly, including null, uses the per-day wording;
                // weekly, in any case, falls through to the per-week wording below.
                if (withdrawCashActivity.profileDetails.getWdCommissionFrequency() == null || !withdrawCashActivity.profileDetails.getWdCommissionFrequency().equalsIgnoreCase("weekly")) {
                    withdrawCashActivity.serviceChargeErrorText.setVisibility(View.VISIBLE);
                    // The free-withdrawal count picks the string: above 1 passes the count and the
                    // percentage, while exactly 1 or 0 passes only the percentage. A negative
                    // count leaves the old text in the now-visible view. Example: 3 free
                    // withdrawals and a percentage of 2 fill the greater-than-one string with 3
                    // and 2.
                    if (withdrawCashActivity.profileDetails.getmFreeWithdrawals() > 1) {
                        withdrawCashActivity.serviceChargeErrorText.setText(withdrawCashActivity.getString(StringResources.service_charge_greatherthan_one_day, String.valueOf(withdrawCashActivity.profileDetails.getmFreeWithdrawals()), withdrawCashActivity.profileDetails.getmCommisionPct()));
                        return;
                    } else if (withdrawCashActivity.profileDetails.getmFreeWithdrawals() == 1) {
                        withdrawCashActivity.serviceChargeErrorText.setText(withdrawCashActivity.getString(StringResources.service_charge_equal_one_day, withdrawCashActivity.profileDetails.getmCommisionPct()));
                        return;
                    } else {
                        if (withdrawCashActivity.profileDetails.getmFreeWithdrawals() == 0) {
                            withdrawCashActivity.serviceChargeErrorText.setText(withdrawCashActivity.getString(StringResources.service_charge_day, withdrawCashActivity.profileDetails.getmCommisionPct()));
                            return;
                        }
                        return;
                    }
                }
                withdrawCashActivity.serviceChargeErrorText.setVisibility(View.VISIBLE);
                if (withdrawCashActivity.profileDetails.getmFreeWithdrawals() > 1) {
                    // Unlike the daily branch, the percentage is passed through String.valueOf
                    // here.
                    withdrawCashActivity.serviceChargeErrorText.setText(withdrawCashActivity.getString(StringResources.service_charge_greatherthan_one_week, String.valueOf(withdrawCashActivity.profileDetails.getmFreeWithdrawals()), String.valueOf(withdrawCashActivity.profileDetails.getmCommisionPct())));
                    return;
                } else if (withdrawCashActivity.profileDetails.getmFreeWithdrawals() == 1) {
                    withdrawCashActivity.serviceChargeErrorText.setText(withdrawCashActivity.getString(StringResources.service_charge_equal_one_week, withdrawCashActivity.profileDetails.getmCommisionPct()));
                    return;
                } else {
                    // As in the daily branch, a negative count leaves the text as it was.
                    if (withdrawCashActivity.profileDetails.getmFreeWithdrawals() == 0) {
                        withdrawCashActivity.serviceChargeErrorText.setText(withdrawCashActivity.getString(StringResources.service_charge_week, withdrawCashActivity.profileDetails.getmCommisionPct()));
                        return;
                    }
                    return;
                }
        }
    }

    @Override // app.network.ApiCallback
    public final void onErrorResponse(Response response) {
        // Only mode 0 reacts to an error response, by hiding the shimmer; the list and header keep
        // their previous state.
        switch (this.mode) {
            case 0:
                this.activity.shimmerLayout.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }
}
