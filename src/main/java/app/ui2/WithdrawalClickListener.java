/*
 * Handles a click on a withdrawal history row, choosing what to do from the action code fixed at
 * construction. For any action other than 0, it shows the withdrawal's reject description as a
 * short toast, using the context of the owning TransactionHistoryAdapter.
 */
package app.ui2;

import android.view.View;

import com.dranono.games.model.WithdrawalHistoryResponseData;
import com.dranono.games.util.AIOApplication;

import app.format.PhoneFormatter;

public class WithdrawalClickListener implements View.OnClickListener {
    public final WithdrawalHistoryResponseData withdrawal;
    public final TransactionHistoryAdapter owner;
    public final int action;

    public WithdrawalClickListener(TransactionHistoryAdapter txnHistory, WithdrawalHistoryResponseData withdrawalReq, int abc) {
        action= abc;
        owner = txnHistory;
        withdrawal = withdrawalReq;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                PhoneFormatter.from(owner.context);
                withdrawal.getId();
                throw null;
            default:
                AIOApplication.showShortToast(owner.context, withdrawal.getRejectDescription());
                break;
        }
    }
}
