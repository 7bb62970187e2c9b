/*
 * Exposes showToast to WebView JavaScript, which shows the given text as a short toast.
 */
package app.callbacks;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

public final class ToastBridge {
    /**
     * No constructor sets it; callers assign the field directly.
     */
    public Context mContext;

    @JavascriptInterface
    public void showToast(String toast) {
        // mContext must be set before any call.
        Toast.makeText(this.mContext, toast, Toast.LENGTH_SHORT).show();
    }
}
