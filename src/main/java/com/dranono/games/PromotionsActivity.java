/*
 * Lists promotional banners in a RecyclerView and offers a promotion popup with a play button.
 * onCreate wires an adapter that shares the banners list and puts the screen into its loading
 * state. It then sends the banner request, handled by MultiCallback, and binds the popup views
 * afterwards. onClick hides the popup, closes the screen without animation, or passes
 * bannersResponse to BannerNavigator for the play action.
 */
package com.dranono.games;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback2.MultiCallback;
import app.callbacks.LayoutIds;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;
import app.interfaces.PromotionListener;
import network.RetrofitClient;
import app.ui.PromotionsAdapter;
import app.ui2.BannerNavigator;

import com.facebook.shimmer.ShimmerFrameLayout;
import app.webclient.DispatchingWebViewClient;
import com.dranono.games.ApiCalls.AIOServicesInterface;
import com.dranono.games.model.AIOBannersResponse;
import com.dranono.games.util.AIOApplication;

import java.util.ArrayList;

public class PromotionsActivity extends MainActivity implements View.OnClickListener,PromotionListener {

    public static final int DEFAULT_ID;

    public PromotionsActivity activity;
    public TextView messageText;
    public ShimmerFrameLayout shimmerLayout;
    public PromotionsAdapter adapter;
    public ImageView backButton,promoCloseButton;

    public RecyclerView bannersList;
    /**
     * The adapter is given this same list object as its items, so entries added here are what the
     * RecyclerView shows once the adapter is notified.
     */
    public final ArrayList banners = new ArrayList<>();
    public WebView promoWebView;
    public View promoPopup;
    public TextView promoTitle,promoDescription;
    public ImageView promoImage;
    public Button playButton;

    public AIOBannersResponse bannersResponse;

    static {
        DEFAULT_ID = 0;
    }

    @Override
    public void onClick(final View view) {
        // Tapping the popup background or its close button only hides the popup.
        if (view == promoPopup || view == promoCloseButton)
        {
            promoPopup.setVisibility(View.GONE);
        } else if (view == backButton) {
            finish();
            // Passing 0 for both animations closes the screen with no transition.
            overridePendingTransition(0, 0);
        }else if (view == playButton){
            promoPopup.setVisibility(View.GONE);
            // bannersResponse stays null until something assigns it; in that case play only hides
            // the popup.
            if (bannersResponse != null) {
                BannerNavigator.handleCallToAction("PromotionsActivity", bannersResponse,this.activity);
            }

        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateStub(LayoutIds.activity_rv);
        activity = this;
        backButton = (ImageView) findViewById(ViewIds.navigateBack);
        backButton.setOnClickListener(this);
        final TextView title=(TextView)findViewById(ViewIds.tvTitle);

        title.setText(getString(StringResources.promotions));
        messageText = (TextView) findViewById(ViewIds.txt_msg_info);
        shimmerLayout = (ShimmerFrameLayout) findViewById(ViewIds.shimmerLayout);

        final PromotionsAdapter promotionsAdapter = new PromotionsAdapter();
        promotionsAdapter.items = banners;
        promotionsAdapter.activity = activity;
        try {
            promotionsAdapter.listener = activity;
        } catch (final Exception ignored) {
        }
        adapter = promotionsAdapter;
        bannersList = (RecyclerView) findViewById(ViewIds.promotions_recyclerView);

        bannersList.setLayoutManager(new LinearLayoutManager(activity));
        bannersList.setAdapter(adapter);

        // Before the request, the list is emptied and the shimmer placeholder is shown while the
        // message and the list are hidden, so the screen starts in its loading state.
        if (banners.size() != 0) {
            banners.clear();
        }
        if (messageText.getVisibility() == View.VISIBLE) {
            messageText.setVisibility(View.GONE);
        }
        if (shimmerLayout.getVisibility() == View.GONE) {
            shimmerLayout.setVisibility(View.VISIBLE);
        }
        bannersList.setVisibility(View.GONE);

        // The request is asynchronous: the API key, the auth token and
        // AIOApplication.analyticsKeyOne are its arguments, and MultiCallback handles the reply.
        RetrofitClient.getClient().create(AIOServicesInterface.class).getBannersByPageId(activity.getResources().getString(StringResources.aoi_server_api_key), AIOApplication.getAuthToken(activity), AIOApplication.analyticsKeyOne).enqueue(new MultiCallback(this, 11));

        promoPopup = findViewById(ViewIds.promo_popup_id);
        promoPopup.setOnClickListener(this);
        promoWebView = (WebView) findViewById(ViewIds.lobby_promo_webview);
        // The promo WebView gets JavaScript and a DispatchingWebViewClient here, but no page is
        // loaded into it in this method.
        promoWebView.getSettings().setJavaScriptEnabled(true);
        promoWebView.setWebViewClient(new DispatchingWebViewClient(this, 10));
        TextView promoHtml = (TextView) findViewById(ViewIds.lobby_promo_htmltxt);
        promoTitle = (TextView) findViewById(ViewIds.txt_promo_title);
        promoCloseButton = (ImageView) findViewById(ViewIds.btn_promo_close);
        promoDescription = (TextView)findViewById(ViewIds.txt_promo_desc);
        promoImage = (ImageView)findViewById(ViewIds.img_promotion);
        playButton = (Button)findViewById(ViewIds.btn_promotion_play);
        // The close and play buttons both go to onClick above, as does the popup itself, which was
        // registered earlier.
        promoCloseButton.setOnClickListener(this);
        playButton.setOnClickListener(this);

    }
}
