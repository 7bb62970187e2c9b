/*
 * Responds to a tap on a withdrawal history row using the item and position captured at
 * construction. For any position other than 0, it shows the item's reject description in an error
 * toast through the adapter's context.
 */
package app.ui;

import android.view.View;

import com.dranono.games.model.WithdrawalHistoryResponseData;
import com.dranono.games.util.AIOApplication;

import java.util.Objects;

public final class WithdrawalClickListener implements View.OnClickListener {
    public final int position;
    public final WithdrawalHistoryAdapter adapter;
    public final WithdrawalHistoryResponseData item;
    public WithdrawalClickListener(WithdrawalHistoryAdapter adapter, WithdrawalHistoryResponseData item, int position) {
        this.position = position; this.adapter = adapter; this.item = item;
    }

    @Override
    public void onClick(View v) {
        switch (this.position) {
            case 0: { Objects.requireNonNull(adapter.context); item.getId(); throw null; }
            default: AIOApplication.showErrorToast(adapter.context, item.getRejectDescription()); break;
        }
    }
}
