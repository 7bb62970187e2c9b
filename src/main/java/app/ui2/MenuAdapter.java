/*
 * Drives either a language picker or a navigation menu, chosen by which constructor ran and stored
 * in kind. The two constructors differ only in argument order: (Context, ArrayList) selects the
 * navigation menu and (List, Context) selects the language list. onCreateViewHolder and
 * onBindViewHolder both switch on kind and ignore viewType, so the holder type created always
 * matches the cast done at bind time. Clicks go to LanguageClickListener or MenuClickListener,
 * each given this adapter.
 */
package app.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.LayoutIds;
import app.callbacks.ViewIds;
import app.language.LanguageClickListener;
import carousel.MenuClickListener;

import com.dranono.games.model.Language;
import com.dranono.games.model.NavigationItemModel;

import java.util.ArrayList;
import java.util.List;

public final class MenuAdapter extends RecyclerView.Adapter {
   // 0 = language list, 1 = navigation menu
   public final int kind;
   /**
    * Stored as Object, so anything reading it must cast it back to a Context.
    */
   public final Object context;
   /**
    * Holds Language objects for kind 0 and NavigationItemModel objects for kind 1; a mismatch
    * fails with ClassCastException when a row is bound.
    */
   public final List items;

   public MenuAdapter(Context context, ArrayList items) {
      this.kind = 1;
      this.items = items;
      this.context = context;
   }

   public MenuAdapter(List items, Context context) {
      this.kind = 0;
      this.items = items;
      this.context = context;
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      switch (kind) {
         case 0: {
            LanguageViewHolder languageViewHolder = (LanguageViewHolder) holder;
            Language language = (Language) items.get(position);
            languageViewHolder.flagImage.setImageResource(language.getFlagResId());
            languageViewHolder.languageName.setText(language.getDisplayName());
            // A new listener is made on every bind and captures the language shown in this row.
            languageViewHolder.itemView.setOnClickListener(new LanguageClickListener(this, language));
            return;
         }
         default: {
            NavigationItemModel navigationItemModel = (NavigationItemModel) items.get(position);
            ((NavigationViewHolder) holder).titleText.setText(navigationItemModel.getTitle());
            ((NavigationViewHolder) holder).iconImage.setImageResource(((NavigationItemModel) items.get(position)).icon);
            ((NavigationViewHolder) holder).itemView.setOnClickListener(new MenuClickListener(this, position, 5));
         }
      }
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      switch (kind) {
         case 0: {
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.language_spinner_item, parent, false);
            LanguageViewHolder languageViewHolder = new LanguageViewHolder(view);
            languageViewHolder.flagImage = (ImageView) view.findViewById(ViewIds.flagImage);
            languageViewHolder.languageName = (TextView) view.findViewById(ViewIds.languageName);
            return languageViewHolder;
         }
         default: {
            // Navigation rows use their own layout, and only the icon and title views are kept in
            // the holder.
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.sidebar_list_menu_item, parent, false);
            NavigationViewHolder navigationViewHolder  = new NavigationViewHolder(view);
            ImageView arrowImage = (ImageView)view.findViewById(ViewIds.img_arrow_1);
            navigationViewHolder.iconImage = (ImageView)view.findViewById(ViewIds.navigation_icon_1);
            navigationViewHolder.titleText = (TextView)view.findViewById(ViewIds.navigation_title_1);
            return navigationViewHolder;
         }
      }
   }
}
