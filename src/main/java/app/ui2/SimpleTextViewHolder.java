/*
 * Holds a row's two text views and an icon; the constructor assigns none, so the creating code
 * must set each field.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SimpleTextViewHolder extends RecyclerView.ViewHolder {
    public TextView subtitleText, titleText;
    public ImageView iconImage;
    public SimpleTextViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
