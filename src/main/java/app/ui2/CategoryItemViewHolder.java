/*
 * Holds the title, image and root layout of one game tile. GamesAdapter assigns all three right
 * after construction, and its binding widens parentLayout inside the all-games screen.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class CategoryItemViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;

    public ImageView imageView ;

    public ConstraintLayout parentLayout ;

    public CategoryItemViewHolder(@NonNull View view) {
        super(view);
    }
}
