/*
 * Keeps a row's title, subtitle and icon views for reuse; the constructor leaves each null until
 * the creator assigns it.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageItemViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public TextView subtitleText;
    public ImageView iconView;
    public ImageItemViewHolder(View itemView) { super(itemView); }
}
