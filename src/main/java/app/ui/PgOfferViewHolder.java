/*
 * Holds an icon plus title and subtitle text views for one row; the fields start null and are
 * assigned after construction.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public final class PgOfferViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public AppCompatImageView iconImage;
    public AppCompatTextView subtitleText;
    public AppCompatTextView titleText;

    public PgOfferViewHolder(View view) {
        super(view);
    }
}
