/*
 * Adapter for a list that shows either game tiles or banner images, never both. The viewType fixed
 * in the constructor picks the layout, the binding and the item class for every row, and the
 * framework's type argument is ignored. Game rows capitalise the name, load the image through
 * AppLogger and attach a tile click listener. Banner rows load the image with Glide and attach a
 * BannerClickListener, which reads items and context back from this adapter.
 */
package app.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.DrawableIds;
import app.callbacks.LayoutIds;
import app.callbacks.ViewIds;

import com.bumptech.glide.Glide;
import com.dranono.games.AllGamesActivity;
import com.dranono.games.model.AIOBannersResponse;
import com.dranono.games.model.GameDeatailsObject;

import java.util.ArrayList;

import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;

import logging.AppLogger;

public final class GamesAdapter extends RecyclerView.Adapter {

    public final Context context ;
    public final String pageType;
    /**
     * The list is shared with the caller, and its elements must match viewType: game details for 0
     * and banner responses otherwise, or the casts in binding fail.
     */
    public final ArrayList items  ;

    public final int viewType ;

    public GamesAdapter(Context context,ArrayList items,String pageType, int viewType){

        this.viewType = viewType ;

        this.items = items ;

        this.context = context;

        this.pageType = pageType;

    }


    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {

        // Every row of one adapter gets the same layout, because the switch reads the field and
        // not the type argument.
        switch (viewType){
            case 0:
                View v = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.activity_home_category_list_item, parent, false);

                CategoryItemViewHolder categoryItemViewHolder = new CategoryItemViewHolder(v);
                categoryItemViewHolder.imageView = (ImageView) v.findViewById(ViewIds.img_home_category);
                categoryItemViewHolder.titleView = (TextView) v.findViewById(ViewIds.txt_title);

                categoryItemViewHolder.parentLayout = (ConstraintLayout) v.findViewById(ViewIds.parent_layout);


                return categoryItemViewHolder ;

            default:
                View v2 = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.activity_home_category_banners, parent, false);

                BannerViewHolder holder = new BannerViewHolder(v2);
                holder.bannerImage = (ImageView) v2.findViewById(ViewIds.img_home_category_banner);

                return holder ;
        }

    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        switch (viewType){
            case 0:
                CategoryItemViewHolder holder = (CategoryItemViewHolder)viewHolder;

                // Inside the all-games screen each tile stretches to the parent's width instead of
                // keeping the width from its layout.
                if(context != null && context instanceof AllGamesActivity){

                    ViewGroup.LayoutParams layoutParams = holder.parentLayout.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    holder.parentLayout.setLayoutParams(layoutParams);

                }

                GameDeatailsObject gameDeatailsObject = (GameDeatailsObject) items.get(position);

                String gameName= gameDeatailsObject.getGameName();

                // Only the first character is uppercased: "roulette" becomes "Roulette". A null or
                // empty name goes to setText unchanged.
                if(gameName != null && gameName.length() != 0){
                    gameName = gameName.substring(0, 1).toUpperCase() + gameName.substring(1);
                }

                holder.titleView.setText(gameName);



                    String imagestr = gameDeatailsObject.getGameImage();

                    AppLogger.loadImage(context, holder.imageView, imagestr);


                holder.itemView.setOnClickListener(new app.game.GameTileClickListener(10, this, gameDeatailsObject));
                break;

            default:
                BannerViewHolder bannerViewHolder = (BannerViewHolder) viewHolder;

                // Each corner is rounded by 10 pixels, and the offer banner drawable shows until
                // the image has loaded.
                Glide.with(context).load( ( (AIOBannersResponse) items.get(position)).getmImageUrl() ).transform(new GranularRoundedCorners(10.0F,10.0F,10.0F,10.0F) ).placeholder(DrawableIds.offer_banner_one).into(bannerViewHolder.bannerImage);


                // The listener keeps the position rather than the banner, so it reads items at
                // click time.
                bannerViewHolder.itemView.setOnClickListener(new BannerClickListener(this,position));

                break;
        }
    }

    @Override
    public final int getItemCount() {

        switch (viewType){
            case 0:

                return items.size() ;
            default:
                return items.size();

        }
    }


}
