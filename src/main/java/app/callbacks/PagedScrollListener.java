/*
 * Endless-scroll listener that feeds one of several list screens. ScrollState tracks the layout
 * manager and calls onLoadMore. onLoadMore casts payload by spanCount and asks that screen for
 * rows starting at the count it already holds. Because the offset is the current list size, each
 * screen must append new rows to the same list that is measured here.
 */
package app.callbacks;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dranono.games.AccountActivity;
import com.dranono.games.AllGamesActivity;
import com.dranono.games.BonusTransactionHistory;
import com.dranono.games.GameHistoryActivity;
import com.dranono.games.transaction.TransactionHistory;

import paging.ScrollState;

public final class PagedScrollListener extends ScrollState {
    public final int spanCount;
    public final Object payload;

    public PagedScrollListener(Object payload, LinearLayoutManager manager, int spanCount) {
        this.spanCount = spanCount;
        this.payload = payload;
        // These ScrollState fields are set here, so a new listener counts pages from 1 with a load
        // already marked as in progress.
        previousTotal = 0;
        loading = true;
        currentPage = 1;
        layoutManager = manager;
    }

    /**
     * spanCount names the screen in payload: 0 AccountActivity, 1 AllGamesActivity, 2
     * BonusTransactionHistory, 3 DepositHistoryFragment, 4 GameHistoryActivity, 5
     * WithdrawHistoryFragment, 6 TransactionHistory. The next page starts at the rows it holds.
     */
    @Override
    public void onLoadMore(int page) {
        // The page argument is not read; the offset comes from the list size, so for example 20
        // loaded games request the next batch from "20".
        switch (spanCount) {
            case 0:
                ((AccountActivity) payload).loadTransactions(((AccountActivity) payload).all_Transactions_List.size());
                break;
            case 1:
                AllGamesActivity allGames = (AllGamesActivity) payload;
                // The category id comes from the launching intent's "args_cat_id" extra, so this
                // screen must be started with extras. This is the only branch that passes its
                // offset as a String.
                allGames.loadGames(allGames.getIntent().getExtras().getInt("args_cat_id"), String.valueOf(allGames.gamesList.size()));
                break;
            case 2:
                ((BonusTransactionHistory) payload).loadTransactions(((BonusTransactionHistory) payload).transactions.size());
                break;
            case 3:
                ((DepositHistoryFragment) payload).loadHistory(((DepositHistoryFragment) payload).items.size());
                break;
            case 4:
                ((GameHistoryActivity) payload).loadWinningsPage(((GameHistoryActivity) payload).historyItems.size());
                break;
            case 5:
                ((WithdrawHistoryFragment) payload).loadWithdrawals(((WithdrawHistoryFragment) payload).items.size());
                break;
            default:
                ((TransactionHistory) payload).loadTransactions(((TransactionHistory) payload).transactions.size());
                break;
        }
    }
}
