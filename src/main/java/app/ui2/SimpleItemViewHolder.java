/*
 * Holds title, subtitle and icon views for a row. The constructor sets none of them, so all three
 * stay null until assigned elsewhere.
 */
package app.ui2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.l_2;

public final class SimpleItemViewHolder extends l_2 {
    public AppCompatTextView titleView;

    public AppCompatTextView subtitleView;

    public AppCompatImageView iconView ;

    public SimpleItemViewHolder(@NonNull View view) {
        super(view);
    }
}
