package listeners;

import com.dranono.games.MainActivity;
import com.dranono.games.WDLobbyActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * Game tabs of the bottom bar. Mode 1 (MainActivity screens): a tap opens the lobby on the page
 * of that tab (tabs and lobby pages share the tabIconForIndex numbering). Mode 2 (the lobby):
 * the pager shows the page of the tapped tab.
 */
public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {

    public final int mode;
    public final Object activity;

    public TabSelectionListener(Object activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        switch (mode) {
            case 1:
                MainActivity.openLobbyPage((MainActivity) activity, tab.getPosition());
                break;
            default:
                ((WDLobbyActivity) activity).getMainViewPager().setCurrentItem(tab.getPosition());
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * The lobby's home page has no tab, so tapping the still-selected tab must bring its page
     * back; on other screens it opens the lobby like a new selection.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        onTabSelected(tab);
    }
}
