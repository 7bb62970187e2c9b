/*
 * Holds the views of one bonus history row, which MixedListAdapter looks up after inflating and
 * fills in when its kind is 0.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.l_2;

public final class BonusHistoryHolder extends l_2 {
    public ConstraintLayout rootLayout;
    public TextView txnIdText;
    public TextView txnTypeText;
    public TextView currentAmountText;
    public TextView statusText;
    public TextView releaseAmountText;

    public BonusHistoryHolder(View itemView) {
        super(itemView);
    }
}
