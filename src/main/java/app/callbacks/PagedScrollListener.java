package app.callbacks;

import androidx.recyclerview.widget.LinearLayoutManager;

import paging.ScrollState;

public final class PagedScrollListener extends ScrollState {
    public final int spanCount;
    public final Object payload;

    /**
     * Paging starts at page 1, in the loading state, with a previous total of zero.
     */
    public PagedScrollListener(Object payload, LinearLayoutManager manager, int spanCount) {
        this.spanCount = spanCount;
        this.payload = payload;
        previousTotal = 0;
        loading = true;
        currentPage = 1;
        layoutManager = manager;
    }
}
