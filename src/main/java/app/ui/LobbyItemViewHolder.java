package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.l_2;

/**
 * Holder for a lobby row with an icon, texts and an action label. The constructor sets none of
 * these fields.
 */
public final class LobbyItemViewHolder extends l_2 {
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
