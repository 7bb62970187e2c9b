/*
 * Handles a tap on a slider banner. It reads the banner at the fragment's 1-based position,
 * reports that banner's target page for analytics, then passes the same banner, the lobby activity
 * name and the fragment's context to BannerNavigator.
 */
package app.eltatix;

import android.view.View;

import app.ui2.AnalyticsEvents;
import app.ui2.BannerNavigator;

import com.dranono.games.model.AIOBannersResponse;

public final class BannerClickListener implements View.OnClickListener {
    public final BannerSliderFragment fragment;

    public BannerClickListener(BannerSliderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View clickedView) {
        BannerSliderFragment fragment = this.fragment;
        // The position is 1-based, so position 1 reads list index 0; the analytics call and the
        // navigation call both read this same entry.
        AnalyticsEvents.trackBanner(fragment.context, fragment.title, ((AIOBannersResponse) fragment.banners.get(fragment.bannerPosition - 1)).getmCallToAction().getmPageToOpen());
        BannerNavigator.handleCallToAction("com.dranono.games.WDLobbyActivity", (AIOBannersResponse) fragment.banners.get(fragment.bannerPosition - 1), fragment.context);
    }
}
