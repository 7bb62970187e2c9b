/*
 * Holds five text views and a container for one row; the constructor only passes the view up, so
 * each field stays null until assigned.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class StatsViewHolder extends RecyclerView.ViewHolder {
    public TextView subtitleText;
    public TextView valueText;
    public TextView footerText;
    public ConstraintLayout container;
    public TextView titleText;

    public StatsViewHolder(View view) {
        super(view);
    }

    public TextView detailText;
}
