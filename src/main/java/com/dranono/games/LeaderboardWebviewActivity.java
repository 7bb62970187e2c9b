/*
 * Shows a web leaderboard inside the MainActivity shell. It adds source and language query
 * parameters to the fixed leaderboard address before loading it. Back moves through the WebView's
 * history before falling back to the default handling, and onDestroy releases the WebView.
 */
package com.dranono.games;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import app.webclient.DispatchingWebViewClient;
import com.dranono.games.util.AIOApplication;

import dialogs.ClickListener;

public class LeaderboardWebviewActivity extends MainActivity {

    public WebView webView;
    public LeaderboardWebviewActivity activity;

    @Override
    public final void onBackPressed() {
        // The null check is needed because onDestroy clears webView.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateStub(R.layout.activity_leaderboard_webview);
        activity = this;
        webView = findViewById(R.id.webView);
        ImageView btnClose = findViewById(R.id.btnClose);

        // WebView setup
        webView.setWebViewClient(new DispatchingWebViewClient(this, 14));

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        showProgressDialog(getString(R.string.loading_details));
        String language = AIOApplication.getAppLanguage(activity);
        String leaderboardUrl = "https://games.example/leaderboards";
        Uri uri = Uri.parse("https://games.example/leaderboards");
        String scheme = uri.getScheme();
        // Add source and language query parameters to web URLs that lack them
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            Uri.Builder builder = uri.buildUpon();
            if (uri.getQueryParameter("source") == null) {
                builder.appendQueryParameter("source", "app");
            }
            // A null language simply leaves out lang.
            if (language != null && uri.getQueryParameter("lang") == null) {
                builder.appendQueryParameter("lang", language);
            }
            leaderboardUrl = builder.build().toString();
        }
        webView.loadUrl(leaderboardUrl);

        // Close button action
        btnClose.setOnClickListener(new ClickListener(this, 13));
    }

    @Override
    public final void onDestroy() {
        if (webView != null) {
            // Destroying the WebView frees its resources, and nulling the field keeps later back
            // presses from touching it.
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
