/*
 * Holds a row's nested list, title and three images; the constructor assigns none of them, so the
 * creating code must set each field.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class CategoryViewHolder extends RecyclerView.ViewHolder {
    public RecyclerView categoryList;
    public TextView titleText;
    public ImageView iconImage, backgroundImage, selectedImage;

    public CategoryViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
