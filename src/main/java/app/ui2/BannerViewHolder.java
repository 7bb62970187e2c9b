package app.ui2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for a home banner tile. GamesAdapter assigns bannerImage right after inflating.
 */
public final class BannerViewHolder extends RecyclerView.ViewHolder {
    public ImageView bannerImage;

    public BannerViewHolder(@NonNull View view) {
        super(view);
    }
}
