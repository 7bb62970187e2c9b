/*
 * Handles a tap on a navigation row. When the row's title matches the current page type, ignoring
 * case, the tap toggles the row's nested list; otherwise it passes the item to the host as a
 * navigation choice. Each expand attaches a new layout manager and LanguageMenuAdapter built from
 * the parent adapter's context and innerAdapter list.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dranono.games.model.NavigationItemModel;

import app.navigation.PageTypeProvider;

import java.util.ArrayList;

public final class NavigationClickListener implements View.OnClickListener {
   public final HomeMenuAdapter adapter;
   public final int position;

   
   public final ExpandableViewHolder holder;
   public final NavigationItemModel item;

   public NavigationClickListener(HomeMenuAdapter adapter, int position, ExpandableViewHolder holder, NavigationItemModel item) {
      this.adapter = adapter;
      this.position = position;
      this.holder = holder;
      this.item = item;
   }

   @Override
   public void onClick(View view) {
      // The title is read from the adapter's list at the bound position, but the item passed to
      // the host is the one captured at bind time.
      String title = ((NavigationItemModel)this.adapter.items.get(this.position)).getTitle();
      String pageType = ((PageTypeProvider)this.adapter.pageType).currentPageType();
      if (title.equalsIgnoreCase(pageType)) {
         
          // The raw values 0, 8 and 4 are View.VISIBLE, GONE and INVISIBLE. Collapsing hides the
          // list, shows expandIcon and hides arrowIcon, and expanding does the reverse.
          if (this.holder.subList.getVisibility() == 0) {
             this.holder.subList.setVisibility(8);
             this.holder.expandIcon.setVisibility(0);
             this.holder.arrowIcon.setVisibility(4);
          } else {

             this.holder.expandIcon.setVisibility(4);
             this.holder.arrowIcon.setVisibility(View.VISIBLE);
             this.holder.subList.setVisibility(0);
             LinearLayoutManager createVerticalLayoutManager = new LinearLayoutManager(1);

             // Because a new adapter is built on every expand, the nested list shows
             // innerAdapter's contents as they are when it opens.
             LanguageMenuAdapter languageMenuAdapter = new LanguageMenuAdapter(this.adapter.context, (ArrayList) this.adapter.innerAdapter);
             holder.subList.setLayoutManager(createVerticalLayoutManager);
             holder.subList.setAdapter(languageMenuAdapter);
           }
      } else {
         // The adapter's context must implement NavigationItemListener, or this cast throws.
         NavigationItemListener navigationItemListener = (NavigationItemListener) this.adapter.context;
         navigationItemListener.onNavigationItemSelected(item);
      }
   }
}
