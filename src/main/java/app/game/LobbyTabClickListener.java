/*
 * Handles clicks on the home lobby screen, with action choosing the effect. Action 0 runs a search
 * with the typed text, and 1 opens the cash withdrawal screen without animation. Action 2 switches
 * the host's TabLayout to its third tab, and any other value switches to the fourth.
 */
package app.game;

import android.content.Intent;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.dranono.games.WDLobbyActivity;
import com.dranono.games.WithdrawCashActivity;
import com.dranono.games.util.AIOApplication;

public final class LobbyTabClickListener implements View.OnClickListener {
    public final int action;
    public final HomeFragment lobby;

    public LobbyTabClickListener(HomeFragment homeFragment, int action) {
        this.action = action;
        this.lobby = homeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        HomeFragment homeFragment = this.lobby;
        switch (i) {
            case 0:
                // Nothing is searched while the search box is empty; the current searchQuery is
                // passed along with the typed text.
                if (!homeFragment.searchEdit.getText().toString().isEmpty() && homeFragment.searchEdit.getText().toString().length() > 0) {
                    homeFragment.searchGames(homeFragment.searchQuery, homeFragment.searchEdit.getText().toString());
                }
                return;
            case 1: {
                Intent intent = new Intent(homeFragment.context, WithdrawCashActivity.class);
                AIOApplication.startActivityNoAnimation(homeFragment.context, intent);
                return;
            }
            case 2: {
                // The fragment's context must be a WDLobbyActivity with a tab at index 2 (index 3
                // below), or the cast or the tab lookup fails before any tab is selected.
                TabLayout.Tab tab = ((WDLobbyActivity) homeFragment.context).getTabLayout().getTabAt(2);
                TabLayout parent = tab.parent;
                // Fails loudly if tab.parent is null rather than ignoring the click.
                if (parent == null) {
                    throw new IllegalArgumentException("Tab not attached to a TabLayout");
                }
                parent.selectTab(tab, true);
                return;
            }
            default: {
                TabLayout.Tab tab = ((WDLobbyActivity) homeFragment.context).getTabLayout().getTabAt(3);
                TabLayout parent = tab.parent;
                if (parent == null) {
                    throw new IllegalArgumentException("Tab not attached to a TabLayout");
                }
                parent.selectTab(tab, true);
                return;
            }
        }
    }
}
