/*
 * Shows a game page in a WebView inside the lobby or game-history screen. onCreate reads the game
 * type from the fragment arguments. onCreateView inflates the layout, binds its views, and derives
 * the deep link and title from that type. When setupWebView is called with the fragment, it
 * registers a JsBridge as the script object "Android", extends the user agent, shows an animated
 * loader and loads url. The bridge uses the static helpers here to open the add-cash screen or the
 * lobby. Becoming visible posts a task, becoming hidden blanks the page, and onDestroy releases
 * the WebView.
 */
package app.eltatix;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.c0_2;

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dranono.games.AIOActivity;
import com.dranono.games.DepositActivityNew;
import com.dranono.games.GameHistoryActivity;
import com.dranono.games.WDLobbyActivity;
import com.dranono.games.util.AIOApplication;

import app.callbacks.DrawableIds;
import app.callbacks.ColorIds;
import app.callbacks.Constants;
import app.callbacks.CountdownDispatcher;
import app.callbacks.LayoutIds;
import app.callbacks.ViewIds;
import logging.AppLogger;

public class GameWebFragment extends c0_2 implements listeners.GameViewListener {
    public static final int DEFAULT_VALUE = 0;
    public boolean loaded;
    public String gameType;
    public Context context;
    public ConstraintLayout topBar;
    public String gameTitle;
    public WebView webView;
    /**
     * Set by setupWebView. The bridge reads it to reach this fragment, for example to call
     * onShare.
     */
    public GameWebFragment selfRef;
    public ConstraintLayout loaderLayout;
    public ProgressBar progressBar;
    public View rootView;
    public String brand;
    public FirebaseAnalytics analytics;
    public ImageView loaderImage;
    public TextView toolTip;
    public TextView gameName;
    /**
     * setupWebView loads whatever value this holds at the moment it runs.
     */
    public String url = "";
    /**
     * Keeps the constructor's "WD" value unless onCreateView recognises the game type.
     */
    public String deepLink;
    public int counter = 0;
    public final CountdownDispatcher refreshThrottle = new CountdownDispatcher(6, 1200L, 50L, this);
    /**
     * The "WD" title and deep link stay in effect for any game type onCreateView does not match.
     */
    public GameWebFragment() {
        this.gameTitle = "WD";
        this.deepLink = "WD";
        this.brand = "";
    }

    /**
     * Asks the host activity to close the game view, for either of the two known host types. Any
     * other context makes this a no-op.
     */
    public static void returnToLobby(GameWebFragment aviatorFragment) {
        Context context = aviatorFragment.context;
        if (context instanceof WDLobbyActivity) {
            ((WDLobbyActivity) context).closeGameView();
        } else if (context instanceof GameHistoryActivity) {
            ((GameHistoryActivity) context).closeGameView();
        }
    }

    /**
     * Opens the deposit screen with extras marking the launch as coming from add-cash and from the
     * game web view. The fragment must be attached, since getActivity() returns null otherwise.
     */
    public static void openAddCash(GameWebFragment aviatorFragment) {
        Intent intent = new Intent(aviatorFragment.context, DepositActivityNew.class);
        intent.putExtra("is_coming_from_addcash", true);

        Bundle bundle = new Bundle();
        bundle.putString("aio_launch_in_game_from", "launchedaddcashfromgamewebview");
        intent.putExtras(bundle);

        // Together with overridePendingTransition(0, 0) below, no transition animation plays when
        // the new screen opens.
        intent.addFlags(65536);
        aviatorFragment.startActivity(intent);
        aviatorFragment.getActivity().overridePendingTransition(0, 0);
    }

    public static void openLobby(GameWebFragment aviatorFragment) {
        Intent intent = new Intent(aviatorFragment.context, WDLobbyActivity.class);
        intent.putExtra("intent_from_activiy", "qe.c");
        // setFlags replaces any earlier flags, so it has to come before addFlags, or the added
        // flag would be lost.
        intent.setFlags(335577088);
        intent.addFlags(65536);
        aviatorFragment.startActivity(intent);
        aviatorFragment.getActivity().overridePendingTransition(0, 0);
    }

    /**
     * Must run after onCreate and onCreateView, because it reads context, webView and rootView,
     * which those set.
     */
    public static void setupWebView(GameWebFragment aviatorFragment) {
        WebView webView = aviatorFragment.webView;
        aviatorFragment.selfRef = aviatorFragment;
        String userAgentString = webView.getSettings().getUserAgentString();
        webView.addJavascriptInterface(new JsBridge(aviatorFragment, aviatorFragment.context), "Android");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(userAgentString);
        stringBuilder.append(", NativeWebView");
        // The page sees the default agent string followed by ", NativeWebView".
        webView.getSettings().setUserAgentString(stringBuilder.toString());
        aviatorFragment.loaderImage = aviatorFragment.rootView.findViewById(ViewIds.loader_gif);
        aviatorFragment.loaderLayout = aviatorFragment.rootView.findViewById(ViewIds.loader);
        aviatorFragment.loaderLayout.setVisibility(0);
        ((com.bumptech.glide.g_2) Glide.e(aviatorFragment.context).l().H(DrawableIds.tez_loader).A_2(imaging.ImageTransforms.withCacheStrategy(engine.CacheStrategy.DEFAULT)).u()).E(new imageload.ImageLoadListener(aviatorFragment, 3)).C(aviatorFragment.loaderImage);
        aviatorFragment.webView.setWebViewClient(new com.google.android.gms.ads.internal.c0_2(aviatorFragment, 14));
        aviatorFragment.webView.setWebChromeClient(new ConsoleLogChromeClient());
        // Remote WebView debugging is switched on only when Constants.FALSE is true.
        if (Constants.FALSE)
            WebView.setWebContentsDebuggingEnabled(true);
        // JavaScript, DOM storage and database storage are enabled before loadUrl, so the first
        // page load already has them.
        aviatorFragment.webView.getSettings().setJavaScriptEnabled(true);
        aviatorFragment.webView.getSettings().setDomStorageEnabled(true);
        aviatorFragment.webView.getSettings().setDatabaseEnabled(true);
        aviatorFragment.webView.loadUrl(aviatorFragment.url);
    }

    @Override
    public final void onViewShown() {}

    @Override
    public final void onMessage(String message) {}

    @Override
    public final void onShare() {
        AIOActivity activity = (AIOActivity) this.context;
        this.gameName.getText().toString();
    }

    @Override
    public final void onViewHidden() {}

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here. A missing "param2" leaves gameType null, and
        // onCreateView handles null.
        this.gameType = getArguments().getString("param2");
        this.context = getContext();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(LayoutIds.fragment_aviator, container, false);
        RelativeLayout pendingWithdraw = rootView.findViewById(ViewIds.pending_withdraw);
        topBar = rootView.findViewById(ViewIds.webview_top_bar);
        toolTip = rootView.findViewById(ViewIds.tool_tip_game);
        gameName = rootView.findViewById(ViewIds.txt_game_name);
        progressBar = rootView.findViewById(ViewIds.updateProgressBar);
        TextView textView = rootView.findViewById(ViewIds.withdrawal_msg);
        webView = rootView.findViewById(ViewIds.turup_rummygame_webview);
        this.webView.setBackgroundColor(this.context.getResources().getColor(ColorIds.white));
        CardView cardRefresh = rootView.findViewById(ViewIds.card_refresh);
        cardRefresh.setOnClickListener(new dialogs.ClickListener(this, 16));
        String str = this.gameType;
        // Matching ignores case, so "AVIATOR" also matches. Null or any other type keeps the "WD"
        // defaults.
        if (str != null && str.equalsIgnoreCase("aviator")) {
            this.deepLink = "dreamcasino:spribe_aviator";
            this.gameTitle = "Aviator";
        } else {
            String str1 = this.gameType;
            if (str1 != null && str1.equalsIgnoreCase("aviatrix")) {
                this.deepLink = "dreamcasino:avx_nft_aviatrix";
                this.gameTitle = "Aviatrix";
            }
        }
        // brand is set the same way whatever the game type.
        this.brand = "dreamcasino";
        AppLogger.log("qe.c", this.url);
        AIOApplication.setTransparentStatusBar(this.context);
        return this.rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        WebView webView = this.webView;
        // Nulling the field after destroy lets setMenuVisibility's null check skip a destroyed
        // WebView.
        if (webView != null) {
            webView.destroy();
            this.webView = null;
        }
    }

    @Override
    public final void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // When visible, a task is posted to a Handler on the calling thread's looper, so it runs
        // after this call returns. When hidden, about:blank replaces the game page but keeps the
        // WebView for reuse.
        if (menuVisible) {
            (new Handler()).post(new tasks.FragmentTask(this, 12));
        } else if (this.webView != null) {
            webView.loadUrl("about:blank");
        }
    }

}
