/*
 * Handles the two buttons of a category row built by MainAdapter, choosing its action from the
 * button's current text. Mode 0 serves the second-title button and opens the full game list only
 * when its label equals the show-all string. Otherwise the click does nothing. Any other mode
 * serves the first button: it selects lobby page 0 or 1 for the two casino labels, and otherwise
 * opens the full list for the row's category.
 */
package app.ui2;

import android.view.View;

import app.callbacks.StringResources;

import com.dranono.games.WDLobbyActivity;

public final  class GameListClickListener implements View.OnClickListener {
    public final int mode;
    public final MainAdapter adapter;
    public final CategoryViewHolder2 holder ;
    public final int position ;


    public GameListClickListener(MainAdapter adapter, CategoryViewHolder2 holder, int position, int mode){

        this.mode = mode;
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;

    }
    @Override
    public final void onClick(View v) {

        switch (mode){
            case 0:
                if(holder.goButton2.getText().toString().equalsIgnoreCase(adapter.context.getResources().getString(StringResources.show_all)))
                    MainAdapter.openAllGames(adapter, position);
                break;

            default:
                // For example, a category named Live Casino gets the label "Go to Live Casino",
                // which matches here ignoring case. The page switch happens only when the context
                // is the lobby activity; any other context makes the click do nothing.
                if(holder.goButton.getText().toString().equalsIgnoreCase("Go To Live Casino")){
                    if(adapter.context != null && adapter.context instanceof WDLobbyActivity)
                        ((WDLobbyActivity) adapter.context).selectPage(0);
                }else if(holder.goButton.getText().toString().equalsIgnoreCase("Go To Casino")){
                    if(adapter.context != null && adapter.context instanceof WDLobbyActivity)
                        ((WDLobbyActivity) adapter.context).selectPage(1);
                }else{
                    MainAdapter.openAllGames(adapter, position);
                }

                break;

        }

    }
}
