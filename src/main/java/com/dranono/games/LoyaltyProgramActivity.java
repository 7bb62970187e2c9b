/*
 * Shows the loyalty programme's privileges in a sliding pager and loads them from the server while
 * a shimmer placeholder runs. onCreate wires the views and clears the application-wide
 * offers-loaded flag. It then builds the shared Retrofit client if none exists yet and enqueues
 * the privileges request, whose reply goes to ApiResponseCallback. onClick opens the programme
 * info screen or returns to the lobby as a fresh task.
 */
package com.dranono.games;

import android.os.Handler;
import android.os.Looper;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dranono.games.ApiCalls.AIOServicesInterface;
import com.dranono.games.util.AIOApplication;
import com.dranono.games.util.AutoScrollViewPager;

import app.callbacks.ApiResponseCallback;
import app.callbacks.Constants;

import app.eltatix.OnItemSelectedListener;

import network.RequestInterceptor;
import network.RetrofitClient;

import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class LoyaltyProgramActivity extends MainActivity implements View.OnClickListener, OnItemSelectedListener {
    public List privileges;
    public AutoScrollViewPager privilegesSlider;
    public LinearLayout knowMoreLayout;
    public AppCompatTextView knowMoreText, errorText;
    public LoyaltyProgramActivity activity;
    public ShimmerFrameLayout shimmerLayout;
    public AppCompatImageView backButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateStubAndHideTabs(R.layout.activity_loyalty_program);
        activity = this;

        // Cleared on each entry to this screen; the flag lives on the application, so other
        // screens see the reset.
        AIOApplication.isOffersLoaded = false;
        privilegesSlider = findViewById(R.id.privileges_slider);
        knowMoreLayout = findViewById(R.id.know_more_ll);
        knowMoreText = findViewById(R.id.know_more_tv);
        errorText = findViewById(R.id.error_lp_tv);
        shimmerLayout = findViewById(R.id.lp_shimmer);
        backButton = findViewById(R.id.back_lp_iv);
        AppCompatImageView infoIcon = findViewById(R.id.loyalty_info);

        knowMoreLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        // With clipping off, the 50 px side padding lets neighbouring slides show at the edges,
        // and the negative margin pulls them 15 px closer; two pages on each side stay built.
        privilegesSlider.setClipToPadding(false);
        privilegesSlider.setPadding(50, 0, 50, 0);
        privilegesSlider.setPageMargin(-15);
        privilegesSlider.setOffscreenPageLimit(2);

        // ORing in the underline bit keeps the paint flags the view already had.
        knowMoreText.setPaintFlags(knowMoreText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);


        shimmerLayout.startShimmer();

        String apiKey = getResources().getString(R.string.aoi_server_api_key);
        String token = AIOApplication.getAuthToken(activity);

        // Build the shared Retrofit client on first use
        if (RetrofitClient.retrofit == null) {
            String baseUrl = getString(R.string.base_url);
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder().addInterceptor(new RequestInterceptor(RetrofitClient.interceptorConfig));
            RetrofitClient.retrofit = new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post) // replies on the main thread, as on a device
                    .client(clientBuilder.build()).build();
        }
        // Sends the server API key and the user's auth token; ApiResponseCallback, built with this
        // activity and the value 5, receives the answer.
        RetrofitClient.retrofit.create(AIOServicesInterface.class).getLoyaltyPrivilegesObject(apiKey, token)
                .enqueue(new ApiResponseCallback(this, activity, 5));
    }

    @Override
    public void onClick(View view) {
        if (view == knowMoreLayout) {
            startActivity(new Intent(this, LoyaltyProgramInfo.class));
        } else if (view == backButton) {
            Intent intent = new Intent(LoyaltyProgramActivity.this, WDLobbyActivity.class);
            intent.putExtra("intent_from_activiy", "com.dranono.games.LoyaltyProgramActivity");
            // The clearing flags make the lobby the only activity in a new task, so this screen is
            // gone from the back stack; the extra carries this class's name.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        }
    }
}
