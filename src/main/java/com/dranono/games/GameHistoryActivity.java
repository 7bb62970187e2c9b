/*
 * Shows one of three screens, chosen by intent extras: a support extra shows a GameWebFragment, a
 * raf extra shows a ReferEarnFragment for page 0, and otherwise a game-history screen is built.
 * That screen has today, month and year text views for casino, live casino and sports, plus a
 * winnings list whose TransactionsAdapter reads the shared historyItems list. onCreate sends a
 * bet-data request when a connection is reported, then requests the first winnings page through
 * loadWinningsPage. A PagedScrollListener keeps the page and loading state, and every resume
 * refreshes a logged-in user's auth token.
 */
package com.dranono.games;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.game.GameWebFragment;
import app.eltatix.ReferEarnFragment;

import app.callbacks.GameHistoryCallback;
import app.callbacks.LayoutIds;
import app.callbacks.PagedScrollListener;
import app.callbacks.StringResources;
import app.callbacks.TransactionCallback;
import app.callbacks.ViewIds;

import app.ui.TransactionsAdapter;

import com.dranono.games.ApiCalls.AIOServicesInterface;
import com.dranono.games.util.AIOApplication;

import network.RetrofitClient;

import java.util.ArrayList;

public class GameHistoryActivity extends MainActivity implements View.OnClickListener {

    public GameHistoryActivity activity;
    /**
     * The adapter reads this list directly, and its size is used as the next page value in
     * onCreate and onPause.
     */
    public final ArrayList historyItems = new ArrayList<>();
    public TransactionsAdapter historyAdapter;
    public RecyclerView historyRecyclerView;
    public LinearLayoutManager layoutManager;
    /**
     * The page value for which loadWinningsPage shows the shimmer placeholder.
     */
    public final static int DEFAULT_PAGE = 0;

    public ImageView backButton;
    public AppCompatTextView casinoTodayText,casinoMonthText,casinoYearText;
    public AppCompatTextView liveCasinoTodayText,liveCasinoMonthText,liveCasinoYearText;
    public AppCompatTextView sportsTodayText,sportsMonthText,sportsYearText;
    public LinearLayout betCountLayout;
    public TextView emptyGamesText;
    public TextView issuesText;
    public PagedScrollListener scrollListener;
    public ConstraintLayout shimmerLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = GameHistoryActivity.this;
        Intent intent = getIntent();
        // The support and raf branches return early, so none of the history views, the adapter,
        // the scroll listener or the requests below are set up for them.
        if (intent.hasExtra("support")) {
            setContentView(LayoutIds.activity_game_history);
            getSupportFragmentManager().beginTransaction().
                    replace(ViewIds.nav_host_fragment
                            , GameWebFragment.newInstance(0, "support")).commit();
            return;

        } else if (intent.hasExtra("raf")) {
            // Unlike the support branch, which calls setContentView, this branch inflates the
            // layout through the inherited inflateStub.
            inflateStub(LayoutIds.activity_game_history);
            Bundle b = new Bundle();
            b.putInt("page", 0);
            Fragment f = new ReferEarnFragment();
            f.setArguments(b);
            getSupportFragmentManager().beginTransaction().replace(ViewIds.nav_host_fragment
                    , f).commit();
            return;
        }
        inflateStub(LayoutIds.game_history);
        casinoTodayText = findViewById(ViewIds.casino_today_tv);
        casinoMonthText = findViewById(ViewIds.casino_month_tv);
        casinoYearText = findViewById(ViewIds.casino_year_tv);
        liveCasinoTodayText = findViewById(ViewIds.live_casino_today_tv);
        liveCasinoMonthText = findViewById(ViewIds.live_casino_month_tv);
        liveCasinoYearText = findViewById(ViewIds.live_casino_year_tv);
        sportsTodayText = findViewById(ViewIds.sports_today_tv);
        sportsMonthText = findViewById(ViewIds.sports_month_tv);
        sportsYearText = findViewById(ViewIds.sports_year_tv);
        betCountLayout = findViewById(ViewIds.bet_count_ll);
        historyRecyclerView = findViewById(ViewIds.historyTransactionRv);
        backButton = findViewById(ViewIds.navigateBack);
        emptyGamesText = findViewById(ViewIds.txtEmptyGames);
        shimmerLayout = findViewById(ViewIds.shimmer_animation);
        issuesText = findViewById(ViewIds.txtIssues);

        TextView titleTxt = findViewById(ViewIds.tvTitle);
        titleTxt.setText(getResources().getString(StringResources.sidebar_game_history));
        backButton.setOnClickListener(this);


        // The adapter wraps historyItems itself, so items added to that list appear once the
        // adapter is notified.
        historyAdapter = new TransactionsAdapter(activity, historyItems, 0);
        historyRecyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        historyRecyclerView.setLayoutManager(layoutManager);
        historyRecyclerView.setAdapter(historyAdapter);
        // The listener is kept in a field so onPause can reset its page and loading state.
        scrollListener = new PagedScrollListener(this, layoutManager, 4);
        historyRecyclerView.addOnScrollListener(scrollListener);
        // Bet data is fetched only when a connection is reported; otherwise an error toast is
        // shown, but the winnings request below is still sent.
        if (AIOApplication.isNetworkConnected(activity)) {
            String serverKey = getResources().getString(StringResources.aoi_server_api_key);
            String token = AIOApplication.getAuthToken(activity);
            AIOServicesInterface aioServices = RetrofitClient.getClient()
                    .create(AIOServicesInterface.class);
            aioServices.getUserBetData(serverKey, token).enqueue(new GameHistoryCallback(this, activity, 1));
        }  else {
            AIOApplication.showErrorToast(this, activity.getResources().getString(StringResources.no_internet_err));
        }

        // historyItems is still empty here, so this requests page 0 and shows the shimmer.
        loadWinningsPage(historyItems.size());
    }

    /**
     * The page value goes to the server as a string with a fixed size of "10", and the same number
     * goes to TransactionCallback. Because callers pass historyItems.size(), 0 shows the shimmer,
     * while with 10 items loaded the value sent is 10, an item count rather than a page index.
     */
    public final void loadWinningsPage(int page) {
        // The first page shows the loading placeholder
        if (page == DEFAULT_PAGE){
            shimmerLayout.setVisibility(View.VISIBLE);
        }
        String serverKey = getResources().getString(StringResources.aoi_server_api_key);
        String token = AIOApplication.getAuthToken(activity);
        String currentPage = String.valueOf(page);
        AIOServicesInterface aioServices = RetrofitClient.getClient()
                .create(AIOServicesInterface.class);
        aioServices.getWinningsTransactionsApi(serverKey, token, currentPage, "10")
                .enqueue(new TransactionCallback(this, activity, page, 3));
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) onBackPressed();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The null check covers the support and raf screens, where the listener is never created.
        // On pause the listener's page is set to the number of items loaded and its loading flag
        // is cleared.
        if(scrollListener != null){
            scrollListener.currentPage = historyItems.size();
            scrollListener.loading = false;
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Only logged-in users refresh. The refresh sends the API key, current token, user id
        // token, credential and install key, and its response goes to GameHistoryCallback with 0,
        // while the bet request in onCreate passes 1.
        if (AIOApplication.isLoggedIn(activity)){
            String serverApiKey = getResources().getString(StringResources.aoi_server_api_key);
            String authToken = AIOApplication.getAuthToken(activity);
            String userId = AIOApplication.getUserIdToken(activity);
            String authCredential = AIOApplication.getAuthCredential(activity);
            String installKey = AIOApplication.getInstallKey(activity);

            AIOApplication.refreshAuthToken(serverApiKey,
                    authToken, userId, authCredential, installKey)
                    .enqueue(new GameHistoryCallback(this, activity, 0));
        }

    }
}
