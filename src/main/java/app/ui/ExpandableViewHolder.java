/*
 * Holds one navigation row that can expand into a nested list. NavigationClickListener toggles
 * subList and swaps expandIcon and arrowIcon.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ExpandableViewHolder extends RecyclerView.ViewHolder {
   public ImageView collapseIcon;
   public RecyclerView subList;
   public TextView titleText;
   public ImageView expandIcon;
   public ImageView arrowIcon;

   public ExpandableViewHolder(View itemView) {
      super(itemView);
   }
}
