/*
 * Binds game-page categories into rows inflated from activity_casino_category_banners, each with a
 * title and an icon loaded either as SVG through SvgLoader or through AppLogger.loadImage. Only
 * the first row shows the extra container. Two shared fields drive highlighting: allSelected tints
 * that container's image and shows its divider, and selectedPosition tints the one matching row
 * and shows its dot. The owner must set context and items before the RecyclerView binds, and must
 * rebind rows after changing either highlight field, because both are read only during binding.
 */
package app.ui2;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.dranono.games.model.GamePagesCategoriesList;

import java.util.ArrayList;

import app.callbacks.ColorIds;
import app.callbacks.LayoutIds;
import app.callbacks.ViewIds;
import app.listeners.CategoryAdapterListener;
import app.svg.SvgLoader;
import logging.AppLogger;

public final class CasinoCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for Glide requests, resource colours and image loading on every bind; it is not taken
     * from the parent view, so it must be assigned before the first bind.
     */
    public Context context;
    /**
     * Elements are cast to GamePagesCategoriesList at bind time, and the list size is the row
     * count.
     */
    public ArrayList items;
    public CategoryAdapterListener listener;
    public int selectedPosition;
    /**
     * When true, every bound row tints its all-categories image with primary_pink and shows the
     * divider.
     */
    public boolean allSelected;

    /**
     * Inflates one row without attaching it, then caches each child view in the holder once;
     * viewType is ignored because every row uses the same layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.activity_casino_category_banners, parent, false);
        NavigationItemHolder holder = new NavigationItemHolder(view);

        holder.secondaryAvatarImage = view.findViewById(ViewIds.img_casino_category_bg_all);
        holder.avatarImage= view.findViewById(ViewIds.img_casino_category_bg);
        holder.iconImage = view.findViewById(ViewIds.img_casino_category);
        holder.titleText = view.findViewById(ViewIds.txt_title);
        holder.container = view.findViewById(ViewIds.layout_all_games_category);
        holder.divider = view.findViewById(ViewIds.underline_category_all);
        holder.dotView = view.findViewById(ViewIds.underline_category);
        return holder;

    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NavigationItemHolder navigationItemHolder = (NavigationItemHolder) holder;
        // GONE on rows other than 0 removes the container's space entirely, while the divider only
        // turns INVISIBLE and keeps its space.
        if (position == 0) {
            navigationItemHolder.container.setVisibility(View.VISIBLE);
            navigationItemHolder.divider.setVisibility(View.VISIBLE);
        } else {
            navigationItemHolder.container.setVisibility(View.GONE);
            navigationItemHolder.divider.setVisibility(View.INVISIBLE);
        }
        GamePagesCategoriesList gamesList = (GamePagesCategoriesList) items.get(position);
        navigationItemHolder.titleText.setText(String.valueOf(gamesList.getCatName()));
        // The .svg check is case-sensitive, so a name ending in .SVG goes to the other loader, and
        // so does a null image URL.
        if(gamesList.getCatImage()!=null && gamesList.getCatImage().endsWith(".svg")) {
            // SVG images are loaded as PictureDrawable through the shared SVG loader
            try {
                // The loader is created lazily in a static field, so all rows share one instance,
                // and its request builder is replaced on every bind with one from Glide for this
                // adapter's context.
                if (SvgLoader.instance == null) {
                    SvgLoader.instance = new SvgLoader();
                }
                SvgLoader svgLoader = SvgLoader.instance;
                RequestManager requestManager = Glide.with(context);
                svgLoader.requestBuilder = requestManager.as(PictureDrawable.class);
                SvgLoader.instance.load(Uri.parse(gamesList.getCatImage()), navigationItemHolder.iconImage);
            }catch (Exception ignore){}
        }
        else {
            AppLogger.loadImage(context, navigationItemHolder.iconImage, gamesList.getCatImage());
        }

        // Listeners are set again on every bind because a recycled holder may now show another
        // position; the row click carries code 0 and the position, the container click code 6 and
        // the category.
        navigationItemHolder.itemView.setOnClickListener(new AdapterClickListener(this, position, gamesList, 0));
        navigationItemHolder.container.setOnClickListener(new app.game.GameTileClickListener(6, this, gamesList));

        // This block runs after the row-0 check and sets the divider again, so allSelected alone
        // decides the divider's final visibility on every row.
        if (allSelected) {
            navigationItemHolder.secondaryAvatarImage.setColorFilter(context.getResources().getColor(ColorIds.primary_pink));
            navigationItemHolder.divider.setVisibility(View.VISIBLE);
        } else {
            navigationItemHolder.secondaryAvatarImage.setColorFilter(context.getResources().getColor(ColorIds.primary_pink_light));
            navigationItemHolder.divider.setVisibility(View.INVISIBLE);
        }


        // Example: with selectedPosition 2, row 2 gets primary_pink and a visible dot, while rows
        // 0, 1 and 3 get primary_pink_light and an INVISIBLE dot that still keeps its space.
        if (position == selectedPosition) {
            navigationItemHolder.avatarImage.setColorFilter(context.getResources().getColor(ColorIds.primary_pink));
            navigationItemHolder.dotView.setVisibility(View.VISIBLE);
        } else {
            navigationItemHolder.avatarImage.setColorFilter(context.getResources().getColor(ColorIds.primary_pink_light));
            navigationItemHolder.dotView.setVisibility(View.INVISIBLE);
        }

    }

}
