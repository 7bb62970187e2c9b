/*
 * Shows the transaction history for the stored auth token as a vertical, paged list. onCreate
 * wires the views, binds one adapter to the shared transactions list, attaches a paged scroll
 * listener and requests the first page. Each response is handed to a TransactionCallback that
 * receives this activity and the requested page number. Pull-to-refresh is routed through a
 * CallbackHandler. Each resume refreshes the auth token when the user is logged in, and each pause
 * syncs the scroll listener's counters with the items already loaded.
 */
package com.dranono.games.transaction;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dranono.games.ApiCalls.AIOServicesInterface;
import com.dranono.games.MainActivity;
import com.dranono.games.util.AIOApplication;

import app.callbacks.ViewIds;
import app.callbacks.LayoutIds;
import app.callbacks.ApiResponseCallback;
import app.callbacks.StringResources;
import app.callbacks.PagedScrollListener;
import app.callbacks.TransactionCallback;

import java.util.ArrayList;

import network.RetrofitClient;

import app.ui.TransactionsAdapter;

import app.callback.CallbackHandler;

import retrofit2.Call;

public class TransactionHistory extends MainActivity implements View.OnClickListener {

    public RecyclerView historyRecycler;
    public ImageView backButton;
    public TransactionHistory host;
    public TransactionsAdapter transactionAdapter;
    /**
     * Raw list shared by reference with the adapter and the scroll bookkeeping in onPause; items
     * are added to it elsewhere, never replaced, so the adapter keeps seeing the same instance.
     */
    public final ArrayList transactions = new ArrayList();
    public LinearLayoutManager layoutManager;
    public PagedScrollListener scrollListener;
    public ConstraintLayout shimmerLayout;
    public TextView messageView, issuesView, titleView;
    public SwipeRefreshLayout refreshLayout;
    /**
     * Page value that marks a first load, the only case in which the shimmer placeholder is shown.
     */
    public static final int initialPage = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        host = this;

        inflateStub(LayoutIds.activity_transaction_history);
        historyRecycler = findViewById(ViewIds.historyTransactionRv);
        backButton = findViewById(ViewIds.navigateBack);
        messageView = findViewById(ViewIds.text_view_message);
        ProgressBar progressBar = findViewById(ViewIds.loadDataPb);
        shimmerLayout = findViewById(ViewIds.shimmer_animation);
        issuesView = findViewById(ViewIds.txtIssues);
        titleView = findViewById(ViewIds.tvTitle);
        refreshLayout = findViewById(ViewIds.transactionHistoryRvLayout);

        backButton.setOnClickListener(this);
        titleView.setText(getResources().getString(StringResources.txn_history));

        // The adapter is bound to the same transactions instance declared above, so anything added
        // to that list is what the adapter displays.
        transactionAdapter = new TransactionsAdapter(host, transactions, 1);

        historyRecycler.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(host);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        historyRecycler.setLayoutManager(layoutManager);
        historyRecycler.setAdapter(transactionAdapter);

        scrollListener = new PagedScrollListener(this, layoutManager,6);
        historyRecycler.addOnScrollListener(scrollListener);
        // The list is empty at creation, so the size passed here is 0, equal to initialPage, and
        // the first request shows the shimmer.
        loadTransactions(transactions.size());
        refreshLayout.setOnRefreshListener(new CallbackHandler(this,19));
    }

    /**
     * Sends the page number as a string together with the server API key from resources and the
     * stored auth token; the call runs asynchronously via enqueue. The page value is passed on to
     * the callback so it can tell a first load from later pages.
     */
    public final void loadTransactions(int page){
        if(page == initialPage){
            shimmerLayout.setVisibility(View.VISIBLE);
        }
        String aoiServerApiKey = getResources().getString(StringResources.aoi_server_api_key);
        String aoiAuthToken = AIOApplication.getAuthToken(host);
        Call call = RetrofitClient.getClient().create(AIOServicesInterface.class).getAllTransactionsApi(aoiServerApiKey, aoiAuthToken, String.valueOf(page), "10");
        call.enqueue(new TransactionCallback(this, host, page, 5));
    }

    @Override
    public void onClick(View view) {
        if(view == backButton){
            onBackPressed();
        }
    }

    /**
     * Only logged-in users trigger a refresh. The call passes the API key and current token, then
     * the stored user id token, auth credential and install key, which refreshAuthToken packs into
     * its request body.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if(AIOApplication.isLoggedIn(host)) {
            final String aoiServerApiKey = getResources().getString(StringResources.aoi_server_api_key);
            final String aoiAuthToken = AIOApplication.getAuthToken(host);
            final String platform = AIOApplication.getUserIdToken(host);
            final String advertisingId = AIOApplication.getAuthCredential(host);
            Call call = AIOApplication.refreshAuthToken(aoiServerApiKey, aoiAuthToken, platform, advertisingId, AIOApplication.getInstallKey(host));
            call.enqueue(new ApiResponseCallback(this, host, 10));
        }
    }
    /**
     * Sets the listener's previousTotal to the items already held and clears its loading flag.
     * This keeps the listener's counters in step with the list across a pause.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if(scrollListener !=null){
            scrollListener.previousTotal = transactions.size();
            scrollListener.loading =false;
        }
    }
}
