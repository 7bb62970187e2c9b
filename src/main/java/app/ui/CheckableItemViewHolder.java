/*
 * Holds a row's checkbox, title, subtitle and status texts and its layout for RecyclerView reuse.
 * The constructor assigns none of them, so whoever inflates the row must set each one.
 */
package app.ui;

import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class CheckableItemViewHolder extends RecyclerView.ViewHolder {
    public AppCompatTextView statusText;
    public CheckBox selectCheckBox;
    public ConstraintLayout itemLayout;
    public AppCompatTextView subtitleText;
    public AppCompatTextView titleText;
    public CheckableItemViewHolder(View itemView) { super(itemView); }
}
