/*
 * Handles the deposit screen's network responses, with the constructor's index choosing which
 * request this callback serves. For index 0, a successful body is read as a balance response:
 * balance, amount, bonus and cash are stored through AIOApplication, and the activity's balance
 * text and deposit fields are updated. For any other index, the body is treated as a collection of
 * payment gateways that replaces the activity's list. Index 1 dismisses the progress dialog on an
 * error or failure; on failure, other indices defer to ApiCallback.
 */
package app.callbacks;

import android.content.Context;

import com.dranono.games.DepositActivityNew;
import com.dranono.games.model.JoshFetchBalanceResponseData;
import com.dranono.games.util.AIOApplication;

import java.util.Collection;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Response;

import network.ApiCallback;

public final class DepositDataCallback extends ApiCallback {
    public final int index;
    public final DepositActivityNew activity;

    public DepositDataCallback(DepositActivityNew activity, Context context, int index) {
        super(context, 0);
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(Response response) {
        switch (index) {
            case 0:

                break;

            case 1:
                DepositActivityNew context = activity.activityContext2;
                AIOApplication.dismissProgressDialog();
                break;

            case 2:

                break;
        }

    }

    @Override
    public final void onSuccessResponse(Response response) {
        switch (index) {
            case 0:
                // The cast assumes index 0 is only used for a call whose body is
                // JoshFetchBalanceResponseData; any other body type throws ClassCastException.
                if (response.isSuccessful()) {
                    JoshFetchBalanceResponseData data = (JoshFetchBalanceResponseData) response.body();
                    AIOApplication.setCurrentBalance(data.getmCurrentBalanceBonusSum(),activity.activityContext2);
                    String amount=data.getCurrentBalanceBonusSumAmount();
                    AIOApplication.setCurrentAmount(activity.activityContext2,amount);
                    AIOApplication.setCurrentBonusMoney(data.getmTotalBonus(),activity.activityContext2);
                    AIOApplication.setCurrentCashMoney(data.getmTotalCash(),activity.activityContext2);

                    activity.balanceText.setText("" + data.getCurrentBalanceBonusSumAmount());
                    activity.depositCount = data.getNumDeposits();
                    // A deposit count of zero marks a first deposit and also sets pendingFlag
                    // below; a non-zero count leaves pendingFlag as it was.
                    activity.isFirstDeposit = data.getNumDeposits() == 0;
                    Date LTD = null;
                    data.getLtd();

                    // A last-deposit value of 0 means no date and leaves LTD null; any other value
                    // is read by Date as epoch milliseconds.
                    if (data.getLastDepositDate() != 0)
                        LTD = new Date(data.getLastDepositDate());

                    if (data.getNumDeposits() == 0)
                        activity.pendingFlag = true;

                }
                break;

            default:
                DepositActivityNew context = activity.activityContext2;
                // The dialog is dismissed before the status check, so it closes even when the
                // server returns an unsuccessful status.
                AIOApplication.dismissProgressDialog();
                if (response.isSuccessful()) {
                    // Clearing first means the list holds only the latest response. The raw
                    // Collection cast requires the body to be a collection of the items the
                    // adapter expects.
                    activity.pgList.clear();
                    activity.pgList.addAll((Collection) response.body());
                    activity.paymentGatewayAdapter.d();
                }

        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        switch (index){
            // Index 1 only hides the progress dialog; every other index falls back to the base
            // class's failure handling.
            case 1:
                DepositActivityNew context = activity.activityContext2;
                AIOApplication.dismissProgressDialog();
                break;
            default:
                super.onFailure(call, t);
                break;
        }

    }
}
