/*
 * Routes WebView JavaScript console output to logcat. The ConsoleMessage callback logs at debug
 * level, and the older string callback logs at verbose level before deferring to the base class.
 */
package app.callbacks;

import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

/**
 * Forwards WebView JavaScript console output to logcat under the tag "MyEltatix".
 */
public final class WebConsoleChromeClient extends WebChromeClient {

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        Log.d("MyEltatix", consoleMessage.message() + " -- From line "
                + consoleMessage.lineNumber() + " of "
                + consoleMessage.sourceId());
        // Returning true marks the message as handled, so WebChromeClient does not process it
        // further.
        return true;
    }

    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceId) {
        Log.v("MyEltatix", "invoked: onConsoleMessage() - " + sourceId + ":" + lineNumber + " - " + message);
        // Calling super keeps the base class's default handling for this older callback after
        // logging.
        super.onConsoleMessage(message, lineNumber, sourceId);
    }
}
