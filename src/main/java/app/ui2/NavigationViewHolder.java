/*
 * Holds an icon view and a title view for one navigation menu row; MenuAdapter assigns both after
 * construction.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class NavigationViewHolder extends RecyclerView.ViewHolder {
    public ImageView iconImage;
    public TextView titleText;

    public NavigationViewHolder(View itemView) {
        super(itemView);
    }
}
