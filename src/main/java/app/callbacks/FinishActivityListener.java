/*
 * Dialog button handler that finishes the game activity it was built with, for whichever button
 * was pressed.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.dranono.games.AIOActivity;
import com.dranono.games.GLPokerEltaTixActivity;
import com.dranono.games.LandscapeEltaTixActivity;
import com.dranono.games.PokerEltaTixActivity;

/**
 * Dialog click listener that closes the activity. mode sets the expected type: 0 is
 * GLPokerEltaTixActivity, 1 is LandscapeEltaTixActivity, anything else is
 * PokerEltaTixActivity. Any other activity type throws ClassCastException.
 */
public final class FinishActivityListener implements DialogInterface.OnClickListener {

    /**
     * Held as the shared base type and cast by mode in onClick, so the activity and mode passed to
     * the constructor must match.
     */
    public final AIOActivity activity;
    public final int mode;

    public FinishActivityListener(AIOActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        switch (mode) {
            case 0: {
                // The cast only checks the type; every branch then makes the same finish() call,
                // with no transition override.
                GLPokerEltaTixActivity gameActivity = (GLPokerEltaTixActivity) activity;
                gameActivity.finish();
                break;
            }
            case 1: {
                LandscapeEltaTixActivity gameActivity = (LandscapeEltaTixActivity) activity;
                gameActivity.finish();
                break;
            }
            default: {
                PokerEltaTixActivity gameActivity = (PokerEltaTixActivity) activity;
                gameActivity.finish();
                break;
            }
        }
    }
}
