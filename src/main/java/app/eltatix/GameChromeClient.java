/*
 * Lets the game page log its console output and pick images from the device. It stores the page's
 * file callback in the fragment and starts a chooser activity, and
 * EltaTixFragment.onActivityResult later delivers the chosen files.
 */
package app.eltatix;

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

public final class GameChromeClient extends WebChromeClient {

    public final EltaTixFragment fragment;

    public GameChromeClient(EltaTixFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // Returning true marks the message as handled, so the WebView does not log it again.
        Log.d("MyEltatix", consoleMessage.message() + " -- From line " + consoleMessage.lineNumber() + " of " + consoleMessage.sourceId());
        return true;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> fileValueCallback, FileChooserParams fileChooserParams) {
        ValueCallback<Uri[]> valueCallback = this.fragment.filePathCallback;
        // A chooser that is still waiting gets null, which counts as a cancel, so the page is not
        // left hanging when a new chooser opens.
        if (valueCallback != null) {
            valueCallback.onReceiveValue(null);
            this.fragment.filePathCallback = null;
        }

        this.fragment.filePathCallback = fileValueCallback;

        Intent intent = fileChooserParams.createIntent();
        // The type replaces whatever accept types the page asked for, so only images can be
        // picked.
        intent.setType("image/*");

        try {
            // Request code 100 must match the check in EltaTixFragment.onActivityResult.
            this.fragment.startActivityForResult(intent, 100);
            return true;
        } catch (ActivityNotFoundException activityNotFoundException) {
            // Clearing the field and returning false tells the WebView that no chooser opened, so
            // the page's callback is not kept.
            this.fragment.filePathCallback = null;
            Toast.makeText(this.fragment.getActivity().getApplicationContext(),
                    this.fragment.getString(StringResources.cannot_open_file_chooser),
                    Toast.LENGTH_LONG).show();
            return false;
        }
    }

    @Override
    public void onConsoleMessage(String s, int i, String sourceId) {
        Log.v("MyEltatix", "invoked: onConsoleMessage() - " + sourceId + ":" + i + " - " + s);
        super.onConsoleMessage(s, i, sourceId);
    }
}
