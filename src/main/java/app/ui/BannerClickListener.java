/*
 * Handles a tap on a promotions banner by logging an analytics event and then passing the banner
 * to BannerNavigator under the source name "PromotionsActivity".
 */
package app.ui;

import android.view.View;

import app.ui2.AnalyticsEvents;
import app.ui2.BannerNavigator;

import com.dranono.games.model.AIOBannersResponse;

public final class BannerClickListener implements View.OnClickListener {
    public final AIOBannersResponse banner;
    public final PromotionsAdapter adapter;

    public BannerClickListener(PromotionsAdapter adapter, AIOBannersResponse response) {
        this.adapter = adapter;
        this.banner = response;
    }

    @Override
    public final void onClick(View view) {
        PromotionsAdapter adapter = this.adapter;
        // The page to open is read through getmCallToAction, so the banner must carry a non-null
        // call to action or this line throws.
        AnalyticsEvents.trackBanner(adapter.context, "Promotions", this.banner.getmCallToAction().getmPageToOpen());
        BannerNavigator.handleCallToAction("PromotionsActivity", this.banner, adapter.context);
    }
}
