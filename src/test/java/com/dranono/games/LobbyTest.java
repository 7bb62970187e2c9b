package com.dranono.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.callbacks.StringResources;
import app.game.BannerPageFragment;
import app.game.GameJsBridge;
import app.game.GameWebFragment;
import app.game.WebViewFragment;
import app.ui2.AppPreferences;
import app.ui2.CategoryViewHolder;
import app.ui2.CategoryViewHolder2;
import app.ui2.MainAdapter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import com.dranono.games.util.AIOApplication;
import app.game.HomeFragment;
import com.dranono.games.model.GamePagesCategoriesList;
import com.dranono.games.model.NavigationItemModel;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import wheel.WheelItem;

/** The lobby: pages with their categories and games, game launch, drawer navigation, spin wheel, pending-withdrawal badge. */
@RunWith(RobolectricTestRunner.class)
public class LobbyTest {
    @Rule public final AppRun.StandIn standIn = new AppRun.StandIn();
    /**
     * Every lobby opened in a test, in order, including a second lobby opened from the same login.
     */
    private final List<WDLobbyActivity> lobbies = new ArrayList<>();

    @After public void disconnectLobbies() {
        for (WDLobbyActivity lobby : lobbies) lobby.pusher.disconnect();
    }

    /** Opens the lobby the intent names and keeps it for the clean-up; drops the deposit screen it sends newcomers to. */
    private WDLobbyActivity openLobby(Intent intent) throws Exception {
        WDLobbyActivity lobby = (WDLobbyActivity) AppRun.open(intent);
        lobbies.add(lobby);
        // The lobby starts a deposit screen for new accounts as soon as it opens. Consuming that
        // intent here means the next AppRun.nextStarted(lobby) returns only what the test's own
        // click launched.
        shadowOf(lobby).getNextStartedActivity();
        return lobby;
    }

    /** The page fragment the lobby pager shows at the given position. */
    private static Fragment page(WDLobbyActivity lobby, int position) {
        // Looks a page up by the tag convention FragmentPagerAdapter uses,
        // "android:switcher:<pager id>:<position>". Position 5 is home, 1 casino, 3 sportsbook and
        // 4 the second web game page. The result is null until the pager has created that page.
        return lobby.getSupportFragmentManager().findFragmentByTag("android:switcher:" + app.callbacks.ViewIds.main_sports_viewpager + ":" + position);
    }

    @Test public void loginOpensLobbyWithHomeCategories() throws Exception {
        Intent next = AppRun.logIn();
        assertEquals(WDLobbyActivity.class.getName(), next.getComponent().getClassName());
        WDLobbyActivity lobby = openLobby(next);
        AppRun.await("home page", () -> page(lobby, 5) instanceof HomeFragment);
        HomeFragment home = (HomeFragment) page(lobby, 5);
        AppRun.await("home categories", () -> !home.providerItems.isEmpty());
        AppRun.await("ticker", () -> home.marqueeText.getText().toString().contains("Lucky Sevens"));
        AppRun.await("banner slider", () -> home.slider.getAdapter().getCount() == 2);
        assertEquals(2, home.providerItems.size());
    }

    @Test public void lobbyOpenedWithoutANetworkShowsTheBannerError() throws Exception {
        Intent next = AppRun.logIn();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network before the lobby is created makes its connectivity check
        // fail from the start, so the banner request is never made and the slider stays hidden.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        WDLobbyActivity lobby = openLobby(next);
        AppRun.await("home page", () -> page(lobby, 5) instanceof HomeFragment);
        HomeFragment home = (HomeFragment) page(lobby, 5);
        assertEquals(View.GONE, home.slider.getVisibility());
        assertEquals(lobby.getString(StringResources.error_loading_banners), home.loadingLabel.getText().toString());
    }

    /** The first category row of a lobby page, once it is laid out. */
    private static CategoryViewHolder2 firstRow(HomeFragment home) throws Exception {
        // findViewHolderForAdapterPosition returns null until the RecyclerView has laid out that
        // row, so the wait covers both data and layout.
        AppRun.await("category rows", () -> home.categoryList.findViewHolderForAdapterPosition(0) != null);
        return (CategoryViewHolder2) home.categoryList.findViewHolderForAdapterPosition(0);
    }

    @Test public void categoryButtonOpensAllItsGames() throws Exception {
        WDLobbyActivity lobby = openLobby(AppRun.logIn());
        AppRun.await("home page", () -> page(lobby, 5) instanceof HomeFragment);
        HomeFragment home = (HomeFragment) page(lobby, 5);
        firstRow(home).goButton.performClick();
        Intent next = AppRun.nextStarted(lobby);
        assertEquals(AllGamesActivity.class.getName(), next.getComponent().getClassName());
        AllGamesActivity allGames = (AllGamesActivity) AppRun.open(next);
        AppRun.await("category games", () -> allGames.gamesList.size() == 3);
        assertEquals("Popular", ((TextView) allGames.findViewById(app.callbacks.ViewIds.tvTitle)).getText().toString());
    }

    @Test public void gameTileOpensGameScreenWithLaunchUrl() throws Exception {
        WDLobbyActivity lobby = openLobby(AppRun.logIn());
        AppRun.await("home page", () -> page(lobby, 5) instanceof HomeFragment);
        RecyclerView games = firstRow((HomeFragment) page(lobby, 5)).gamesList;
        AppRun.await("game tiles", () -> games.findViewHolderForAdapterPosition(0) != null);
        games.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = AppRun.nextStarted(lobby);
        assertEquals(PokerEltaTixActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(standIn.api.getBaseUrl() + "play/aviator?provider=spribe", next.getStringExtra("aio_pokergameurl"));
    }

    /** The lobby's sportsbook tab, selected, once its page has loaded a game address. */
    private static GameWebFragment sportsPage(WDLobbyActivity lobby) throws Exception {
        // Selecting tab 3 moves the pager to the sportsbook page; the page then loads its URL
        // asynchronously.
        lobby.getTabLayout().getTabAt(3).select();
        AppRun.await("sportsbook page", () -> page(lobby, 3) instanceof GameWebFragment);
        GameWebFragment sports = (GameWebFragment) page(lobby, 3);
        // ShadowWebView reports null until loadUrl has been called at least once, which is the
        // signal that the page has fetched its game address.
        AppRun.await("sportsbook url", () -> shadowOf(sports.webView).getLastLoadedUrl() != null);
        return sports;
    }

    @Test public void sportsAndAviatorTabsLoadTheirGamePages() throws Exception {
        WDLobbyActivity lobby = openLobby(AppRun.logIn());
        GameWebFragment sports = sportsPage(lobby);
        assertEquals(standIn.api.getBaseUrl() + "play/sportsbook?provider=dreamsports", shadowOf(sports.webView).getLastLoadedUrl());
        lobby.getTabLayout().getTabAt(4).select();
        AppRun.await("aviator page", () -> page(lobby, 4) instanceof WebViewFragment);
        WebViewFragment aviator = (WebViewFragment) page(lobby, 4);
        AppRun.await("aviator url", () -> shadowOf(aviator.webView).getLastLoadedUrl() != null);
        // Only the prefix is checked for the second web page, since its query part is not pinned
        // by this test.
        assertTrue(shadowOf(aviator.webView).getLastLoadedUrl().startsWith(standIn.api.getBaseUrl() + "play/"));
    }

    @Test public void betbySessionRefreshFromThePageScriptThreadReloadsTheSportsbook() throws Exception {
        WDLobbyActivity lobby = openLobby(AppRun.logIn());
        GameWebFragment sports = sportsPage(lobby);
        // Page script calls the bridge on a WebView thread, not the main one.
        Throwable[] failure = new Throwable[1];
        // The bridge is called off the main thread, the way a page script reaches a JavaScript
        // interface. Any throwable is caught into the array so that it can be asserted on the test
        // thread, because a failure on another thread would not fail the test by itself.
        Thread script = new Thread(() -> {
            try {
                new GameJsBridge(sports).onSessionRefresh();
            } catch (Throwable e) {
                failure[0] = e;
            }
        });
        script.start();
        // join() makes sure the call has returned before its failure slot is read.
        script.join();
        assertEquals(null, failure[0]);
        // The reload itself reaches the web view later, so the URL is polled until it ends with
        // the provider parameter the refresh asks for.
        AppRun.await("betby url", () -> shadowOf(sports.webView).getLastLoadedUrl().endsWith("?provider=betby"));
    }

    @Test public void drawerItemsOpenTheirScreens() throws Exception {
        WDLobbyActivity lobby = openLobby(AppRun.logIn());
        // The account menu's adapter is built only after the profile loads, so the recycler is
        // fetched only once the adapter exists.
        AppRun.await("account menu", () -> lobby.getProfileNavigationAdapter2() != null);
        RecyclerView menu = lobby.getProfileNavigationRecycler2();
        AppRun.await("menu rows", () -> menu.findViewHolderForAdapterPosition(2) != null);
        // rows: account, deposit, withdraw, ...
        menu.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Each click is checked right after it happens, so every AppRun.nextStarted call reads the
        // intent of one click only.
        assertEquals(WithdrawCashActivity.class.getName(), AppRun.nextStarted(lobby).getComponent().getClassName());
        menu.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(AccountActivity.class.getName(), AppRun.nextStarted(lobby).getComponent().getClassName());
    }

    /** A list's row at that position, scrolled to and laid out. */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) throws Exception {
        list.scrollToPosition(position);
        // scrollToPosition only requests the scroll. The row exists once a layout pass has run,
        // which AppRun.awaitAdvancing waits for in 20 ms steps.
        AppRun.awaitAdvancing("row " + position, Duration.ofMillis(20), () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** The drawer row with that title. */
    private static RecyclerView.ViewHolder drawerRow(RecyclerView menu, String title) throws Exception {
        List<?> rows = ((MainAdapter) menu.getAdapter()).items;
        int position = -1;
        // A linear scan by displayed title. If the title appears more than once, the last matching
        // index wins.
        for (int i = 0; i < rows.size(); i++) if (((NavigationItemModel) rows.get(i)).getTitle().equals(title)) position = i;
        return row(menu, position);
    }

    @Test public void drawerRowsShowOnceAfterMyProfileAndTermsUnfoldsOnFirstTapIntoTermsAndPrivacy() throws Exception {
        WDLobbyActivity lobby = openLobby(AppRun.logIn());
        AppRun.await("account menu", () -> lobby.getProfileNavigationAdapter2() != null);
        // A reference to the current adapter is kept so that a rebuild can be detected later by
        // identity rather than by content.
        MainAdapter first = lobby.getProfileNavigationAdapter2();
        drawerRow(lobby.getProfileNavigationRecycler2(), lobby.getString(StringResources.sidebar_my_profile)).itemView.performClick();
        EditProfileActivity profile = (EditProfileActivity) AppRun.open(AppRun.nextStarted(lobby));
        AppRun.await("the profile", () -> "Demo".contentEquals(profile.edt_first_name.getText()));
        profile.edt_first_name.setText("Dana");
        profile.crd_proceed.performClick();
        // the saved profile has the lobby fetch the profile again and build its menus again
        AppRun.await("menus built again", () -> lobby.getProfileNavigationAdapter2() != first);
        List<String> titles = new ArrayList<>();
        for (Object row : lobby.getProfileNavigationAdapter2().items) titles.add(((NavigationItemModel) row).getTitle());
        // A LinkedHashSet keeps the first occurrence of each title in order and drops repeats. The
        // list therefore equals its deduplicated copy only if no title repeats; for example, [a,
        // b, a] becomes [a, b] and the assertion fails.
        assertEquals(new ArrayList<>(new LinkedHashSet<>(titles)), titles);
        assertTrue(titles.contains(lobby.getString(StringResources.loyalty_program)));
        CategoryViewHolder terms = (CategoryViewHolder) drawerRow(lobby.getProfileNavigationRecycler2(), lobby.getString(StringResources.sidebar_terms_service));
        terms.itemView.performClick();
        // The first tap on the terms row shows its nested list in place rather than opening a
        // screen.
        assertEquals(View.VISIBLE, terms.categoryList.getVisibility());
        // the unfolded list's first row opens the terms screen, whose back returns to the lobby; the second the privacy policy
        row(terms.categoryList, 0).itemView.performClick();
        TermsAndConditionsActivity termsScreen = (TermsAndConditionsActivity) AppRun.open(AppRun.nextStarted(lobby));
        assertTrue(InfoScreensTest.shown(termsScreen).contains("About us placeholder text."));
        // R.id is used here while the other lookups use app.callbacks.ViewIds; both resolve a view
        // id within the shown screen.
        termsScreen.findViewById(R.id.navigateBack).performClick();
        assertTrue(termsScreen.isFinishing());
        // Back on the terms screen finishes only that screen; the lobby beneath stays alive.
        assertFalse(lobby.isFinishing());
        row(terms.categoryList, 1).itemView.performClick();
        assertEquals(PrivacyPolicyActivity.class.getName(), AppRun.nextStarted(lobby).getComponent().getClassName());
    }

    /** The laid-out slider page of a lobby page's banner at that index. */
    private static View banner(HomeFragment page, int index) throws Exception {
        page.slider.setCurrentItem(index);
        // A one-slot array lets the polling lambda hand the found fragment back, since a lambda
        // cannot assign a local variable.
        BannerPageFragment[] shown = new BannerPageFragment[1];
        AppRun.await("banner " + index, () -> {
            for (Fragment fragment : page.getChildFragmentManager().getFragments()) {
                // The fragment's position field is compared with index + 1, so slider index 1
                // matches the fragment whose position is 2. A fragment whose view is not yet
                // created is skipped.
                if (fragment instanceof BannerPageFragment && ((BannerPageFragment) fragment).position == index + 1 && fragment.getView() != null) shown[0] = (BannerPageFragment) fragment;
            }
            return shown[0] != null;
        });
        return shown[0].getView().findViewById(app.callbacks.ViewIds.aio_banner);
    }

    @Test public void bannersSwitchLobbyPagesOrOpenTheirScreens() throws Exception {
        WDLobbyActivity lobby = openLobby(AppRun.logIn());
        AppRun.await("home page", () -> page(lobby, 5) instanceof HomeFragment);
        AppRun.await("home banners", () -> ((HomeFragment) page(lobby, 5)).slider.getAdapter().getCount() == 2);
        banner((HomeFragment) page(lobby, 5), 1).performClick();
        // The home page's second banner switches the lobby pager to item 1 instead of starting an
        // activity.
        assertEquals(1, lobby.getMainViewPager().getCurrentItem());
        // currentCategoryId is a static field shared by every HomeFragment, so the wait checks
        // that the casino page's own category id (90) has taken effect, not just that the fragment
        // exists.
        AppRun.await("casino page", () -> page(lobby, 1) instanceof HomeFragment && HomeFragment.currentCategoryId == 90);
        HomeFragment casino = (HomeFragment) page(lobby, 1);
        AppRun.await("casino banners", () -> casino.slider.getAdapter().getCount() == 1);
        banner(casino, 0).performClick();
        // The app shows toasts in its own layout, so the message is read from the textView1 inside
        // the toast's view.
        assertEquals("Already in Casino screen!", ((TextView) ShadowToast.getLatestToast().getView().findViewById(app.callbacks.ViewIds.textView1)).getText().toString());
        assertEquals(1, lobby.getMainViewPager().getCurrentItem());

        // Promotions is reached through the main navigation drawer, a different recycler from the
        // account menu used in the other drawer tests.
        drawerRow(lobby.getNavigationRecycler2(), lobby.getString(StringResources.sidebar_promotions)).itemView.performClick();
        PromotionsActivity promotions = (PromotionsActivity) AppRun.open(AppRun.nextStarted(lobby));
        // rows: weekly cashback, refer a friend, how to play
        AppRun.await("promotion rows", () -> promotions.banners.size() == 3);
        row(promotions.bannersList, 1).itemView.performClick();
        Intent raf = AppRun.nextStarted(promotions);
        assertEquals(GameHistoryActivity.class.getName(), raf.getComponent().getClassName());
        // The refer-a-friend banner reuses the game history screen and marks the intent with a
        // "raf" extra.
        assertEquals("raf", raf.getStringExtra("raf"));
        row(promotions.bannersList, 2).itemView.performClick();
        Intent howToPlay = AppRun.nextStarted(promotions);
        assertEquals(WebVwHowtoplayActivity.class.getName(), howToPlay.getComponent().getClassName());
        assertEquals(standIn.api.getBaseUrl() + "play/how-to-play", howToPlay.getStringExtra("how_to_play_link"));
    }

    @Test public void casinoSearchNarrowsGamesAndEmptyTextRestoresThem() throws Exception {
        WDLobbyActivity lobby = openLobby(AppRun.logIn());
        lobby.getTabLayout().getTabAt(1).select();
        AppRun.await("casino page", () -> page(lobby, 1) instanceof HomeFragment);
        HomeFragment casino = (HomeFragment) page(lobby, 1);
        AppRun.await("casino categories", () -> casino.providerItems.size() == 2);
        // Typing "olympus" leaves one category with one game; categories without a matching game
        // are dropped rather than shown empty.
        casino.searchEdit.setText("olympus");
        AppRun.await("search result", () -> casino.providerItems.size() == 1);
        GamePagesCategoriesList found = (GamePagesCategoriesList) casino.providerItems.get(0);
        assertEquals("Slots", found.getCatName());
        assertEquals(1, found.getGameDeatailsList().size());
        casino.searchEdit.setText("no such game");
        AppRun.await("empty result", () -> casino.providerItems.isEmpty());
        casino.searchEdit.setText("");
        // Asserted straight away, with no wait, because clearing the text restores the full two
        // categories synchronously.
        assertEquals(2, casino.providerItems.size());
    }

    /** The games a lobby page lists, over all its category rows. */
    private static int gameCount(HomeFragment page) {
        int count = 0;
        // Adds up the game lists of every category row; for example, rows holding 3 and 2 games
        // give 5.
        for (Object row : page.providerItems) count += ((GamePagesCategoriesList) row).getGameDeatailsList().size();
        return count;
    }

    @Test public void providerTickedThenUntickedAroundAllProvidersIsLeftOutOfTheCasinoGames() throws Exception {
        WDLobbyActivity lobby = openLobby(AppRun.logIn());
        lobby.getTabLayout().getTabAt(1).select();
        AppRun.await("casino page", () -> page(lobby, 1) instanceof HomeFragment);
        HomeFragment casino = (HomeFragment) page(lobby, 1);
        AppRun.await("casino categories", () -> casino.providerItems.size() == 2);
        int allGames = gameCount(casino);
        // The provider label gets its click listener only after the provider list has loaded, so
        // clicking before that would do nothing.
        AppRun.await("provider list", () -> casino.providerTypeLabel.hasOnClickListeners());
        casino.providerTypeLabel.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Tick the first provider, then "All Providers", then untick the first provider again.
        dialog.getListView().performItemClick(null, 1, 1);
        dialog.getListView().performItemClick(null, 0, 0);
        dialog.getListView().performItemClick(null, 1, 1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Strictly between zero and the unfiltered total: the first provider's games are gone, but
        // other providers' games remain.
        AppRun.await("the other providers' games", () -> gameCount(casino) > 0 && gameCount(casino) < allGames);
    }

    @Test public void backFromSportsReturnsHomeAndFromHomeAsksToExit() throws Exception {
        WDLobbyActivity lobby = openLobby(AppRun.logIn());
        lobby.getTabLayout().getTabAt(3).select();
        AppRun.await("sportsbook page", () -> lobby.getMainViewPager().getCurrentItem() == 3);
        // From any other page, back returns to the home page at pager position 5 and does not show
        // the exit popup.
        lobby.onBackPressed();
        assertEquals(5, lobby.getMainViewPager().getCurrentItem());
        assertEquals(View.GONE, lobby.exitPopup2.getVisibility());
        // Back pressed on the home page shows the exit popup instead of finishing the activity;
        // only the popup's OK button finishes it.
        lobby.onBackPressed();
        assertEquals(View.VISIBLE, lobby.exitPopup2.getVisibility());
        assertFalse(lobby.isFinishing());
        lobby.okButton.performClick();
        assertTrue(lobby.isFinishing());
    }

    @Test public void pendingWithdrawalBadgeFollowsStoredCountAndServerList() throws Exception {
        Intent next = AppRun.logIn();
        // The count is stored before the lobby opens, so the home page reads 2 when it is created,
        // before any server call.
        AppPreferences.getInstance3(RuntimeEnvironment.getApplication()).saveInt(2, "current_withdraw_pending_txns_count");
        WDLobbyActivity lobby = openLobby(next);
        AppRun.await("home page", () -> page(lobby, 5) instanceof HomeFragment);
        HomeFragment home = (HomeFragment) page(lobby, 5);
        assertEquals(View.VISIBLE, home.pendingWithdrawLayout.getVisibility());
        assertEquals("2", home.withdrawalMessage.getText().toString());
        // the seed account has no pending withdrawal on the server
        lobby.fetchWithdrawRequestList();
        AppRun.await("badge hidden", () -> home.pendingWithdrawLayout.getVisibility() == View.GONE);
        // The -1 default tells an absent key apart from a stored 0, so this asserts that the count
        // was actually written back as zero.
        assertEquals(0, AppPreferences.prefs.getInt("current_withdraw_pending_txns_count", -1));
    }

    @Test public void spinStopsOnTheStandInsRewardAndASecondSpinIsRefused() throws Exception {
        Intent login = AppRun.logIn();
        WDLobbyActivity lobby = openLobby(login);
        AppRun.await("the wheel", () -> lobby.spinWheelLayout.getVisibility() == View.VISIBLE);
        List<String> labels = new ArrayList<>();
        for (WheelItem item : lobby.wheelItems) labels.add(item.label);
        assertEquals(Arrays.asList("10", "Better luck nexttime", "25", "100"), labels);
        assertTrue(lobby.spinButton.isEnabled());
        assertEquals(View.VISIBLE, lobby.spinButton.getVisibility());
        assertEquals(View.GONE, lobby.nextSpinLayout.getVisibility());
        assertEquals(0, ShadowToast.shownToastCount());
        lobby.spinButton.performClick();
        AppRun.await("the redeemed reward", () -> lobby.wheelReward != null);
        // the turn, then the second before the result shows
        AppRun.awaitAdvancing("the spin's result", Duration.ofMillis(100), () -> lobby.spinWheelLayout.getVisibility() == View.GONE);
        // Negates the wheel's rotation and reduces it into 0 to 360, adding 360 because Java's %
        // keeps the sign. For example, a rotation of 450 gives -450 % 360 = -90, then (-90 + 360)
        // % 360 = 270.
        float turned = (-lobby.luckyWheel.pieView.getRotation() % 360f + 360f) % 360f;
        // Each of the four slices spans 90 degrees, so 270 degrees selects index 3, the "100"
        // slice, and 90 degrees selects index 1.
        WheelItem stopped = lobby.wheelItems.get((int) (turned / (360f / lobby.wheelItems.size())));
        // The seed account starts with a 250 bonus, so any increase on the server is the amount
        // won by the spin.
        double won = DepositTest.serverBalance("totalBonus") - 250.0;
        if (won > 0) {
            // The label under the pointer must equal the server-side win, formatted the way the
            // lobby formats amounts.
            assertEquals(WDLobbyActivity.formatAmount(won), stopped.label);
            assertEquals(View.VISIBLE, lobby.bonusPopup.getVisibility());
            assertTrue(lobby.bonusAmountText.getText().toString().contains(" " + stopped.label + " "));
        } else {
            assertEquals("Better luck nexttime", stopped.label);
            TextView toast = ShadowToast.getLatestToast().getView().findViewById(app.callbacks.ViewIds.textView1);
            assertEquals("Better luck next time", toast.getText().toString());
        }
        assertEquals(View.GONE, lobby.spinWheelLayout.getVisibility());
        // the lobby opened again shows the wheel; a second spin before the next availability is refused
        WDLobbyActivity again = openLobby(login);
        AppRun.await("the wheel again", () -> again.spinWheelLayout.getVisibility() == View.VISIBLE);
        again.spinButton.performClick();
        AppRun.await("the refusal", () -> ShadowToast.getLatestToast() != null && "Not available yet, try again later".equals(
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(app.callbacks.ViewIds.textView1)).getText().toString()));
        // The bonus still equals 250 plus the first win, so the refused second spin credited
        // nothing.
        assertEquals(250.0 + won, DepositTest.serverBalance("totalBonus"), 0.001);
    }
}
