/*
 * Holds the views of one game tile; GameListAdapter creates it, fills its three fields after
 * inflation and reads them when binding.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class CategoryViewHolder2 extends androidx.recyclerview.widget.l_2 {
    public ImageView iconImage;
    public ConstraintLayout parentLayout;
    public TextView titleText;

    public CategoryViewHolder2(View view) {
        super(view);
    }
}
