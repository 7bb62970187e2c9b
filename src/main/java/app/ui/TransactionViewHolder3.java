/*
 * Holds the five views of one transaction row: an icon plus amount, date, id and status texts, all
 * assigned after construction.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class TransactionViewHolder3 extends androidx.recyclerview.widget.l_2 {
    public TextView amountText;
    public TextView dateText;
    public TextView idText;
    public ImageView iconImage;
    public TextView statusText;

    public TransactionViewHolder3(View view) {
        super(view);
    }
}
