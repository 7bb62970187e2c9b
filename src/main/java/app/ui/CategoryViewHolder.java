/*
 * Holds the views of one category tile, found once in CategoryAdapter.onCreateViewHolder so that
 * binding needs no repeated lookups.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
   public ImageView categoryImage;
   public TextView titleText;
   /**
    * Container for the "all games" block, visible only in the first row.
    */
   public ConstraintLayout categoryLayout;
   public CircleImageView categoryBgAllImage;
   public CircleImageView categoryBgImage;
   public View underlineCategoryAll;
   public View underlineCategory;

   public CategoryViewHolder(View itemView) {
      super(itemView);
   }
}
