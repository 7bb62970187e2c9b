package app.ui;

import android.view.View;

import com.dranono.games.AddCashActivity2;
import com.dranono.games.WithdrawCashActivity;
import com.dranono.games.model.LinkPaymentMethodRequestData;
import com.dranono.games.model.OffersResponseData;

/**
 * Row taps of the money pickers; kind picks the source. 3 is a CouponAdapter coupon of
 * AddCashActivity2, 4 a bank tile, 6 a crypto row's checkbox (payload is its holder) and 7 a crypto
 * row of a WithdrawMethodAdapter.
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
        }
    }
}
