/*
 * Handles a tap on a banner in GameListAdapter's banner mode. It logs an analytics event tagged
 * "Home2" with the banner's page to open, then passes the same list entry to BannerNavigator under
 * the WDLobbyActivity class name. The entry is looked up in the adapter's list by the stored
 * position when the tap happens, not captured when the row was bound.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import app.ui2.AnalyticsEvents;
import app.ui2.BannerNavigator;

import com.dranono.games.WDLobbyActivity;
import com.dranono.games.model.AIOBannersResponse;

import java.util.ArrayList;

public final class GameBannerClickListener implements View.OnClickListener {
    public final int position;
    public final GameListAdapter adapter;

    public GameBannerClickListener(GameListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        GameListAdapter adapter = this.adapter;
        Context context = adapter.context;
        ArrayList list = adapter.items;
        int i = this.position;
        AnalyticsEvents.trackBanner(context, "Home2", ((AIOBannersResponse) list.get(i)).getmCallToAction().getmPageToOpen());
        // Reading the static field initialises WDLobbyActivity
        String logoutTitle = WDLobbyActivity.logoutTitle;
        BannerNavigator.handleCallToAction("com.dranono.games.WDLobbyActivity", (AIOBannersResponse) adapter.items.get(i), adapter.context);
    }
}
