/*
 * Handles taps on the GL poker screen. The mode fixed at construction decides whether a tap closes
 * the activity or reloads its web view.
 */
package app.callbacks;

import android.view.View;

import com.dranono.games.GLPokerEltaTixActivity;

// Mode 0 closes the screen; any other mode reloads the web view.
public final class GLPokerClickListener implements View.OnClickListener {
    /**
     * The only mode given a name. Every other value takes the reload branch.
     */
    public static final int BACK_BUTTON = 0;

    public final int mode;
    public final GLPokerEltaTixActivity activity;

    public GLPokerClickListener(GLPokerEltaTixActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case BACK_BUTTON: {
                GLPokerEltaTixActivity a = activity;
                a.finish();
                // Zero for both animation resources right after finish closes the screen with no
                // transition animation.
                a.overridePendingTransition(0, 0);
                return;
            }

            default: {
                GLPokerEltaTixActivity a = activity;
                // Resetting loaded before setupWebView marks the activity as not yet loaded for
                // the reload that setupWebView starts.
                a.loaded = false;
                a.setupWebView();
                return;
            }
        }
    }
}
