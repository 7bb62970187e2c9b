package app.game;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Swipe-to-refresh of the lobby page: reloads the banners (and the categories while none are
 * loaded) and ends the refresh indicator.
 */
public final class HomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final HomeFragment fragment;
    public final SwipeRefreshLayout refreshLayout;

    public HomeRefreshListener(HomeFragment fragment, SwipeRefreshLayout refreshLayout) {
        this.fragment = fragment;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void onRefresh() {
        fragment.loadContent();
        refreshLayout.setRefreshing(false);
    }
}
