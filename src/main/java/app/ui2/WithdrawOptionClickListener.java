/*
 * Handles a click on a withdrawal option row by storing its number as the activity's selected
 * mobile number and clearing the selected bank id to 0. It then tells every list in the activity
 * to redraw so each one reflects the new selection. Either label value runs the same steps.
 */
package app.ui2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dranono.games.WithdrawCashActivity;

public final class WithdrawOptionClickListener implements View.OnClickListener {
    /**
     * The adapter whose activity receives the selection; its activity must be a
     * WithdrawCashActivity or the cast in onClick throws ClassCastException.
     */
    public final MobileNumberAdapter this$0;
    public final String number;
    public final int label;

    public WithdrawOptionClickListener(MobileNumberAdapter adapter, int position, String number, int label) {
        this.label = label;
        this.this$0 = adapter;
        this.number = number;
    }

    @Override
    public void onClick(View view) {
        int label = this.label;
        String number = this.number;
        MobileNumberAdapter adapter = this.this$0;
        switch (label) {
            case 0:
                WithdrawCashActivity activity = (WithdrawCashActivity)adapter.activity;
                // The selection is stored before any list is refreshed, so the rows redrawn
                // afterwards read the new value.
                activity.selectedMobileNumber = number;
                activity.selectedBankId = 0;
                // paymentMethodAdapter is used without a null check, so it must exist before any
                // click, unlike the two adapters below.
                activity.paymentMethodAdapter.notifyDataSetChanged();
                RecyclerView.Adapter listAdapter = activity.mobileNumberAdapter;
                if (listAdapter != null) {
                    listAdapter.notifyDataSetChanged();
                }

                listAdapter = activity.cryptoAccountAdapter;
                if (listAdapter != null) {
                    listAdapter.notifyDataSetChanged();
                }

                // The clicked adapter is refreshed last so its rows redraw with the new selection
                // too.
                adapter.notifyDataSetChanged();
                break;
            default:
                activity = (WithdrawCashActivity)adapter.activity;
                activity.selectedMobileNumber = number;
                activity.selectedBankId = 0;
                activity.paymentMethodAdapter.notifyDataSetChanged();
                listAdapter = activity.mobileNumberAdapter;
                if (listAdapter != null) {
                    listAdapter.notifyDataSetChanged();
                }

                listAdapter = activity.cryptoAccountAdapter;
                if (listAdapter != null) {
                    listAdapter.notifyDataSetChanged();
                }

                adapter.notifyDataSetChanged();
        }

    }
}
