/*
 * Handles two deposit-screen API responses, chosen by mode. Mode 0 takes a balance response: it
 * stores balance, bonus and cash through AIOApplication, records the deposit count and
 * first-deposit flag on the activity, marks offers loaded and calls autoSelectGateway. Any other
 * mode takes a gateway list: it replaces pgList, refreshes its adapter, marks gateway offers
 * loaded and also calls autoSelectGateway. That method therefore runs after either response
 * succeeds.
 */
package app.callbacks;

import android.content.Context;

import com.dranono.games.DepositActivityNew;
import com.dranono.games.model.JoshFetchBalanceResponseData;
import com.dranono.games.util.AIOApplication;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import network.ApiCallback;
import retrofit2.Call;
import retrofit2.Response;

public final class DepositBalanceCallback extends ApiCallback {
    /**
     * 0 handles a balance response. Other values handle a gateway list, and mode 1 also dismisses
     * the progress dialog on a failure or error response.
     */
    public final int mode;
    public final DepositActivityNew activity;

    public DepositBalanceCallback(DepositActivityNew depositActivityNew, Context context, int mode) {
        super(context, 0);
        this.mode = mode;
        this.activity = depositActivityNew;
    }

    @Override // app.network.ApiCallback
    public final void onFailure(Call call, Throwable th) {
        // Mode 1 only hides the progress dialog on a network failure; other modes leave handling
        // to ApiCallback.onFailure.
        switch (this.mode) {
            case 1:
                DepositActivityNew depositActivityNew = this.activity;
                AIOApplication.dismissProgressDialog();
                return;
            default:
                super.onFailure(call, th);
                return;
        }
    }

    @Override // app.network.ApiCallback
    public final void onSuccessResponse(Response response) {
        int i = this.mode;
        DepositActivityNew depositActivityNew = this.activity;
        switch (i) {
            case 0:
                // A non-successful response leaves the stored balances and the activity's flags
                // untouched.
                if (response.isSuccessful()) {
                    JoshFetchBalanceResponseData joshFetchBalanceResponseData = (JoshFetchBalanceResponseData) response.body();
                    // Balance, bonus and cash are stored through AIOApplication; the deposit
                    // screen shows no balance label.
                    AIOApplication.saveCurrentBalance(joshFetchBalanceResponseData.getmCurrentBalanceBonusSum(), depositActivityNew.activity);
                    String currentBalanceBonusSumAmount = joshFetchBalanceResponseData.getCurrentBalanceBonusSumAmount();
                    AIOApplication.saveBalanceAmount(depositActivityNew.activity, currentBalanceBonusSumAmount);
                    AIOApplication.saveBonusMoney(joshFetchBalanceResponseData.getmTotalBonus(), depositActivityNew.activity);
                    AIOApplication.saveCashMoney(joshFetchBalanceResponseData.getmTotalCash(), depositActivityNew.activity);
                    depositActivityNew.depositCount = joshFetchBalanceResponseData.getNumDeposits();
                    // Derived from the count: 0 deposits sets isFirstDeposit true, and any other
                    // count sets it false.
                    depositActivityNew.isFirstDeposit = joshFetchBalanceResponseData.getNumDeposits() == 0;
                    joshFetchBalanceResponseData.getLtd();
                    if (joshFetchBalanceResponseData.getLastDepositDate() != 0) {
                        new Date(joshFetchBalanceResponseData.getLastDepositDate());
                    }
                    // balanceLoaded is set only for users with no deposits; for others it is left
                    // as it was.
                    if (joshFetchBalanceResponseData.getNumDeposits() == 0) {
                        depositActivityNew.balanceLoaded = true;
                    }
                    depositActivityNew.offersLoaded = true;
                    // Called from both success paths, so it can run once for the balance and once
                    // for the gateway list.
                    DepositActivityNew.autoSelectGateway(depositActivityNew);
                }
                return;
            default:
                // Dismissed before the success check, so the dialog closes even when the gateway
                // response is unsuccessful.
                AIOApplication.dismissProgressDialog();
                if (response.isSuccessful()) {
                    ArrayList pgList = depositActivityNew.pgList;
                    // Cleared before adding, so a repeated load replaces the list rather than
                    // appending duplicates; the adapter is then notified so it redraws.
                    pgList.clear();
                    pgList.addAll((Collection) response.body());
                    depositActivityNew.pgAdapter.notifyDataSetChanged();
                    depositActivityNew.pgOffersLoaded = true;
                    DepositActivityNew.autoSelectGateway(depositActivityNew);
                }
                return;
        }
    }

    @Override // app.network.ApiCallback
    public final void onErrorResponse(Response response) {
        // An error response in mode 0 is ignored, so the balance fields and flags keep their
        // earlier values.
        switch (this.mode) {
            case 1:
                AIOApplication.dismissProgressDialog();
                return;
            default:
                return;
        }
    }
}
