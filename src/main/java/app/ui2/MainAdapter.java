/*
 * Adapter with two modes chosen by the constructor. The three-argument form (viewType 0) shows
 * game category rows, each with its own nested horizontal GamesAdapter and title controls. The
 * four-argument form (viewType 1) shows side menu entries from navigation item models. The npm
 * field carries a page type String in mode 0 and a NavigationItemsProvider in mode 1, and each
 * path casts it to the type its mode expects. openAllGames and the click listeners created during
 * binding read context, items and npm back from this adapter.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ColorIds;
import app.callbacks.LayoutIds;
import app.callbacks.ViewIds;

import com.dranono.games.AllGamesActivity;
import com.dranono.games.model.GamePagesCategoriesList;
import com.dranono.games.model.NavigationItemModel;

import java.util.ArrayList;

import navigation.NavigationItemsProvider;

public final class MainAdapter extends RecyclerView.Adapter {


    public final Context context ;

    /**
     * The element type depends on viewType: category lists for 0 and navigation item models
     * otherwise.
     */
    public final ArrayList items  ;

    /**
     * Reassigned on every category bind, so nestedContent refers only to the adapter of the most recently
     * bound row.
     */
    public Object nestedContent ;

    /**
     * Holds either a String page type or a navigation provider, so a mismatch with viewType raises
     * a ClassCastException in binding or in openAllGames.
     */
    public final Object npm ;

    public final int viewType;

    /**
     * subMenuItems is stored as given. Only viewType 0 binding ever replaces it.
     */
    public MainAdapter(Context context, ArrayList items, ArrayList subMenuItems, NavigationItemsProvider npm){

        this.viewType = 1 ;
        this.items = items ;

        this.nestedContent = subMenuItems ;
        this.context = context ;
        this.npm = npm ;

    }
    /**
     * Category mode: pageType is stored in npm, and nestedContent stays null until the first row
     * is bound.
     */
    public MainAdapter(Context context, ArrayList items, String pageType){

        this.viewType = 0 ;
        this.items = items ;
        this.context = context ;
        this.npm = pageType ;

    }


    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {


        switch (viewType){
            case 0:
                View v = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.activity_home_listgames_item, parent, false);
                CategoryViewHolder2 holder = new CategoryViewHolder2(v);

                holder.gamesList = (RecyclerView) v.findViewById(ViewIds.games_rv);
                holder.titleLabel = (TextView) v.findViewById(ViewIds.label_title);
                holder.goButton = (Button) v.findViewById(ViewIds.btn_go);
                holder.titleLayout = (LinearLayout) v.findViewById(ViewIds.title_layout);

                holder.titleLabel2 = (TextView) v.findViewById(ViewIds.label_title_2);
                holder.goButton2 = (Button) v.findViewById(ViewIds.btn_go_2);
                holder.titleLayout2 = (RelativeLayout) v.findViewById(ViewIds.title_layout_2);
                holder.noGamesLabel = (AppCompatTextView) v.findViewById(ViewIds.label_no_games);

                return holder ;

            default:
                View v2 = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.sidebar_list_item, parent, false);
                // Here backgroundImage holds the navigation icon view, iconImage the arrow,
                // selectedImage the down arrow and categoryList a nested list.
                CategoryViewHolder holder2 = new CategoryViewHolder(v2);

                holder2.iconImage = (ImageView) v2.findViewById(ViewIds.img_arrow);
                holder2.backgroundImage = (ImageView) v2.findViewById(ViewIds.navigation_icon);
                holder2.titleText = (TextView) v2.findViewById(ViewIds.navigation_title);
                holder2.selectedImage = (ImageView) v2.findViewById(ViewIds.img_arrow_down);
                holder2.categoryList = (RecyclerView) v2.findViewById(ViewIds.uses_terms_rv);

                return holder2 ;

        }

    }



    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder h, int position) {


        switch (viewType){

            case 0:

                CategoryViewHolder2 holder = (CategoryViewHolder2) h ;

                // A fresh GamesAdapter in tile mode is built on every bind, so a row that scrolls
                // back into view rebuilds its game list from the category's details.
                nestedContent = new GamesAdapter(context, ((GamePagesCategoriesList) items.get(position)).getGameDeatailsList() ,(String)npm,0) ;

                holder.gamesList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                holder.gamesList.setAdapter((GamesAdapter) nestedContent);


                // On the home page the first title bar is used: a category named Slots gets the
                // button "Go to Slots" and the label "300+ Games". Any other page hides that bar
                // and shows the second one instead.
                if((  (String)npm).equalsIgnoreCase("home")){

                    holder.titleLabel.setText( ((GamePagesCategoriesList) items.get(position)).getCatName());
                    holder.noGamesLabel.setText("300+ Games");
                    holder.goButton.setText("Go to " +  ((GamePagesCategoriesList) items.get(position)).getCatName() );
                }else{

                    holder.titleLayout.setVisibility(View.GONE);
                    holder.titleLayout2.setVisibility(View.VISIBLE);

                    holder.titleLabel2.setText(((GamePagesCategoriesList) items.get(position)).getCatName());

                }
                // Both buttons get listeners on every row: mode 0 for the second-title button and
                // mode 1 for the first. GameListClickListener reads their texts at click time.
                holder.goButton2.setOnClickListener(new GameListClickListener(this,holder,position,0));
                holder.goButton.setOnClickListener(new GameListClickListener(this,holder,position,1));
                break ;

            default:


                CategoryViewHolder holder2 = (CategoryViewHolder) h ;

                ArrayList nim = items ;



                NavigationItemModel model = (NavigationItemModel) nim.get(position);


                holder2.titleText.setTextColor(context.getResources().getColor(ColorIds.white));

                holder2.backgroundImage.setColorFilter(context.getResources().getColor(ColorIds.white));

                holder2.titleText.setText(model.getTitle());

                holder2.backgroundImage.setImageResource(model.icon);

                // The arrow shows only on the entry whose title matches the provider's terms
                // label, ignoring case. Every other row hides it, so recycled rows do not keep it.
                if(((NavigationItemModel) nim.get(position)).getTitle().equalsIgnoreCase(((NavigationItemsProvider) npm).termsLabel()))
                    holder2.iconImage.setVisibility(View.VISIBLE);
                else
                    holder2.iconImage.setVisibility(View.GONE);

                holder2.itemView.setOnClickListener(new NavigationItemClickListener(this,position,holder2,model));

                break ;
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

    /**
     * Starts the all-games screen for the category at position, passing its id, its name and the
     * page type as extras. It needs a mode 0 adapter, because items are cast to category lists and
     * npm to String.
     */
    public static void openAllGames(MainAdapter adapter, int position){


        Intent allgames = new Intent(adapter.context, AllGamesActivity.class);

        allgames.putExtra("args_cat_id", ((GamePagesCategoriesList) adapter.items.get(position)).getCatId());

        allgames.putExtra("args_cat_name", ((GamePagesCategoriesList) adapter.items.get(position)).getCatName());

        allgames.putExtra("args_page_type",(String) adapter.npm);

        adapter.context.startActivity(allgames);

    }

}
