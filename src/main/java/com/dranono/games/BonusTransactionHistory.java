/*
 * Shows the user's bonus transaction history as a vertical list fetched from the server ten items
 * per request. onCreate binds the views, builds the adapter over the transactions list, attaches a
 * PagedScrollListener and a pull-to-refresh handler, then asks for the first batch.
 * loadTransactions sends the API key, auth token and requested value, and hands the response to a
 * TransactionCallback along with the value it was called with. onPause brings the scroll
 * listener's counters back in line with the list.
 */
package com.dranono.games;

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
import com.dranono.games.util.AIOApplication;

import app.dispatch.MultiCallback;

import app.callbacks.LayoutIds;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;
import app.callbacks.PagedScrollListener;
import app.callbacks.TransactionCallback;

import java.util.ArrayList;

import network.RetrofitClient;

import app.ui.HistoryItemAdapter;

public class BonusTransactionHistory extends MainActivity implements View.OnClickListener{
    public BonusTransactionHistory activity;
    public ImageView backButton;
    public TextView messageText;
    public RecyclerView historyRecyclerView;
    /**
     * The adapter is built over this list, and its size is what onCreate passes to
     * loadTransactions, so the first request sends 0.
     */
    public final ArrayList transactions = new ArrayList<>();
    public LinearLayoutManager layoutManager;
    public HistoryItemAdapter transactionAdapter;
    public PagedScrollListener scrollListener;
    public SwipeRefreshLayout refreshLayout;
    public ConstraintLayout shimmerLayout;
    public TextView issuesText;
    public TextView titleText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        inflateStub(LayoutIds.activity_bonus_transaction_history);
        historyRecyclerView = findViewById(ViewIds.historyTransactionRv);
        backButton = findViewById(ViewIds.navigateBack);
        messageText = findViewById(ViewIds.text_view_message);
        ProgressBar loadingBar = findViewById(ViewIds.loadDataPb);
        shimmerLayout = findViewById(ViewIds.shimmer_animation);
        issuesText = findViewById(ViewIds.txtIssues);
        titleText = findViewById(ViewIds.tvTitle);
        refreshLayout = findViewById(ViewIds.transactionHistoryRvLayout);
        backButton.setOnClickListener(this);
        titleText.setText(getResources().getString(StringResources.sidebar_bonus));

        transactionAdapter = new HistoryItemAdapter(activity, transactions, 0);

        // Tells RecyclerView that changes to the items do not change the view's own size, so it
        // can skip a full relayout when rows are added.
        historyRecyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        historyRecyclerView.setLayoutManager(layoutManager);
        historyRecyclerView.setAdapter(transactionAdapter);
        historyRecyclerView.addOnScrollListener(scrollListener = new PagedScrollListener(this, layoutManager, 2));

        // The list is still empty here, so this passes 0 and loadTransactions shows the shimmer
        // placeholder.
        loadTransactions(transactions.size());

        refreshLayout.setOnRefreshListener(new MultiCallback(this, 21));
    }

    @Override
    public final void onPause() {
        super.onPause();
        if(scrollListener != null){
            // Records the current item count in previousTotal and clears loading, so the
            // listener's state matches the list as it stands when the screen comes back.
            scrollListener.previousTotal = transactions.size();
            scrollListener.loading = false;
        }
    }

    public final void loadTransactions(int pageNumberValue) {
        // The placeholder is shown only while the list is still empty
        if(pageNumberValue == 0){
            shimmerLayout.setVisibility(View.VISIBLE);
        }
        String apiKey = getResources().getString(StringResources.aoi_server_api_key);
        String authToken = AIOApplication.getAuthToken(activity);
        String pageNumber = String.valueOf(pageNumberValue);
        AIOServicesInterface apiInterface = RetrofitClient.getRetrofit().create(AIOServicesInterface.class);
        // The batch size is fixed at "10"; both it and the requested value go to the server as
        // strings.
        apiInterface.getBonusTransactionsApi(apiKey, authToken, pageNumber, "10")
                .enqueue(new TransactionCallback(this, activity, pageNumberValue, 1));
    }

    @Override
    public void onClick(View view) {
        if(view == backButton){
            onBackPressed();
        }
    }
}
