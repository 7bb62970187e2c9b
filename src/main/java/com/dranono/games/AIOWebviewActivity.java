/*
 * An activity that prepares a WebView so page JavaScript can call native code through a bridge
 * object named "Android", and marks the WebView's user agent. It keeps the status bar transparent
 * on every focus change. It opens the add-cash screen without animation. It starts an in-app
 * review request, with completion and failure handled by separate callback objects.
 */
package com.dranono.games;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dranono.games.util.AIOApplication;

import app.callbacks.WebViewJsBridge;

import app.callback.CallbackHandler;
import com.google.android.gms.tasks.Task;

import com.google.android.play.core.review.ReviewInfo;

import app.callback2.MultiCallback;

import app.interfaces.GameViewListener;

import com.google.android.play.core.review.ReviewManager;

import com.google.android.play.core.review.ReviewManagerFactory;

public class AIOWebviewActivity extends MainActivity  {



    public ReviewInfo reviewInfo;


    public FirebaseAnalytics firebaseAnalytics;


    public GameViewListener mainActivity;
    public static final int DEFAULT_FLAG = 0;


    public final void configureWebView(WebView webView) {

        // The cast succeeds only when the runtime class implements GameViewListener; otherwise a
        // ClassCastException is thrown before the bridge is attached.
        mainActivity = (GameViewListener) this;
        // The current user agent is read first so the suffix is added to it rather than replacing
        // it; calling this twice on one WebView adds the suffix twice.
        String existingUserAgent = webView.getSettings().getUserAgentString();
        WebViewJsBridge handler = new WebViewJsBridge(this, this);
        webView.addJavascriptInterface(handler, "Android");
        webView.getSettings().setUserAgentString(existingUserAgent + ", NativeWebView");
    }
    
    public ReviewManager inAppReviewManager;// Instance of ReviewManager

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on both gaining and losing focus, so the status bar style is re-applied after
        // anything that resets it.
        AIOApplication.setTransparentStatusBar(this);
    }


    public static void openAddCash(AIOWebviewActivity activity) {

        Intent intent=  new Intent(activity, AddCashActivity2.class);

        intent.putExtra("is_coming_from_addcash",true);
        Bundle bundle = new Bundle();
        bundle.putString("aio_launch_in_game_from", "launchedaddcashfromgamewebview");
        intent.putExtras(bundle);
        // The no-animation flag on the intent and overridePendingTransition(0, 0) together
        // suppress the transition for the new screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(intent);
        activity.overridePendingTransition(DEFAULT_FLAG,DEFAULT_FLAG);
    }
    
    public final void requestInAppReview() {
        Context context = getApplicationContext();// Application context, falling back to the activity
        if(context == null){
            context = this;
        }
        // Retrieve an instance of the ReviewManager
        this.inAppReviewManager = ReviewManagerFactory.create(context);

        // Request the review flow and listen for its result on the main thread
        Task<ReviewInfo> reviewTask = inAppReviewManager.requestReviewFlow();
        // Both listeners fire asynchronously once the task finishes; the activity is passed in so
        // the callbacks can act on it.
        reviewTask.addOnCompleteListener(new MultiCallback(this, 8));
        reviewTask.addOnFailureListener(new CallbackHandler(this, 12));
    }



}
