/*
 * Runs a web game inside a full-screen WebView. onCreate sets the window flags, binds the top bar
 * with back and refresh handlers, and takes the game address from the "aio_pokergameurl" extra
 * only when it uses http or https, otherwise a built-in default. It also stores the name and type
 * extras, then loads the page through setupWebView. Back moves through the page's history first
 * and asks before closing. The GameViewListener methods handle orientation and refresh requests,
 * and onResume notifies the page when the game type is "glrummy".
 */
package com.dranono.games;

import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.webclient.DispatchingWebViewClient;
import com.dranono.games.ApiCalls.AIOServicesInterface;
import com.dranono.games.util.AIOApplication;

import app.callbacks.ApiResponseCallback;
import app.callbacks.DrawableIds;
import app.callbacks.FinishActivityListener;
import app.callbacks.LayoutIds;
import app.callbacks.PokerClickHandler;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;
import app.callbacks.WebConsoleChromeClient;

import dialogs.AlertParams;
import dialogs.DialogBuilder;

import app.interfaces.GameViewListener;

import logging.AppLogger;

import network.RetrofitClient;

import retrofit2.Call;

import tasks.FragmentTask;

public class GLPokerEltaTixActivity extends AIOWebviewActivity implements GameViewListener {
    public TextView tipView, gameNameView;
    public WebView eltaTix;
    public String gameUrl, gameType;
    public ConstraintLayout topBar;
    public GLPokerEltaTixActivity activity;
    public boolean resumeFlag;
    /**
     * Shown in the exit dialog title; replaced by the "poker_game_name" extra when present.
     */
    public String gameName = "Poker";
    /**
     * Always 0, set in the static block.
     */
    public static final int defaultFlag;

    /**
     * Shows a progress dialog and enqueues the game URL request with the auth token; the reply
     * goes to ApiResponseCallback with tag 4.
     */
    public final void loadGameUrl(String gameId) {
        showProgressDialog("Loading game details..");

        String auth = getResources().getString(StringResources.aoi_server_api_key);
        String sessionToken = AIOApplication.getAuthToken(activity);

        AIOServicesInterface apiService = RetrofitClient.getClient().create(AIOServicesInterface.class);
        Call gameCall;
        if (!"".equals("")) {
            gameCall = apiService.getRwitcGameUrl(auth, sessionToken, gameId, "");
        } else {
            gameCall = apiService.getRwitcGameUrl(auth, sessionToken, gameId);
        }
        gameCall.enqueue(new ApiResponseCallback(this, activity, 4));
    }

    public final void setupWebView() {

        // The parent's configureWebView runs first, so the settings below override anything it
        // set.
        configureWebView(eltaTix);
        WebSettings settings = eltaTix.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDatabaseEnabled(true);
        eltaTix.getSettings().setDomStorageEnabled(true);
        // JavaScript and DOM storage are on, file access is off.
        settings.setAllowFileAccess(false);
        // Cache, form data and history are wiped before loading, so canGoBack in onBackPressed
        // counts only pages opened after this load.
        eltaTix.clearCache(true);
        eltaTix.clearFormData();
        eltaTix.clearHistory();

        showProgressDialog(activity.getResources().getString(StringResources.loading_game));
        // Page events go to DispatchingWebViewClient with tag 4.
        eltaTix.setWebViewClient(new DispatchingWebViewClient(this, 4));
        eltaTix.setWebChromeClient(new WebConsoleChromeClient());
        eltaTix.loadUrl(gameUrl);
        // Remote debugging follows the app's debuggable flag; this setting is static and covers
        // every WebView in the process.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }

    @Override
    public final void onBackPressed() {
        if (eltaTix.canGoBack()) {
            eltaTix.goBack();
        } else {
            DialogBuilder builder = new DialogBuilder(this);
            ((AlertParams) builder.owner).iconId = DrawableIds.alert;
            builder.setTitle("Closing " + gameName + " Game");
            builder.setMessage("Are you sure, you want to exit the game?");
            // "Yes" goes to FinishActivityListener with tag 0.
            builder.setPositiveButton("Yes", new FinishActivityListener(this, 0));
            builder.setNegativeButton("No", null);
            builder.show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so these calls come before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_game_webview);

        topBar = findViewById(ViewIds.webview_top_bar);
        tipView = findViewById(ViewIds.tool_tip_game);
        gameNameView = findViewById(ViewIds.txt_game_name);
        eltaTix = findViewById(ViewIds.turup_rummygame_webview);

        ((ImageView) findViewById(ViewIds.btn_back_bg)).setOnClickListener(new PokerClickHandler(this, 0));
        ((CardView) findViewById(ViewIds.card_refresh)).setOnClickListener(new PokerClickHandler(this, 1));
        activity = this;
        // An extra such as a file: or javascript: address fails isWebUrl, and the default address
        // is used instead.
        if (getIntent().hasExtra("aio_pokergameurl") && isWebUrl(getIntent().getExtras().getString("aio_pokergameurl"))) {
            gameUrl = getIntent().getExtras().getString("aio_pokergameurl");
        } else {
            gameUrl = "https://games.example/games-launcher/proxy/html5mobile/index.html";
        }
        if (getIntent().hasExtra("poker_game_name")) {
            gameName = getIntent().getExtras().getString("poker_game_name");
        }

        if (getIntent().hasExtra("aio_launch_in_game_type")) {
            gameType = getIntent().getExtras().getString("aio_launch_in_game_type");
        }
        AppLogger.log("com.dranono.games.GLPokerEltaTixActivity", gameUrl);

        AIOApplication.setTransparentStatusBar(activity);
        setupWebView();
    }

    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return "https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme);
    }

    @Override
    public final void onDestroy() {
        if (eltaTix != null) {
            eltaTix.destroy();
            eltaTix = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        {
            if (gameType != null) {
                if (gameType.equalsIgnoreCase("glrummy")) {
                    eltaTix.loadUrl("javascript:onResume();");
                }
            }
        }
    }

    @Override
    public final void shareInvite() {
        String gameName1 = gameNameView.getText().toString();
    }

    @Override
    public final void setOrientation(String orientation) {
        if (orientation.equalsIgnoreCase("portrait")) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    public final void refreshGame() {
        {
            eltaTix.post(new FragmentTask(this, 5));
        }
    }

    @Override
    public final void enableBackButton() {
    }

    static {
        defaultFlag = 0;
    }
}
