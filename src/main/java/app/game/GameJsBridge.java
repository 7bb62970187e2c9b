/*
 * Exposes two script-callable methods to the page in the fragment's WebView. One switches the
 * fragment to the index-5 tab settings and requests a fresh game URL; the other opens the deposit
 * screen.
 */
package app.game;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.dranono.games.DepositActivityNew;
import com.dranono.games.util.AIOApplication;

public final class GameJsBridge {
    public final GameWebFragment fragment;

    public GameJsBridge(GameWebFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Script calls arrive on a WebView background thread, so the refresh runs on the main thread.
     */
    @JavascriptInterface
    public void onSessionRefresh() {
        GameWebFragment f = this.fragment;
        // All three fields are set before loadGameUrl, so the request and its analytics event use
        // the new category and provider.
        new Handler(Looper.getMainLooper()).post(() -> {
            f.pageType = "betby";
            f.gameCategory = "betby:sportsbook";
            f.gameProvider = "betby";
            f.loadGameUrl();
        });
    }

    @JavascriptInterface
    public void onRecharge() {
        GameWebFragment f = this.fragment;
        Intent intent = new Intent(f.mContext, DepositActivityNew.class);
        AIOApplication.startActivityNoAnimation(f.mContext, intent);
    }
}
