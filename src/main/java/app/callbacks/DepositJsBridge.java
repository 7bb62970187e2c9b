/*
 * Lets JavaScript in a WebView restart the deposit screen: receiveMessage reopens it with its own
 * intent when the message contains goToDeposit.
 */
package app.callbacks;

import android.webkit.JavascriptInterface;

import com.dranono.games.DepositActivityNew;

public final class DepositJsBridge {
    public final DepositActivityNew activity;

    public DepositJsBridge(DepositActivityNew depositActivityNew) {
        this.activity = depositActivityNew;
    }

    @JavascriptInterface
    public void receiveMessage(String message) {
        // A substring check, so goToDeposit anywhere in the message triggers the restart; null is
        // ignored.
        if (message == null || !message.contains("goToDeposit")) {
            return;
        }
        DepositActivityNew depositActivityNew = this.activity;
        // The same intent is started before finish, so a fresh copy of the screen replaces this
        // one.
        depositActivityNew.startActivity(depositActivityNew.getIntent());
        depositActivityNew.finish();
    }
}
