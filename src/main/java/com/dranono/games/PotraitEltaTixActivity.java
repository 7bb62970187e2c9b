/*
 * Launches an online game in a full-screen WebView, using a launch URL built from intent extras
 * and the user's auth token. onCreate picks the base URL by build type, copies the wager, ticket,
 * contest, game type and table type values from the extras into fields, and sets the title text.
 * It then calls loadGame, which configures the WebView and loads buildLaunchUrl(). After loading,
 * back presses and pause and resume events go to the page as JavaScript calls rather than being
 * handled natively. The activity field must be set before loadGame runs, because both loadGame and
 * buildLaunchUrl read it.
 */
package com.dranono.games;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.callbacks.LayoutIds;
import app.callbacks.PortraitWebviewClickListener;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;
import app.callbacks.WebConsoleChromeClient;
import app.interfaces.GameViewListener;
import logging.AppLogger;
import tasks.FragmentTask;

import app.webclient.DispatchingWebViewClient;
import com.dranono.games.util.AIOApplication;

public class PotraitEltaTixActivity extends AIOWebviewActivity implements GameViewListener {

    public static final int DEFAULT_ID;

    public PotraitEltaTixActivity activity;
    public String wagerId;
    public String ticketId;
    public String tableType;
    public String gameType;
    public String baseUrl;
    public boolean hasLaunched;
    public String launchSource;
    public String contestId;
    public String contestDetailsId;
    public WebView webView;
    public ConstraintLayout topBar;
    public TextView toolTipText;
    public TextView gameNameText;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * Chooses one of three query layouts. An opengameslaunchgame source adds ticketId, a quiz game
     * type adds contestId and contestDetailsId, and any other case adds neither. The source check
     * comes first, so a quiz launched from opengameslaunchgame uses the ticket layout. For
     * example, wagerId w1 with gameType quiz and contest ids 5 and 9 gives
     * baseUrl/launch?wagerId=w1&accessToken=…&skinId=aio&apiKey=…&gameType=quiz&contestId=5&contestDetailsId=9&goToLobbyPostMsg=1.
     * String concatenation writes any null field as the text null.
     */
    public final String buildLaunchUrl() {
        String launchUrl;
        if (launchSource != null && launchSource.equalsIgnoreCase("opengameslaunchgame")) {
            launchUrl = baseUrl + "/launch?wagerId=" + wagerId + "&ticketId=" + ticketId + "&accessToken=" + AIOApplication.getAuthToken(activity) + "&skinId=aio&apiKey=" + this.getResources().getString(StringResources.aoi_server_api_key)+"&gameType="+gameType;
        } else {
            if(gameType != null && gameType.equalsIgnoreCase("quiz")){
                launchUrl = baseUrl + "/launch?wagerId=" + wagerId +  "&accessToken=" + AIOApplication.getAuthToken(activity) + "&skinId=aio&apiKey=" + this.getResources().getString(StringResources.aoi_server_api_key)+"&gameType="+gameType+"&contestId="+contestId+"&contestDetailsId="+contestDetailsId;
            }else{

                launchUrl = baseUrl + "/launch?wagerId=" + wagerId +  "&accessToken=" + AIOApplication.getAuthToken(activity) + "&skinId=aio&apiKey=" + this.getResources().getString(StringResources.aoi_server_api_key)+"&gameType="+gameType;
            }

        }

        // tableType is appended only when set, and it comes before the fixed goToLobbyPostMsg flag
        // that ends every URL.
        if(tableType != null) {
            launchUrl = launchUrl+"&tableType="+tableType;
        }

        String finalUrl = launchUrl +"&goToLobbyPostMsg=1";
        // log only the path, the query carries the access token and api key
        AppLogger.log("com.dranono.games.PotraitEltaTixActivity", finalUrl.substring(0, finalUrl.indexOf('?')));
        return finalUrl;
    }



    /**
     * onCreate calls this with showProgress true, so the progress dialog appears before the
     * WebView is set up and the page starts loading.
     */
    public final void loadGame(boolean showProgress) {
        if (showProgress)
            showProgressDialog(activity.getResources().getString(StringResources.loading_game));


        webView.setWebViewClient(new DispatchingWebViewClient(this, 9));
        webView.setWebChromeClient(new WebConsoleChromeClient());

        if (BuildConfig.DEBUG) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);

        configureWebView(webView);

        // Every branch loads the same buildLaunchUrl() result, because the choice between URL
        // layouts is made inside buildLaunchUrl.
        if (launchSource != null && launchSource.equalsIgnoreCase("opengameslaunchgame")) {
            webView.loadUrl(buildLaunchUrl());
        } else {
            if(gameType != null && gameType.equalsIgnoreCase("quiz")){
                webView.loadUrl(buildLaunchUrl());
            }else{
                webView.loadUrl(buildLaunchUrl());
            }

        }

        // Log first time game tapped event
        if (AIOApplication.isStartupDone) {

            // The static flag is cleared after logging, so later loads in this process skip the
            // event unless the flag is set again.
            Bundle firsttime_eventBundle = new Bundle();
            firsttime_eventBundle.putString("install_key", AIOApplication.getInstallKey(activity));
            firsttime_eventBundle.putString("user_id", "" + AIOApplication.getUserId(activity));
            AIOApplication.logAnalyticsEvent(activity, "reached_webviewgame_on_firsttimeopen_session", firsttime_eventBundle);
            AIOApplication.isStartupDone = false;
        }
        // The in-app review request is made on every loadGame call, after the page load has
        // started.
        requestInAppReview();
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
        // View.post queues the task on the WebView's message queue, so it runs on the UI thread
        // after the current work finishes.
        webView.post(new FragmentTask(this, 9));
    }

    @Override
    public final void onBackPressed() {
        // Back never closes the activity here: super is not called, and the page's
        // onBackButtonPressed function decides what happens.
        webView.loadUrl("javascript:onBackButtonPressed();");
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // The content view must be set before the findViewById calls below can find anything.
        setContentView(LayoutIds.activity_game_webview);


        webView = (WebView) findViewById(ViewIds.turup_rummygame_webview);
        topBar = (ConstraintLayout)findViewById(ViewIds.webview_top_bar);
        toolTipText = (TextView) findViewById(ViewIds.tool_tip_game);
        gameNameText = (TextView) findViewById(ViewIds.txt_game_name);

        final ImageView backButton = (ImageView) findViewById(ViewIds.btn_back_bg);
        backButton.setOnClickListener(new PortraitWebviewClickListener(this, 0));
        final CardView refreshButton = (CardView) findViewById(ViewIds.card_refresh);
        refreshButton.setOnClickListener(new PortraitWebviewClickListener(this, 1));
        activity = this;
        AIOApplication.setTransparentStatusBar(this);
        // Release builds and debug builds point baseUrl at different hosts, and buildLaunchUrl
        // puts that host at the front of every launch URL.
        if (!BuildConfig.DEBUG) {
            baseUrl = "https://api.example";
        } else {
            baseUrl = "https://qa-games.example";
        }


        // The launching intent must carry extras; otherwise getExtras returns null and the
        // getString call below throws.
        final Bundle extras = getIntent().getExtras();

        ticketId = extras.getString("aio_buy_in_table_ticketid");

        wagerId = extras.getString("aio_buy_in_table_wagerid");

        if (extras.getString("aio_launch_in_game_from") != null) {
            launchSource = extras.getString("aio_launch_in_game_from");
        }

        // getInt returns 0 for a missing key, so 0 counts as absent and the contest id fields stay
        // null.
        if (extras.getInt("aio_launch_in_quiz_contest_details_id") != 0 ) {
            contestDetailsId =String.valueOf(extras.getInt("aio_launch_in_quiz_contest_details_id")) ;
        }

        if (extras.getInt("aio_launch_in_quiz_contest_id") != 0) {
            contestId = String.valueOf(extras.getInt("aio_launch_in_quiz_contest_id"));
        }

        // The game type is saved and copied into AIOApplication.currentGame, which the ludo check
        // below reads; without this extra, that check uses whatever currentGame already held.
        if (extras.getString("aio_launch_in_game_type") != null) {
            gameType = extras.getString("aio_launch_in_game_type");
            AIOApplication.saveCurrentEltaTix(activity,gameType);
            AIOApplication.currentGame = gameType;
        }

        // For ludo, the title comes from tableType (ninja gives Brainy Ludo, any other value
        // Classic Ludo) and gameType is forced to ludo. For other games, the title comes from
        // aio_gamelaunchname and gameType is saved as received.
        if(AIOApplication.currentGame.equalsIgnoreCase("ludo")){
            if (extras.getString("tableType") != null) {

                tableType = extras.getString("tableType");
                if(tableType.equalsIgnoreCase("ninja")){
                    gameNameText.setText("Brainy Ludo");
                }else{
                    gameNameText.setText("Classic Ludo");
                }

            }

            gameType = "ludo";
            AIOApplication.saveCurrentEltaTix(activity,"ludo");
        }else{
            if (extras.getString("tableType") != null) {

                tableType = extras.getString("tableType");

            }

            if (extras.getString("aio_gamelaunchname") != null) {

                gameNameText.setText(extras.getString("aio_gamelaunchname") );

            }

            AIOApplication.saveCurrentEltaTix(activity,gameType);
        }

        // Runs last, after every field that buildLaunchUrl reads has been filled from the extras.
        loadGame(true);
    }

    @Override
    public final void onDestroy() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // onPause and onResume pass the lifecycle on to the page's onPause and onResume JavaScript
        // functions, after the framework call.
        webView.loadUrl("javascript:onPause();");
    }

    @Override
    public final void onResume() {
        super.onResume();
        webView.loadUrl("javascript:onResume();");
    }
}
