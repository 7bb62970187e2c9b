/*
 * Handles a tap on a navigation menu row. If the row's title matches the terms label from
 * adapter.npm, the tap opens or closes a nested list under the row, and each time it opens it
 * builds a new MenuAdapter over adapter.nestedContent. Any other row is passed to the adapter's
 * context, which must be a NavigationItemListener.
 */
package app.ui2;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dranono.games.model.NavigationItemModel;

import java.util.ArrayList;

import navigation.NavigationItemsProvider;

public final class NavigationItemClickListener implements View.OnClickListener {
    public final MainAdapter adapter;


    public final CategoryViewHolder holder;
    public final NavigationItemModel item;
    public final int position;

    public NavigationItemClickListener(MainAdapter adapter, int position, CategoryViewHolder holder, NavigationItemModel item) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.item = item;
    }


    @Override
    public final void onClick(View view) {
        NavigationItemsProvider navItemsProvider = (NavigationItemsProvider) adapter.npm;
        // The title is read from adapter.items at the stored position, while the item sent to the
        // listener below is the one captured at construction.
        if (((NavigationItemModel) adapter.items.get(this.position)).getTitle().equalsIgnoreCase(navItemsProvider.termsLabel())) {
            CategoryViewHolder holder = this.holder;
            // Whether the list is open is judged by its visibility. Closing it hides the list and
            // shows iconImage; opening it shows selectedImage in its place.
            if (holder.categoryList.getVisibility() == View.VISIBLE) {
                holder.categoryList.setVisibility(View.GONE);
                holder.iconImage.setVisibility(View.VISIBLE);
                holder.selectedImage.setVisibility(View.INVISIBLE);

            } else {
                holder.iconImage.setVisibility(View.INVISIBLE);
                holder.selectedImage.setVisibility(View.VISIBLE);
                holder.categoryList.setVisibility(View.VISIBLE);
                // nestedContent must hold an ArrayList, or this cast throws.
                ArrayList arrayListEx = (ArrayList) adapter.nestedContent;
                MenuAdapter menuAdapter = new MenuAdapter(adapter.context, arrayListEx);
                // vertical orientation
                LinearLayoutManager layoutManagerEx = new LinearLayoutManager(adapter.context);
                holder.categoryList.setLayoutManager(layoutManagerEx);

                holder.categoryList.setAdapter(menuAdapter);
            }
        } else {
            // The adapter's context must implement NavigationItemListener, or this cast throws.
            NavigationItemListener itemClickListener = (NavigationItemListener) adapter.context;
            itemClickListener.onNavigationItemClick(item);
        }
    }
}
