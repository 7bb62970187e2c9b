/*
 * Feeds a list of either game tiles or banner images, chosen once by the type passed to the
 * constructor. f inflates a layout and builds a CategoryViewHolder2 or HomeBannerViewHolder for
 * that type. e casts the holder and the list entry back to the matching classes, so items must
 * hold GameDeatailsObject entries when type is 0 and AIOBannersResponse entries otherwise.
 * NavigationAdapter creates it with type 0 for each category row's games.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.DrawableIds;
import app.callbacks.LayoutIds;
import app.callbacks.ViewIds;
import app.imaging.CornerTransform;
import logging.AppLogger;

import com.bumptech.glide.Glide;
import com.dranono.games.AllGamesActivity;
import com.dranono.games.model.AIOBannersResponse;
import com.dranono.games.model.GameDeatailsObject;

import java.util.ArrayList;

public final class GameListAdapter extends androidx.recyclerview.widget.f_2 {
    public final String source;
    public final Context context;
    public final ArrayList items;
    // 0: game tiles, any other value: banners
    public final int type;

    public GameListAdapter(Context context, ArrayList games, String source, int type) {
        this.type = type;
        this.items = games;
        this.context = context;
        this.source = source;
    }

    @Override
    public final int a() {
        ArrayList list = this.items;
        // Both branches return the list size, so the count does not depend on type.
        switch (this.type) {
            case 0 -> {
                return list.size();
            }
            default -> {
                return list.size();
            }
        }
    }

    @Override
    public final void e(androidx.recyclerview.widget.l_2 holder, int position) {
        ArrayList list = this.items;
        Context context = this.context;
        switch (this.type) {
            case 0 -> {
                CategoryViewHolder2 categoryHolder = (CategoryViewHolder2) holder;
                // Inside AllGamesActivity the tile's width is set to -1, the MATCH_PARENT value of
                // Android layout params, and the params are set again so the view lays out with
                // the new width.
                if (context != null && (context instanceof AllGamesActivity)) {
                    categoryHolder.parentLayout.getLayoutParams().width = -1;
                    categoryHolder.parentLayout.setLayoutParams(categoryHolder.parentLayout.getLayoutParams());
                }
                GameDeatailsObject gameObject = (GameDeatailsObject) list.get(position);
                String gameName = gameObject.getGameName();
                // Null or empty names are shown as they are, which also keeps substring from
                // failing on an empty string; otherwise the first character is upper-cased, e.g.
                // "ludo" becomes "Ludo".
                if (gameName == null || gameName.length() == 0) {
                    categoryHolder.titleText.setText(gameName);
                } else {
                    categoryHolder.titleText.setText(gameName.substring(0, 1).toUpperCase() + gameName.substring(1));
                }
                AppLogger.loadImage(context, categoryHolder.iconImage, gameObject.getGameImage());
                categoryHolder.a.setOnClickListener(new androidx.appcompat.widget.c_2(9, this, gameObject));
            }
            default -> {
                HomeBannerViewHolder bannerHolder = (HomeBannerViewHolder) holder;
                com.bumptech.glide.g_2 request = (com.bumptech.glide.g_2) Glide.e(context).n(((AIOBannersResponse) list.get(position)).getmImageUrl()).v(new CornerTransform(10.0f, 10.0f, 10.0f, 10.0f));
                ((com.bumptech.glide.g_2) request.o(DrawableIds.offer_banner_one)).C(bannerHolder.bannerImage);
                // The listener stores the position, not the banner, and reads the entry from items
                // when tapped, so the list must still hold a banner at that index.
                bannerHolder.a.setOnClickListener(new GameBannerClickListener(this, position));
            }
        }
    }

    @Override
    public final androidx.recyclerview.widget.l_2 f(RecyclerView parent, int viewType) {
        switch (this.type) {
            case 0 -> {
                // Inflated with attachToRoot false, so parent only supplies layout params and the
                // view is returned unattached.
                View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.activity_home_category_list_item, parent, false);
                CategoryViewHolder2 categoryHolder = new CategoryViewHolder2(view);
                categoryHolder.iconImage = view.findViewById(ViewIds.img_home_category);
                categoryHolder.titleText = view.findViewById(ViewIds.txt_title);
                categoryHolder.parentLayout = view.findViewById(ViewIds.parent_layout);
                return categoryHolder;
            }
            default -> {
                View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.activity_home_category_banners, parent, false);
                HomeBannerViewHolder bannerHolder = new HomeBannerViewHolder(view);
                bannerHolder.bannerImage = view.findViewById(ViewIds.img_home_category_banner);
                return bannerHolder;
            }
        }
    }
}
