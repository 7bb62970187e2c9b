/*
 * Lets WebView JavaScript show short toasts through showToast. Nothing sets context, so it must be
 * assigned before showToast is called.
 */
package app.callbacks;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

public final class ToastJsInterface
{
    public Context context;

    @JavascriptInterface
    public void showToast(String toast) {
        Toast.makeText(this.context, toast, Toast.LENGTH_SHORT).show();
    }
}
