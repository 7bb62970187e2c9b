/*
 * Binds GamePagesCategoriesList entries into category tiles, each with a title, an icon and two
 * highlight states: an "all" block shown only in the first row, and a per-row selection. Icons
 * whose path ends in .svg go through a shared SvgLoader with a Glide request that produces a
 * PictureDrawable; other icons go through AppLogger.loadImage. The highlight comes only from
 * allSelected and selectedPosition, so callers change those fields and refresh to move it.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ColorIds;
import app.callbacks.LayoutIds;
import app.callbacks.ViewIds;

import logging.AppLogger;

import com.bumptech.glide.Glide;
import com.dranono.games.model.GamePagesCategoriesList;

import app.glide.GlideRequests;
import app.glide.ImageLoadListener;
import app.glide.SvgRequestBuilder;

import app.listeners.CategoryFilterListener;

import app.svg.SvgLoader;

import java.util.ArrayList;

public final class CategoryAdapter extends RecyclerView.Adapter {
   /**
    * Used for Glide, image loading and color lookups, so it must be set before the first bind.
    */
   public Context context;
   /**
    * When true, the "all" background is tinted primary_pink and its underline shown; otherwise it
    * uses primary_pink_light with the underline hidden.
    */
   public boolean allSelected;
   /**
    * getItemCount reads this list's size directly, so it must be non-null before the adapter is
    * attached.
    */
   public ArrayList categories;
   public CategoryFilterListener listener;
   /**
    * Index of the highlighted row; a value outside the list range, such as -1, highlights no row.
    */
   public int selectedPosition;

   public int getItemCount() {
      return this.categories.size();
   }

   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // attachToRoot is false because RecyclerView adds the row view itself.
      View inflate = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.activity_casino_category_banners, parent, false);
      CategoryViewHolder categoryViewHolder = new CategoryViewHolder(inflate);
      categoryViewHolder.categoryBgAllImage = inflate.findViewById(ViewIds.img_casino_category_bg_all);
      categoryViewHolder.categoryBgImage = inflate.findViewById(ViewIds.img_casino_category_bg);
      categoryViewHolder.categoryImage = inflate.findViewById(ViewIds.img_casino_category);

      categoryViewHolder.titleText = inflate.findViewById(ViewIds.txt_title);
      categoryViewHolder.categoryLayout = inflate.findViewById(ViewIds.layout_all_games_category);
      categoryViewHolder.underlineCategoryAll = inflate.findViewById(ViewIds.underline_category_all);
      categoryViewHolder.underlineCategory = inflate.findViewById(ViewIds.underline_category);
      return categoryViewHolder;
   }

   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

      CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
      // The first row shows the "all games" block; other rows use GONE so the block takes no
      // space. The allSelected check further down runs later and decides the final underline
      // visibility.
      if (position == 0) {
         categoryViewHolder.categoryLayout.setVisibility(View.VISIBLE);
         categoryViewHolder.underlineCategoryAll.setVisibility(View.VISIBLE);
      } else {
         categoryViewHolder.categoryLayout.setVisibility(View.GONE);
         categoryViewHolder.underlineCategoryAll.setVisibility(View.INVISIBLE);
      }
      GamePagesCategoriesList gamePagesCategoriesList = (GamePagesCategoriesList) this.categories.get(position);
      String string = String.valueOf(gamePagesCategoriesList.getCatName());
      categoryViewHolder.titleText.setText(string);
      // The .svg test is case-sensitive, so a path ending in .SVG takes the generic loader
      // instead.
      if (((GamePagesCategoriesList) gamePagesCategoriesList).getCatImage() != null
            && ((GamePagesCategoriesList) gamePagesCategoriesList).getCatImage().endsWith(".svg")) {
         // SVG images go through a dedicated Glide request that renders to a PictureDrawable
         try {
            // The shared SvgLoader is created on first use, and each bind replaces its request
            // builder with one built from this adapter's context before loading. A failure
            // anywhere in this block leaves this row's icon as it was.
            if (SvgLoader.instance == null) {
               SvgLoader.instance = new SvgLoader();
            }
            SvgLoader svgLoader = SvgLoader.instance;
            GlideRequests with = (GlideRequests) Glide.with(this.context);
            svgLoader.requestBuilder = new SvgRequestBuilder(with.glide, with, PictureDrawable.class, with.context).J().K(new ImageLoadListener());
            SvgLoader.instance.load(Uri.parse(((GamePagesCategoriesList) gamePagesCategoriesList).getCatImage()), categoryViewHolder.categoryImage);
         } catch (Exception ex) {

         }
      } else {
         AppLogger.loadImage(this.context, categoryViewHolder.categoryImage, ((GamePagesCategoriesList) gamePagesCategoriesList).getCatImage());

      }
      // A row click is handled by ActionClickListener as action type 0, while the "all" block gets
      // a listener of its own.
      categoryViewHolder.itemView.setOnClickListener(new ActionClickListener(this, position, gamePagesCategoriesList, 0));
      categoryViewHolder.categoryLayout.setOnClickListener(new androidx.appcompat.widget.c_2(5, this, gamePagesCategoriesList));
      if (this.allSelected) {
         categoryViewHolder.categoryBgAllImage.setColorFilter(this.context.getResources().getColor(ColorIds.primary_pink));
         categoryViewHolder.underlineCategoryAll.setVisibility(View.VISIBLE);
      } else {
         categoryViewHolder.categoryBgAllImage.setColorFilter(this.context.getResources().getColor(ColorIds.primary_pink_light));
         categoryViewHolder.underlineCategoryAll.setVisibility(View.INVISIBLE);
      }
      // Example: with selectedPosition 2, row 2 gets primary_pink and a visible underline, and
      // every other row gets the light color and an INVISIBLE underline, so a recycled view never
      // keeps an old highlight.
      if (position == this.selectedPosition) {
         categoryViewHolder.categoryBgImage.setColorFilter(this.context.getResources().getColor(ColorIds.primary_pink));
         categoryViewHolder.underlineCategory.setVisibility(View.VISIBLE);
      } else {
         categoryViewHolder.categoryBgImage.setColorFilter(this.context.getResources().getColor(ColorIds.primary_pink_light));
         categoryViewHolder.underlineCategory.setVisibility(View.INVISIBLE);
      }
   }
}
