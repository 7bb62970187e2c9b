package app.callbacks;

import android.view.View;

import com.dranono.games.LandscapeEltaTixActivity;

/**
 * Click listener for {@code LandscapeEltaTixActivity}'s close and refresh controls; {@link #kind} selects
 * which action runs.
 */
public final class LandscapeClickListener implements View.OnClickListener {

    /**
     * {@link #kind} value for the close control: {@code finish()} then
     * {@code overridePendingTransition(0, 0)}.
     */
    static final int CLOSE = 0;

    /**
     * {@link #kind} value for the refresh control: {@code flag = false; loadGame()}.
     */
    static final int REFRESH = 1;

    public final int kind;
    public final LandscapeEltaTixActivity activity;

    /**
     * Arguments come in the order (activity, kind), the reverse of CountdownDispatcher's (kind,
     * ..., target).
     */
    public LandscapeClickListener(LandscapeEltaTixActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case CLOSE:
                activity.finish();
                // Called after finish() so that the closing activity leaves without a transition
                // animation.
                activity.overridePendingTransition(0, 0);
                break;
            default: {
                // The {@code REFRESH} branch (and any unknown value) reloads the game.
                activity.flag = false;
                activity.loadGame();
                break;
            }
        }
    }
}
