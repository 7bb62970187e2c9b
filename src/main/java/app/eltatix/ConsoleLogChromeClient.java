/*
 * Sends web page console output to the Android log. The ConsoleMessage form logs message, line and
 * source at debug level and returns true, marking the message as handled. The older three-argument
 * form logs at verbose level, then falls back to the default handling.
 */
package app.eltatix;

import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

public final class ConsoleLogChromeClient extends WebChromeClient {
    @Override 
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        StringBuilder sb = new StringBuilder();
        sb.append(consoleMessage.message());
        sb.append(" -- From line ");
        sb.append(consoleMessage.lineNumber());
        sb.append(" of ");
        sb.append(consoleMessage.sourceId());
        Log.d("MyEltatix", sb.toString());
        return true;
    }
    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceId) {
        Log.v("MyEltatix", "invoked: onConsoleMessage() - " + sourceId + ":" + lineNumber + " - " + message);
        super.onConsoleMessage(message, lineNumber, sourceId);
    }

}
