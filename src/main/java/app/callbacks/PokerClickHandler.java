/*
 * One listener class serves two buttons of GLPokerEltaTixActivity, chosen by action. 0 closes the
 * activity without an exit animation, and any other value clears resumeFlag and rebuilds the web
 * view to retry.
 */
package app.callbacks;

import android.view.View;

import com.dranono.games.GLPokerEltaTixActivity;

public final class PokerClickHandler implements View.OnClickListener {

    public final int action;
    public final GLPokerEltaTixActivity activity;

    public PokerClickHandler(GLPokerEltaTixActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            // navigate back
            case 0 -> {
                activity.finish();
                // Passing 0 for both animations suppresses the exit transition.
                activity.overridePendingTransition(0, 0);
            }
            // try again
            default -> {
                activity.resumeFlag = false;
                activity.setupWebView();
            }
        }
    }
}
