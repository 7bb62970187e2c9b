/*
 * Turns a click into an action on the fragment, chosen by a fixed index. Index 0 opens the
 * withdraw screen. Each other index writes the fragment's pageType, category and providerName
 * directly and calls loadGame. The listener holds no state of its own beyond that index.
 */
package app.eltatix;

import android.content.Intent;
import android.view.View;

import com.dranono.games.WithdrawCashActivity;
import com.dranono.games.util.AIOApplication;

public final class GameTabClickListener implements android.view.View.OnClickListener {

    /**
     * Set once at construction. onCreateView passes 1 to 5 for the tab buttons and 0 for the
     * pending-withdraw banner.
     */
    public final int tabIndex;
    public final EltaTixFragment fragment;

    public GameTabClickListener(EltaTixFragment fragment, int i) {
        this.tabIndex = i;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        int tab = this.tabIndex;
        EltaTixFragment fragment = this.fragment;
        // Every game case sets all three fields before loadGame, because loadGame reads category
        // and providerName and GameUrlCallback reads pageType.
        switch (tab) {
            case 0:
                Intent intent = new Intent(fragment.context, WithdrawCashActivity.class);
                AIOApplication.startActivityNoAnimation(fragment.context, intent);
                return;
            case 1:
                int i = EltaTixFragment.DEFAULT_TAB;
                // These three values must match the normalisation in
                // EltaTixFragment.onCreateView, since loadGame and GameUrlCallback compare
                // them.
                fragment.pageType = "dc_sportsexchange";
                fragment.category = "sportsexchange";
                fragment.providerName = "dreamsports";
                fragment.loadGame();
                return;
            case 2:
                int i2 = EltaTixFragment.DEFAULT_TAB;
                fragment.pageType = "exchange";
                fragment.category = "sportsexchange";
                fragment.providerName = "jetfire";
                fragment.loadGame();
                return;
            case 3:
                int i3 = EltaTixFragment.DEFAULT_TAB;
                fragment.pageType = "seven_sports";
                fragment.category = "sevens";
                fragment.providerName = "sevens";
                fragment.loadGame();
                return;
            case 4:
                int i4 = EltaTixFragment.DEFAULT_TAB;
                fragment.pageType = "dc_sportsbook";
                fragment.category = "sportsbook";
                fragment.providerName = "dreamsports";
                fragment.loadGame();
                return;
            // Any index not matched above lands here, including 5 from the betby button. The
            // values equal those GameJsBridge.onSessionRefresh sets, so a session refresh repeats
            // this tab's request.
            default:
                int i5 = EltaTixFragment.DEFAULT_TAB;
                fragment.pageType = "betby";
                fragment.category = "betby:sportsbook";
                fragment.providerName = "betby";
                fragment.loadGame();
                return;
        }
    }
}
