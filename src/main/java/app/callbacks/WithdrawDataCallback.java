/*
 * Handles the withdrawal screen's network responses, with the constructor's index naming the
 * request. Index 0 loads withdrawal transactions, keeps the pending ones for display and toggles
 * the list headers. Index 1 reads the balance, shows the winning cash and stores the balance
 * figures through AIOApplication. Any other index reads profile details to show or hide an email
 * prompt, copy loyalty data into AIOApplication and build a service-charge notice. On failure,
 * index 0 only hides its shimmer, while other indices defer to ApiCallback.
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

import retrofit2.Call;
import retrofit2.Response;

import network.ApiCallback;

public final class WithdrawDataCallback extends ApiCallback {
    public final int index;
    public final WithdrawCashActivity activity;

    public WithdrawDataCallback(WithdrawCashActivity activity, Context context, int index) {
        super(context, 0);
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(Response response) {

        switch (index) {
            case 0:
                // Only the transactions request reacts to an error response, by hiding its
                // shimmer; indices 1 and 2 do nothing.
                activity.shimmerContainer.setVisibility(View.GONE);
                break;

            case 1:

                break;

            case 2:

                break;
        }
    }

    @Override
    public final void onSuccessResponse(Response response) {

        switch (index) {
            case 0:
                // The shimmer gives way to the list before the status check, so an unsuccessful
                // status shows the list with its earlier contents.
                activity.shimmerContainer.setVisibility(View.GONE);
                activity.withdrawRecyclerView.setVisibility(View.VISIBLE);

                if (response.isSuccessful()) {
                    JoshWithdrawalTransactionsResponseData body = (JoshWithdrawalTransactionsResponseData) response.body();
                    // Both lists are cleared before refilling so repeated calls add no duplicates.
                    // paymentMethods keeps every transaction, while withdrawalItems keeps only
                    // those whose status is PENDING.
                    activity.paymentMethods.clear();
                    activity.withdrawalItems.clear();
                    activity.paymentMethods.addAll(body.getmWithdrawalTxns());

                    for (int i = 0; i < activity.paymentMethods.size(); i++) {
                        // The comparison ignores case, so statuses PENDING, SUCCESS and pending
                        // yield two items. Each status must be non-null, because equalsIgnoreCase
                        // is called on it.
                        if (((JoshAllWithdrawalTransactionsResponseData) activity.paymentMethods.get(i)).getmTxnStatus().equalsIgnoreCase("PENDING")) {
                            activity.withdrawalItems.add(activity.paymentMethods.get(i));
                        }
                    }
                }

                // Headers are hidden whenever no pending withdrawal is left, including when an
                // unsuccessful response kept an empty list.
                if (activity.withdrawalItems.size() == 0) {
                    activity.headersLayout.setVisibility(View.GONE);
                }else{
                    activity.headersLayout.setVisibility(View.VISIBLE);
                }

                // Runs for every response status, once the lists and headers are settled.
                WithdrawCashActivity.setupWithdrawalList(activity);

                break;

            case 1:

                // The label is shown before the status check, so an unsuccessful response leaves
                // it visible with its earlier text.
                activity.winningAmountLabel.setVisibility(View.VISIBLE);

                if (response.isSuccessful()) {
                    JoshFetchBalanceResponseData data = (JoshFetchBalanceResponseData) response.body();
                    // Winning cash is kept in cryptoRate and formatted to two decimals in the
                    // default locale, so 125.5 becomes 125.50 after the rupee sign.
                    activity.cryptoRate = data.getmWinningCash();
                    String amount = String.format("%.2f", activity.cryptoRate);
                    activity.winningAmountLabel.setText(activity.activity21.getString(StringResources.rupee_sign) + amount);
                    AIOApplication.setCurrentBalance(data.getmCurrentBalanceBonusSum(), activity.activity21);
                    String currentBalanceBonusSumAmount=data.getCurrentBalanceBonusSumAmount();

                    AIOApplication.setCurrentAmount(activity.activity21,currentBalanceBonusSumAmount);
                    AIOApplication.setCurrentBonusMoney(data.getmTotalBonus(), activity.activity21);
                    AIOApplication.setCurrentCashMoney(data.getmTotalCash(), activity.activity21);

                    // The displayed balance is read back from AIOApplication after storing, not
                    // taken straight from the response.
                    activity.balanceText.setText("" + AIOApplication.getCurrentBalance(activity.activity21));
                }
                break;

            default:

                // Handle profile details response
                activity.profileDetails = (JoshProfileDetailsResponseData) response.body();
                if (activity.profileDetails != null) {
                    // Check for email
                    if (activity.profileDetails.getmEmail() == null || activity.profileDetails.getmEmail().isEmpty()) {
                        // No email, show container for adding
                        activity.emailPromptLayout.setVisibility(View.VISIBLE);
                        activity.messageText.setText(activity.activity21.getResources().getString(StringResources.please_add_verify_your_email_to_withdraw));
                        activity.actionText.setText(activity.activity21.getResources().getString(StringResources.add_email));
                    } else if (!activity.profileDetails.isEmailVerified()) {
                        // Email exists but unverified, show container for verifying
                        activity.emailPromptLayout.setVisibility(View.VISIBLE);
                        activity.messageText.setText(activity.activity21.getResources().getString(StringResources.please_add_verify_your_email_to_withdraw));
                        activity.actionText.setText(activity.activity21.getResources().getString(StringResources.verify));
                    } else {
                        // Email verified, hide container
                        activity.emailPromptLayout.setVisibility(View.GONE);
                    }
                }

                // A null profile ends handling here, so the loyalty data and the service-charge
                // notice stay as they were.
                if (activity.profileDetails == null) {
                    break;
                }

                // Only non-null values overwrite the shared AIOApplication fields; nulls keep
                // earlier values.
                if (activity.profileDetails.getLoyaltyLevelEnabled() != null) {
                    AIOApplication.pendingTag = activity.profileDetails.getLoyaltyLevelEnabled();
                }

                if (activity.profileDetails.getLoyaltyProfile() != null) {
                    AIOApplication.loyaltyProfile = activity.profileDetails.getLoyaltyProfile();
                }

                // A commission percentage makes the notice visible. Its wording is weekly when the
                // frequency equals weekly in any case, otherwise daily, and it depends on the
                // free-withdrawal count. For example, 3 free weekly withdrawals at 2 percent use
                // the weekly greater-than-one string with 3 and 2.
                if (activity.profileDetails.getmCommisionPct() != null) {
                    if (activity.profileDetails.getWdCommissionFrequency() != null && activity.profileDetails.getWdCommissionFrequency().equalsIgnoreCase("weekly")) {
                        activity.serviceChargeErrorText.setVisibility(View.VISIBLE);
                        // A negative free-withdrawal count matches none of the three branches, so
                        // the notice becomes visible with its previous text.
                        if (activity.profileDetails.getmFreeWithdrawals() > 1) {
                            activity.serviceChargeErrorText.setText(activity.getString(StringResources.service_charge_greatherthan_one_week, String.valueOf(activity.profileDetails.getmFreeWithdrawals()), String.valueOf(activity.profileDetails.getmCommisionPct())));
                        } else if (activity.profileDetails.getmFreeWithdrawals() == 1) {
                            activity.serviceChargeErrorText.setText(activity.getString(StringResources.service_charge_equal_one_week, activity.profileDetails.getmCommisionPct()));
                        } else if (activity.profileDetails.getmFreeWithdrawals() == 0) {
                            activity.serviceChargeErrorText.setText(activity.getString(StringResources.service_charge_week, activity.profileDetails.getmCommisionPct()));
                        }
                    } else {
                        activity.serviceChargeErrorText.setVisibility(View.VISIBLE);
                        if (activity.profileDetails.getmFreeWithdrawals() > 1) {
                            activity.serviceChargeErrorText.setText(activity.getString(StringResources.service_charge_greatherthan_one_day, String.valueOf(activity.profileDetails.getmFreeWithdrawals()), activity.profileDetails.getmCommisionPct()));
                        } else if (activity.profileDetails.getmFreeWithdrawals() == 1) {
                            activity.serviceChargeErrorText.setText(activity.getString(StringResources.service_charge_equal_one_day, activity.profileDetails.getmCommisionPct()));
                        } else if (activity.profileDetails.getmFreeWithdrawals() == 0) {
                            activity.serviceChargeErrorText.setText(activity.getString(StringResources.service_charge_day, activity.profileDetails.getmCommisionPct()));
                        }
                    }
                } else {
                    // Without a commission percentage the notice is hidden, whatever the
                    // frequency.
                    activity.serviceChargeErrorText.setVisibility(View.GONE);
                }

                break;
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        switch (index) {
            case 0:
                activity.shimmerContainer.setVisibility(View.GONE);
                break;

            // Indices 1 and 2 hand failures to the base class; only index 0 handles a failure
            // itself.
            default:
                super.onFailure(call, t);

        }
    }
}
