/*
 * Hosts a full-screen game in a WebView, taking the game's address, name and orientation from the
 * launching intent. onCreate reads the views and extras and maps the incoming name to the title
 * shown on screen. It then calls loadGame, which configures the WebView and starts loading the
 * address. The back key walks the WebView's history first and asks for confirmation only when no
 * earlier page remains; the stored title is reused in that dialog's heading.
 */
package com.dranono.games;

import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.webclient.DispatchingWebViewClient;
import com.dranono.games.util.AIOApplication;

import app.callbacks.WebConsoleChromeClient;
import app.callbacks.FinishActivityListener;
import app.callbacks.LandscapeClickListener;
import app.callbacks.LandscapeJsBridge;
import logging.AppLogger;

import dialogs.AlertParams;
import dialogs.DialogBuilder;

public class LandscapeEltaTixActivity extends AIOActivity {
    public static final int defaultFlag = 0;

    public boolean flag;
    public ConstraintLayout topBar;
    public String title = "Game";
    public TextView toolTipText;
    public TextView gameNameText;
    public WebView webView;
    /**
     * Set to this in onCreate before loadGame runs, because loadGame reads resources through it;
     * calling loadGame before that assignment would fail.
     */
    public LandscapeEltaTixActivity activity;
    /**
     * Read from the launch intent; it stays null when the extra is absent.
     */
    public String gameUrl;

    /**
     * Every client, setting and the script bridge are installed before loadUrl, so the first page
     * already sees them; the progress dialog is shown before any of this.
     */
    public final void loadGame() {
        showProgressDialog(activity.getResources().getString(R.string.loading_game));

        webView.setWebViewClient(new DispatchingWebViewClient(this, 6));
        webView.setWebChromeClient(new WebConsoleChromeClient());
        // Allow remote WebView debugging in debuggable builds
        if ((0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE))) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // Exposes a LandscapeJsBridge object to page scripts under a fixed global name, so page
        // code must use that exact name.
        webView.addJavascriptInterface(new LandscapeJsBridge(this), "GamezopBridge");
        webView.loadUrl(gameUrl);
    }

    @Override
    public final void onBackPressed() {
        // Back steps through pages opened inside the game first; the exit dialog appears only at
        // the first page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            DialogBuilder dialogBuilder = new DialogBuilder(this);
            ((AlertParams) dialogBuilder.owner).iconId = R.drawable.alert;
            dialogBuilder.setTitle("Closing " + title + " Game");
            dialogBuilder.setMessage("Are you sure, you want to exit the game?");
            dialogBuilder.setPositiveButton("Yes", new FinishActivityListener(this, 1));
            // No listener is passed for the negative button, so choosing it runs no code of this
            // activity.
            dialogBuilder.setNegativeButton("No", null);
            dialogBuilder.show();

        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_webview);
        topBar = findViewById(R.id.webview_top_bar);
        toolTipText = findViewById(R.id.tool_tip_game);
        gameNameText = findViewById(R.id.txt_game_name);
        webView = findViewById(R.id.turup_rummygame_webview);

        ImageView backButton = findViewById(R.id.btn_back_bg);
        // The back icon and the refresh card use the same listener class and differ only by the
        // second argument, 0 and 1.
        backButton.setOnClickListener(new LandscapeClickListener(this, 0));

        CardView cardViewRefresh = findViewById(R.id.card_refresh);
        cardViewRefresh.setOnClickListener(new LandscapeClickListener(this, 1));


        activity = this;
        if (getIntent().hasExtra("aio_gamelaunchurl")) {
            gameUrl = getIntent().getExtras().getString("aio_gamelaunchurl");
        }

        if (getIntent().hasExtra("aio_gamelaunchname")) {
            String name = getIntent().getExtras().getString("aio_gamelaunchname");

            // Names are matched case-insensitively and replaced by display titles: "knife hit"
            // becomes "Knife Smack" and "bottle shoot" becomes "Bottle Shoot". Any name not listed
            // passes through unchanged.
            if (name != null && name.equalsIgnoreCase("Fruit Chop")) {
                name = "Fruit Chopper";
            } else if (name != null && name.equalsIgnoreCase("Carrom Hero")) {
                name = "Carrom Combat";
            } else if (name != null && name.equalsIgnoreCase("Candy Fiesta")) {
                name = "Candy Feast";
            } else if (name != null && (name.equalsIgnoreCase("City Cricket") || name.equalsIgnoreCase("Cricket Battle"))) {
                name = "Just Cricket";
            } else if (name != null && (name.equalsIgnoreCase("Blazing Blades") || name.equalsIgnoreCase("Knife Hit"))) {
                name = "Knife Smack";
            } else if (name != null && name.equalsIgnoreCase("Archery Champs")) {
                name = "Quick Archery";
            } else if (name != null && name.equalsIgnoreCase("Quiz Champions")) {
                name = "Quiz Bumps";
            } else if (name != null && (name.equalsIgnoreCase("Solitaire Gold") || name.equalsIgnoreCase("Solitaire"))) {
                name = "Solitaire Delights";
            } else if (name != null && name.equalsIgnoreCase("Foot Chinko")) {
                name = "Football Fire";
            } else if (name != null && name.equalsIgnoreCase("Dunk Shot")) {
                name = "Basket Bash";
            } else if (name != null && (name.equalsIgnoreCase("Bottle Shoot") || name.equalsIgnoreCase("Guns & Bottle"))) {
                name = "Bottle Shoot";
            } else if (name != null && name.equalsIgnoreCase("Gl Poker")) {
                name = "All In Poker";
            } else if (name != null && name.equalsIgnoreCase("RWITC")) {
                name = "Horse Racing";
            } else if (name != null && name.equalsIgnoreCase("Pool Club")) {
                name = "8 Ball Pool";
            }

            // Overwrites the default "Game" only when the name extra is present.
            title = name;
        }

        if (getIntent().hasExtra("aio_gamelaunchorientation")) {
            // Only the value "portrait", in any letter case, changes the orientation; any other
            // value leaves the activity's default.
            if (getIntent().getExtras().getString("aio_gamelaunchorientation").equalsIgnoreCase("portrait")) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }

        AppLogger.log("com.dranono.games.LandscapeEltaTixActivity", gameUrl);

        // Status-bar styling is applied once the views exist and again on every focus change
        // below.
        AIOApplication.setTransparentStatusBar(activity);
        loadGame();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        AIOApplication.setTransparentStatusBar(activity);
    }
}
