/*
 * Runs one of four home-screen actions when a view is clicked, chosen by the integer code given at
 * construction: a game search, opening the cash-withdrawal screen, or selecting one of two tabs in
 * the lobby's main tab bar.
 */
package app.eltatix;

import android.content.Intent;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.dranono.games.WDLobbyActivity;
import com.dranono.games.WithdrawCashActivity;
import com.dranono.games.util.AIOApplication;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final HomeFragment owner;
    public ActionClickListener(HomeFragment lobbyFragment, int action) {
        this.action = action;
        this.owner = lobbyFragment;
    }

    @Override 
    public final void onClick(View view) {
        int action = this.action;
        HomeFragment fragment = this.owner;
        // Code 0 searches and 1 opens withdrawal. Code 2 selects tab index 2, and every other
        // value, negative ones included, selects tab index 3.
        switch (action) {
            case 0:
                // An empty search box makes the click do nothing.
                if (!fragment.searchInput.getText().toString().isEmpty() && fragment.searchInput.getText().toString().length() > 0) {
                    fragment.searchGames(fragment.searchQuery, fragment.searchInput.getText().toString());
                    return;
                }
                return;
            case 1:
                Intent intent = new Intent(fragment.context, WithdrawCashActivity.class);
                AIOApplication.startActivityNoAnimation(fragment.context, intent);
                return;
            case 2: {
                // The fragment's context is cast without a check, so any host other than
                // WDLobbyActivity throws ClassCastException here.
                com.google.android.material.tabs.b_2 tab = ((WDLobbyActivity) fragment.context).mainTabLayout.getTabAt(2);
                TabLayout parent = tab.parent;
                if (parent == null) {
                    throw new IllegalArgumentException("Tab not attached to a TabLayout");
                }
                // Selection goes through the tab's own parent. A tab with no parent raises
                // IllegalArgumentException instead.
                parent.n(tab, true);
                return;
            }
            default: {
                com.google.android.material.tabs.b_2 tab = ((WDLobbyActivity) fragment.context).mainTabLayout.getTabAt(3);
                TabLayout parent = tab.parent;
                if (parent == null) {
                    throw new IllegalArgumentException("Tab not attached to a TabLayout");
                }
                parent.n(tab, true);
                return;
            }
        }
    }

}
