/*
 * Holds references to the views of one navigation row: two circular avatar images from the
 * circleimageview library, a container, a divider, a dot view, an icon and a title.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class NavigationItemHolder extends RecyclerView.ViewHolder {
    public CircleImageView avatarImage;
    public CircleImageView secondaryAvatarImage;
    public ConstraintLayout container;
    public View divider;
    public View dotView;
    public ImageView iconImage;
    public TextView titleText;

    public NavigationItemHolder(View itemView) {
        super(itemView);
    }
}
