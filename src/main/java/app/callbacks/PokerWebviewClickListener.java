/*
 * Click handler for the poker WebView screen: mode 0 closes it with no exit animation, and any
 * other mode clears loadingFlag and reloads the game.
 */
package app.callbacks;

import android.view.View;

import com.dranono.games.PokerEltaTixActivity;

public final class PokerWebviewClickListener implements View.OnClickListener {
    public final int mode;
    public final PokerEltaTixActivity activity;

    public PokerWebviewClickListener(PokerEltaTixActivity pokerEltaTixActivity, int mode) {
        this.mode = mode;
        this.activity = pokerEltaTixActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        PokerEltaTixActivity pokerEltaTixActivity = this.activity;
        switch (i) {
            case 0:
                pokerEltaTixActivity.finish();
                // Passing 0 for both animations suppresses the transition when the screen
                // finishes.
                pokerEltaTixActivity.overridePendingTransition(0, 0);
                return;
            default:
                pokerEltaTixActivity.loadingFlag = false;
                pokerEltaTixActivity.reloadGame();
                return;
        }
    }
}
