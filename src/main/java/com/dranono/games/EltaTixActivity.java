/*
 * Hosts a full-screen WebView card game. onCreate reads the ticket, wager, launch source and game
 * type from the launching intent and settles on one of three game types. initWebView then
 * configures the WebView and loads the address that buildLaunchUrl builds from the build-dependent
 * base address, those values and the stored auth token. The back key, pause and resume are passed
 * to the page as JavaScript calls, and the WebView is destroyed in onDestroy. The overridden
 * setOrientation and enableBackButton hooks have empty bodies, and refreshGame posts a task to the
 * WebView.
 */
package com.dranono.games;

import app.callbacks.EltaTixClickListener;
import app.callbacks.LayoutIds;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;
import app.callbacks.WebConsoleChromeClient;

import logging.AppLogger;

import tasks.FragmentTask;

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
import com.dranono.games.util.AIOApplication;

import app.interfaces.GameViewListener;

public class EltaTixActivity extends AIOWebviewActivity implements GameViewListener {

    public EltaTixActivity activity;
    public String gameType;
    public String wagerId;
    public String launchSource;
    public String ticketId;
    public ConstraintLayout topBar;
    public WebView webView;
    public String baseUrl;
    public TextView toolTipText,gameNameText;
    public boolean loadStarted;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The window feature and fullscreen flag are set before super.onCreate and setContentView,
        // because Android rejects requestWindowFeature once content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_game_webview);
        webView = findViewById(ViewIds.turup_rummygame_webview);
        topBar = findViewById(ViewIds.webview_top_bar);

        toolTipText = findViewById(ViewIds.tool_tip_game);
        gameNameText = findViewById(ViewIds.txt_game_name);

        ImageView backBtn = findViewById(ViewIds.btn_back_bg);
        backBtn.setOnClickListener(new EltaTixClickListener(this, 0));

        CardView refreshBtn = findViewById(ViewIds.card_refresh);
        refreshBtn.setOnClickListener(new EltaTixClickListener(this, 1));

        activity = EltaTixActivity.this;
        AIOApplication.setTransparentStatusBar(activity);
        // Release builds use the live server and debug builds the test server, and every launch
        // address starts from this base.
        if (!BuildConfig.DEBUG) baseUrl = "https://api.live.example";
        else baseUrl = "https://qa.test.example";

        // The bundle is used without a null check, so the launching intent must carry extras.
        Bundle bundle = getIntent().getExtras();
        ticketId = bundle.getString("aio_buy_in_table_ticketid");
        wagerId = bundle.getString("aio_buy_in_table_wagerid");
        // Launch source and game type are assigned only when the extra is present, so a missing
        // extra leaves the field unchanged.
        if(bundle.getString("aio_launch_in_game_from")!=null)
        launchSource = bundle.getString("aio_launch_in_game_from");
        // A supplied game type is saved and becomes the application-wide current game, which the
        // match below reads.
        if(bundle.getString("aio_launch_in_game_type")!=null) {
            gameType = bundle.getString("aio_launch_in_game_type");
            AIOApplication.saveCurrentEltaTix(activity, gameType);
            AIOApplication.currentGame = gameType;
        }
        // The shared current game must be non-null here. It is matched case-insensitively: rummy
        // or callbreak keep their type, and any other value, such as "poker", falls back to
        // teenpatti. The chosen type sets the title text and is saved again.
        if (AIOApplication.currentGame.equalsIgnoreCase("rummy")){
            gameType = "rummy";
            gameNameText.setText("Rummy");
            AIOApplication.saveCurrentEltaTix(activity, "rummy");
        }else if (AIOApplication.currentGame.equalsIgnoreCase("callbreak")){
            gameType = "callbreak";
            gameNameText.setText("Callbreak");
            AIOApplication.saveCurrentEltaTix(activity, "callbreak");
        }else{
            gameType = "teenpatti";
            gameNameText.setText("Teen Patti");
            AIOApplication.saveCurrentEltaTix(activity, "teenpatti");
        }
        initWebView(true);
    }

    /**
     * createNewGame only decides whether the loading dialog is shown; the client setup, settings
     * and page load run on every call.
     */
    public final void initWebView(boolean createNewGame) {
        if (createNewGame) {
            showProgressDialog(activity.getResources().getString(StringResources.loading_game));
        }
        webView.setWebViewClient(new DispatchingWebViewClient(this, 5));
        webView.setWebChromeClient(new WebConsoleChromeClient());
        // Remote inspection of web contents is switched on only in debug builds.
        if (BuildConfig.DEBUG) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        WebSettings webSettings = webView.getSettings();
        // JavaScript must be on for the page and for the onBackButtonPressed, onPause and onResume
        // calls made into it; DOM and database storage are enabled as well.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);

        configureWebView(webView);

        String url;
        // Both branches load the same buildLaunchUrl result, because the query is chosen by launch
        // source inside buildLaunchUrl.
        if (((launchSource != null) && (launchSource.equalsIgnoreCase("opengameslaunchgame")))) {
            url = buildLaunchUrl();
            webView.loadUrl(url);
        } else {
            url = buildLaunchUrl();
            webView.loadUrl(url);
        }
        // The first-open analytics event is logged at most once per startup, because the flag is
        // cleared right after logging.
        if (AIOApplication.isStartupDone){
            Bundle bundle = new Bundle();
            bundle.putString("install_key", AIOApplication.getInstallKey(activity));
            bundle.putString("user_id", "" + AIOApplication.getUserId(activity));
            AIOApplication.logAnalyticsEvent(activity, "reached_webviewgame_on_firsttimeopen_session", bundle);
            AIOApplication.isStartupDone = false;
        }
        requestInAppReview();
    }

    /**
     * The open-games launch source adds a ticketId parameter, and other sources send only wagerId.
     * Example: wager w1, ticket t1, type rummy gives base +
     * /launch?wagerId=w1&ticketId=t1&accessToken=…&skinId=aio&apiKey=…&gameType=rummy&goToLobbyPostMsg=1.
     */
    public final String buildLaunchUrl() {
        String url = baseUrl;
        if ((launchSource != null) && (launchSource.equalsIgnoreCase("opengameslaunchgame"))) {

            url += "/launch?" + "wagerId=" + wagerId + "&ticketId=" + ticketId +
                    "&accessToken=" + AIOApplication.getAuthToken(activity)
                    + "&skinId=aio" + "&apiKey=" + getResources().getString(StringResources.aoi_server_api_key)
                    + "&gameType=" + gameType;

        } else {

            url += "/launch?" + "wagerId=" + wagerId +
                    "&accessToken=" + AIOApplication.getAuthToken(activity) + "&skinId=aio"
                    + "&apiKey=" + getResources().getString(StringResources.aoi_server_api_key)
                    + "&gameType=" + gameType;
        }

        // Appended in both cases, after gameType.
        url += "&goToLobbyPostMsg=1";
        // The query carries the access token and API key, so only the endpoint is logged
        AppLogger.log("com.dranono.games.EltaTixActivity", baseUrl + "/launch");
        return url;
    }

    @Override
    public final void setOrientation(String title) {
    }

    @Override
    public final void enableBackButton() {
    }

    @Override
    public final void shareInvite() {
            String displayName = gameNameText.getText().toString();
        }

    @Override
    public final void refreshGame() {
        // Posting to the WebView queues the task to run on the UI thread.
        webView.post(new FragmentTask(this, 6));
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called, so the back key goes only to the page's
        // onBackButtonPressed function and never finishes the activity by itself.
        webView.loadUrl("javascript:onBackButtonPressed();");
    }

    @Override
    public final void onDestroy() {
        // The null check guards repeated calls, and nulling the field keeps the destroyed WebView
        // from being reused.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pause is passed to the page's onPause function after the framework callback.
        webView.loadUrl("javascript:onPause();");
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resume is passed to the page's onResume function after the framework callback.
        webView.loadUrl("javascript:onResume();");

    }

}
