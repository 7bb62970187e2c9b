/*
 * Handles a withdrawal response by hiding the shimmer layout in every outcome and recording a
 * withdraw-cancelled analytics event with the stored amount and the activity's last request code.
 * The event is skipped only when a success callback carries an unsuccessful status. A successful
 * status also reloads withdraw requests, the bank list and linked accounts.
 */
package app.callbacks;

import android.view.View;

import com.dranono.games.WithdrawCashActivity;

import retrofit2.Call;
import retrofit2.Response;

import app.ui2.AnalyticsEvents;
import network.ApiCallback;

public final class WithdrawRefreshCallback extends ApiCallback {
    public final WithdrawCashActivity activity;
    public final float amount;

    public WithdrawRefreshCallback(WithdrawCashActivity activity, WithdrawCashActivity activity1,
                                   float amount) {
        // The second activity is the context given to the base class, while the first is the one
        // whose views and fields are updated.
        super(activity1, 0);
        this.activity = activity;
        this.amount = amount;
    }

    @Override
    public final void onErrorResponse(Response response) {
        activity.shimmerLayout.setVisibility(View.GONE);
        AnalyticsEvents.trackWithdrawCancelled(amount, activity.lastRequestCode, activity.activity);
    }

    @Override
    public final void onSuccessResponse(Response response) {
        activity.shimmerLayout.setVisibility(View.GONE);
        if (response.isSuccessful()) {
            AnalyticsEvents.trackWithdrawCancelled(amount, activity.lastRequestCode, activity.activity);

            activity.bankItems.clear();
            activity.loadWithdrawRequests();
            activity.bankItems.clear();
            activity.withdrawRecyclerView.setVisibility(View.VISIBLE);
            activity.fetchBankList();
            activity.fetchLinkedAccounts();
        }
        // The adapter is set up whether or not the status was successful.
        WithdrawCashActivity.setupWithdrawAdapter(activity);
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        activity.shimmerLayout.setVisibility(View.GONE);
        AnalyticsEvents.trackWithdrawCancelled(amount, activity.lastRequestCode, activity.activity);
    }
}
