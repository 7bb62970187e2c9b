/*
 * Feeds either rows of game categories or sidebar navigation items, with the mode fixed by the
 * constructor used: the three-argument one sets type 0 with a page-type string, the four-argument
 * one sets type 1 with a NavigationSelection. f inflates and fills the matching holder, and e
 * casts the holder, the list entry, pageInfo and nested back to the classes of that mode. Category
 * rows each get their own GameListAdapter and two LobbyClickListener instances; navigation rows
 * get a NavigationClickListener. openAllGames starts AllGamesActivity for one category.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ColorIds;
import app.callbacks.LayoutIds;
import app.callbacks.ViewIds;
import app.navigation.NavigationSelection;

import com.dranono.games.AllGamesActivity;
import com.dranono.games.model.GamePagesCategoriesList;
import com.dranono.games.model.NavigationItemModel;

import java.util.ArrayList;

public final class NavigationAdapter extends androidx.recyclerview.widget.f_2 {
    // Secondary list for navigation items, or the nested game adapter for categories
    public Object nested;
    // 0: game categories, 1: navigation items
    public final int type;
    public final ArrayList items;
    public final Context context;
    // Page type string for categories, current selection for navigation items
    public final Object pageInfo;

    /**
     * Navigation mode: subItems is kept in nested, and the selection decides which row shows
     * expandIcon.
     */
    public NavigationAdapter(Context context, ArrayList items, ArrayList subItems, NavigationSelection selection) {
        this.type = 1;
        this.items = items;
        this.nested = subItems;
        this.context = context;
        this.pageInfo = selection;
    }

    /**
     * Category mode: nested stays null until a row is bound.
     */
    public NavigationAdapter(Context context, ArrayList items, String pageType) {
        this.type = 0;
        this.items = items;
        this.context = context;
        this.pageInfo = pageType;
    }

    /**
     * Opens AllGamesActivity for the category at index, passing its id, its name and the page type
     * as extras; it casts for category mode, so it only suits an adapter built with a page type.
     */
    public static void openAllGames(NavigationAdapter adapter, int index) {
        Intent intent = new Intent(adapter.context, AllGamesActivity.class);
        intent.putExtra("args_cat_id", ((GamePagesCategoriesList) adapter.items.get(index)).getCatId());
        intent.putExtra("args_cat_name", ((GamePagesCategoriesList) adapter.items.get(index)).getCatName());
        intent.putExtra("args_page_type", (String) adapter.pageInfo);
        adapter.context.startActivity(intent);
    }

    @Override
    public final int a() {
        // Both branches return the item count, so the mode does not change it.
        switch (this.type) {
            case 0 -> {
                return this.items.size();
            }
            default -> {
                return this.items.size();
            }
        }
    }

    @Override
    public final void e(androidx.recyclerview.widget.l_2 holder, int position) {
        switch (this.type) {
            case 0 -> {
                GameCategoryViewHolder categoryHolder = (GameCategoryViewHolder) holder;
                // A new games adapter is built on every bind and stored in nested, so nested
                // refers only to the adapter of the row bound last.
                this.nested = new GameListAdapter(this.context, ((GamePagesCategoriesList) this.items.get(position)).getGameDeatailsList(), (String) this.pageInfo, 0);
                categoryHolder.gamesList.setLayoutManager(new LinearLayoutManager(0));
                categoryHolder.gamesList.setAdapter((GameListAdapter) this.nested);
                // Page types other than "home", ignoring case, hide the first title block and show
                // the second with the category name; on home the first block gets the name, the
                // text "300+ Games" and a button label such as "Go to Arcade" for a category named
                // Arcade.
                if (!((String) this.pageInfo).equalsIgnoreCase("home")) {
                    categoryHolder.titleLayout.setVisibility(View.GONE);
                    categoryHolder.titleLayout2.setVisibility(View.VISIBLE);
                    categoryHolder.titleLabel2.setText(((GamePagesCategoriesList) this.items.get(position)).getCatName());
                } else {
                    categoryHolder.titleLabel.setText(((GamePagesCategoriesList) this.items.get(position)).getCatName());
                    categoryHolder.noGamesLabel.setText("300+ Games");
                    categoryHolder.goButton.setText("Go to " + ((GamePagesCategoriesList) this.items.get(position)).getCatName());
                }
                // Both buttons get a LobbyClickListener for the same row and holder, told apart by
                // the last argument: 0 for goButton2, 1 for goButton.
                categoryHolder.goButton2.setOnClickListener(new LobbyClickListener(this, categoryHolder, position, 0));
                categoryHolder.goButton.setOnClickListener(new LobbyClickListener(this, categoryHolder, position, 1));
            }
            default -> {
                ExpandableViewHolder expandableHolder = (ExpandableViewHolder) holder;
                NavigationItemModel navItem = (NavigationItemModel) this.items.get(position);
                expandableHolder.titleText.setTextColor(this.context.getResources().getColor(ColorIds.white));
                expandableHolder.collapseIcon.setColorFilter(this.context.getResources().getColor(ColorIds.white));
                expandableHolder.titleText.setText(navItem.getTitle());
                expandableHolder.collapseIcon.setImageResource(navItem.icon);
                // Only the row whose title equals the selected title, ignoring case, shows
                // expandIcon; the others hide it, which also clears it on reused holders. With
                // "Wallet" selected, a "wallet" row shows it.
                if (((NavigationItemModel) this.items.get(position)).getTitle().equalsIgnoreCase(((NavigationSelection) this.pageInfo).getSelectedTitle())) {
                    expandableHolder.expandIcon.setVisibility(View.VISIBLE);
                } else {
                    expandableHolder.expandIcon.setVisibility(View.GONE);
                }
                expandableHolder.a.setOnClickListener(new NavigationClickListener(this, position, expandableHolder, navItem));
            }
        }
    }

    @Override
    public final androidx.recyclerview.widget.l_2 f(RecyclerView parent, int viewType) {
        switch (this.type) {
            case 0 -> {
                View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.activity_home_listgames_item, parent, false);
                GameCategoryViewHolder categoryHolder = new GameCategoryViewHolder(view);
                categoryHolder.gamesList = view.findViewById(ViewIds.games_rv);
                categoryHolder.titleLabel = view.findViewById(ViewIds.label_title);
                categoryHolder.goButton = view.findViewById(ViewIds.btn_go);
                categoryHolder.titleLayout = view.findViewById(ViewIds.title_layout);
                categoryHolder.titleLabel2 = view.findViewById(ViewIds.label_title_2);
                categoryHolder.goButton2 = view.findViewById(ViewIds.btn_go_2);
                categoryHolder.titleLayout2 = view.findViewById(ViewIds.title_layout_2);
                categoryHolder.noGamesLabel = view.findViewById(ViewIds.label_no_games);
                return categoryHolder;
            }
            default -> {
                View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.sidebar_list_item, parent, false);
                ExpandableViewHolder expandableHolder = new ExpandableViewHolder(view);
                expandableHolder.expandIcon = view.findViewById(ViewIds.img_arrow);
                expandableHolder.collapseIcon = view.findViewById(ViewIds.navigation_icon);
                expandableHolder.titleText = view.findViewById(ViewIds.navigation_title);
                expandableHolder.arrowIcon = view.findViewById(ViewIds.img_arrow_down);
                expandableHolder.subList = view.findViewById(ViewIds.uses_terms_rv);
                return expandableHolder;
            }
        }
    }
}
