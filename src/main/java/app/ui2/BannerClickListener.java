/*
 * Click handler for one banner tile in a GamesAdapter. When clicked, it looks up the banner at the
 * stored position and logs an analytics event for the page that banner opens. It then passes the
 * banner to BannerNavigator.
 */
package app.ui2;

import android.view.View;

import com.dranono.games.model.AIOBannersResponse;
import ui.BannerNavigator;

public final  class BannerClickListener implements View.OnClickListener {
    public final GamesAdapter adapter;
    public final int position;

    public BannerClickListener(GamesAdapter adapter,int position){
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public final void onClick(View v) {

        // The item at position must be a banner response, and "Home2" is the screen tag sent with
        // the event.
        AnalyticsEvents.trackBanner(adapter.context, "Home2",( (AIOBannersResponse) adapter.items.get(position)).getmCallToAction().getmPageToOpen());

        BannerNavigator.navigate("com.dranono.games.WDLobbyActivity", (AIOBannersResponse) adapter.items.get(position),adapter.context);
    }
}
