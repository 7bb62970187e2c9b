package paging;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener that asks for the next page when the last row comes into view. previousTotal is
 * the item count of the last page seen and loading is set while a page is on its way.
 */
public abstract class ScrollState extends RecyclerView.OnScrollListener {
    public int previousTotal;
    public boolean loading;
    public int currentPage;
    public LinearLayoutManager layoutManager;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int totalItemCount = layoutManager.getItemCount();
        // A grown list means the page asked for has arrived.
        if (loading && totalItemCount > previousTotal) {
            loading = false;
            previousTotal = totalItemCount;
        }
        if (!loading && dy > 0 && layoutManager.findLastVisibleItemPosition() >= totalItemCount - 1) {
            currentPage++;
            previousTotal = totalItemCount;
            loading = true;
            onLoadMore(currentPage);
        }
    }

    /**
     * Requests the page after the rows already shown.
     */
    public abstract void onLoadMore(int page);
}
