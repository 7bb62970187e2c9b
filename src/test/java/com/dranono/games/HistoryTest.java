package com.dranono.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import app.callbacks.DepositHistoryFragment;
import app.callbacks.WithdrawHistoryFragment;
import app.eltatix.ReferEarnFragment;
import app.ui.TabPagerAdapter;
import com.dranono.games.transaction.TransactionHistory;
import com.dranono.games.util.AIOApplication;
import app.ui2.AppPreferences;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 6, the histories of the seed account, opened from the drawer as a logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    @Rule public final AppRun.StandIn standIn = new AppRun.StandIn();

    @Before public void startServerAndLogIn() throws Exception {
        AppRun.logIn();
    }

    /**
     * Null extras are allowed. AppRun.open launches the class named by the intent's component,
     * which is screen itself, and the cast fails if some other activity comes back.
     */
    private static <T> T open(Class<T> screen, Intent extras) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (extras != null) intent.putExtras(extras);
        return screen.cast(AppRun.open(intent));
    }

    /** The rows a list shows once its reply has come in and the list was laid out. */
    private static int shownRows(RecyclerView list) throws InterruptedException {
        // A reply with zero rows never satisfies this, so the helper times out after ten seconds
        // rather than returning 0.
        AppRun.await("rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Nothing in these tests lays the list out on its own, and a RecyclerView adds no child
        // views until it is laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Counts views, not adapter items. For example, two deposit rows both fit in 1920 pixels,
        // so two children are returned.
        return list.getChildCount();
    }

    @Test public void paymentHistoryShowsDepositsAndWithdrawalsInTheirTabs() throws Exception {
        PaymentHistory screen = open(PaymentHistory.class, null);
        TabPagerAdapter tabs = (TabPagerAdapter) screen.viewPager.getAdapter();
        assertEquals("DEPOSIT", tabs.getPageTitle(0).toString());
        assertEquals("WITHDRAW", tabs.getPageTitle(1).toString());
        DepositHistoryFragment deposits = (DepositHistoryFragment) tabs.getItem(0);
        assertEquals(2, shownRows(deposits.recyclerView));
        // The pager is moved to the withdraw tab before that tab's list is read.
        screen.viewPager.setCurrentItem(1);
        WithdrawHistoryFragment withdrawals = (WithdrawHistoryFragment) tabs.getItem(1);
        assertEquals(1, shownRows(withdrawals.historyList));
    }

    @Test public void transactionHistoryPagesAsItScrolls() throws Exception {
        TransactionHistory screen = open(TransactionHistory.class, null);
        RecyclerView list = screen.historyRecycler;
        // The first page holds ten items.
        AppRun.await("the first page", () -> list.getAdapter().getItemCount() == 10);
        assertEquals(View.GONE, screen.shimmerLayout.getVisibility());
        // Scrolling far past the end brings the list's end into view, and the awaited count of 12
        // means a second page of two items was appended.
        list.scrollBy(0, 100000);
        AppRun.await("the next page", () -> list.getAdapter().getItemCount() == 12);
        list.scrollBy(0, 100000);
        // After the second scroll the bottom child is the last item, which must be transaction
        // #4001.
        TextView last = list.getChildAt(list.getChildCount() - 1).findViewById(app.callbacks.ViewIds.transactionId);
        assertEquals("#4001", last.getText().toString());
    }

    @Test public void bonusHistoryListsTheBonuses() throws Exception {
        BonusTransactionHistory screen = open(BonusTransactionHistory.class, null);
        assertEquals(1, shownRows(screen.historyRecyclerView));
    }

    @Test public void gameHistoryShowsTheBetSummaryAndTheWinnings() throws Exception {
        GameHistoryActivity screen = open(GameHistoryActivity.class, null);
        // Only the casino text is awaited, so the sports text must already be filled when the
        // casino text is.
        AppRun.await("bet summary", () -> screen.casinoMonthText.getText().toString().contains("42"));
        assertTrue(screen.sportsYearText.getText().toString().contains("40"));
        assertEquals(3, shownRows(screen.historyRecyclerView));
    }

    @Test public void referAndEarnShowsTheReferralCode() throws Exception {
        Intent raf = new Intent().putExtra("raf", "raf");
        // The raf extra makes this screen host the refer-and-earn fragment in its nav host
        // container.
        GameHistoryActivity screen = open(GameHistoryActivity.class, raf);
        ReferEarnFragment refer = (ReferEarnFragment) screen.getSupportFragmentManager().findFragmentById(app.callbacks.ViewIds.nav_host_fragment);
        // contentEquals compares the CharSequence from getText without converting it to a String.
        AppRun.await("referral code", () -> "REF1001".contentEquals(refer.couponCodeText.getText()));
        assertEquals(View.VISIBLE, refer.shareButton.getVisibility());
    }

    @Test public void withdrawalTransactionsListsTheWithdrawals() throws Exception {
        WithdrawalTransactionsActivity screen = open(WithdrawalTransactionsActivity.class, null);
        assertEquals(1, shownRows(screen.historyRecyclerView));
    }
}
