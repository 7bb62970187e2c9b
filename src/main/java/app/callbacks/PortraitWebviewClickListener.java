/*
 * Click handler for the portrait WebView screen: mode 0 closes it with no exit animation, and any
 * other mode resets hasLaunched and loads the game again.
 */
package app.callbacks;

import android.view.View;

import com.dranono.games.PotraitEltaTixActivity;

public final class PortraitWebviewClickListener implements View.OnClickListener {
    public final int mode;
    public final PotraitEltaTixActivity activity;

    public PortraitWebviewClickListener(PotraitEltaTixActivity potraitEltaTixActivity, int mode) {
        this.mode = mode;
        this.activity = potraitEltaTixActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        PotraitEltaTixActivity potraitEltaTixActivity = this.activity;
        switch (i) {
            case 0:
                potraitEltaTixActivity.finish();
                // Passing 0 for both animations suppresses the transition when the screen
                // finishes.
                potraitEltaTixActivity.overridePendingTransition(0, 0);
                return;
            default:
                // The flag is reset first, so loadGame sees it cleared.
                potraitEltaTixActivity.hasLaunched = false;
                potraitEltaTixActivity.loadGame(true);
                return;
        }
    }
}
