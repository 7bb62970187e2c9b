package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.l_2;

/**
 * Holds a row's two text views and its icon. All three start null.
 */
public final class ImageItemViewHolder extends l_2 {
    public TextView titleText;
    public TextView subtitleText;
    public ImageView iconView;
    public ImageItemViewHolder(View itemView) { super(itemView); }
}
