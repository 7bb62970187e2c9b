/*
 * Builds one lobby page (home, casino or live casino) from a single layout, choosing widgets and
 * requests by pageType. onCreateView binds the views, starts the marquee colour animation and the
 * banner slider, then calls loadBannersAndCategories, which sets the static pageId and queues the
 * banner and category requests; responses are handed to ProviderCallback or MultiCallback objects
 * that hold this fragment. Home pages show a category banner list and sports buttons, while casino
 * pages show a category strip and a provider search built on fetchSearchProviders and searchGames.
 * Search state sits in public fields that ProviderFilterListener also writes, and onResume shows
 * the pending withdrawal count.
 */
package app.eltatix;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.appcompat.widget.MultiTextWatcher;
import androidx.appcompat.widget.x1_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callback.CallbackHandler2;
import app.callbacks.LayoutIds;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;
import app.dispatch.MultiCallback;
import app.ui.CategoryAdapter;
import app.ui.GameListAdapter;
import app.ui.NavigationAdapter;
import app.ui.ViewPagerAdapter;
import app.ui2.AppPreferences;
import app.ui2.TabIds;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dranono.games.ApiCalls.AIOServicesInterface;
import com.dranono.games.util.AIOApplication;
import com.dranono.games.util.AutoScrollViewPager;

import listeners.MenuVisibilityListener;
import logging.AppLogger;
import network.RetrofitClient;
import pager.PageChangeListener;
import reflection.ReflectionUtils;
import tasks.FragmentTask;

import retrofit2.Call;

import java.util.ArrayList;
import java.util.Objects;

public class HomeFragment extends Fragment implements MenuVisibilityListener {
    /**
     * Shared by all instances. loadBannersAndCategories writes it, and fetchSearchProviders and
     * searchGames read it, so it holds the id of whichever page loaded last.
     */
    public static int pageId = 1;
    /**
     * Replaced with the localized string in onCreateView; searchGames treats a providerFilter
     * equal to it as no provider filter.
     */
    public static String searchByProvidersLabel = "Search by Providers";
    public RecyclerView categoryListRecycler;
    public TextView providerTypeSpinner;
    /**
     * One flag per provider, addressed by the same indexes as selectedProviderIndexes;
     * ProviderFilterListener sets and clears them.
     */
    public boolean[] checkedProviders;
    public LinearLayout searchLayout;
    public LinearLayout sportsLayout;
    public Button sportsbookButton;
    public ImageView searchIcon;
    public EditText searchEditText;
    public String selectedCategory;
    public TextView marqueeText;
    public ConstraintLayout shimmerLayout;
    public ConstraintLayout contentLayout;
    public RelativeLayout pendingWithdrawLayout;
    public Context context;
    public AutoScrollViewPager bannerSlider;
    public LinearLayout pagerDots;
    public ShimmerFrameLayout bannerShimmer;
    public TextView bannerLoadingLabel;
    public TextView withdrawalCountText;
    public View rootView;
    public View bannersAreaView;
    public CategoryAdapter categoryAdapter;
    public GameListAdapter gameListAdapter;
    public RecyclerView bannersRecycler;
    public NavigationAdapter navigationAdapter;
    public final ArrayList bannerFragments = new ArrayList();
    public final ArrayList categoryBanners = new ArrayList();
    /**
     * The full loaded category set. displayedCategories is the list given to navigationAdapter,
     * and choosing "All Games" copies this set back into it.
     */
    public final ArrayList allCategories = new ArrayList();
    public final ArrayList displayedCategories = new ArrayList();
    public String pageType = "home";
    /**
     * Provider indexes chosen in the filter dialog; when index 0 is among them,
     * ProviderFilterListener applies no provider filter.
     */
    public final ArrayList selectedProviderIndexes = new ArrayList();
    /**
     * Empty means no filter. Otherwise it holds the quoted, comma separated provider names built
     * by ProviderFilterListener.
     */
    public String providerFilter = "";
    /**
     * Kept so that onDestroyView can cancel the endless colour animation.
     */
    private ValueAnimator marqueeAnimator;

    /**
     * Requests provider details for the current pageId, adding the category only when it is
     * non-null and non-empty. The answer goes to ProviderCallback with mode 3.
     */
    public final void fetchSearchProviders() {
        String providers = getResources().getString(StringResources.aoi_server_api_key);
        String authToken = AIOApplication.getAuthToken(this.context);
        if (this.selectedCategory != null && !this.selectedCategory.isEmpty()) {
            RetrofitClient.getPrimaryClient().create(AIOServicesInterface.class).getSearchProviderDetails(providers, authToken, pageId, this.selectedCategory).enqueue(new ProviderCallback(this, this.context, 3));
        } else {
            RetrofitClient.getPrimaryClient().create(AIOServicesInterface.class).getSearchProviderDetails(providers, authToken, pageId).enqueue(new ProviderCallback(this, this.context, 3));
        }
    }

    /**
     * Stores the category and reloads providers first, so the provider request sees the raw value,
     * including "All Games". For "All Games" it then clears the category, shows every loaded
     * category and runs no game search. Any other value runs searchGames with the current search
     * text.
     */
    public final void filterByProvider(String str) {
        this.selectedCategory = str;
        fetchSearchProviders();
        if (str != null && str.equalsIgnoreCase("All Games")) {
            this.selectedCategory = "";
            this.displayedCategories.clear();
            this.displayedCategories.addAll(this.allCategories);
            this.navigationAdapter.d();
            return;
        }
        searchGames(str, this.searchEditText.getText().toString());
    }

    /**
     * Maps pageType to a tab id and stores it in pageId, then requests banners, and categories
     * only when none are cached. An unknown type uses 0, and a tab id string that is not a number
     * makes Integer.parseInt throw NumberFormatException.
     */
    public final void loadBannersAndCategories() {
        int parseInt;
        if (this.pageType.equalsIgnoreCase("live_casino")) {
            parseInt = Integer.parseInt(TabIds.liveCasinoTabId);
        } else if (this.pageType.equalsIgnoreCase("casino")) {
            parseInt = Integer.parseInt(TabIds.casinoTabId);
        } else {
            parseInt = this.pageType.equalsIgnoreCase("home") ? Integer.parseInt(TabIds.homeTabId) : 0;
        }
        pageId = parseInt;
        String pageIdText = String.valueOf(parseInt);
        // Offline, no banner request is made: the banner area is hidden with the error text and a
        // toast is shown, but the category step below still runs.
        if (AIOApplication.isNetworkConnected(this.context)) {
            this.bannerShimmer.setVisibility(View.VISIBLE);
            String string = this.context.getResources().getString(StringResources.aoi_server_api_key);
            String authToken = AIOApplication.getAuthToken(this.context);
            RetrofitClient.getSecondaryClient().create(AIOServicesInterface.class).getBannersByPageId(string, authToken, pageIdText).enqueue(new MultiCallback(this, 26));
        } else {
            showBannerError();
            AIOApplication.showToast(this.context, this.context.getResources().getString(StringResources.no_internet_err));
        }
        // The shimmer replaces the content while categories load. The return skips the adapter
        // refresh below, because at this point the request has only been queued.
        if (this.allCategories.size() == 0) {
            this.shimmerLayout.setVisibility(View.VISIBLE);
            this.contentLayout.setVisibility(View.INVISIBLE);
            this.sportsLayout.setVisibility(View.GONE);
            String string2 = getResources().getString(StringResources.aoi_server_api_key);
            String authToken2 = AIOApplication.getAuthToken(this.context);
            RetrofitClient.getPrimaryClient().create(AIOServicesInterface.class).getCategoriesByPagesId(string2, authToken2, parseInt, "true").enqueue(new ProviderCallback(this, this.context, 0));
            return;
        }
        // When categories are already cached, nothing is requested and the existing lists are
        // redrawn. categoryAdapter is created only on casino pages, hence the null check.
        ReflectionUtils.updateView(this.context, this.rootView);
        this.navigationAdapter.d();
        CategoryAdapter adapter = this.categoryAdapter;
        if (adapter != null) {
            adapter.d();
        }
    }

    /**
     * Swaps the loading shimmer for the content; the sports buttons return only on the home page.
     */
    public static void showContent(HomeFragment homeFragment) {
        homeFragment.shimmerLayout.setVisibility(View.INVISIBLE);
        homeFragment.contentLayout.setVisibility(View.VISIBLE);
        if (homeFragment.pageType.equalsIgnoreCase("home")) {
            homeFragment.sportsLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void loadEventTicker() {
        // The ticker request takes "live-casino" with a hyphen, while pageType uses an underscore;
        // other page types pass through unchanged. The answer goes to ProviderCallback with mode
        // 2.
        String pageType = Objects.equals(this.pageType, "live_casino") ? "live-casino" : this.pageType;
        String apiKey = getResources().getString(StringResources.aoi_server_api_key);
        RetrofitClient.getPrimaryClient().create(AIOServicesInterface.class).getEventTickerText(apiKey, AIOApplication.getAuthToken(this.context), pageType).enqueue(new ProviderCallback(this, this.context, 2));
    }

    /**
     * Hides the shimmer, the banner area and the slider but leaves the loading label's visibility
     * as it is, only replacing its text with the error message.
     */
    public final void showBannerError() {
        this.bannerShimmer.setVisibility(View.GONE);
        this.bannersAreaView.setVisibility(View.GONE);
        this.bannerSlider.setVisibility(View.GONE);
        this.bannerLoadingLabel.setText(this.context.getResources().getString(StringResources.error_loading_banners));
    }

    /**
     * Puts the page number and the page type into the fragment arguments, where onCreate reads
     * them back.
     */
    public static HomeFragment newInstance(int i6, String str) {
        HomeFragment homeFragment = new HomeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("page", i6);
        bundle.putString("page_type", str);
        homeFragment.setArguments(bundle);
        return homeFragment;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.context = getContext();
        // Without arguments, pageType keeps its "home" default.
        if (getArguments() != null) {
            getArguments().getInt("page");
            this.pageType = getArguments().getString("page_type");
        }
    }

    /**
     * Binds every view, wires the listeners and starts the requests. The page-type branches decide
     * which adapter drives bannersRecycler, and the slider setup comes last, after the first data
     * load has been queued.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(LayoutIds.activity_home, viewGroup, false);
        this.rootView = inflate;
        this.searchEditText = (EditText) inflate.findViewById(ViewIds.edt_search);
        ImageView imageView = (ImageView) this.rootView.findViewById(ViewIds.icon_search);
        this.searchIcon = imageView;
        this.searchEditText.addTextChangedListener(new MultiTextWatcher(this, 12));
        this.searchIcon.setOnClickListener(new ActionClickListener(this, 0));
        // Refreshed with the localized label on each view creation, so that searchGames can
        // recognise the placeholder text as no filter.
        searchByProvidersLabel = this.context.getResources().getString(StringResources.search_by_providers);
        this.bannerShimmer = (ShimmerFrameLayout) this.rootView.findViewById(ViewIds.home_spinner_banner);
        this.bannerLoadingLabel = (TextView) this.rootView.findViewById(ViewIds.home_lbl_loadingbanner);
        this.bannersAreaView = this.rootView.findViewById(ViewIds.home_banners_area_view);
        this.bannerSlider = (AutoScrollViewPager) this.rootView.findViewById(ViewIds.slider);
        this.shimmerLayout = (ConstraintLayout) this.rootView.findViewById(ViewIds.shimmer_animation);
        this.marqueeText = (TextView) this.rootView.findViewById(ViewIds.marqueeText);
        this.contentLayout = (ConstraintLayout) this.rootView.findViewById(ViewIds.layout_one);
        this.withdrawalCountText = (TextView) this.rootView.findViewById(ViewIds.withdrawal_msg);
        this.pendingWithdrawLayout = (RelativeLayout) this.rootView.findViewById(ViewIds.pending_withdraw);
        // A TextView scrolls its marquee only while it is selected.
        this.marqueeText.setSelected(true);
        this.searchLayout = (LinearLayout) this.rootView.findViewById(ViewIds.search_layout);
        this.sportsLayout = (LinearLayout) this.rootView.findViewById(ViewIds.sports_layout);
        this.sportsbookButton = (Button) this.rootView.findViewById(ViewIds.sportsbook_btn);
        ((Button) this.rootView.findViewById(ViewIds.sportsexchange_btn)).setOnClickListener(new ActionClickListener(this, 2));
        this.sportsbookButton.setOnClickListener(new ActionClickListener(this, 3));
        // Animates textColor between the two given values. ArgbEvaluator blends each colour
        // channel separately, so every intermediate value is a valid colour rather than a step
        // between two plain integers.
        ValueAnimator ofInt = ObjectAnimator.ofInt(this.marqueeText, "textColor", -13312, -921103);
        ofInt.setDuration(500L);
        ofInt.setEvaluator(new ArgbEvaluator());
        // -1 is ValueAnimator.INFINITE. With REVERSE, each 500 ms pass runs forward and then back
        // until onDestroyView cancels it.
        ofInt.setRepeatCount(-1);
        ofInt.setRepeatMode(ValueAnimator.REVERSE);
        ofInt.start();
        this.marqueeAnimator = ofInt;
        // Runs before the page-type branches, so pageId is already set when fetchSearchProviders
        // reads it further down.
        loadBannersAndCategories();
        if (this.pageType.equalsIgnoreCase("home")) {
            loadEventTicker();
            // 8 is View.GONE: on home the sports buttons are shown and the search bar is hidden.
            if (this.sportsLayout.getVisibility() == 8) {
                this.sportsLayout.setVisibility(View.VISIBLE);
            }
            this.searchLayout.setVisibility(View.GONE);
            GameListAdapter gameListAdapter = new GameListAdapter(this.context, this.categoryBanners, this.pageType, 1);
            this.gameListAdapter = gameListAdapter;
            this.bannersRecycler = (RecyclerView) this.rootView.findViewById(ViewIds.category_banners_rv);
            getActivity();
            // Home pages lay the category banners out with a grid manager, while casino pages use
            // a linear one for the category strip.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(2);
            this.bannersRecycler.setLayoutManager(gridLayoutManager);
            this.bannersRecycler.setAdapter(this.gameListAdapter);
        } else if (this.pageType.equalsIgnoreCase("casino") || this.pageType.equalsIgnoreCase("live_casino")) {
            loadEventTicker();
            // 0 is View.VISIBLE: casino and live casino pages hide the sports buttons and show the
            // search bar.
            if (this.sportsLayout.getVisibility() == 0) {
                this.sportsLayout.setVisibility(View.GONE);
            }
            this.searchLayout.setVisibility(View.VISIBLE);
            Context context = this.context;
            // The strip is given allCategories itself (the same list object the category request
            // fills) and this fragment as its listener.
            CategoryAdapter categoryAdapter = new CategoryAdapter();
            categoryAdapter.highlightFirst = true;
            categoryAdapter.selectedPosition = -1;
            categoryAdapter.categories = this.allCategories;
            categoryAdapter.context = context;
            categoryAdapter.listener = this;
            this.categoryAdapter = categoryAdapter;
            this.bannersRecycler = (RecyclerView) this.rootView.findViewById(ViewIds.category_banners_rv);
            this.bannersRecycler.setLayoutManager(new LinearLayoutManager(0));
            this.bannersRecycler.setAdapter(this.categoryAdapter);
            this.providerTypeSpinner = (TextView) this.rootView.findViewById(ViewIds.spinner_provider_type);
            // Only casino and live casino pages request providers here; other page types skip both
            // branches and leave categoryAdapter null.
            fetchSearchProviders();
        }
        // Created for every page type, with displayedCategories, which filterByProvider rewrites.
        this.navigationAdapter = new NavigationAdapter(this.context, this.displayedCategories, this.pageType);
        RecyclerView recyclerView = (RecyclerView) this.rootView.findViewById(ViewIds.category_list_rv);
        this.categoryListRecycler = recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(1));
        this.categoryListRecycler.setAdapter(this.navigationAdapter);
        ((NestedScrollView) this.rootView.findViewById(ViewIds.layout_main_home_fragment)).setOnTouchListener(new x1_2(this, 5));
        this.pagerDots = (LinearLayout) this.rootView.findViewById(ViewIds.pager_dots);
        // Turning off padding clipping, with 20 px padding on each side and a 20 px page margin,
        // lets the neighbouring banners show at the slider's edges.
        this.bannerSlider.setClipToPadding(false);
        this.bannerSlider.setPadding(20, 0, 20, 0);
        this.bannerSlider.setPageMargin(20);
        // Starts the slider's auto scrolling by scheduling its next scroll message
        AutoScrollViewPager slider = this.bannerSlider;
        Scroller scroller = slider.scroller;
        if (scroller != null) {
            double interval = slider.interval;
            // The delay is one scroll animation, scaled by swipeScrollFactor over
            // autoScrollFactor, plus the interval. For example, a 250 ms duration, factors 1 and 2
            // and a 1500 ms interval give 250 / 1 * 2 + 1500 = 2000 ms.
            long delay = (long) (scroller.getDuration() / slider.autoScrollFactor * slider.swipeScrollFactor + interval);
            // Clearing pending message 0 first keeps only one scheduled scroll.
            slider.scrollHandler.removeMessages(0);
            slider.scrollHandler.sendEmptyMessageDelayed(0, delay);
        }
        // Called after the scheduling above, so the first delay was computed from the interval
        // held before this call.
        this.bannerSlider.setInterval(4000L);
        this.bannerSlider.setCycle(true);
        // The child fragment manager ties the banner page fragments to this fragment's lifecycle;
        // the adapter pages over bannerFragments.
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), this.bannerFragments, this.pageType);
        this.bannerSlider.setAdapter(viewPagerAdapter);
        this.bannerSlider.addOnPageChangeListener(new PageChangeListener(this, 2));
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) this.rootView.findViewById(ViewIds.swipe_to_get_more_data);
        swipeRefreshLayout.setOnRefreshListener(new CallbackHandler2(26, this, swipeRefreshLayout));
        this.pendingWithdrawLayout.setOnClickListener(new ActionClickListener(this, 1));
        return this.rootView;
    }

    @Override
    public final void onDestroyView() {
        // Cancelling stops the endless animation from updating the TextView of the discarded view,
        // and clearing the field lets the next view creation start a fresh animator.
        if (this.marqueeAnimator != null) {
            this.marqueeAnimator.cancel();
            this.marqueeAnimator = null;
        }
        super.onDestroyView();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Called before the static AppPreferences.preferences is read. A missing count defaults to
        // 0 and hides the banner; a count of 3, for example, shows "3".
        AppPreferences.getInstance3(this.context);
        int pendingCount = AppPreferences.preferences.getInt("current_withdraw_pending_txns_count", 0);
        if (pendingCount == 0) {
            this.pendingWithdrawLayout.setVisibility(View.GONE);
            return;
        }
        this.pendingWithdrawLayout.setVisibility(View.VISIBLE);
        this.withdrawalCountText.setText(String.valueOf(pendingCount));
    }

    @Override
    public final void setMenuVisibility(boolean z4) {
        super.setMenuVisibility(z4);
        if (z4) {
            new Handler().post(new FragmentTask(this, 13));
        }
    }

    /**
     * Searches games by category, search text and provider filter. "All Providers" and the
     * localized placeholder label both mean no provider filter, and empty strings are turned into
     * null before the request is built.
     */
    public final void searchGames(String str, String str2) {
        String string = getResources().getString(StringResources.aoi_server_api_key);
        String authToken = AIOApplication.getAuthToken(this.context);
        String str3 = (Objects.equals(this.providerFilter, "All Providers") || Objects.equals(this.providerFilter, searchByProvidersLabel)) ? "" : this.providerFilter;
        int page = pageId;
        AIOServicesInterface aIOServicesInterface = RetrofitClient.getSecondaryClient().create(AIOServicesInterface.class);
        if (str != null && str.isEmpty()) {
            str = null;
        }
        String str4 = str2;
        if (str2 != null && str2.isEmpty()) {
            str4 = null;
        }
        if (str3 != null && str3.isEmpty()) {
            str3 = null;
        }
        // Without a category, the request carries the search text, the providers and pageId; with
        // a category, it carries the category, text and providers. For example, category "", text
        // "ace" and filter "All Providers" become null, "ace" and null, which selects the first
        // form.
        Call gamesList = (str == null || str.isEmpty()) ? aIOServicesInterface.getSearchGamesDetails(string, authToken, str4, str3, page) : aIOServicesInterface.getSearchGamesDetails(string, authToken, str, str4, str3);
        // Logs the full request URL before queuing it; the results go to ProviderCallback with
        // mode 1.
        AppLogger.log("qe.h", gamesList.request().url().toString());
        gamesList.enqueue(new ProviderCallback(this, this.context, 1));
    }
}
