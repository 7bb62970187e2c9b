/*
 * Holds an arrow icon view and a root layout for one RecyclerView row; the constructor does not
 * look them up, so whoever creates the holder assigns both.
 */
package app.ui2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

public final class IconViewHolder extends RecyclerView.ViewHolder {
    public AppCompatImageView arrowIcon;
    public LinearLayout rootLayout;

    public IconViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
