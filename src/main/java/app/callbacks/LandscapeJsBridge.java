package app.callbacks;

import android.webkit.JavascriptInterface;

import com.dranono.games.LandscapeEltaTixActivity;
import logging.AppLogger;

/**
 * JavaScript interface for {@code LandscapeEltaTixActivity}'s WebView. The page closes the activity by
 * reporting a state containing {@code go_home}.
 */
public final class LandscapeJsBridge {

    public final LandscapeEltaTixActivity activity;

    public LandscapeJsBridge(LandscapeEltaTixActivity activity) {
        this.activity = activity;
    }

    /**
     * Invoked by page JavaScript on the WebView's own background thread, not the main thread.
     */
    @JavascriptInterface
    public void updateState(String data) {
        AppLogger.log("com.dranono.games.LandscapeEltaTixActivity", data + " AIO");
        // This is a substring match: any state containing "go_home" anywhere closes the activity.
        // A null state is ignored.
        if (data != null && data.contains("go_home")) {
            activity.finish();
        }
    }
}
