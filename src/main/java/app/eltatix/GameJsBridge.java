/*
 * Exposes two methods to the betby page's scripts: one opens the deposit screen, and the other
 * repeats the game request for a new session.
 */
package app.eltatix;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.dranono.games.DepositActivityNew;
import com.dranono.games.util.AIOApplication;

public final class GameJsBridge {

    public final EltaTixFragment fragment;

    public GameJsBridge(EltaTixFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Page scripts call this on a WebView background thread. It starts the deposit activity
     * through the fragment's stored context.
     */
    @JavascriptInterface
    public void onRecharge() {
        EltaTixFragment fragment = this.fragment;
        Intent intent = new Intent(fragment.context, DepositActivityNew.class);
        AIOApplication.startActivityNoAnimation(fragment.context, intent);
    }

    /**
     * Repeats the betby tab setup and requests a fresh game URL, on the main thread.
     */
    @JavascriptInterface
    public void onSessionRefresh() {
        int i = EltaTixFragment.DEFAULT_TAB;
        EltaTixFragment fragment = this.fragment;
        // The post is needed because bridge calls arrive off the main thread, while loadGame shows
        // a loader in the host activity and later drives the WebView.
        new Handler(Looper.getMainLooper()).post(() -> {
            fragment.pageType = "betby";
            fragment.category = "betby:sportsbook";
            fragment.providerName = "betby";
            fragment.loadGame();
        });
    }
}
