/*
 * Hosts a full-screen web game in a WebView, with a loader overlay, a top bar holding back and
 * refresh buttons, and an exit confirmation. onCreate takes the game URL and display name from the
 * launching intent, binds the views and then calls reloadGame. reloadGame configures the WebView,
 * shows the loader GIF and loads gameUrl. It runs again whenever a new intent arrives carrying the
 * is_add_cash_succeess extra, so the page restarts from its first URL. The webView field is shared
 * by all these methods and is nulled in onDestroy.
 */
package com.dranono.games;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.callbacks.ColorIds;
import app.callbacks.CountdownDispatcher;
import app.callbacks.DrawableIds;
import app.callbacks.FinishActivityListener;
import app.callbacks.LayoutIds;
import app.callbacks.PokerWebviewClickListener;
import app.callbacks.ViewIds;
import app.callbacks.WebConsoleChromeClient;
import listeners.GlideListener;
import app.interfaces.GameViewListener;
import logging.AppLogger;
import com.bumptech.glide.request.RequestOptions;
import tasks.FragmentTask;

import com.bumptech.glide.Glide;
import app.webclient.DispatchingWebViewClient;
import com.dranono.games.util.AIOApplication;

import dialogs.DialogBuilder;
import dialogs.AlertParams;

public class PokerEltaTixActivity extends AIOWebviewActivity implements GameViewListener {

    public static final int DEFAULT_ID;

    public PokerEltaTixActivity activity;

    public WebView webView;
    public ConstraintLayout topBar;
    public TextView toolTipText;
    public TextView gameNameText;
    public String gameUrl;
    public String gameName = "Poker";
    public int gameIndex = 0;
    public boolean loadingFlag;
    public ProgressBar progressBar;
    public ConstraintLayout loaderLayout;
    public ImageView loaderGif;
    public final CountdownDispatcher requestPolicy = new CountdownDispatcher(1, 1200L, 50L, this);
    public FirebaseAnalytics analytics;

    static {
        DEFAULT_ID = 0;
    }

    @Override
    public final void enableBackButton() {

    }

    @Override
    public final void setOrientation(String jsonMessage) {

    }

    @Override
    public final void shareInvite() {
        gameNameText.getText().toString();

    }

    @Override
    public final void refreshGame() {

    }

    /**
     * Back first steps through the WebView's own page history; only when there is no earlier page
     * does it ask before leaving.
     */
    @Override
    public final void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {

            final DialogBuilder builder = new DialogBuilder(this);


            ((AlertParams) builder.owner).iconId = DrawableIds.alert;
            builder.setMessage("Closing " + gameName + " Game");
            builder.setTitle("Are you sure, you want to exit the game?");

            // The button labelled Yes is wired to FinishActivityListener, and No is given no
            // listener.
            builder.setNegativeButton("Yes", new FinishActivityListener(this, 2));

            builder.setPositiveButton("No", null);
            builder.show();
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so these two calls come
        // ahead of super.onCreate and inflateStub.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        activity = this;

        // The task is posted with a one-second delay, so it runs only after onCreate has returned
        // and the layout below has been inflated.
        new Handler().postDelayed(new FragmentTask(this, 8), 1000L);
        inflateStub(LayoutIds.activity_game_webview);

        topBar = (ConstraintLayout)findViewById(ViewIds.webview_top_bar);
        toolTipText = (TextView) findViewById(ViewIds.tool_tip_game);
        gameNameText = (TextView) findViewById(ViewIds.txt_game_name);
        progressBar = (ProgressBar) findViewById(ViewIds.updateProgressBar);
        loaderLayout = (ConstraintLayout) findViewById(ViewIds.loader);
        loaderGif = (ImageView) findViewById(ViewIds.loader_gif);
        webView = (WebView) findViewById(ViewIds.turup_rummygame_webview);
        webView.setBackgroundColor(getResources().getColor(ColorIds.wdsecondary));

        final ImageView backButton = (ImageView) findViewById(ViewIds.btn_back_bg);
        backButton.setOnClickListener(new PokerWebviewClickListener(this, 0));
        final CardView refreshButton = (CardView) findViewById(ViewIds.card_refresh);
        refreshButton.setOnClickListener(new PokerWebviewClickListener(this, 1));
        // When this extra is absent, the built-in launcher URL is used; gameName likewise keeps
        // its default of Poker unless poker_game_name is supplied.
        if (getIntent().hasExtra("aio_pokergameurl")) {
            gameUrl = getIntent().getExtras().getString("aio_pokergameurl");
        } else {
            gameUrl = "https://games.example/games-launcher/proxy/html5mobile/app.37.0/index.html";
        }
        if (getIntent().hasExtra("poker_game_name")) {
            gameName = getIntent().getExtras().getString("poker_game_name");
        }

        AppLogger.log("com.dranono.games.PokerEltaTixActivity", gameUrl);

        AIOApplication.setTransparentStatusBar(activity);
        // Runs last because it reads gameUrl and the view fields set above.
        reloadGame();
    }

    /**
     * Called from onCreate and from onNewIntent. Each call reapplies the clients and settings to
     * the same WebView, shows the loader overlay again and reloads gameUrl from the start.
     */
    public final void reloadGame() {
        configureWebView(webView);
        loaderGif = findViewById(ViewIds.loader_gif);
        loaderLayout = (ConstraintLayout)findViewById(ViewIds.loader);
        loaderLayout.setVisibility(View.VISIBLE);
        // The GIF is cached on disk in its decoded resource form, and GlideListener receives the
        // result of the load.
        Glide.with(activity).asGif().load(DrawableIds.tez_loader).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE)).listener(new GlideListener(this, 2)).into(loaderGif);
        webView.setWebViewClient(new DispatchingWebViewClient(this, 8));
        webView.setWebChromeClient(new WebConsoleChromeClient());

        if (BuildConfig.DEBUG) {
            // This switch is static, so it applies to every WebView in the process; it is turned
            // on only in debug builds.
            WebView.setWebContentsDebuggingEnabled(true);
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // JavaScript, DOM storage and database support are enabled before this load, so the page
        // has them from its first script.
        webView.loadUrl(gameUrl);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Only an intent carrying this extra reloads the game; any other new intent leaves the
        // current page as it is.
        if(intent.hasExtra("is_add_cash_succeess")) {
            reloadGame();
        }
    }

    @Override
    public final void onDestroy() {
        // The null check lets this run even when the WebView has already been released.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        firebaseAnalytics.setUserId("user-"+AIOApplication.getUserId(activity));
        super.onDestroy();
    }
}
