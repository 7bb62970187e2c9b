/*
 * Bundles a container and five text views of one row; nothing is looked up here, so the code
 * creating the holder must assign each field before use.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class TextRowViewHolder extends RecyclerView.ViewHolder {
    public TextView valueText;
    public TextView subtitleText;
    public TextView footerText;
    public ConstraintLayout container;
    public TextView detailText;
    public TextView titleText;

    public TextRowViewHolder(View view) {
        super(view);
    }
}
