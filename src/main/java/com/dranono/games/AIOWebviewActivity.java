package com.dranono.games;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dranono.games.util.AIOApplication;

import app.callbacks.WebViewJsBridge;

import app.callback.c_2;
import app.callback.i_2;

import ga.d_2;

import app.callback2.k_2;

import interfaces.GameViewListener;

import ma.b_2;

import p1.v_2;

public class AIOWebviewActivity extends MainActivity  {



    public da.a_2 webViewHelper;


    public FirebaseAnalytics firebaseAnalytics;


    public GameViewListener mainActivity;
    public static final int DEFAULT_FLAG = 0;


    /**
     * Exposes the bridge to page scripts under the name "Android" and appends ", NativeWebView" to
     * the existing user agent, so the page can tell it runs inside this app without losing the
     * default agent text.
     */
    public final void configureWebView(WebView webView) {

        // This cast throws ClassCastException at runtime unless this activity is a
        // GameViewListener.
        mainActivity = (GameViewListener) this;
        String existingUserAgent = webView.getSettings().getUserAgentString();
        WebViewJsBridge handler = new WebViewJsBridge(this, this);
        webView.addJavascriptInterface(handler, "Android");
        webView.getSettings().setUserAgentString(existingUserAgent + ", NativeWebView");
    }
    
    public i_2 inAppReviewManager;// Instance of ReviewManager

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // This runs on every focus change, both gained and lost, so the status bar styling is
        // reapplied each time.
        AIOApplication.setTransparentStatusBar(this);
    }


    /**
     * Both FLAG_ACTIVITY_NO_ANIMATION and overridePendingTransition(0, 0) are set, so neither the
     * opening nor the leaving animation plays.
     */
    public static void openAddCash(AIOWebviewActivity activity) {

        Intent intent=  new Intent(activity, AddCashActivity2.class);

        intent.putExtra("is_coming_from_addcash",true);
        Bundle bundle = new Bundle();
        bundle.putString("aio_launch_in_game_from", "launchedaddcashfromgamewebview");
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(intent);
        activity.overridePendingTransition(DEFAULT_FLAG,DEFAULT_FLAG);
    }
    
    public final void requestInAppReview() {
        ComponentName componentName = new ComponentName(getPackageName(), "com.google.android.play.core.common.PlayCoreDialogWrapperActivity");
        b_2.f(getPackageManager(),componentName,
                1);

        Context context = getApplicationContext();// Application context, falling back to the activity
        if(context == null){
            context = this;
        }
        // Retrieve an instance of the ReviewManager
        this.inAppReviewManager = new i_2(new da.e_2(context));

        // Request the review flow and listen for its result on the main thread
        da.e_2 reviewService = (da.e_2) inAppReviewManager.b;
        da.e_2.c.b(4, "requestInAppReview (%s)", new Object[]{reviewService.b});
        k_2 completionSource = new k_2(1);
        reviewService.a.b(new x9.e_2(reviewService, completionSource, completionSource, 3));
        v_2 reviewTask = (v_2) completionSource.b;
        u0.i_2 mainThreadExecutor = d_2.a;
        ((a2.d_2) reviewTask.c).c(new ga.e_2(mainThreadExecutor, new k_2(this, 8)));
        reviewTask.d();
        ((a2.d_2) reviewTask.c).c(new ga.e_2(mainThreadExecutor, new c_2(this, 12)));
        reviewTask.d();
    }



}
