package app.callbacks;

import android.view.View;

import com.dranono.games.WithdrawCashActivity;

import retrofit2.Call;
import retrofit2.Response;

import app.ui2.AnalyticsEvents;
import network.ApiCallback;

/**
 * Callback for a withdrawal submit. It hides the shimmer on every outcome and logs the withdrawal
 * amount on error, failure and success alike.
 */
public final class WithdrawRefreshCallback extends ApiCallback {
    public final WithdrawCashActivity activity;
    public final float amount;

    public WithdrawRefreshCallback(WithdrawCashActivity activity, WithdrawCashActivity activity1,
                                   float amount) {
        super(activity1, 0);
        this.activity = activity;
        this.amount = amount;
    }

    @Override
    public final void onErrorResponse(Response response) {
        activity.shimmerContainer.setVisibility(View.GONE);
        WithdrawCashActivity ctx = activity.activity21;
        AnalyticsEvents.trackWithdrawCancelled(amount, activity.selectedAccountId, activity.activity21);
    }

    @Override
    public final void onSuccessResponse(Response response) {
        activity.shimmerContainer.setVisibility(View.GONE);
        if (response.isSuccessful()) {
            WithdrawCashActivity ctx = activity.activity21;

            AnalyticsEvents.trackWithdrawCancelled(amount, activity.selectedAccountId, activity.activity21);

            // The items are cleared on both sides of the reload, so no stale rows remain while
            // requests are fetched again.
            activity.withdrawalItems.clear();
            activity.loadWithdrawRequests();
            activity.withdrawalItems.clear();
            activity.withdrawRecyclerView.setVisibility(View.VISIBLE);
            activity.fetchBankList();
            activity.refreshAfterWithdrawal();
        }
        // The list is set up even after an unsuccessful response.
        WithdrawCashActivity.setupWithdrawalList(activity);
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        activity.shimmerContainer.setVisibility(View.GONE);
        WithdrawCashActivity ctx = activity.activity21;
        AnalyticsEvents.trackWithdrawCancelled(amount, activity.selectedAccountId, activity.activity21);
    }
}
