/*
 * Shows the games of one category in a two-column grid, loading them a page at a time. onCreate
 * reads the category name, page type and id from the intent extras, which must be present. It sets
 * up the adapter over gamesList and a PagedScrollListener, then requests the first batch at offset
 * "0". Every batch uses the fixed "10" argument, and replies go to ApiResponseCallback with
 * selector 3. gamesList is shared by the adapter and onPause, which copies its size into the
 * scroll listener.
 */
package com.dranono.games;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dranono.games.ApiCalls.AIOServicesInterface;
import com.dranono.games.util.AIOApplication;

import app.callbacks.ApiResponseCallback;
import app.callbacks.LayoutIds;
import app.callbacks.PagedScrollListener;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;

import app.ui2.GamesAdapter;

import java.util.ArrayList;

import network.RetrofitClient;

import retrofit2.Call;

public class AllGamesActivity extends AIOActivity implements View.OnClickListener {

    /**
     * Raw ArrayList shared with gamesAdapter; onPause records its size in the scroll listener.
     */
    public final ArrayList gamesList = new ArrayList<>();
    public GamesAdapter gamesAdapter;
    public RecyclerView gamesRecyclerView;
    public GridLayoutManager gridLayoutManager;
    public PagedScrollListener scrollListener;
    public AllGamesActivity activity;
    public ImageView backButton;

    /**
     * Builds a fresh Retrofit service on each call and asks for the category's games with the
     * fixed "10" argument and the given string offset; the reply is handled by ApiResponseCallback
     * with selector 3.
     */
    public final void loadGames(int page_id, String offset) {
        AIOServicesInterface apiService = RetrofitClient.getClient().create(AIOServicesInterface.class);
        Call call = apiService.getGamesByCategoryId(
            getResources().getString(StringResources.aoi_server_api_key),
            AIOApplication.getAuthToken(activity), page_id, "10", offset);

        call.enqueue(new ApiResponseCallback(AllGamesActivity.this, activity, 3));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_rv);

        activity = this;

        backButton = findViewById(ViewIds.navigateBack);
        backButton.setVisibility(View.VISIBLE);

        TextView title = findViewById(ViewIds.tvTitle);
        title.setText(getIntent().getExtras().getString("args_cat_name"));

        gamesRecyclerView = findViewById(ViewIds.promotions_recyclerView);
        ((ShimmerFrameLayout) findViewById(ViewIds.shimmerLayout)).setVisibility(View.GONE);

        gridLayoutManager = new GridLayoutManager(activity, 2);

        gamesRecyclerView.setLayoutManager(gridLayoutManager);
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip
        // resizing itself when items are added.
        gamesRecyclerView.setHasFixedSize(true);

        gamesAdapter = new GamesAdapter(activity, gamesList, getIntent().getExtras().getString("args_page_type"), 0);
        gamesRecyclerView.setAdapter(gamesAdapter);

        backButton.setOnClickListener(this);

        // The listener receives the same grid manager as the RecyclerView and is registered before
        // the first load starts.
        scrollListener = new PagedScrollListener(this, gridLayoutManager, 1);
        gamesRecyclerView.addOnScrollListener(scrollListener);
        loadGames(getIntent().getExtras().getInt("args_cat_id"), "0");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();

        // remember how many items are loaded and allow the next page to load
        if (scrollListener != null) {
            scrollListener.previousTotal = gamesList.size();
            scrollListener.loading = false;
        }
    }
}
