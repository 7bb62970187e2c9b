package app.callbacks;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

public final class ToastBridge {
    public Context mContext;

    @JavascriptInterface
    public void showToast(String toast) {
        // Duration 0 is Toast.LENGTH_SHORT; mContext must be set before any call.
        Toast.makeText(this.mContext, toast, 0).show();
    }
}
