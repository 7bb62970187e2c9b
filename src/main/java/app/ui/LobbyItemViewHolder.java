/*
 * Holds a row's bank icon, its layout, and its title, subtitle, amount, date, status and action
 * texts. All start null and are assigned by whoever inflates the row.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class LobbyItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView bankIcon;
    public ConstraintLayout itemLayout;
    public TextView titleText;
    public TextView subtitleText;
    public TextView amountText;
    public TextView dateText;
    public TextView statusText;
    public TextView actionText;
    public LobbyItemViewHolder(View itemView) { super(itemView); }
}
