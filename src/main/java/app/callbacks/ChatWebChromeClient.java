/*
 * Serves as the WebChromeClient for the chat widget page, with two jobs. First, it turns the
 * page's file-input requests into a system content picker limited to images. The pending
 * ValueCallback is kept in the activity's filePathCallback field, which this class and the code
 * handling request code 100 share. Second, it sends the page's JavaScript console output to the
 * app logs.
 */
package app.callbacks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import com.dranono.games.ChatWidgetActivity;

import logging.AppLogger;

public final class ChatWebChromeClient extends WebChromeClient {

    public final ChatWidgetActivity activity;

    public ChatWebChromeClient(ChatWidgetActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback,
                                     FileChooserParams params) {
        // Cancel a chooser request that is still pending
        if (activity.filePathCallback != null) {
            // WebView expects each chooser callback to be answered exactly once. Passing null
            // completes the older request as cancelled before it is replaced by the new one.
            activity.filePathCallback.onReceiveValue(null);
            activity.filePathCallback = null;
        }
        activity.filePathCallback = callback;

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");

        try {
            // Request code 100 is the key that ties the picker's result back to the stored
            // filePathCallback.
            activity.startActivityForResult(intent, 100);
        } catch (ActivityNotFoundException e) {
            // With no app able to pick content, the stored callback is dropped and false is
            // returned. WebView then treats the request as not handled and the callback is never
            // invoked.
            activity.filePathCallback = null;
            Toast.makeText(activity.activity, activity.getString(StringResources.cannot_open_file_chooser), Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage cm) {
        // Returning true marks the message as handled, so it is only written through AppLogger
        // under the ChatWidgetActivity class name.
        AppLogger.log(ChatWidgetActivity.class.getName(), cm.message() + " -- From line " + cm.lineNumber() + " of " + cm.sourceId());
        return true;
    }

    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        // This older overload logs at verbose level with the source and line, then still defers to
        // the base implementation.
        Log.v("MyEltatix", "invoked: onConsoleMessage() - " + sourceID + ":" + lineNumber + " - " + message);
        super.onConsoleMessage(message, lineNumber, sourceID);
    }
}
