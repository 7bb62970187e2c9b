/*
 * Hosts a WebView showing a game or sports page selected by pageType. onCreateView maps the
 * page_type argument to a gameCategory and gameProvider pair and wires the tab buttons. Each tab,
 * and the script bridge, rewrites those fields and calls loadGameUrl. That method shows the host's
 * progress dialog, logs an analytics event and sends an asynchronous URL request. GameUrlCallback
 * then sets url and calls loadPage, which shows the loader, configures the WebView and loads the
 * page. File-chooser results come back through onActivityResult via fileCallback.
 */
package app.game;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dranono.games.ApiCalls.AIOServicesInterface;
import com.dranono.games.GameHistoryActivity;
import com.dranono.games.WDLobbyActivity;
import com.dranono.games.util.AIOApplication;

import java.util.Objects;

import app.callbacks.BooleanConstants;
import app.callbacks.ColorIds;
import app.callbacks.DrawableIds;
import app.callbacks.LayoutIds;
import app.callbacks.CountdownDispatcher;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;

import app.ui2.AnalyticsEvents;
import listeners.GlideListener;
import network.RetrofitClient;
import retrofit2.Call;
import app.tasks.CallbackRunner;
import app.ui2.AppPreferences;
import app.webclient.DispatchingWebViewClient;

public class GameWebFragment extends Fragment {
    /**
     * These defaults are used when no page_type mapping replaces them. An empty gameProvider
     * selects the request overload that takes no provider argument.
     */
    public String gameCategory = "WD";
    public String gameProvider = "";
    /**
     * Pending file-chooser reply. GameWebChromeClient sets it, and onActivityResult answers and
     * clears it.
     */
    public ValueCallback fileCallback;
    /**
     * Taken from getContext in onCreate, then type-checked against the two host activities to show
     * and hide their progress dialog.
     */
    public Context mContext;
    public View mView;
    public ConstraintLayout loaderLayout;
    public ImageView loaderGif;
    /**
     * url is what loadPage loads. pageType drives the tab mapping, whether the script interface is
     * added, and the analytics label.
     */
    public String url, pageType;
    public WebView webView;
    public Button dreamSportsButton, betExchangeButton, fairExchangeButton, lotusExchangeButton, betbyButton;
    public RelativeLayout pendingWithdrawLayout;
    public TextView pendingWithdrawText ;

    public int retryCount = 0;
    public final CountdownDispatcher retryPolicy = new CountdownDispatcher(7, 1200L, 50L, this);

    /**
     * Dismisses the dialog that loadGameUrl shows, on whichever of the two host activity types the
     * context is. Any other context is left alone.
     */
    public static void refreshLobby(GameWebFragment self) {
        if (self.mContext instanceof WDLobbyActivity activity) {
            activity.dismissProgressDialog();
        } else if (self.mContext instanceof GameHistoryActivity) {
            ((GameHistoryActivity) self.mContext).dismissProgressDialog();
        }
    }

    /**
     * The title argument is stored under page_type and becomes pageType in onCreate.
     */
    public static GameWebFragment newInstance(int page, String title) {
        GameWebFragment fragment = new GameWebFragment();
        Bundle args = new Bundle();
        args.putInt("page", page);
        args.putString("page_type", title);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The request is built from the current gameCategory and gameProvider, so callers set those
     * fields first. GameUrlCallback handles the response later and calls loadPage.
     */
    public void loadGameUrl(){
        if(pageType!=null ) {
            if (pageType.equalsIgnoreCase("exchange") || pageType.equalsIgnoreCase("dc_sportsexchange") || pageType.equalsIgnoreCase("seven_sports")) {
                if (gameProvider != null && gameProvider.equalsIgnoreCase("dreamsports")) {

                } else if (gameProvider != null && gameProvider.equalsIgnoreCase("sevens")) {

                } else {

                }
            }else if (pageType.equalsIgnoreCase("sports") || pageType.equalsIgnoreCase("dc_sportsbook") || pageType.equalsIgnoreCase("betby")) {
                    if (gameProvider != null && gameProvider.equalsIgnoreCase("betby")) {

                    } else {

                    }
            }else{

            }
        }

        // Each GameUrlCallback path dismisses this dialog again through refreshLobby.
        if (mContext instanceof WDLobbyActivity) {
            ((WDLobbyActivity) mContext).showProgressDialog(mContext.getResources().getString(StringResources.loading_details));
        } else if (mContext instanceof GameHistoryActivity) {
            ((GameHistoryActivity) mContext).showProgressDialog(mContext.getResources().getString(StringResources.loading_details));
        }
        String apiKey = getResources().getString(StringResources.aoi_server_api_key);
        String authorization = AIOApplication.getAuthToken(mContext);
        String gameCategory = this.gameCategory;
        String gameProvider = this.gameProvider;
        AIOServicesInterface apiService = RetrofitClient.getClient().create(AIOServicesInterface.class);
        Call responseCall;
        // Only a provider exactly equal to "" uses the shorter overload. A null provider is not
        // equal to "" and goes to the four-argument call.
        if (!Objects.equals(gameProvider, "")) {
            responseCall = apiService.getRwitcGameUrl(apiKey , authorization, gameCategory, gameProvider);
        } else {
            responseCall = apiService.getRwitcGameUrl(apiKey ,authorization, gameCategory);
        }
        // Only dc_sportsbook gets the sportsbook label. Every other pageType, including the one
        // set by the index-5 tab, is logged with the exchange label.
        if (pageType != null && pageType.equalsIgnoreCase("dc_sportsbook")) {
            AnalyticsEvents.trackGamePlayed(mContext, pageType, "Sports Book", this.gameCategory, this.gameProvider, 0);
        } else {
            AnalyticsEvents.trackGamePlayed(mContext, pageType, "Sports Exchange", this.gameCategory, this.gameProvider, 0);
        }
        // The callback runs after this method returns. If another tab is tapped before then, a
        // second request is sent, and each response loads its own page.
        responseCall.enqueue(new GameUrlCallback(this, mContext));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getContext();
        if (getArguments() != null) {
            getArguments().getInt("page");
            // pageType must be non-null by onCreateView, which calls equalsIgnoreCase on it
            // without a null check.
            pageType=getArguments().getString("page_type");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 100) {
            // A code-100 result with no pending callback is ignored.
            if (fileCallback == null) return;
            // parseResult converts the activity result into the Uri array the page receives; a
            // cancelled pick yields null.
            fileCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
            // Cleared so that a later chooser request does not answer this callback a second time.
            fileCallback = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(LayoutIds.activity_game_webview, container, false);
        fairExchangeButton = (Button) mView.findViewById(ViewIds.btn_fair_exchange);
        betExchangeButton = (Button) mView.findViewById(ViewIds.btn_bet_exchange);
        dreamSportsButton = (Button) mView.findViewById(ViewIds.btn_dream_sports);
        betbyButton = (Button) mView.findViewById(ViewIds.btn_betby);
        lotusExchangeButton = (Button) mView.findViewById(ViewIds.btn_lotus_exchange);
        // Indices 1 to 5 select the listener's tab settings. Index 0, used on the pending-withdraw
        // banner below, opens the withdraw screen instead.
        fairExchangeButton.setOnClickListener(new SportsTabClickListener(this, 1));
        betExchangeButton.setOnClickListener(new SportsTabClickListener(this,   2));
        lotusExchangeButton.setOnClickListener(new SportsTabClickListener(this, 3));
        dreamSportsButton.setOnClickListener(new SportsTabClickListener(this,   4));
        betbyButton.setOnClickListener(new SportsTabClickListener(this,         5));
        pendingWithdrawLayout = (RelativeLayout)mView.findViewById(ViewIds.pending_withdraw);
        pendingWithdrawText = (TextView)mView.findViewById(ViewIds.withdrawal_msg);
        webView = (WebView) mView.findViewById(ViewIds.turup_rummygame_webview);
        webView.setBackgroundColor(mContext.getResources().getColor(ColorIds.white));
        // The support page loads at once with a fixed chat URL and never sends the game-URL
        // request.
        if (pageType.equalsIgnoreCase("support")) {
            url = "https://direct.lc.chat/LIVECHAT_LICENSE_ID/";
            loadPage();
        }

        // Each known page_type is normalised to lower case and mapped to the same category and
        // provider that the matching tab listener sets. For example, "SPORTS" becomes "sports"
        // with category sportsbook. These mappings only set fields; nothing is requested here
        // except by the index-5 case below.
        if (pageType.equalsIgnoreCase("dc_sportsbook")) {
            pageType = "dc_sportsbook";
            this.gameCategory = "sportsbook";
            this.gameProvider = "dreamsports";
        }
        if (pageType.equalsIgnoreCase("dc_sportsexchange")) {
            pageType = "dc_sportsexchange";
            this.gameCategory = "sportsexchange";
            this.gameProvider = "dreamsports";
        }
        if (pageType.equalsIgnoreCase("sports")) {
            pageType = "sports";
            this.gameCategory = "sportsbook";
            this.gameProvider = "atlas";

        }
        if (pageType.equalsIgnoreCase("exchange")) {
            pageType = "exchange";
            this.gameCategory = "sportsexchange";
            this.gameProvider = "jetfire";

        }
        if (pageType.equalsIgnoreCase("seven_sports")) {
            pageType = "seven_sports";
            this.gameCategory = "sevens";
            this.gameProvider = "sevens";

        }
        if (pageType.equalsIgnoreCase("betby")) {
            // callOnClick runs the index-5 listener synchronously, which sets the fields and
            // starts loadGameUrl.
            this.betbyButton.callOnClick();
        }
        pendingWithdrawLayout.setOnClickListener(new SportsTabClickListener(this, 0));

        return mView;
    }

    /**
     * Callers set url first. Each call re-adds or removes the script interface, replaces both
     * WebView clients and loads url, so it can run repeatedly as tabs change.
     */
    public void loadPage() {
        // The loader views are looked up on every call, so mView must already exist; this cannot
        // run before onCreateView.
        loaderGif = mView.findViewById(ViewIds.loader_gif);
        loaderLayout = mView.findViewById(ViewIds.loader);
        loaderLayout.setVisibility(View.VISIBLE);
        RequestBuilder requestBuilder =
                (RequestBuilder) Glide.with(mContext)
                        .asGif()
                        .load(DrawableIds.tez_loader)
                        .apply(
                                RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE));

        requestBuilder
                .listener(new GlideListener(this, 4))
                .into(loaderGif);
        // webView is null after onDestroy, so a response that arrives late only shows the loader
        // and skips loading.
        if (webView != null) {
            WebView webView = this.webView;
            // The "Android" interface is added only while pageType matches the index-5 value, so
            // GameJsBridge is reachable from script only on that page. The change takes effect
            // with the loadUrl below.
            if (pageType != null && pageType.equalsIgnoreCase("betby")) {
                webView.addJavascriptInterface(new GameJsBridge(this), "Android");
            } else {
                webView.removeJavascriptInterface("Android");
            }
            webView.setWebViewClient(new DispatchingWebViewClient(this, 12));
            webView.setWebChromeClient(new GameWebChromeClient(this));
            if (BooleanConstants.FALSE) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setAllowFileAccess(true);
            webView.getSettings().setAllowContentAccess(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setDatabaseEnabled(true);
            webView.loadUrl(this.url);
        }
    }

    @Override
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);
        if (visible) {
            // new Handler() binds to the current thread's looper, so the posted CallbackRunner
            // runs after this call returns.
            new Handler().post(new CallbackRunner(this, 18));
        }
    }

    @Override
    public void onDestroy() {
        // Destroying and clearing the WebView makes loadPage's null check skip any later load.
        if (this.webView != null) {
            this.webView.destroy();
            this.webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppPreferences.getInstance3(this.mContext);
        // A missing key counts as zero and hides the banner. A stored 3, for example, shows the
        // banner with the text "3".
        int pendingTransactionCount = AppPreferences.prefs.getInt("current_withdraw_pending_txns_count", 0);
        if(pendingTransactionCount == 0){
            pendingWithdrawLayout.setVisibility(View.GONE);
        } else {
            pendingWithdrawLayout.setVisibility(View.VISIBLE);
            pendingWithdrawText.setText(String.valueOf(pendingTransactionCount));
        }
    }
}
