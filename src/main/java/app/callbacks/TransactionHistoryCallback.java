/*
 * Handles history loads for several screens. kind chooses both the type that target is cast to and
 * which of its views change. A successful load appends the response body to the screen's list,
 * hides the loading shimmer, shows either the list or an empty message, and calls d() on the
 * screen's adapter. An error response or a failure hides the shimmer and reveals an issue or
 * content view without touching the list. flag matters only for a failed kind 2 load.
 */
package app.callbacks;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import com.dranono.games.AccountActivity;
import com.dranono.games.BonusTransactionHistory;
import com.dranono.games.GameHistoryActivity;
import com.dranono.games.transaction.TransactionHistory;

import java.util.Collection;

import i2.m0_2;
import i2.n0_2;
import network.ApiCallback;
import retrofit2.Call;
import retrofit2.Response;

public final class TransactionHistoryCallback extends ApiCallback {

    /**
     * Read only in onFailure for kind 2. There, 0 makes the content layout visible after a
     * failure, and any other value leaves it as it was.
     */
    public final int flag;
    /**
     * Must match kind or the casts throw ClassCastException: 0 is AccountActivity, 1
     * BonusTransactionHistory, 2 TransactionFragment, 3 GameHistoryActivity, 4
     * WithdrawHistoryFragment, and anything else TransactionHistory.
     */
    public final Object target;
    public final int kind;

    /**
     * Note the argument order: flag comes before kind.
     */
    public TransactionHistoryCallback(Object object, Context context, int flag, int kind) {
        super(context, 0);
        this.kind = kind;
        this.target = object;
        this.flag = flag;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccessResponse(Response response) {
        switch (kind) {
            case 0:
                AccountActivity activity = (AccountActivity) target;
                // The account screen always hides its shimmer with INVISIBLE, which keeps its
                // space. The other screens switch the shimmer to GONE only when it is visible.
                activity.shimmerLayout.setVisibility(View.INVISIBLE);
                activity.contentLayout.setVisibility(View.VISIBLE);
                if (response.isSuccessful()) {
                    // Items are appended, never replaced, so a second successful call adds its
                    // items after those already in the list. An unsuccessful response adds
                    // nothing.
                    Collection retrivedData = (Collection) response.body();
                    activity.transactions.addAll(retrivedData);
                }

                // The empty check runs on the whole list after appending, so an unsuccessful
                // response still shows items loaded earlier.
                if (activity.transactions.size() == 0) {
                    activity.errorText.setVisibility(View.VISIBLE);
                    activity.errorText.setText(activity.getString(StringResources.you_do_not_have_trxns));
                    activity.historyRecyclerView.setVisibility(View.GONE);
                } else {
                    activity.errorText.setVisibility(View.GONE);
                    activity.historyRecyclerView.setVisibility(View.VISIBLE);
                }

                activity.historyAdapter.d();
                break;
            case 1:
                BonusTransactionHistory history = (BonusTransactionHistory) target;
                // Only a visible shimmer is changed; one already hidden or invisible stays as it
                // is.
                if (history.shimmerLayout.getVisibility() == View.VISIBLE) {
                    history.shimmerLayout.setVisibility(View.GONE);
                }
                if (response.isSuccessful()) {
                    Collection retrievedData = (Collection) response.body();
                    history.transactionsList.addAll(retrievedData);
                }
                if (history.transactionsList.size() == 0) {
                    history.messageText.setVisibility(View.VISIBLE);
                    history.messageText.setText(history.getResources().getString(StringResources.you_do_not_have_any_transactions_yet));
                    history.historyRecyclerView.setVisibility(View.GONE);
                } else {
                    history.messageText.setVisibility(View.GONE);
                    history.historyRecyclerView.setVisibility(View.VISIBLE);
                }
                // Clear the pooled views of every view type held by the recycled view pool
                final n0_2 viewPool = history.historyRecyclerView.getRecycledViewPool();
                final SparseArray scrap = viewPool.a;
                for (int i = 0; i < scrap.size(); i++) ((m0_2) scrap.valueAt(i)).a.clear();
                history.transactionsAdapter.d();
                break;
            case 2:
                TransactionFragment fragment = (TransactionFragment) target;
                if (fragment.shimmerLayout.getVisibility() == View.VISIBLE) {
                    fragment.shimmerLayout.setVisibility(View.GONE);
                }
                if (response.isSuccessful()) {
                    Collection retrievedData = (Collection) response.body();
                    fragment.transactions.addAll(retrievedData);
                }
                // Here d() runs before the empty-state views are updated, as in kind 4. Kinds 0,
                // 1, 3 and the default call it afterwards.
                fragment.adapter.d();
                if (fragment.transactions.size() == 0) {
                    fragment.messageText.setVisibility(View.VISIBLE);
                    fragment.messageText.setText(fragment.getResources().getString(StringResources.you_do_not_have_any_transactions_yet));
                    fragment.recyclerView.setVisibility(View.GONE);
                } else {
                    fragment.messageText.setVisibility(View.GONE);
                    fragment.recyclerView.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                GameHistoryActivity gameHistoryActivity = (GameHistoryActivity) target;
                if (gameHistoryActivity.shimmerLayout.getVisibility() == View.VISIBLE) {
                    gameHistoryActivity.shimmerLayout.setVisibility(View.GONE);
                }
                if (response.isSuccessful()) {
                    Collection retrievedData = (Collection) response.body();
                    gameHistoryActivity.historyItems.addAll(retrievedData);
                }
                // Views change only on a transition. With no items, the message is shown only if
                // the list is currently visible; with items, the list is shown only if it is
                // currently GONE. For example, an empty result while the list is already GONE
                // leaves the message text and visibility untouched.
                if (gameHistoryActivity.historyItems.size() == 0) {
                    if (gameHistoryActivity.historyRecyclerView.getVisibility() == View.VISIBLE) {
                        gameHistoryActivity.emptyGamesText.setVisibility(View.VISIBLE);
                        gameHistoryActivity.emptyGamesText.setText(gameHistoryActivity.getResources().getString(StringResources.you_have_not_played_any_game_yet));
                        gameHistoryActivity.historyRecyclerView.setVisibility(View.GONE);
                    }
                } else {
                    if (gameHistoryActivity.historyRecyclerView.getVisibility() == View.GONE) {
                        gameHistoryActivity.emptyGamesText.setVisibility(View.GONE);
                        gameHistoryActivity.historyRecyclerView.setVisibility(View.VISIBLE);
                    }
                }
                gameHistoryActivity.historyAdapter.d();
                break;
            case 4:
                WithdrawHistoryFragment frag = (WithdrawHistoryFragment) target;
                if (frag.shimmerLayout.getVisibility() == View.VISIBLE) {
                    frag.shimmerLayout.setVisibility(View.GONE);
                }
                // Empty-state handling for this screen is left to updateEmptyState, which is
                // called after the list and d() are updated.
                if (response.isSuccessful()) frag.items.addAll((Collection) response.body());
                frag.adapter.d();
                frag.updateEmptyState();
                break;
            default:
                TransactionHistory transactionHistory = (TransactionHistory) target;
                if (transactionHistory.shimmerLayout.getVisibility() == View.VISIBLE) {
                    transactionHistory.shimmerLayout.setVisibility(View.GONE);
                }
                if (response.isSuccessful()) {
                    Collection retrievedData = (Collection) response.body();
                    transactionHistory.transactionList.addAll(retrievedData);
                }
                if (transactionHistory.transactionList.size() == 0) {
                    transactionHistory.messageTextView.setVisibility(View.VISIBLE);
                    // The default screen's empty text speaks of winnings rather than transactions.
                    transactionHistory.messageTextView.setText(transactionHistory.getResources().getString(StringResources.you_do_not_have_winnings_yet));
                    transactionHistory.historyRecyclerView.setVisibility(View.GONE);
                } else {
                    transactionHistory.messageTextView.setVisibility(View.GONE);
                    transactionHistory.historyRecyclerView.setVisibility(View.VISIBLE);
                }
                transactionHistory.transactionAdapter.d();
                break;
        }
    }

    /**
     * On an error response each list is left untouched; only the shimmer is hidden and an issue
     * view is shown.
     */
    @Override
    public void onErrorResponse(Response errorResponse) {
        switch (kind) {
            case 0:
                AccountActivity activity = (AccountActivity) target;
                activity.shimmerLayout.setVisibility(View.INVISIBLE);
                activity.contentLayout.setVisibility(View.VISIBLE);
                // errorText is made visible with whatever text it already holds; no message is set
                // here.
                activity.errorText.setVisibility(View.VISIBLE);
                break;
            case 1:
                BonusTransactionHistory history = (BonusTransactionHistory) target;
                if (history.shimmerLayout.getVisibility() == View.VISIBLE) {
                    history.shimmerLayout.setVisibility(View.GONE);
                }
                history.issuesText.setVisibility(View.VISIBLE);
                break;
            case 2:
                TransactionFragment fragment = (TransactionFragment) target;
                if (fragment.shimmerLayout.getVisibility() == View.VISIBLE) {
                    fragment.shimmerLayout.setVisibility(View.GONE);
                }
                // Kind 2 has no issue view, so it reveals contentLayout instead.
                fragment.contentLayout.setVisibility(View.VISIBLE);
                break;
            case 3:
                GameHistoryActivity gameHistoryActivity = (GameHistoryActivity) target;
                if (gameHistoryActivity.shimmerLayout.getVisibility() == View.VISIBLE) {
                    gameHistoryActivity.shimmerLayout.setVisibility(View.GONE);
                }
                gameHistoryActivity.issuesText.setVisibility(View.VISIBLE);
                break;
            case 4:
                WithdrawHistoryFragment withdrawHistoryFragment = (WithdrawHistoryFragment) target;
                if (withdrawHistoryFragment.shimmerLayout.getVisibility() == View.VISIBLE) {
                    withdrawHistoryFragment.shimmerLayout.setVisibility(View.GONE);
                }
                withdrawHistoryFragment.issuesView.setVisibility(View.VISIBLE);
                break;
            default:
                TransactionHistory transactionHistory = (TransactionHistory) target;
                if (transactionHistory.shimmerLayout.getVisibility() == View.VISIBLE) {
                    transactionHistory.shimmerLayout.setVisibility(View.GONE);
                }
                transactionHistory.issuesTextView.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Mirrors onErrorResponse for every kind except 2, where the content layout is shown only when
     * flag is 0.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
        switch (kind) {
            case 0:
                AccountActivity activity = (AccountActivity) target;
                activity.shimmerLayout.setVisibility(View.INVISIBLE);
                activity.contentLayout.setVisibility(View.VISIBLE);
                activity.errorText.setVisibility(View.VISIBLE);
                break;
            case 1:
                BonusTransactionHistory history = (BonusTransactionHistory) target;
                if (history.shimmerLayout.getVisibility() == View.VISIBLE) {
                    history.shimmerLayout.setVisibility(View.GONE);
                }
                history.issuesText.setVisibility(View.VISIBLE);
                break;
            case 2:
                TransactionFragment fragment = (TransactionFragment) target;
                if (fragment.shimmerLayout.getVisibility() == View.VISIBLE) {
                    fragment.shimmerLayout.setVisibility(View.GONE);
                }
                if (flag == 0) {
                    fragment.contentLayout.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                GameHistoryActivity gameHistoryActivity = (GameHistoryActivity) target;
                if (gameHistoryActivity.shimmerLayout.getVisibility() == View.VISIBLE) {
                    gameHistoryActivity.shimmerLayout.setVisibility(View.GONE);
                }
                gameHistoryActivity.issuesText.setVisibility(View.VISIBLE);
                break;
            case 4:
                WithdrawHistoryFragment withdrawHistoryFragment = (WithdrawHistoryFragment) target;
                if (withdrawHistoryFragment.shimmerLayout.getVisibility() == View.VISIBLE) {
                    withdrawHistoryFragment.shimmerLayout.setVisibility(View.GONE);
                }
                withdrawHistoryFragment.issuesView.setVisibility(View.VISIBLE);
                break;
            default:
                TransactionHistory transactionHistory = (TransactionHistory) target;
                if (transactionHistory.shimmerLayout.getVisibility() == View.VISIBLE) {
                    transactionHistory.shimmerLayout.setVisibility(View.GONE);
                }
                transactionHistory.issuesTextView.setVisibility(View.VISIBLE);
                break;
        }
    }
}
