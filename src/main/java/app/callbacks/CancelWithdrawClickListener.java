/*
 * Handles a tap that cancels the last withdrawal request on WithdrawCashActivity. The shimmer is
 * shown and the withdraw list hidden, and then a cancel request is built from the activity's
 * lastRequestCode. It is sent with the API key string and the stored auth token, and its result
 * goes to a WithdrawRefreshCallback that carries the amount. Because enqueue returns at once, the
 * request list and bank list reloads start without waiting for the cancel response, and the
 * confirmation dialog then closes.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.view.View;

import com.dranono.games.ApiCalls.AIOServicesInterface;
import com.dranono.games.WithdrawCashActivity;
import com.dranono.games.model.JoshCancelWithdrawRequestData;
import com.dranono.games.util.AIOApplication;

import network.RetrofitClient;

public final class CancelWithdrawClickListener implements View.OnClickListener {

    /**
     * Passed unchanged to WithdrawRefreshCallback and not used by this listener itself.
     */
    public final float amount;

    public final AlertDialog dialog;

    public final WithdrawCashActivity activity;


    public CancelWithdrawClickListener(WithdrawCashActivity activity,float amount, AlertDialog dialog) {
        this.activity = activity;
        this.amount = amount;
        this.dialog = dialog;

    }

    @Override
    public void onClick(View view) {
        WithdrawCashActivity withdrawCashActivity = activity;
        withdrawCashActivity.shimmerLayout.setVisibility(View.VISIBLE);
        withdrawCashActivity.withdrawRecyclerView.setVisibility(View.INVISIBLE);

        String aoi_server_api_key = withdrawCashActivity.getResources().getString(StringResources.aoi_server_api_key);

        String auth_token = AIOApplication.getAuthToken(withdrawCashActivity.activity);

        int lastRequestCode = withdrawCashActivity.lastRequestCode;

        // The request identifies the withdrawal only by lastRequestCode, so this field must
        // already hold the request being cancelled.
        JoshCancelWithdrawRequestData cancelWithdrawRequestData = new JoshCancelWithdrawRequestData(lastRequestCode);

        RetrofitClient.getRetrofit().create(AIOServicesInterface.class)
                .getCancelWithdrawRequestApi(aoi_server_api_key,auth_token,cancelWithdrawRequestData)
                .enqueue(new WithdrawRefreshCallback(activity,withdrawCashActivity.activity,amount));

        withdrawCashActivity.loadWithdrawRequests();

        withdrawCashActivity.fetchBankList();
        // The dialog is dismissed last, after every call above has been started.
        dialog.dismiss();
    }
}
