/*
 * Sends WebView console output to logcat. It also answers file-input requests from the page by
 * launching an image picker. The picker's result comes back through
 * GameWebFragment.onActivityResult with request code 100. The pending reply is held in the
 * fragment's fileCallback field, which both classes read and clear.
 */
package app.game;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import app.callbacks.StringResources;

public final class GameWebChromeClient extends WebChromeClient {
    public final GameWebFragment fragment;

    public GameWebChromeClient(GameWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        Log.d("MyEltatix", consoleMessage.message() + " -- From line " + consoleMessage.lineNumber() + " of " + consoleMessage.sourceId());
        // Returning true marks the message as handled by this client.
        return true;
    }

    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceId) {
        Log.v("MyEltatix", "invoked: onConsoleMessage() - " + sourceId + ":" + lineNumber + " - " + message);
        super.onConsoleMessage(message, lineNumber, sourceId);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        GameWebFragment f = this.fragment;
        ValueCallback existingCallback = f.fileCallback;
        // An earlier request that is still pending is answered with null before it is replaced, so
        // that request is completed rather than left waiting.
        if (existingCallback != null) {
            existingCallback.onReceiveValue(null);
            f.fileCallback = null;
        }
        f.fileCallback = filePathCallback;
        Intent intent = fileChooserParams.createIntent();
        // The intent built from the page's parameters is narrowed to images, whatever accept types
        // the page asked for.
        intent.setType("image/*");
        try {
            // Code 100 must match the check in GameWebFragment.onActivityResult, or the result
            // never reaches fileCallback.
            f.startActivityForResult(intent, 100);
            return true;
        } catch (ActivityNotFoundException e) {
            // Returning false tells WebView this callback will not be invoked.
            f.fileCallback = null;
            Toast.makeText(f.getActivity().getApplicationContext(), f.getString(StringResources.cannot_open_file_chooser), Toast.LENGTH_LONG).show();
            return false;
        }
    }
}
