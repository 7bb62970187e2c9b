package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dranono.games.AddCashActivity2;
import com.dranono.games.WithdrawCashActivity;
import com.dranono.games.WithdrawalTransactionsActivity;
import com.dranono.games.model.JoshAllWithdrawalTransactionsResponseData;
import com.dranono.games.model.LinkPaymentMethodRequestData;
import com.dranono.games.model.OffersResponseData;

import app.callbacks.CancelWithdrawClickListener;
import app.callbacks.LayoutIds;
import app.callbacks.StyleIds;
import app.callbacks.ViewIds;
import app.callbacks.WithdrawDialogClickListener;

/**
 * Row taps of the money pickers; kind picks the source. 3 is a CouponAdapter coupon of
 * AddCashActivity2, 4 a bank tile, 6 a crypto row's checkbox (payload is its holder) and 7 a crypto
 * row of a WithdrawMethodAdapter, 10 the revert icon of a pending withdrawal in the
 * WithdrawalHistoryAdapter of WithdrawCashActivity or WithdrawalTransactionsActivity (payload is
 * the withdrawal).
 */
public final class PickerClickListener implements View.OnClickListener {
    public final int kind;
    public final Object source;
    public final Object payload;

    public PickerClickListener(int kind, Object source, Object payload) {
        this.kind = kind;
        this.source = source;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 3: {
                // Like the special offer: a new coupon sets its minimum deposit as the amount and
                // is applied at once; tapping the selected one clears it.
                CouponAdapter couponAdapter = (CouponAdapter) source;
                AddCashActivity2 activity = (AddCashActivity2) couponAdapter.context;
                OffersResponseData offer = (OffersResponseData) payload;
                boolean wasSelected = offer.isCouponSelected();
                activity.resetCoupons(true);
                if (!wasSelected) {
                    activity.amountEdit.setText("" + offer.getmOffersRewardList().get(0).getmMinDeposit());
                    offer.setCouponSelected(true);
                    activity.selectedOffer = offer;
                    couponAdapter.notifyDataSetChanged();
                    activity.applyEnteredCoupon();
                }
                break;
            }
            case 4:
                ((BankSelectListener) ((WithdrawMethodAdapter) source).activity).onBankSelected((String) payload);
                break;
            case 6:
            case 7: {
                WithdrawMethodAdapter methodAdapter = (WithdrawMethodAdapter) source;
                LinkPaymentMethodRequestData method = kind == 7 ? (LinkPaymentMethodRequestData) payload
                        : (LinkPaymentMethodRequestData) methodAdapter.items.get(((CheckableItemViewHolder) payload).getAdapterPosition());
                WithdrawCashActivity activity = (WithdrawCashActivity) methodAdapter.activity;
                activity.selectedMethodId = method.getId();
                activity.selectedPaymentMethod = method;
                methodAdapter.notifyDataSetChanged();
                ((WithdrawHost) activity).updateCryptoRateDisplay();
                break;
            }
            case 10: {
                // Asks first; no only closes the popup (mode 0 reads no activity). Yes cancels the
                // request: on WithdrawCashActivity through CancelWithdrawClickListener, which sends
                // lastRequestCode; on WithdrawalTransactionsActivity through its cancelWithdrawal.
                Context context = ((WithdrawalHistoryAdapter) source).context;
                WithdrawCashActivity activity = context instanceof WithdrawCashActivity ? (WithdrawCashActivity) context : null;
                JoshAllWithdrawalTransactionsResponseData withdrawal = (JoshAllWithdrawalTransactionsResponseData) payload;
                View dialogView = LayoutInflater.from(context).inflate(LayoutIds.withdrawal_request_cancel_popup, null);
                AlertDialog dialog = new AlertDialog.Builder(context, StyleIds.CustomAlertDialog).setView(dialogView).create();
                if (activity != null) {
                    activity.lastRequestCode = withdrawal.getmTxnid();
                    dialogView.findViewById(ViewIds.btn_ok).setOnClickListener(new CancelWithdrawClickListener(activity, withdrawal.getmTxnAmount(), dialog));
                } else {
                    dialogView.findViewById(ViewIds.btn_ok).setOnClickListener(v -> {
                        ((WithdrawalTransactionsActivity) context).cancelWithdrawal(withdrawal.getmTxnid());
                        dialog.dismiss();
                    });
                }
                dialogView.findViewById(ViewIds.btn_cancel).setOnClickListener(new WithdrawDialogClickListener(activity, dialog, 0));
                dialog.show();
                break;
            }
        }
    }
}
