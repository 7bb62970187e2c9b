/*
 * Shows deposit transaction history as a list that loads page by page. onCreateView binds the
 * views and sets up a RecyclerView over the shared items list, a paging scroll listener and a
 * pull-to-refresh handler, then requests the first page. loadHistory fetches 10 records from a
 * given offset through Retrofit and hands the response to a TransactionCallback. onPause resets
 * the scroll listener's counters to the current list size.
 */
package app.callbacks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callback.CallbackHandler;
import network.RetrofitClient;
import app.ui.HistoryItemAdapter;

import com.dranono.games.ApiCalls.AIOServicesInterface;
import com.dranono.games.util.AIOApplication;

import java.util.ArrayList;

import retrofit2.Call;

public class DepositHistoryFragment extends Fragment {

    /**
     * The adapter reads this list, and its size serves as the next fetch offset.
     */
    public final ArrayList items = new ArrayList<>();
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public PagedScrollListener scrollListener;
    public HistoryItemAdapter adapter;
    public SwipeRefreshLayout refreshLayout;

    public ConstraintLayout shimmerLayout;

    public TextView messageView, issuesView, titleView;
    public View rootView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutIds.fragment_depoit, container, false);
        recyclerView = rootView.findViewById(ViewIds.historyTransactionRv);
        ImageView backButton = rootView.findViewById(ViewIds.navigateBack);
        messageView = rootView.findViewById(ViewIds.text_view_message);
        ProgressBar progressBar = rootView.findViewById(ViewIds.loadDataPb);
        shimmerLayout = rootView.findViewById(ViewIds.shimmer_animation);
        issuesView = rootView.findViewById(ViewIds.txtIssues);
        titleView = rootView.findViewById(ViewIds.tvTitle);
        refreshLayout = rootView.findViewById(ViewIds.transactionHistoryRvLayout);
        titleView.setText("Transaction History");


        adapter = new HistoryItemAdapter(getContext(), items, 3);
        recyclerView.setHasFixedSize(true);
        getContext();
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The listener gets this fragment and the layout manager; onPause resets its previousTotal
        // and loading fields.
        scrollListener = new PagedScrollListener(this, layoutManager, 3);
        recyclerView.addOnScrollListener(scrollListener);
        // The offset always equals items.size(): 0 on a fresh fragment, or 20 when the view is
        // rebuilt with 20 rows kept, so loaded rows are not fetched again.
        loadHistory(items.isEmpty() ? 0 : items.size());


        // Pull-to-refresh is handled by CallbackHandler with code 15.
        refreshLayout.setOnRefreshListener(new CallbackHandler(this, 15));
        getActivity();
        return rootView;
    }

    /**
     * Each request sends the API key from resources, the stored auth token, the offset and a fixed
     * page size of "10", all as strings.
     */
    public void loadHistory(final int offset) {
        String key = getResources().getString(StringResources.aoi_server_api_key);
        String auth_token = AIOApplication.getAuthToken(getContext());
        Call model = RetrofitClient.getClient().create(AIOServicesInterface.class).getDepositHistory(key,
                auth_token, String.valueOf(offset), "10");
        // The shimmer placeholder appears only for the first page; later pages load without it.
        if (offset == 0) shimmerLayout.setVisibility(View.VISIBLE);

        model.enqueue(new TransactionCallback(DepositHistoryFragment.this, getContext(), offset, 2));
    }

    @Override
    public void onPause() {
        super.onPause();

        // The null check covers a pause before onCreateView has built the listener.
        if (scrollListener != null) {
            scrollListener.previousTotal = items.size();
            scrollListener.loading = false;
        }
    }

}
