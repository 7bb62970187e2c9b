/*
 * Shows a paged list of withdrawals. onCreateView wires the views, attaches
 * WithdrawalHistoryAdapter over the items list and a PagedScrollListener with threshold 5, shows
 * the empty state, then requests data from offset items.size(). loadWithdrawals builds a
 * getPaymentWithdrawNew call with the API key, the auth token, the offset and a page size of 10,
 * shows the shimmer only for offset 0, and hands the result to TransactionCallback with code 4.
 * Pull-to-refresh goes to CallbackHandler with code 18. onPause resets the scroll listener's
 * counters to the current item count. updateEmptyState toggles between the message and the list
 * and must be called again whenever items changes.
 */
package app.callbacks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callback.CallbackHandler;
import network.RetrofitClient;
import app.ui.WithdrawalHistoryAdapter;

import com.dranono.games.ApiCalls.AIOServicesInterface;
import com.dranono.games.util.AIOApplication;

import java.util.ArrayList;

import retrofit2.Call;

public class WithdrawHistoryFragment extends androidx.fragment.app.Fragment {

    public View rootView;
    public RecyclerView historyList;
    public TextView messageView;
    /**
     * The final reference means the list object stays the same for the fragment's life, so code
     * must clear it or add to it, not replace it.
     */
    public final ArrayList items = new ArrayList<>();
    public WithdrawalHistoryAdapter historyAdapter;
    public PagedScrollListener paginationListener;
    public LinearLayoutManager layoutManager;

    /**
     * Set to true before the adapter is built. The adapter receives a copy of this boolean, so
     * later changes to the field do not reach it through that argument.
     */
    public boolean isLoading = false;
    public SwipeRefreshLayout refreshLayout;
    public ConstraintLayout shimmerLayout;
    public TextView issuesView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutIds.fragment_withdraw, container, false);

        historyList = rootView.findViewById(ViewIds.historyWithdrawRv);
        ImageView navigateBackButton = rootView.findViewById(ViewIds.navigateBack);
        messageView = rootView.findViewById(ViewIds.text_view_message);
        ProgressBar progressBar = rootView.findViewById(ViewIds.loadDataPb);
        refreshLayout = rootView.findViewById(ViewIds.withdrawHistoryRvLayout);
        shimmerLayout = rootView.findViewById(ViewIds.shimmer_animation);
        issuesView = rootView.findViewById(ViewIds.txtIssues);
        ((TextView) rootView.findViewById(ViewIds.tvTitle)).setText(getResources().getString(StringResources.withdraw_history));
        isLoading = true;
        historyAdapter = new WithdrawalHistoryAdapter(getContext(), items, isLoading, 0);
        historyList.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(
                getContext(),
                RecyclerView.VERTICAL,
                false
        );
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        historyList.setLayoutManager(layoutManager);
        historyList.setAdapter(historyAdapter);



        // The listener takes the fragment and layout manager, with 5 as its threshold argument.
        paginationListener = new PagedScrollListener(WithdrawHistoryFragment.this, layoutManager, 5);
        historyList.addOnScrollListener(paginationListener);

        // On a new fragment, items is empty here, so the message shows and the list stays hidden
        // until data arrives.
        updateEmptyState();

        // The offset is items.size(). It is 0 for a new fragment, but if the view is recreated
        // while items still holds, for example, 20 entries, the request starts at 20 and the
        // shimmer stays hidden.
        loadWithdrawals(items.size());

        refreshLayout.setOnRefreshListener(new CallbackHandler(WithdrawHistoryFragment.this,18));

        return rootView;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Reset pagination state
        if (paginationListener != null) {
            // The counter is aligned with the current size. For example, with 30 loaded items,
            // previousTotal becomes 30 and loading is cleared.
            paginationListener.previousTotal = items.size();
            paginationListener.loading = false;
        }
    }

    public final void loadWithdrawals(int offset) {
        String key = getResources().getString(StringResources.aoi_server_api_key);
        String token = AIOApplication.getAuthToken(getContext());
        // The item offset is sent in the page parameter. Callers here pass items.size(), so after
        // 20 items the next request sends "20" with count "10".
        String page = String.valueOf(offset);
        String count = String.valueOf(10);
        Call mCall = RetrofitClient.getClient()
                                  .create(AIOServicesInterface.class)
                                  .getPaymentWithdrawNew(key, token, page, count);
        // The shimmer appears only for the first page, and later pages load without it.
        if (offset == 0) {
            shimmerLayout.setVisibility(View.VISIBLE);
        }
        // TransactionCallback gets the fragment, the offset and code 4, so it can tell a first
        // page from a later one.
        mCall.enqueue(new TransactionCallback(WithdrawHistoryFragment.this,getContext(),offset,4));
    }

    // ─────────────────── Empty State ───────────────────

    public final void updateEmptyState() {
        // This reads the list's current size, so it reflects items only as of this call.
        if (items.size() == 0) {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(getResources().getString(StringResources.you_do_not_have_any_transactions_yet));
            historyList.setVisibility(View.GONE);
        } else {
            messageView.setVisibility(View.GONE);
            historyList.setVisibility(View.VISIBLE);
        }
    }

}
