/*
 * Hosts a support chat page in a WebView with JavaScript, DOM storage, file and content access and
 * databases enabled, and exposes a ToastBridge to page scripts under the name AndroidFunction.
 * File picks started by the page come back through onActivityResult with request code 100 and are
 * handed to the pending filePathCallback. Leaving with back first clears the page's localStorage.
 */
package com.dranono.games;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import app.webclient.DispatchingWebViewClient;
import com.dranono.games.util.AIOApplication;

import app.callbacks.LayoutIds;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;
import app.callbacks.ChatWebChromeClient;
import app.callbacks.ToastBridge;
import app.callbacks.ColorIds;

import dialogs.ClickListener;

public class ChatWidgetActivity extends AIOActivity {
    public WebView webView;
    public ImageView closeButton;
    public ChatWidgetActivity activity;
    /**
     * Held between a file-chooser request and its result; onActivityResult sets it to null after
     * one delivery, so the same callback is not answered twice from there.
     */
    public ValueCallback filePathCallback;
    public static final int defaultFlag = 0;

    public final void clearLocalStorage() {
        try {
            // Runs script in the loaded page that removes every localStorage key. The catch shows
            // the exception message, or a generic string when the message is null.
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
    public final void onBackPressed() {
        clearLocalStorage();
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.js_activity_web_view);
        webView = findViewById(ViewIds.webView);
        closeButton = findViewById(ViewIds.btn_close_confirmentry);
        activity = this;
        showProgressDialog("Loading chat support");
        closeButton.setOnClickListener(new ClickListener(this, 11));
        ToastBridge javascriptInterface = new ToastBridge();
        javascriptInterface.mContext = this;
        webView.addJavascriptInterface(javascriptInterface, "AndroidFunction");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        // Remote debugging of web contents is switched on only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        webView.setWebChromeClient(new ChatWebChromeClient(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setBackgroundColor(getResources().getColor(ColorIds.transparent));
        webView.setWebViewClient(new WebViewClient());
        // A WebView keeps one client, so this replaces the plain WebViewClient set on the line
        // above.
        webView.setWebViewClient(new DispatchingWebViewClient(this, 1));
        webView.loadUrl("https://games.example/chat-widget");
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the file chooser opened from the web page
        if (requestCode == 100) {
            if (filePathCallback == null) return;
            // parseResult turns the result code and Intent into the Uri array the page expects; a
            // cancelled pick gives null.
            filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            filePathCallback = null;
        }
    }
}
