/*
 * Click handler for the portrait game screen. Index 0 closes the activity with no exit animation;
 * any other index clears the pending flag and reloads the game.
 */
package app.callbacks;

import android.view.View;

import com.dranono.games.PotraitEltaTixActivity;

public final class PotraitWebviewClickListener  implements View.OnClickListener{

    public final PotraitEltaTixActivity activity;
    public final int index;

    public PotraitWebviewClickListener(PotraitEltaTixActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        switch (index) {
            case 0:
                activity.finish();
                // Passing 0 for both animation ids turns off the transition that would otherwise
                // play as the activity closes.
                activity.overridePendingTransition(0, 0);
                break;
            default:
                activity.pendingFlag = false;
                activity.loadGame(true);
                break;
        }
    }
}
