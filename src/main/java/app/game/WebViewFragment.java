/*
 * Shows a casino game page in a WebView and lets the page open native screens through
 * WebAppBridge. onCreate reads the "param2" argument into gameKey, and onCreateView inflates the
 * layout and picks the game code and title from that key. The static setupWebView then wires the
 * bridge, user agent, loader animation, clients and settings before loading url. The static
 * helpers take the fragment as a parameter and are shared with the bridge. Hiding the fragment
 * loads a blank page, and showing it posts a CallbackRunner through a new Handler.
 */
package app.game;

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
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dranono.games.AIOActivity;
import com.dranono.games.DepositActivityNew;
import com.dranono.games.GameHistoryActivity;
import com.dranono.games.WDLobbyActivity;
import com.dranono.games.util.AIOApplication;

import app.callbacks.BooleanConstants;
import app.callbacks.ColorIds;
import app.callbacks.DrawableIds;
import app.callbacks.LayoutIds;
import app.callbacks.CountdownDispatcher;
import app.callbacks.ViewIds;
import listeners.GlideListener;
import app.eltatix.ConsoleLogChromeClient;
import app.host.FragmentHostListener;
import logging.AppLogger;
import app.tasks.CallbackRunner;
import app.ui.RefreshClickListener;
import app.webclient.DispatchingWebViewClient;

public class WebViewFragment extends Fragment implements FragmentHostListener {
    public static final int NO_FLAGS = 0;
    /**
     * Read from the "param2" argument; a null or unmatched value keeps the "WD" defaults.
     */
    public String gameKey;

    public WebView webView;
    public String url = "";
    public String gameTitle = "WD";
    public String productPrefix = "";
    public String gameCode = "WD";
    public boolean isLoading;
    public Context context;
    public View rootView;
    public ConstraintLayout loaderLayout;
    public ImageView loaderImage;
    public TextView toolTipText, gameNameText;
    public ProgressBar progressBar;
    public ConstraintLayout webTopBar;
    public FirebaseAnalytics analytics;
    /**
     * Points back at this fragment once setupWebView runs, giving the bridge a reference it can
     * null-check.
     */
    public WebViewFragment webFragment;
    public int retryCount = 0;
    public final CountdownDispatcher retryPolicy = new CountdownDispatcher(6, 1200L, 50L, this);

    /**
     * Dismisses the progress dialog of whichever host shows the fragment; hosts other than
     * WDLobbyActivity and GameHistoryActivity are left alone.
     */
    public static void refreshHostActivity(WebViewFragment webViewFragment) {
        Context context = webViewFragment.context;
        if (context instanceof WDLobbyActivity) {
            ((WDLobbyActivity) context).dismissProgressDialog();
        } else if (context instanceof GameHistoryActivity) {
            ((GameHistoryActivity) context).dismissProgressDialog();
        }
    }

    public static void openAddCashScreen(WebViewFragment webViewFragment) {
        Intent intent = new Intent(webViewFragment.context, DepositActivityNew.class);
        // The boolean extra and the bundle string end up in the same intent extras, since
        // putExtras merges the bundle into them.
        intent.putExtra("is_coming_from_addcash", true);
        Bundle bundle = new Bundle();
        bundle.putString("aio_launch_in_game_from", "launchedaddcashfromgamewebview");
        intent.putExtras(bundle);
        // The no-animation flag and overridePendingTransition(0, 0) together remove the screen
        // transition. getActivity() must be non-null, so the fragment has to be attached.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        webViewFragment.startActivity(intent);
        webViewFragment.getActivity().overridePendingTransition(0, 0);
    }

    public static void openLobby(WebViewFragment webViewFragment) {
        Intent intent = new Intent(webViewFragment.context, WDLobbyActivity.class);
        intent.putExtra("intent_from_activiy", "te.c");
        // setFlags replaces any earlier flags, so it must come before addFlags or NO_ANIMATION
        // would be lost. CLEAR_TASK with NEW_TASK ends the current task and starts the lobby as
        // its new root.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        webViewFragment.startActivity(intent);
        webViewFragment.getActivity().overridePendingTransition(0, 0);
    }

    public static void setupWebView(WebViewFragment webViewFragment) {
        // Must run after onCreateView, which sets webView and rootView. Calling it twice would
        // append ", NativeWebView" to the user agent a second time.
        WebView webView = webViewFragment.webView;
        webViewFragment.webFragment = webViewFragment;
        String userAgentString = webView.getSettings().getUserAgentString();
        // The bridge is added before loadUrl so the page finds the "Android" object on this load;
        // building it also sets analytics.
        webView.addJavascriptInterface(new WebAppBridge(webViewFragment, webViewFragment.context), "Android");
        webView.getSettings().setUserAgentString(userAgentString + ", NativeWebView");
        webViewFragment.loaderImage = (ImageView) webViewFragment.rootView.findViewById(ViewIds.loader_gif);
        ConstraintLayout constraintLayout = (ConstraintLayout) webViewFragment.rootView.findViewById(ViewIds.loader);
        webViewFragment.loaderLayout = constraintLayout;
        constraintLayout.setVisibility(View.VISIBLE);
        Glide.with(webViewFragment.context).asGif().load(DrawableIds.tez_loader).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE)).listener(new GlideListener(webViewFragment, 3))
                .into(webViewFragment.loaderImage);
        webViewFragment.webView.setWebViewClient(new DispatchingWebViewClient(webViewFragment, 11));
        webViewFragment.webView.setWebChromeClient(new ConsoleLogChromeClient());
        if (BooleanConstants.FALSE) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // JavaScript, DOM storage and database storage are enabled before loadUrl so the first
        // load already uses them.
        webViewFragment.webView.getSettings().setJavaScriptEnabled(true);
        webViewFragment.webView.getSettings().setDomStorageEnabled(true);
        webViewFragment.webView.getSettings().setDatabaseEnabled(true);
        webViewFragment.webView.loadUrl(webViewFragment.url);
    }

    @Override // app.host.FragmentHostListener
    public final void onHostHidden() {
    }

    @Override // app.host.FragmentHostListener
    public final void onHostReady() {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // getArguments() must be non-null; a missing "param2" leaves gameKey null.
        this.gameKey = getArguments().getString("param2");
        this.context = getContext();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(LayoutIds.fragment_aviator, viewGroup, false);
        this.rootView = inflate;
        RelativeLayout relativeLayout = (RelativeLayout) inflate.findViewById(ViewIds.pending_withdraw);
        this.webTopBar = (ConstraintLayout) this.rootView.findViewById(ViewIds.webview_top_bar);
        this.toolTipText = (TextView) this.rootView.findViewById(ViewIds.tool_tip_game);
        this.gameNameText = (TextView) this.rootView.findViewById(ViewIds.txt_game_name);
        this.progressBar = (ProgressBar) this.rootView.findViewById(ViewIds.updateProgressBar);
        TextView textView = (TextView) this.rootView.findViewById(ViewIds.withdrawal_msg);
        this.webView = (WebView) this.rootView.findViewById(ViewIds.turup_rummygame_webview);
        this.webView.setBackgroundColor(this.context.getResources().getColor(ColorIds.white));
        ((CardView) this.rootView.findViewById(ViewIds.card_refresh)).setOnClickListener(new RefreshClickListener(this, 14));
        // Matching ignores case, so "Aviator" and "AVIATOR" both select the first code; any other
        // key keeps the "WD" values.
        if (this.gameKey != null && this.gameKey.equalsIgnoreCase("aviator")) {
            this.gameCode = "dreamcasino:spribe_aviator";
            this.gameTitle = "Aviator";
        } else if (this.gameKey != null && this.gameKey.equalsIgnoreCase("aviatrix")) {
            this.gameCode = "dreamcasino:avx_nft_aviatrix";
            this.gameTitle = "Aviatrix";
        }
        // productPrefix is the same for every game key.
        this.productPrefix = "dreamcasino";
        AppLogger.log("te.c", this.url);
        AIOApplication.setTransparentStatusBar(this.context);
        return this.rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        WebView webView = this.webView;
        if (webView != null) {
            // Nulling webView after destroy makes a later setMenuVisibility(false) skip loading
            // about:blank on a destroyed view.
            webView.destroy();
            this.webView = null;
        }
    }

    @Override // app.host.FragmentHostListener
    public final void onUrlChanged(String url) {
    }

    @Override // app.host.FragmentHostListener
    public final void onShareInvite() {
        // The host context must be an AIOActivity, or the cast throws.
        AIOActivity activity = (AIOActivity) this.context;
        this.gameNameText.getText().toString();
        activity.getClass();
    }

    @Override
    public final void setMenuVisibility(boolean z) {
        super.setMenuVisibility(z);
        if (!z) {
            // Unloads the page while the fragment is not shown.
            WebView webView = this.webView;
            if (webView != null) {
                webView.loadUrl("about:blank");
                return;
            }
            return;
        }
        // Showing the fragment defers its work by posting CallbackRunner with code 15, not running
        // it inside this callback.
        new Handler().post(new CallbackRunner(this, 15));
    }
}
