/*
 * Holds the id, description, date, price and revert icon views of a history row. The constructor
 * sets none of them, so they stay null until assigned elsewhere.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.l_2;

public final class HistoryItemViewHolder extends l_2 {
    public TextView idView;

    public TextView descView;

    public TextView dateView ;

    public ImageView revertIcon ;

    public TextView priceView ;

    public HistoryItemViewHolder(@NonNull View view) {
        super(view);
    }
}
