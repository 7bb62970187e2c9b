/*
 * Builds a lobby page whose layout and requests depend on the page_type argument. "home" shows the
 * sports buttons and a two-column banner grid, while "casino" and "live_casino" show a search bar,
 * a horizontal category strip and a provider request. Each page requests slider banners and, when
 * no games are held yet, its category list, all through asynchronous Retrofit calls whose
 * callbacks get this fragment and a code naming the request. The static currentCategoryId, set by
 * loadContent, is read by loadProviders and searchGames, so loadContent must run before either
 * builds a query.
 */
package app.game;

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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import app.dispatch.MultiCallback;
import com.dranono.games.ApiCalls.AIOServicesInterface;
import com.dranono.games.util.AIOApplication;
import com.dranono.games.util.AutoScrollViewPager;

import java.util.ArrayList;
import java.util.Objects;

import app.callbacks.LayoutIds;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;

import retrofit2.Call;

import app.ui2.CasinoCategoryAdapter;
import app.ui2.ContentPagerAdapter;
import app.ui2.GamesAdapter;
import app.ui2.MainAdapter;

import app.tasks.CallbackRunner;

import network.RetrofitClient;

import ui.PageIds;
import app.ui2.AppPreferences;

import logging.AppLogger;

import app.listeners.CategoryAdapterListener;

import app.pager.SliderPageListener;

public class HomeFragment extends Fragment implements CategoryAdapterListener {
    /**
     * Static, so it is shared by every instance, and the page whose loadContent ran last decides
     * the category that later searches use.
     */
    public static int currentCategoryId = 1;
    /**
     * Replaced in onCreateView by the localized string, and searchGames treats a filter equal to
     * it as "no provider chosen".
     */
    public static String searchHint = "Search by Providers";
    public Context context;
    public final ArrayList providerItems = new ArrayList<>();
    public final ArrayList bannerItems = new ArrayList<>();
    public final ArrayList homeBanners = new ArrayList<>();
    public final ArrayList allGames = new ArrayList<>();
    public GamesAdapter categoryAdapter;
    public RecyclerView categoryList;
    public MainAdapter listAdapter;
    public ConstraintLayout loadingLayout;
    public LinearLayout dotsLayout;
    public AutoScrollViewPager slider;
    public Button sportsbookButton;
    public EditText searchEdit;
    public ImageView searchIcon;
    public String searchQuery;
    public RecyclerView bannerList;
    public CasinoCategoryAdapter casinoAdapter;
    public TextView providerTypeLabel;
    public TextView loadingLabel;
    public TextView marqueeText;
    public TextView withdrawalMessage;
    public RelativeLayout pendingWithdrawLayout;
    public ShimmerFrameLayout bannerShimmer;
    public String pageType = "home";
    public boolean[] flags;
    public View bannersArea;
    public ConstraintLayout contentLayout;
    public LinearLayout searchLayout;
    public LinearLayout sportsLayout;
    public final ArrayList pendingItems = new ArrayList<>();
    /**
     * searchGames only sends this as the category name when it is neither "All Providers" nor
     * searchHint.
     */
    public String providerFilter = "";
    public View rootView;
    private ValueAnimator marqueeAnimator;

    /**
     * Swaps the loading layout for the content. The sports buttons come back only on the "home"
     * page, because loadContent hid them while loading.
     */
    public static void showContent(HomeFragment fragment) {
        fragment.loadingLayout.setVisibility(View.INVISIBLE);
        fragment.contentLayout.setVisibility(View.VISIBLE);
        if (fragment.pageType.equalsIgnoreCase("home")) {
            fragment.sportsLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The page number is stored but onCreate discards it, so only page_type changes behaviour.
     */
    public static HomeFragment newInstance(int i, String pagesType) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putInt("page", i);
        args.putString("page_type", pagesType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Uses the search overload only for a non-empty searchQuery. Null or "" requests every
     * provider of the current category, and the response goes to the callback tagged 3.
     */
    public final void loadProviders() {
        String apiKey = getResources().getString(StringResources.aoi_server_api_key);
        String user = AIOApplication.getAuthToken(this.context);
        int i = currentCategoryId;
        String search = this.searchQuery;
        AIOServicesInterface services = RetrofitClient.getDefaultClient().create(AIOServicesInterface.class);
        (search != null && !search.isEmpty() ? services.getSearchProviderDetails(apiKey, user, i, search) : services.getSearchProviderDetails(apiKey, user, i)).enqueue(new ApiResponseCallback(this, this.context, 3));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = getContext();
        if (getArguments() != null) {
            getArguments().getInt("page");
            this.pageType = getArguments().getString("page_type");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(LayoutIds.activity_home, container, false);
        this.searchEdit = (EditText) this.rootView.findViewById(ViewIds.edt_search);
        this.searchIcon = (ImageView) this.rootView.findViewById(ViewIds.icon_search);
        // Listeners are told apart by their integer code. The search icon, pending-withdraw bar,
        // exchange button and sportsbook button use codes 0, 1, 2 and 3.
        this.searchEdit.addTextChangedListener(new MultiTextWatcher(this, 12));
        this.searchIcon.setOnClickListener(new LobbyTabClickListener(this, 0));
        searchHint = this.context.getResources().getString(StringResources.search_by_providers);
        this.bannerShimmer = (ShimmerFrameLayout) this.rootView.findViewById(ViewIds.home_spinner_banner);
        this.loadingLabel = (TextView) this.rootView.findViewById(ViewIds.home_lbl_loadingbanner);
        this.bannersArea = this.rootView.findViewById(ViewIds.home_banners_area_view);
        this.loadingLayout = (ConstraintLayout) this.rootView.findViewById(ViewIds.shimmer_animation);
        this.marqueeText = (TextView) this.rootView.findViewById(ViewIds.marqueeText);
        this.contentLayout = (ConstraintLayout) this.rootView.findViewById(ViewIds.layout_one);
        this.withdrawalMessage = (TextView) this.rootView.findViewById(ViewIds.withdrawal_msg);
        this.pendingWithdrawLayout = (RelativeLayout) this.rootView.findViewById(ViewIds.pending_withdraw);
        this.slider = (AutoScrollViewPager) this.rootView.findViewById(ViewIds.slider);
        this.marqueeText.setSelected(true);
        this.searchLayout = (LinearLayout) this.rootView.findViewById(ViewIds.search_layout);
        this.sportsLayout = (LinearLayout) this.rootView.findViewById(ViewIds.sports_layout);
        this.sportsbookButton = (Button) this.rootView.findViewById(ViewIds.sportsbook_btn);
        ((Button) this.rootView.findViewById(ViewIds.sportsexchange_btn)).setOnClickListener(new LobbyTabClickListener(this, 2));
        this.sportsbookButton.setOnClickListener(new LobbyTabClickListener(this, 3));
        // Animates the marquee text colour between two ARGB ints. The ArgbEvaluator interpolates
        // each channel instead of the raw int value, and the animator is kept so onDestroyView can
        // stop it.
        ValueAnimator animColor = ObjectAnimator.ofInt(this.marqueeText, "textColor", new int[]{-13312, -921103});
        animColor.setDuration(500);
        animColor.setEvaluator(new ArgbEvaluator());
        // It loops forever and reverses on each pass, so the colour fades back and forth.
        animColor.setRepeatCount(ValueAnimator.INFINITE);
        animColor.setRepeatMode(ValueAnimator.REVERSE);
        animColor.start();
        this.marqueeAnimator = animColor;
        // Runs before the adapters below are created. It sets currentCategoryId, which
        // loadProviders reads a few lines later on casino pages.
        loadContent();
        if (this.pageType.equalsIgnoreCase("home")) {
            loadTicker();
            if (this.sportsLayout.getVisibility() == View.GONE) {
                this.sportsLayout.setVisibility(View.VISIBLE);
            }
            this.searchLayout.setVisibility(View.GONE);
            // On "home" the strip is a two-column grid fed by homeBanners, and the search bar is
            // hidden.
            this.categoryAdapter = new GamesAdapter(this.context, this.homeBanners, this.pageType, 1);
            this.bannerList = (RecyclerView) this.rootView.findViewById(ViewIds.category_banners_rv);
            getActivity();
            this.bannerList.setLayoutManager(new GridLayoutManager(this.context, 2));
            this.bannerList.setAdapter(this.categoryAdapter);
        } else if (this.pageType.equalsIgnoreCase("casino") || this.pageType.equalsIgnoreCase("live_casino")) {
            loadTicker();
            if (this.sportsLayout.getVisibility() == View.VISIBLE) {
                this.sportsLayout.setVisibility(View.GONE);
            }
            this.searchLayout.setVisibility(View.VISIBLE);
            // The casino strip starts with allSelected set and selectedPosition -1. It shares the
            // allGames list and reports picks back to this fragment through
            // CategoryAdapterListener.
            CasinoCategoryAdapter adapter = new CasinoCategoryAdapter();
            adapter.allSelected = true;
            adapter.selectedPosition = -1;
            adapter.items = this.allGames;
            adapter.context = this.context;
            adapter.listener = this;
            this.casinoAdapter = adapter;
            this.bannerList = (RecyclerView) this.rootView.findViewById(ViewIds.category_banners_rv);
            this.bannerList.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
            this.bannerList.setAdapter(this.casinoAdapter);
            this.providerTypeLabel = (TextView) this.rootView.findViewById(ViewIds.spinner_provider_type);
            // Only the casino pages request providers, so the "home" page makes no provider
            // request here.
            loadProviders();
        }
        // Every page type gets this vertical list, and it reads providerItems in place, so the
        // list is changed and notified rather than replaced.
        this.listAdapter = new MainAdapter(this.context, this.providerItems, this.pageType);
        this.categoryList = (RecyclerView) this.rootView.findViewById(ViewIds.category_list_rv);
        this.categoryList.setLayoutManager(new LinearLayoutManager(this.context));
        this.categoryList.setAdapter(this.listAdapter);
        ((NestedScrollView) this.rootView.findViewById(ViewIds.layout_main_home_fragment)).setOnTouchListener(new ScrollTouchListener(this));
        this.dotsLayout = (LinearLayout) this.rootView.findViewById(ViewIds.pager_dots);
        // Turning off padding clipping together with the 20-unit side padding and page margin lets
        // parts of the next and previous banners show at the edges.
        this.slider.setClipToPadding(false);
        this.slider.setPadding(20, 0, 20, 0);
        this.slider.setPageMargin(20);
        // schedule the next auto scroll once the current scroll has finished
        AutoScrollViewPager viewPager = this.slider;
        Scroller scroller = viewPager.scroller;
        if (scroller != null) {
            double interval = viewPager.interval;
            // Waits for the current scroll to finish before adding the interval. For example, a
            // 250 ms scroller duration with both factors at 1 and an interval of 1500 gives 1750
            // ms. This runs before setInterval(4000), so it uses the pager's earlier interval.
            long delay = (long) (scroller.getDuration() / viewPager.autoScrollFactor * viewPager.swipeScrollFactor + interval);
            // Removing any queued message 0 first keeps a second auto-scroll from being scheduled
            // on top of one that is already waiting.
            viewPager.scrollHandler.removeMessages(0);
            viewPager.scrollHandler.sendEmptyMessageDelayed(0, delay);
        }
        this.slider.setInterval(4000);
        this.slider.setCycle(true);
        // Child fragment manager because the banner pages are fragments nested inside this one.
        // The adapter reads bannerItems.
        this.slider.setAdapter(new ContentPagerAdapter(getChildFragmentManager(), this.bannerItems, this.pageType));
        this.slider.addOnPageChangeListener(new SliderPageListener(this, 2));
        SwipeRefreshLayout mSwipeRefreshLayout = (SwipeRefreshLayout) this.rootView.findViewById(ViewIds.swipe_to_get_more_data);
        mSwipeRefreshLayout.setOnRefreshListener(new HomeRefreshListener(this, mSwipeRefreshLayout));
        this.pendingWithdrawLayout.setOnClickListener(new LobbyTabClickListener(this, 1));
        return this.rootView;
    }

    @Override
    public final void onDestroyView() {
        // The colour animation repeats without end, so it is cancelled here. Otherwise it would
        // keep running against the marquee view after that view is destroyed.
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
        AppPreferences.getInstance3(this.context);
        // The count comes from preferences on each resume. A count of 0 hides the bar, and a count
        // of 3 shows it with the text "3".
        int pendingTxnCount = AppPreferences.prefs.getInt("current_withdraw_pending_txns_count", 0);
        if (pendingTxnCount == 0) {
            this.pendingWithdrawLayout.setVisibility(View.GONE);
            return;
        }
        this.pendingWithdrawLayout.setVisibility(View.VISIBLE);
        this.withdrawalMessage.setText(String.valueOf(pendingTxnCount));
    }

    /**
     * Searches games by provider id and by title within currentCategoryId. The provider filter is
     * sent as the category name. The response goes to the callback tagged 1.
     */
    public final void searchGames(String id, String title) {
        Call call;
        String apiKey = getResources().getString(StringResources.aoi_server_api_key);
        String user = AIOApplication.getAuthToken(this.context);
        String categoryName = "";
        if (!Objects.equals(this.providerFilter, "All Providers") && !Objects.equals(this.providerFilter, searchHint)) {
            categoryName = this.providerFilter;
        }
        int catId = currentCategoryId;
        AIOServicesInterface apis = RetrofitClient.getSecondaryClient().create(AIOServicesInterface.class);
        // An empty string becomes null, while null and non-empty values pass through. So title ""
        // is sent as null and title "roulette" is sent unchanged.
        String gpmId = (id == null || !id.isEmpty()) ? id : null;
        String gName = (title == null || !title.isEmpty()) ? title : null;
        String catName = (categoryName == null || !categoryName.isEmpty()) ? categoryName : null;
        // Without a provider id the call is scoped by category id. With one, the overload takes
        // the id in place of the category id.
        if (gpmId == null || gpmId.isEmpty()) {
            call = apis.getSearchGamesDetails(apiKey, user, gName, catName, catId);
        } else {
            call = apis.getSearchGamesDetails(apiKey, user, gpmId, gName, catName);
        }
        AppLogger.log("te.h", call.request().url().toString());
        call.enqueue(new ApiResponseCallback(this, this.context, 1));
    }

    @Override
    public final void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (menuVisible) {
            // The post defers the CallbackRunner with code 16 until the current message has been
            // handled on this thread's looper. It runs each time the page becomes visible.
            new Handler().post(new CallbackRunner(this, 16));
        }
    }

    /**
     * Applies a provider chosen in the category strip. loadProviders runs with the raw value
     * first, including "All Games".
     */
    public final void filterByProvider(String provider) {
        this.searchQuery = provider;
        loadProviders();
        // "All Games", in any case, restores the full list locally from allGames with no game
        // search. Any other value is searched as a provider id together with the current search
        // text.
        if (provider != null && provider.equalsIgnoreCase("All Games")) {
            this.searchQuery = "";
            this.providerItems.clear();
            this.providerItems.addAll(this.allGames);
            this.listAdapter.notifyDataSetChanged();
            return;
        }
        searchGames(provider, this.searchEdit.getText().toString());
    }

    /**
     * The API expects "live-casino" with a hyphen where the page type uses an underscore. Other
     * page types are sent as they are, and the response goes to the callback tagged 2.
     */
    public final void loadTicker() {
        String gameType = this.pageType;
        if (Objects.equals(gameType, "live_casino")) {
            gameType = "live-casino";
        }
        String apiKey = getResources().getString(StringResources.aoi_server_api_key);
        RetrofitClient.getDefaultClient().create(AIOServicesInterface.class).getEventTickerText(apiKey, AIOApplication.getAuthToken(this.context), gameType).enqueue(new ApiResponseCallback(this, this.context, 2));
    }

    /**
     * Maps the page type to its page id. Any other type gives 0, and Integer.parseInt throws if
     * the configured id is not numeric. The id is also stored in currentCategoryId.
     */
    public final void loadContent() {
        int catId = 0;
        if (this.pageType.equalsIgnoreCase("live_casino")) {
            catId = Integer.parseInt(PageIds.liveCasinoPageId);
        } else if (this.pageType.equalsIgnoreCase("casino")) {
            catId = Integer.parseInt(PageIds.casinoPageId);
        } else if (this.pageType.equalsIgnoreCase("home")) {
            catId = Integer.parseInt(PageIds.homePageId);
        }
        currentCategoryId = catId;
        String categoryUrl = String.valueOf(catId);
        // Online, the banner shimmer shows while the banners load, and the response goes to
        // MultiCallback with code 26. Offline, the banner area is replaced by an error and a
        // toast.
        if (AIOApplication.isNetworkConnected(this.context)) {
            this.bannerShimmer.setVisibility(View.VISIBLE);
            Call gotoGetBannersMethod = RetrofitClient.getSecondaryClient().create(AIOServicesInterface.class).getBannersByPageId(this.context.getResources().getString(StringResources.aoi_server_api_key), AIOApplication.getAuthToken(this.context), categoryUrl);
            gotoGetBannersMethod.enqueue(new MultiCallback(this, 26));
        } else {
            showBannerError();
            Context context2 = this.context;
            AIOApplication.showToast(context2, context2.getResources().getString(StringResources.no_internet_err));
        }
        // With no games held, the content is hidden behind the loading layout and categories are
        // requested with "true" through callback 0. Otherwise the adapters only redraw what is
        // already held. casinoAdapter is null on the "home" page.
        if (this.allGames.size() == 0) {
            this.loadingLayout.setVisibility(View.VISIBLE);
            this.contentLayout.setVisibility(View.INVISIBLE);
            this.sportsLayout.setVisibility(View.GONE);
            String apiKey = getResources().getString(StringResources.aoi_server_api_key);
            String user = AIOApplication.getAuthToken(this.context);
            AIOServicesInterface apiService = RetrofitClient.getDefaultClient().create(AIOServicesInterface.class);
            apiService.getCategoriesByPagesId(apiKey, user, catId, "true").enqueue(new ApiResponseCallback(this, this.context, 0));
            return;
        }
        this.listAdapter.notifyDataSetChanged();
        CasinoCategoryAdapter casinoCategoryAdapter = this.casinoAdapter;
        if (casinoCategoryAdapter != null) {
            casinoCategoryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Hides the shimmer, banner area and slider, leaving the error text in the loading label as
     * the only banner feedback.
     */
    public final void showBannerError() {
        this.bannerShimmer.setVisibility(View.GONE);
        this.bannersArea.setVisibility(View.GONE);
        this.slider.setVisibility(View.GONE);
        this.loadingLabel.setText(this.context.getResources().getString(StringResources.error_loading_banners));
    }
}
