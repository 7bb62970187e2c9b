/*
 * Holds a checkable row's title, subtitle and value texts, its container and a check box; each
 * field stays null until the creating code assigns it.
 */
package app.ui2;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class CheckableViewHolder extends RecyclerView.ViewHolder {
    public AppCompatTextView titleText;
    public AppCompatTextView subtitleText;
    public AppCompatTextView valueText;
    public ConstraintLayout container;
    public CheckBox checkBox;

    public CheckableViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
