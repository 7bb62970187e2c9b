package com.dranono.games;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;

import app.webclient.DispatchingWebViewClient;
import com.dranono.games.util.AIOApplication;

import app.callbacks.LayoutIds;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;
import dialogs.ClickListener;

/**
 * Shows the how-to-play page passed in the intent in a WebView with JavaScript enabled.
 */
public class WebVwHowtoplayActivity extends MainActivity {
    public WebView webView;
    public ImageView closeButton;
    public WebVwHowtoplayActivity activity;

    /**
     * Adds source=app and the app language without overwriting values already in the URL. A URL
     * that already has lang keeps it and gains only source. A null URL gives null.
     */
    public static String addSourceAndLanguage(String language, String url) {
        if (url == null) {
            return null;
        }

        Uri uri = Uri.parse(url);

        // Get the scheme of the URL
        String scheme = uri.getScheme();

        // Check if the scheme is HTTP or HTTPS
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            // If the scheme is not HTTP or HTTPS, return the original URL unchanged
            return url;
        }

        // Get the Uri.Builder and copy all the parameters into it
        Uri.Builder builder = uri.buildUpon();

        // Add the "source=app" parameter if it's not already present
        if (uri.getQueryParameter("source") == null) {
            builder.appendQueryParameter("source", "app");
        }

        // Add the "lang" parameter if it's not already present and if the language value is provided
        if (language != null && uri.getQueryParameter("lang") == null) {
            builder.appendQueryParameter("lang", language);
        }

        // Build the modified URL
        return builder.build().toString();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateStub(LayoutIds.activity_web_vw_howtoplay);

        activity = this;
        webView = findViewById(ViewIds.webView);
        closeButton = findViewById(R.id.btnClose);


        webView.setWebViewClient(
                new DispatchingWebViewClient(this, 14));
        webView.getSettings().setJavaScriptEnabled(true);

        String loadingdetails = getResources().getString(StringResources.loading_details);
        showProgressDialog(loadingdetails);

        if (getIntent().hasExtra("how_to_play_link")) {
            String url = getIntent().getExtras().getString("how_to_play_link");
            String lang = AIOApplication.getAppLanguage(activity);
            url = addSourceAndLanguage(lang, url);
            // Non-web URLs come back from addSourceAndLanguage unchanged, so this check is what
            // keeps them out. In that case nothing is loaded.
            if (isWebUrl(url)) {
                webView.loadUrl(url);
            }
        }

        closeButton.setOnClickListener(new ClickListener(this, 15));
    }

    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    @Override
    public final void onBackPressed() {
        // Back steps through the page history first and leaves the screen only when there is none.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {
        // The WebView is released before super.onDestroy, and the null check makes a second call
        // do nothing.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }


}
