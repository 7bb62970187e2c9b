/*
 * Lists the user's withdrawal requests and lets a pending one be cancelled. onCreate and
 * cancelWithdrawal both hand the list response to ApiResponseCallback with this activity and mode
 * 6, so one handler serves both paths. The cancel path empties items before asking for the list
 * again.
 */
package com.dranono.games;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dranono.games.ApiCalls.AIOServicesInterface;
import com.dranono.games.model.JoshCancelWithdrawRequestData;
import com.dranono.games.model.JoshWithdrawRaiseOrcancelResponse;
import com.dranono.games.util.AIOApplication;

import app.callbacks.ViewIds;
import app.callbacks.LayoutIds;
import app.callbacks.ApiResponseCallback;
import app.callbacks.StringResources;

import java.util.ArrayList;

import network.RetrofitClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.ui.WithdrawalHistoryAdapter;

/**
 * Withdrawal history screen. It shows a shimmer and requests the withdrawal list on create, and
 * again after a cancel.
 */
public class WithdrawalTransactionsActivity extends AIOActivity implements View.OnClickListener {

    public WithdrawalTransactionsActivity activity;
    public View backButton;
    public RecyclerView historyRecyclerView;
    public WithdrawalHistoryAdapter adapter;
    public ShimmerFrameLayout shimmerLayout;
    public final ArrayList items = new ArrayList();

    @Override
    public void onClick(View view) {
        if (view == this.backButton) {
            this.onBackPressed();
        }
    }

    /**
     * Cancels a pending withdrawal (its row's revert icon, PickerClickListener kind 10), then lists
     * the withdrawals again in place of the old rows.
     */
    public final void cancelWithdrawal(int txnId) {
        this.shimmerLayout.setVisibility(View.VISIBLE);
        String APIKey = this.getResources().getString(StringResources.aoi_server_api_key);
        String AuthToken = AIOApplication.getAuthToken(this.activity);
        AIOServicesInterface apiService = RetrofitClient.getClient().create(AIOServicesInterface.class);
        // Retrofit calls onResponse for any HTTP status, so the list is reloaded even when the
        // cancel is refused.
        apiService.getCancelWithdrawRequestApi(APIKey, AuthToken, new JoshCancelWithdrawRequestData(txnId)).enqueue(new Callback<JoshWithdrawRaiseOrcancelResponse>() {
            @Override
            public void onResponse(Call<JoshWithdrawRaiseOrcancelResponse> call, Response<JoshWithdrawRaiseOrcancelResponse> response) {
                items.clear();
                // Reuses the outer key, token and service; mode 6 matches the one onCreate uses.
                apiService.getWithdrawRequestListApi(APIKey, AuthToken).enqueue(new ApiResponseCallback(activity, activity, 6));
            }

            @Override
            public void onFailure(Call<JoshWithdrawRaiseOrcancelResponse> call, Throwable t) {
                // On a network failure only the shimmer is hidden; the current rows stay.
                shimmerLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = this;
        // The layout must be set before the findViewById calls below, or they find nothing.
        this.setContentView(LayoutIds.activity_withdrawal_history);

        this.backButton = this.findViewById(ViewIds.btn_back);
        this.historyRecyclerView = (RecyclerView) this.findViewById(ViewIds.withdraw_history_recyclerview);
        this.shimmerLayout = (ShimmerFrameLayout) this.findViewById(ViewIds.shimmerLayout);
        this.backButton.setOnClickListener(this);
        // The shimmer is shown before the list request is queued.
        this.shimmerLayout.setVisibility(View.VISIBLE);
        String APIKey = this.getResources().getString(StringResources.aoi_server_api_key);
        String AuthToken = AIOApplication.getAuthToken(this.activity);
        AIOServicesInterface apiService = RetrofitClient.getClient().create(AIOServicesInterface.class);
        apiService.getWithdrawRequestListApi(APIKey, AuthToken).enqueue(new ApiResponseCallback(this, this.activity, 6));
    }
}
