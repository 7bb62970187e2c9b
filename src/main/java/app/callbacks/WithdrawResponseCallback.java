/*
 * Handles the result of a withdrawal request for WithdrawCashActivity, reading and changing that
 * activity's fields directly. Every path first hides the activity's progress indicator. On
 * success, it lowers the shown balance, refreshes the bank list, posts a wallet-update event and
 * shows a popup with the transaction id. On an error response, it either opens a deposit-required
 * dialog or shows the failure dialog and a toast. On a transport failure, it shows a generic
 * toast. Error and failure paths make the withdraw layout visible and re-enable the proceed
 * button.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.app.Dialog;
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

import errors.ApiErrorParser;
import network.ApiCallback;
import events.AnalyticsEvent;
import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public
final class WithdrawResponseCallback extends ApiCallback<JoshWithdrawRaiseOrcancelResponse> {
    public final WithdrawCashActivity  withdrawActivity;

    public
    WithdrawResponseCallback(WithdrawCashActivity withdrawActivity, WithdrawCashActivity context) {
        super(context, 1);
        this.withdrawActivity = withdrawActivity;
    }

    @Override
    public
    void onSuccess(Response<JoshWithdrawRaiseOrcancelResponse> response) {
        final JoshWithdrawRaiseOrcancelResponse jRWD = response.body();

        WithdrawCashActivity activity = withdrawActivity.activityContext;
        withdrawActivity.hideProgress();
        withdrawActivity.onWithdrawSuccess();
        EventBus.getDefault().post(new AnalyticsEvent("UPDATE_WALLET_BALANCE_AND_BONUS", WithdrawCashActivity.class.getCanonicalName()));
        // The withdrawn amount is subtracted locally, not re-read from the response. For example,
        // a cryptoRate of 500.0 and a withdrawAmount of 120.5 leave 379.5, which String.format
        // shows as "379.50" using the default locale's decimal separator.
        withdrawActivity.cryptoRate -= (float) withdrawActivity.withdrawAmount;
        withdrawActivity.winningAmountLabel.setText(activity.getString(StringResources.rupee_sign) + String.format("%.2f", withdrawActivity.cryptoRate));

        withdrawActivity.fetchBankList();

        // If the body or its balance data is null, the id stays 0, so the popup still opens and
        // shows "0".
        int successTxnId = 0;
        if (jRWD != null && jRWD.getmCurrentBalanceData()!=null)
            successTxnId = jRWD.getmCurrentBalanceData().getMtxnId();
        final String txnId = String.valueOf(successTxnId);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, StyleIds.CustomAlertDialog);
        ViewGroup viewGroup = withdrawActivity.findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(withdrawActivity.activityContext).inflate(LayoutIds.withdrawal_request_raising_popup, viewGroup, false);
        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();
        ImageView closeButton = dialogView.findViewById(ViewIds.button_close);
        TextView transactionId = dialogView.findViewById(ViewIds.text_transaction_id);
        transactionId.setText(txnId);

        // The close button gets a listener holding both the activity and this dialog, plus the
        // flag 1.
        WithdrawDialogClickListener listenerdialog = new WithdrawDialogClickListener(withdrawActivity, alertDialog, 1);
        closeButton.setOnClickListener(listenerdialog);

        // Touches outside the dialog no longer dismiss it.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();

        if (withdrawActivity.profileDetails != null && withdrawActivity.profileDetails.getmKycs() != null && !withdrawActivity.profileDetails.getmKycs().isEmpty()) {
            String latestKycId = withdrawActivity.profileDetails.getmKycs().get(withdrawActivity.profileDetails.getmKycs().size() - 1);
        }
        // The amount field is cleared only after the popup has been shown.
        withdrawActivity.amountEditText.setText("");
    }

    @Override
    public
    void onError(Response<JoshWithdrawRaiseOrcancelResponse> response) {
        JoshWithdrawRaiseOrcancelResponse jRWD = response.body();
        WithdrawCashActivity activity = withdrawActivity.activityContext;
        withdrawActivity.hideProgress();
        // The form is made visible again before any error handling, so it is restored even when
        // the error body cannot be parsed.
        withdrawActivity.withdrawLayout.setVisibility(View.VISIBLE);
        if (response.errorBody() != null) {

            AIOErrorResponse errorResponse = ApiErrorParser.parseError(response);

            if (errorResponse != null && errorResponse.getmMessage() != null) {

                // The server message is compared case-insensitively with a localised string
                // resource, so the deposit-required dialog appears only when the message matches
                // that resource's text in the current locale.
                if(errorResponse.getmMessage().equalsIgnoreCase(
                        activity.getResources().getString(StringResources.withdraw_need_first_deposit_err))) {

                    final Dialog dialog = new Dialog(activity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // The dialog is not cancelable, so it closes only through its two buttons.
                    // Both buttons share DepositRequiredDialogListener and are told apart by the
                    // codes 0 and 1.
                    dialog.setCancelable(false);
                    dialog.setContentView(LayoutIds.dialog);
                    Button dialogButton = dialog.findViewById(ViewIds.btn_dialog);
                    ImageView closeButtonn = dialog.findViewById(ViewIds.button_close);

                    dialogButton.setOnClickListener(new DepositRequiredDialogListener(this, dialog, 0));
                    closeButtonn.setOnClickListener(new DepositRequiredDialogListener(this, dialog, 1));
                    dialog.show();
                }
                else {
                    // Any other parsed message shows the activity's failure dialog and also shows
                    // the raw server message as a toast.
                    WithdrawCashActivity.showWithdrawalFailedDialog(withdrawActivity);
                    AIOApplication.showShortToast(activity, errorResponse.getmMessage());
                }
            }
        }

        // This runs on every error path, including a missing error body or an unparseable message,
        // so the user can submit again.
        withdrawActivity.proceedButton.setEnabled(true);

        if (withdrawActivity.profileDetails != null && withdrawActivity.profileDetails.getmKycs() != null && !withdrawActivity.profileDetails.getmKycs().isEmpty()) {
            String latestKycId = withdrawActivity.profileDetails.getmKycs().get(withdrawActivity.profileDetails.getmKycs().size() - 1);
        }
    }

    @Override
    public
    void onFailure(Call<JoshWithdrawRaiseOrcancelResponse> call, Throwable t) {
        withdrawActivity.hideProgress();
        AIOApplication.showShortToast(withdrawActivity.activityContext, withdrawActivity.activityContext.getString(StringResources.tech_issue_msg));
        withdrawActivity.withdrawLayout.setVisibility(View.VISIBLE);
        withdrawActivity.proceedButton.setEnabled(true);
    }
}
