/*
 * Click handler for an EltaTixActivity, where mode picks the action: mode 0 closes the activity
 * with no exit animation, and any other mode clears loadStarted and reloads the web view.
 */
package app.callbacks;

import android.view.View;

import com.dranono.games.EltaTixActivity;

public final class EltaTixClickListener
        implements View.OnClickListener {
    public final int mode;
    public final EltaTixActivity activity;

    public EltaTixClickListener(EltaTixActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        switch (mode) {
            case 0: {
                activity.finish();
                activity.overridePendingTransition(0, 0);
                break;
            }
            default: {
                // loadStarted is cleared before initWebView(true), so the reload starts with the
                // flag unset.
                activity.loadStarted = false;
                activity.initWebView(true);
                break;
            }
        }
    }
}
