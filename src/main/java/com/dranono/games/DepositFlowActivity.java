/*
 * Shows a how-to-deposit page in a WebView with JavaScript, DOM storage and file access enabled,
 * and exposes a ToastBridge to page scripts as AndroidFunction. clearLocalStorage wipes the page's
 * localStorage on back press and again when the activity is destroyed.
 */
package com.dranono.games;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.AppCompatImageView;

import app.webclient.DispatchingWebViewClient;
import com.dranono.games.util.AIOApplication;

import app.callbacks.LayoutIds;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;
import app.callbacks.ColorIds;
import app.callbacks.ToastBridge;

import dialogs.ClickListener;

public class DepositFlowActivity extends MainActivity {
    public DepositFlowActivity activity;
    public WebView webView;

    public final void clearLocalStorage() {
        try {
            // Removes every localStorage key of the loaded page. A null exception message falls
            // back to a generic string in the toast.
            webView.loadUrl("javascript:Object.keys(localStorage).forEach(e => localStorage.removeItem(e))");
        } catch (Exception e) {
            if (e.getMessage() != null) {
                AIOApplication.showErrorToast(activity, e.getMessage());
            } else {
                AIOApplication.showErrorToast(activity, getString(StringResources.caught_an_exception));
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Runs before super.onDestroy, while the WebView is still in place.
        clearLocalStorage();
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        clearLocalStorage();
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_deposit_flow);
        activity = this;
        webView = findViewById(ViewIds.deposit_flow_webview);
        AppCompatImageView backButton = findViewById(ViewIds.navigate_back);
        backButton.setOnClickListener(new ClickListener(this, 12));
        ToastBridge javascriptInterface = new ToastBridge();
        javascriptInterface.mContext = this;
        webView.addJavascriptInterface(javascriptInterface, "AndroidFunction");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        // Web contents debugging is enabled only for debuggable builds.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        webView.setBackgroundColor(getResources().getColor(ColorIds.transparent));
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl("https://games.example/how-to-deposit");
        // A WebView keeps a single client, so this replaces the plain WebViewClient set before the
        // load and is the one left in place.
        webView.setWebViewClient(new DispatchingWebViewClient(this, 3));
    }
}
