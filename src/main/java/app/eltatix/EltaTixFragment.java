/*
 * Hosts a WebView that shows either a support chat page or a betting game, chosen by the page_type
 * argument. onCreateView turns page_type into a category and providerName pair. Each tab button
 * goes through GameTabClickListener, which rewrites pageType, category and providerName and then
 * calls loadGame. loadGame requests a game URL over Retrofit and shows the host activity's loader.
 * GameUrlCallback hides that loader, sets url and calls loadWebPage. Those three fields plus url
 * are the state shared with the callback, the tab listener and GameJsBridge, and loadWebPage only
 * works after onCreateView has set rootView.
 */
package app.eltatix;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.dranono.games.ApiCalls.AIOServicesInterface;
import com.dranono.games.GameHistoryActivity;
import com.dranono.games.WDLobbyActivity;
import com.dranono.games.util.AIOApplication;

import network.RetrofitClient;
import app.callbacks.DrawableIds;
import app.callbacks.ColorIds;
import app.callbacks.Constants;
import app.callbacks.CountdownDispatcher;
import app.callbacks.LayoutIds;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;
import app.listeners.ImageLoadListener;
import tasks.FragmentTask;
import app.ui2.AnalyticsEvents;
import app.ui2.AppPreferences;

import java.util.Objects;

import retrofit2.Call;

public class EltaTixFragment extends Fragment {

    public ImageView loaderGif;
    public ConstraintLayout loaderLayout;
    public View rootView;
    public WebView webView;
    public Context context;
    public String url;

    public final CountdownDispatcher throttler = new CountdownDispatcher(7, 1200, 50, this);
    public Button dreamSportsButton, betExchangeButton, betbyButton, lotusExchangeButton;
    public Button fairExchangeButton;
    public RelativeLayout pendingWithdrawLayout;
    public TextView withdrawMsgText;
    /**
     * Holds the page's pending file-chooser callback. GameChromeClient sets it, and
     * onActivityResult answers it and clears it, so at most one is kept at a time.
     */
    public ValueCallback<Uri[]> filePathCallback;

    public String pageType;
    /**
     * An empty string means no provider, and loadGame then uses the request overload without a
     * provider argument.
     */
    public String providerName = "";
    /**
     * Sent as the platform argument by loadGame. It keeps this value unless onCreateView or a tab
     * listener replaces it.
     */
    public String category = "WD";

    public static final int DEFAULT_TAB = 0;

    /**
     * Stores the page number and page type as fragment arguments. onCreate copies page_type into
     * pageType, and onCreateView calls equalsIgnoreCase on it, so pageType must not be null.
     */
    public static EltaTixFragment newInstance(int pageNumber, String pageType) {
        EltaTixFragment f = new EltaTixFragment();

        Bundle args = new Bundle();
        args.putInt("page", pageNumber);
        args.putString("page_type", pageType);

        f.setArguments(args);
        return f;
    }

    public int tabCounter = 0;


    /**
     * Hides the loader of whichever of the two host activity types the fragment is attached to,
     * and leaves any other host alone. GameUrlCallback calls it first on every outcome.
     */
    public static void refreshHost(EltaTixFragment fragment) {
        if (fragment.context instanceof WDLobbyActivity) {
            ((WDLobbyActivity) fragment.context).hideLoader();
        } else if (fragment.context instanceof GameHistoryActivity) {
            ((GameHistoryActivity) fragment.context).hideLoader();
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        // Only request code 100, the code GameChromeClient starts the chooser with, is handled.
        // parseResult turns the result code and intent into the Uri array the page is waiting for,
        // or null when the user cancels. Clearing the field afterwards means a later chooser does
        // not cancel a callback that was already answered.
        if (i == 100 && this.filePathCallback != null) {
            this.filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(i2, intent));
            this.filePathCallback = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = getContext();

        if (getArguments() != null) {
            this.getArguments().getInt("page");
            this.pageType = this.getArguments().getString("page_type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(LayoutIds.activity_game_webview, container, false);

        fairExchangeButton = this.rootView.findViewById(ViewIds.btn_fair_exchange);
        betExchangeButton = this.rootView.findViewById(ViewIds.btn_bet_exchange);
        dreamSportsButton = this.rootView.findViewById(ViewIds.btn_dream_sports);
        betbyButton = this.rootView.findViewById(ViewIds.btn_betby);
        lotusExchangeButton = this.rootView.findViewById(ViewIds.btn_lotus_exchange);

        fairExchangeButton.setOnClickListener(new GameTabClickListener(this, 1));
        betExchangeButton.setOnClickListener(new GameTabClickListener(this, 2));
        lotusExchangeButton.setOnClickListener(new GameTabClickListener(this, 3));
        dreamSportsButton.setOnClickListener(new GameTabClickListener(this, 4));
        betbyButton.setOnClickListener(new GameTabClickListener(this, 5));

        pendingWithdrawLayout = this.rootView.findViewById(ViewIds.pending_withdraw);
        withdrawMsgText = this.rootView.findViewById(ViewIds.withdrawal_msg);

        this.webView = this.rootView.findViewById(ViewIds.turup_rummygame_webview);
        this.webView.setBackgroundColor((this.context).getResources().getColor(ColorIds.white));

        // The support page skips the game URL request and loads a fixed chat page straight away.
        if(pageType.equalsIgnoreCase("support"))
        {
            url="https://direct.lc.chat/LIVECHAT_LICENSE_ID/";
            loadWebPage();
        }

        // Each match rewrites pageType to its lower-case spelling and sets the category and
        // provider that loadGame sends. For example, "SPORTS" becomes "sports" with category
        // "sportsbook".
        if (pageType.equalsIgnoreCase("dc_sportsbook")) {
            pageType = "dc_sportsbook";
            category = "sportsbook";
            providerName = "dreamsports";
        }
        if (pageType.equalsIgnoreCase("dc_sportsexchange")) {
            pageType = "dc_sportsexchange";
            category = "sportsexchange";
            providerName = "dreamsports";
        }
        if (pageType.equalsIgnoreCase("sports")) {
            pageType = "sports";
            category = "sportsbook";
            providerName = "atlas";

        }
        if (pageType.equalsIgnoreCase("exchange")) {
            pageType = "exchange";
            category = "sportsexchange";
            providerName = "jetfire";
        }
        if (pageType.equalsIgnoreCase("seven_sports")) {
            pageType = "seven_sports";
            category = "sevens";
            providerName = "sevens";
        }

        // This type gets no mapping here. Clicking the button runs the same listener a user tap
        // would, which sets all three fields and calls loadGame.
        if (pageType.equalsIgnoreCase("betby")) {
            betbyButton.callOnClick();
        }

        // Index 0 makes the listener open the withdraw screen instead of switching the game.
        pendingWithdrawLayout.setOnClickListener(new GameTabClickListener(this, 0));

        return this.rootView;
    }

    @Override
    public void onDestroy() {
        // The field is nulled after destroy so that a later loadWebPage call, such as one from a
        // request that finishes late, skips the WebView setup.
        if (this.webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }


    @Override
    public void onResume() {
        super.onResume();
        // makes sure the shared preferences read below are initialised
        AppPreferences.getInstance(context);

        // A count of zero, which is also the default when the key is absent, hides the banner. Any
        // other count is shown as text, so 3 shows "3".
        int pendingCount = AppPreferences.preferences.getInt("current_withdraw_pending_txns_count", 0);

        if (pendingCount == 0) {
            pendingWithdrawLayout.setVisibility(View.GONE);
        } else {
            pendingWithdrawLayout.setVisibility(View.VISIBLE);
            withdrawMsgText.setText(String.valueOf(pendingCount));
        }
    }

    /**
     * Shows the host's loader, builds the URL request from category and providerName, records an
     * analytics event and sends the request asynchronously. GameUrlCallback then applies the reply
     * to this fragment.
     */
    public void loadGame() {

        if (pageType != null) {

            if (pageType.equalsIgnoreCase("exchange") || pageType.equalsIgnoreCase("dc_sportsexchange") || pageType.equalsIgnoreCase("seven_sports")) {
                if (providerName != null && providerName.equalsIgnoreCase("dreamsports")) {

                } else if (providerName != null && providerName.equalsIgnoreCase("sevens")) {

                }
            } else if (pageType.equalsIgnoreCase("sports") || pageType.equalsIgnoreCase("dc_sportsbook") || pageType.equalsIgnoreCase("betby")) {
                if (providerName != null && providerName.equalsIgnoreCase("betby")) {

                }
            }
        }

        Context activity = this.context;
        if (activity instanceof WDLobbyActivity) {
            ((WDLobbyActivity) activity).showLoader(
                    activity.getResources().getString(StringResources.loading_details));
        } else if (activity instanceof GameHistoryActivity) {
            ((GameHistoryActivity) activity).showLoader(
                    activity.getResources().getString(StringResources.loading_details));
        }

        String api_key = getResources().getString(StringResources.aoi_server_api_key);
        String auth_token = AIOApplication.getAuthToken(this.context);

        String finalPlatform = category;
        String finalProvider = providerName;

        AIOServicesInterface aiosi = RetrofitClient.getInstance().create(AIOServicesInterface.class);
        Call call;
        // Objects.equals treats null as different from "", so only an empty providerName takes the
        // overload without a provider. For example, the initial state (category "WD", empty
        // provider) sends just the platform.
        if (!Objects.equals(finalProvider, "")) {
            call = aiosi.getRwitcGameUrl(api_key, auth_token, finalPlatform, finalProvider);
        } else {
            call = aiosi.getRwitcGameUrl(api_key, auth_token, finalPlatform);
        }


        // Only dc_sportsbook is reported with the Sports Book label. Every other page type is
        // reported with the Sports Exchange label.
        if (pageType != null && pageType.equalsIgnoreCase("dc_sportsbook")) {
            AnalyticsEvents.trackGamePlayed(this.context, this.pageType, "Sports Book", this.category, this.providerName, 0);
        } else {
            AnalyticsEvents.trackGamePlayed(this.context, this.pageType, "Sports Exchange", this.category, this.providerName, 0);
        }

        // The callback writes into this fragment's fields. If several requests are in flight, the
        // last reply to arrive decides which page is shown.
        call.enqueue(new GameUrlCallback(this, this.context));
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // The task runs only when the fragment becomes visible. The Handler post runs it on a
        // later pass of the current thread's message loop, not inside this call.
        if (menuVisible) {
            new Handler().post(new FragmentTask(this, 15));
        }
    }

    /**
     * Shows the loader overlay, configures the WebView and loads url. Callers set url first, and
     * the call must come after onCreateView because every view here is found in rootView.
     */
    public void loadWebPage() {
        this.loaderGif = this.rootView.findViewById(ViewIds.loader_gif);
        this.loaderLayout = this.rootView.findViewById(ViewIds.loader);
        this.loaderLayout.setVisibility(View.VISIBLE);

        ((com.bumptech.glide.g_2) Glide.e(this.context).l()
                .H(DrawableIds.tez_loader)
                .A_2(a5.d_2.z(m4.p_2.a))
                .u())
                .E(new ImageLoadListener(this, 4))
                .C(this.loaderGif);

        if (this.webView != null) {
            // Only the betby page gets the bridge. Its scripts see it as the object named Android
            // and can use it to open the deposit screen or ask for a fresh session.
            if (pageType != null && pageType.equalsIgnoreCase("betby")) {
                GameJsBridge bridge = new GameJsBridge(this);
                this.webView.addJavascriptInterface(bridge, "Android");
            } else {
                this.webView.addJavascriptInterface(null, null);
            }

            this.webView.setWebViewClient(new com.google.android.gms.ads.internal.c0_2(this, 15));
            // The chrome client logs console output and handles file chooser requests, handing
            // them back through filePathCallback.
            this.webView.setWebChromeClient(new GameChromeClient(this));

            // This is a static switch, so in debug builds it enables content debugging for every
            // WebView in the process, not just this one.
            if (Constants.DEBUG) {
                WebView.setWebContentsDebuggingEnabled(true);
            }

            // The settings are applied before loadUrl so that the first page load already runs
            // with JavaScript and DOM storage on.
            this.webView.getSettings().setJavaScriptEnabled(true);
            this.webView.getSettings().setAllowFileAccess(true);
            this.webView.getSettings().setAllowContentAccess(true);
            this.webView.getSettings().setDomStorageEnabled(true);
            this.webView.getSettings().setDatabaseEnabled(true);

            this.webView.loadUrl(this.url);
        }
    }
}
