/*
 * Click handler for one promotion banner. It logs an analytics event tagged "Promotions" with the
 * banner's target page, then passes the string "PromotionsActivity", the banner and the
 * PromotionsState's context to BannerNavigator.
 */
package app.ui2;

import android.view.View;

import com.dranono.games.model.AIOBannersResponse;
import ui.BannerNavigator;

public final  class PromotionClickListener implements View.OnClickListener {
    public final PromotionsState adapter;
    public final AIOBannersResponse item;

    public PromotionClickListener(PromotionsState adapter,AIOBannersResponse item){
        this.adapter = adapter;
        this.item = item;
    }
    @Override
    public final void onClick(View v) {

        AnalyticsEvents.trackBanner(adapter.context, "Promotions",item.getmCallToAction().getmPageToOpen());
        BannerNavigator.navigate("PromotionsActivity",item,adapter.context);

    }
}
