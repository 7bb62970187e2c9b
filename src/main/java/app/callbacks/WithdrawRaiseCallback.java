/*
 * Handles the reply to a withdrawal request raised from WithdrawCashActivity. On success it clears
 * the inputs, posts a wallet-refresh event, lowers the pending amount and refreshes the bank list.
 * It then shows a popup with the transaction id. On an error response or a failed call it restores
 * the withdraw form and re-enables the proceed button, first showing a special dialog for the
 * first-deposit error or otherwise a toast.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranono.games.WithdrawCashActivity;
import com.dranono.games.model.AIOErrorResponse;
import com.dranono.games.model.JoshWithdrawRaiseOrcancelResponse;
import com.dranono.games.util.AIOApplication;

import org.greenrobot.eventbus.EventBus;
import events.AnalyticsEvent;
import errors.ApiErrorParser;
import network.ApiCallback;

import retrofit2.Call;
import retrofit2.Response;

@SuppressWarnings("rawtypes")
public final class WithdrawRaiseCallback extends ApiCallback {

    public final WithdrawCashActivity withdrawActivity;

    /**
     * activity is the screen this callback updates, while owner goes to ApiCallback with a fixed
     * second argument of 1.
     */
    public WithdrawRaiseCallback(WithdrawCashActivity activity, WithdrawCashActivity owner) {
        super(owner, 1);
        this.withdrawActivity = activity;
    }

    @Override
    public final void onSuccessResponse(Response response) {

        JoshWithdrawRaiseOrcancelResponse data =
                (JoshWithdrawRaiseOrcancelResponse) response.body();
        WithdrawCashActivity withdrawCashActivity = withdrawActivity;
        Context context = withdrawCashActivity.activity;

        int parseInt = 0;
        withdrawCashActivity.dismissProgressDialog();
        withdrawCashActivity.clearWithdrawInputs();

        EventBus.getDefault().post(new AnalyticsEvent("UPDATE_WALLET_BALANCE_AND_BONUS", "com.dranono.games.WithdrawCashActivity"));
        // The withdrawn amount is subtracted as a float. For example, 500.0 pending minus 200
        // leaves 300.0, shown as the rupee sign followed by "300.00". %.2f uses the default
        // locale, so the decimal separator can vary.
        withdrawCashActivity.pendingAmount -= (float) withdrawCashActivity.withdrawAmount;
        TextView winningAmountLabel = withdrawCashActivity.winningAmountLabel;
        winningAmountLabel.setText(withdrawCashActivity.activity.getString(StringResources.rupee_sign) + String.format("%.2f", Float.valueOf(withdrawCashActivity.pendingAmount)));

        withdrawCashActivity.fetchBankList();
        // The transaction id falls back to 0 when the body or its balance data is null, so the
        // popup then shows "0".
        if (data != null && data.getmCurrentBalanceData() != null) {
            parseInt = data.getmCurrentBalanceData().getMtxnId();
        }
        String txnId = String.valueOf(parseInt);


        WithdrawCashActivity withdrawCashActivity2 = withdrawCashActivity.activity;
        int i = StyleIds.CustomAlertDialog;

        AlertDialog.Builder builder = new AlertDialog.Builder(withdrawCashActivity2, i);
        ViewGroup viewGroup = (ViewGroup) withdrawCashActivity.findViewById(android.R.id.content);
        // The layout is inflated against the content view with attachToRoot false, so its layout
        // parameters resolve but it is not added there. Touches outside the dialog do not close
        // it.
        View dialogView = LayoutInflater.from(context).inflate(LayoutIds.withdrawal_request_raising_popup, viewGroup, false);
        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();
        ImageView btn_close = (ImageView) dialogView.findViewById(ViewIds.button_close);
        TextView txt_transaction_id = (TextView) dialogView.findViewById(ViewIds.text_transaction_id);
        txt_transaction_id.setText(txnId);
        btn_close.setOnClickListener(new WithdrawDialogClickListener(withdrawCashActivity, alertDialog, 1));
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();


        if (withdrawCashActivity.profileDetails != null && withdrawCashActivity.profileDetails.getmKycs() != null) {
            if (!withdrawCashActivity.profileDetails.getmKycs().isEmpty()) {
                String str2 = withdrawCashActivity.profileDetails.getmKycs().get(withdrawCashActivity.profileDetails.getmKycs().size() - 1);
            }
        }

        // The amount field is cleared only after the popup is on screen.
        withdrawCashActivity.amountEditText.setText("");
    }

    @Override
    public final void onErrorResponse(Response response) {

        JoshWithdrawRaiseOrcancelResponse data =
                (JoshWithdrawRaiseOrcancelResponse) response.body();
        WithdrawCashActivity withdrawCashActivity = withdrawActivity;
        Context context = withdrawCashActivity.activity;

        withdrawCashActivity.dismissProgressDialog();
        // The withdraw container becomes visible again so that the user can retry.
        withdrawCashActivity.withdrawContainer.setVisibility(View.VISIBLE);
        // Nothing is shown when there is no error body or the parsed message is null. The message
        // is compared with the resource text ignoring case.
        if (response.errorBody() != null) {
            AIOErrorResponse parseError = ApiErrorParser.parseError(response);
            if (parseError != null && parseError.getmMessage() != null) {
                if (parseError.getmMessage().equalsIgnoreCase(context.getResources().getString(StringResources.withdraw_need_first_deposit_err))) {
                    final Dialog custom_dialog = new Dialog(context);
                    custom_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // The dialog cannot be cancelled, so only the OK or close button, each calling
                    // dismiss, removes it.
                    custom_dialog.setCancelable(false);
                    custom_dialog.setContentView(LayoutIds.dialog);
                    Button btn_ok = (Button) custom_dialog.findViewById(ViewIds.btn_dialog);
                    ImageView btn_close = (ImageView) custom_dialog.findViewById(ViewIds.button_close);

                    btn_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            custom_dialog.dismiss();
                        }
                    });

                    btn_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            custom_dialog.dismiss();
                        }
                    });

                    custom_dialog.show();
                } else {
                    // Payment methods are refreshed before the server message is shown.
                    WithdrawCashActivity.refreshPaymentMethods(withdrawCashActivity);

                    AIOApplication.showErrorToast(context, parseError.getmMessage());
                }
            }
        }

        // Re-enable the withdraw button
        withdrawCashActivity.proceedButton.setEnabled(true);
        if (withdrawCashActivity.profileDetails != null && withdrawCashActivity.profileDetails.getmKycs() != null) {
            if (!withdrawCashActivity.profileDetails.getmKycs().isEmpty()) {
                String str2 = withdrawCashActivity.profileDetails.getmKycs().get(withdrawCashActivity.profileDetails.getmKycs().size() - 1);
            }
        }

    }

    /**
     * Runs when no response arrived. It shows the tech_issue_msg toast and restores the form the
     * same way as the error path.
     */
    @Override
    public final void onFailure(Call call, Throwable t) {
        WithdrawCashActivity withdrawCashActivity2 = withdrawActivity;
        Context appContext2 = withdrawCashActivity2.activity;

        withdrawCashActivity2.dismissProgressDialog();
        AIOApplication.showErrorToast(appContext2, appContext2.getString(StringResources.tech_issue_msg));

        withdrawCashActivity2.withdrawContainer.setVisibility(View.VISIBLE);

        // Re-enable the withdraw button
        withdrawCashActivity2.proceedButton.setEnabled(true);
    }
}
