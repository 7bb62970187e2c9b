/*
 * Shows a web page in a WebView. A "promotion_url" extra sets the title to Promotions and supplies
 * the address; without it the Affiliate Program title and a fixed default address are used. Only
 * http and https addresses are loaded. Back press and onDestroy both run clearWebViewData, which
 * empties the page's localStorage, then destroys the WebView and nulls the field.
 */
package com.dranono.games;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.webclient.DispatchingWebViewClient;

import app.callbacks.ColorIds;
import app.callbacks.LayoutIds;
import app.callbacks.ViewIds;

public class AffiliateActivity extends MainActivity implements View.OnClickListener {

    public AffiliateActivity activity;
    public String promotionUrl;
    public WebView webView;
    public TextView titleText;
    public AppCompatImageView backButton;

    /**
     * Runs from both onBackPressed and onDestroy. On the later call webView is already null, so
     * loadUrl throws inside the try, the catch absorbs it, and the null check skips the teardown.
     */
    public final void clearWebViewData() {
        try{
            // The javascript: URL runs in the current page and removes every localStorage key
            // before the page is replaced by about:blank.
            String jsCode = "javascript:Object.keys(localStorage).forEach(e => localStorage.removeItem(e))";

            webView.loadUrl(jsCode);
        } catch (Exception e) {
            e.getMessage();
        }

        if (webView != null) {
            webView.loadUrl("about:blank");
            webView.stopLoading();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public final void onBackPressed() {
        clearWebViewData();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        inflateStub(R.layout.activity_affiliate);

        activity = this;
        titleText = findViewById(ViewIds.tvTitle);

        if (getIntent().hasExtra("promotion_url")) {
            titleText.setText("Promotions");
            // The "" prefix turns a missing value into the text "null", which has no scheme, so
            // isWebUrl rejects it and nothing is loaded.
            promotionUrl = "" + getIntent().getExtras().getString("promotion_url");
        } else {
            titleText.setText("Affiliate Program");
            promotionUrl = "https://t.me/example_channel";
        }

        webView = findViewById(R.id.activity_webview);

        backButton = findViewById(ViewIds.navigateBack);
        backButton.setOnClickListener(this);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowContentAccess(false);

        webView.setWebContentsDebuggingEnabled(false);

        webView.setBackgroundColor(getResources().getColor(ColorIds.blue_chalk));

        webView.setWebViewClient(new WebViewClient());

        if (isWebUrl(promotionUrl)) {
            webView.loadUrl(promotionUrl);
        }

        // This client, built with selector 10, replaces the plain WebViewClient set above and is
        // the one attached once onCreate returns.
        DispatchingWebViewClient eltaTixClient = new DispatchingWebViewClient(activity, 10);
        webView.setWebViewClient(eltaTixClient);
    }

    @Override
    public final void onDestroy() {
        clearWebViewData();
        super.onDestroy();
    }

    private static boolean isWebUrl(String url) {
        String scheme = Uri.parse(url).getScheme();
        return "https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme);
    }
}
