/*
 * Binds banner objects to image rows. Rows are inflated with the parent's context. Each bind loads
 * the banner's image URL with Glide and attaches a listener that holds this adapter and that
 * banner.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dranono.games.PromotionsActivity;
import com.dranono.games.model.AIOBannersResponse;

import app.callbacks.DrawableIds;
import app.callbacks.LayoutIds;
import app.callbacks.ViewIds;
import app.interfaces.PromotionListener;

import java.util.List;

/**
 * Promotion banners of PromotionsActivity, one image row per banner. A tap runs the banner's call
 * to action through BannerClickListener. items is the activity's banners list.
 */
public final class PromotionsAdapter extends RecyclerView.Adapter<PromotionsAdapter.BannerHolder> {
    /**
     * Each element is cast to AIOBannersResponse when bound; the list must be set before layout,
     * since getItemCount reads its size.
     */
    public List items;
    public PromotionsActivity activity;
    public PromotionListener listener;
    public Context context;

    /**
     * Holds the banner image of one row.
     */
    public static final class BannerHolder extends RecyclerView.ViewHolder {
        public final ImageView bannerImage;

        public BannerHolder(View itemView) {
            super(itemView);
            bannerImage = itemView.findViewById(ViewIds.img_banner);
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final BannerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Glide in onBindViewHolder uses this context, so it is stored when a row is created.
        context = parent.getContext();
        return new BannerHolder(LayoutInflater.from(context).inflate(LayoutIds.promotion_list_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(BannerHolder holder, int position) {
        AIOBannersResponse banner = (AIOBannersResponse) items.get(position);
        Glide.with(context).load(banner.getmImageUrl()).placeholder(DrawableIds.offer_banner_one).into(holder.bannerImage);
        // A new listener is set on every bind, so a recycled row opens its current banner and not
        // the one it showed before.
        holder.itemView.setOnClickListener(new BannerClickListener(this, banner));
    }
}
