/*
 * On a tap on a slider banner, records an analytics event for the banner's target page and then
 * navigates to that banner from the lobby activity.
 */
package app.game;

import android.view.View;

import com.dranono.games.model.AIOBannersResponse;

import app.ui2.AnalyticsEvents;

import ui.BannerNavigator;

public final class BannerClickListener implements View.OnClickListener {
    public final BannerPageFragment owner;

    public BannerClickListener(BannerPageFragment bannerPageFragment) {
        this.owner = bannerPageFragment;
    }

    @Override
    public final void onClick(View view) {
        BannerPageFragment bannerPageFragment = this.owner;
        // The fragment's position is 1-based, so position 1 reads banners index 0.
        AnalyticsEvents.trackBanner(bannerPageFragment.context, bannerPageFragment.pageName, ((AIOBannersResponse) bannerPageFragment.banners.get(bannerPageFragment.position - 1)).getmCallToAction().getmPageToOpen());
        BannerNavigator.navigate("com.dranono.games.WDLobbyActivity", (AIOBannersResponse) bannerPageFragment.banners.get(bannerPageFragment.position - 1), bannerPageFragment.context);
    }
}
