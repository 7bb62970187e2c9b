/*
 * Retrofit callback shared by six history screens, cast from target by mode: 0 AccountActivity, 1
 * BonusTransactionHistory, 2 DepositHistoryFragment, 3 GameHistoryActivity, 4
 * WithdrawHistoryFragment, and any other value TransactionHistory. On a response, each branch
 * hides its loading placeholder and appends the body to the screen's list when isSuccessful. It
 * then switches between an empty message and the list and notifies the adapter. Errors and
 * failures hide the placeholder and show the screen's error or issues view. Only the mode 2
 * failure path consults showOnError. Because rows are appended, pages requested by
 * PagedScrollListener accumulate in one list.
 */
package app.callbacks;

import android.content.Context;
import android.view.View;

import com.dranono.games.AccountActivity;
import com.dranono.games.BonusTransactionHistory;
import com.dranono.games.GameHistoryActivity;
import com.dranono.games.transaction.TransactionHistory;

import java.util.Collection;

import network.ApiCallback;

import retrofit2.Call;
import retrofit2.Response;

public final class TransactionCallback extends ApiCallback {
    /**
     * Read only when a mode 2 request fails: 0 shows the issues view, and any other value leaves
     * the fragment showing neither placeholder nor issues view.
     */
    public final int showOnError;
    /**
     * Typed as Object so one class can serve both activities and fragments; a target that does not
     * match mode throws ClassCastException on the first callback.
     */
    public final Object target;
    public final int mode;

    public TransactionCallback(Object target, Context context, int showOnError, int mode) {
        super(context, 0);
        this.mode = mode;
        this.target = target;
        this.showOnError = showOnError;
    }

    @Override
    public final void onErrorResponse(Response response) {
        Object target = this.target;

        switch (mode) {
            case 0: {
                AccountActivity activity = (AccountActivity) target;
                int tempFlag = AccountActivity.DEFAULT_FLAG;
                // AccountActivity uses INVISIBLE rather than GONE, so the placeholder keeps its
                // space in the layout.
                activity.shimmerAnimation.setVisibility(View.INVISIBLE);
                activity.parentLayout.setVisibility(View.VISIBLE);
                // Only visibility changes here; errorMsg keeps whatever text it last had, either
                // from the layout or from an earlier empty-list response.
                activity.errorMsg.setVisibility(View.VISIBLE);
                break;
            }
            case 1: {
                BonusTransactionHistory activity = (BonusTransactionHistory) target;

                // The placeholder is hidden only while it is still visible; later pages arrive
                // with it already gone, and this check then does nothing.
                if (activity.shimmerLayout.getVisibility() == View.VISIBLE) {
                    activity.shimmerLayout.setVisibility(View.GONE);
                }

                // The issues text is shown, but rows already in the list and the list's visibility
                // are left untouched.
                activity.issuesText.setVisibility(View.VISIBLE);
                break;
            }
            case 2: {
                DepositHistoryFragment fragment = (DepositHistoryFragment) target;

                // Same pattern as mode 1, using the fragment's issuesView.
                if (fragment.shimmerLayout.getVisibility() == View.VISIBLE) {
                    fragment.shimmerLayout.setVisibility(View.GONE);
                }

                fragment.issuesView.setVisibility(View.VISIBLE);
                break;
            }
            case 3: {
                GameHistoryActivity activity = (GameHistoryActivity) target;

                // Same pattern as mode 1 for the game history screen.
                if (activity.shimmerLayout.getVisibility() == View.VISIBLE) {
                    activity.shimmerLayout.setVisibility(View.GONE);
                }

                activity.issuesText.setVisibility(View.VISIBLE);
                break;
            }
            case 4: {
                WithdrawHistoryFragment fragment = (WithdrawHistoryFragment) target;

                // Same pattern as mode 1, using the withdraw fragment's issuesView.
                if (fragment.shimmerLayout.getVisibility() == View.VISIBLE) {
                    fragment.shimmerLayout.setVisibility(View.GONE);
                }

                fragment.issuesView.setVisibility(View.VISIBLE);
                break;
            }
            default: {
                TransactionHistory activity = (TransactionHistory) target;

                // Same pattern as mode 1 for the default TransactionHistory target.
                if (activity.shimmerLayout.getVisibility() == View.VISIBLE) {
                    activity.shimmerLayout.setVisibility(View.GONE);
                }

                activity.issuesView.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    @Override
    public final void onSuccessResponse(Response response) {
        Object target = this.target;

        switch (mode) {
            case 0: {
                AccountActivity activity = (AccountActivity) target;
                int tempFlag = AccountActivity.DEFAULT_FLAG;

                activity.shimmerAnimation.setVisibility(View.INVISIBLE);
                activity.parentLayout.setVisibility(View.VISIBLE);

                // Only a successful body is appended; a non-2xx response adds nothing but still
                // updates the empty state from rows already held.
                if (response.isSuccessful()) {
                    // The raw cast assumes the body is a Collection of the list's item type.
                    // addAll appends, so page 2 follows page 1 instead of replacing it.
                    activity.all_Transactions_List.addAll((Collection) response.body());
                }

                // If the first page returns 0 rows, the message is shown with the
                // you_do_not_have_trxns text and the list is hidden. Any rows at all keep the list
                // visible and hide the message.
                if (activity.all_Transactions_List.size() == 0) {
                    activity.errorMsg.setVisibility(View.VISIBLE);
                    activity.errorMsg.setText(activity.getString(StringResources.you_do_not_have_trxns));
                    activity.historyRV.setVisibility(View.GONE);
                } else {
                    activity.errorMsg.setVisibility(View.GONE);
                    activity.historyRV.setVisibility(View.VISIBLE);
                }

                activity.transactionsAdapter.notifyDataSetChanged();
                break;
            }
            case 1: {
                BonusTransactionHistory activity = (BonusTransactionHistory) target;

                if (activity.shimmerLayout.getVisibility() == View.VISIBLE) {
                    activity.shimmerLayout.setVisibility(View.GONE);
                }

                if (response.isSuccessful()) {
                    activity.transactions.addAll((Collection) response.body());
                }

                if (activity.transactions.size() == 0) {
                    activity.messageText.setVisibility(View.VISIBLE);
                    activity.messageText.setText(activity.getResources().getString(StringResources.you_do_not_have_any_transactions_yet));
                    activity.historyRecyclerView.setVisibility(View.GONE);
                } else {
                    activity.messageText.setVisibility(View.GONE);
                    activity.historyRecyclerView.setVisibility(View.VISIBLE);
                }

                // empty every scrap heap of the recycled view pool
                activity.historyRecyclerView.getRecycledViewPool().clear();

                // Rebinds all rows from the updated list. Mode 1 is the only branch that clears
                // the recycled pool before doing so.
                activity.transactionAdapter.notifyDataSetChanged();
                break;
            }
            case 2: {
                DepositHistoryFragment fragment = (DepositHistoryFragment) target;

                if (fragment.shimmerLayout.getVisibility() == View.VISIBLE) {
                    fragment.shimmerLayout.setVisibility(View.GONE);
                }

                if (response.isSuccessful()) {
                    fragment.items.addAll((Collection) response.body());
                }

                // Mode 2 notifies the adapter before switching the empty message and the list, the
                // reverse of the order in modes 0, 1 and 3.
                fragment.adapter.notifyDataSetChanged();

                // An empty deposit list shows you_do_not_have_any_transactions_yet and hides the
                // recycler; any rows show the recycler.
                if (fragment.items.size() == 0) {
                    fragment.messageView.setVisibility(View.VISIBLE);
                    fragment.messageView.setText(fragment.getResources().getString(StringResources.you_do_not_have_any_transactions_yet));
                    fragment.recyclerView.setVisibility(View.GONE);
                } else {
                    fragment.messageView.setVisibility(View.GONE);
                    fragment.recyclerView.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 3: {
                GameHistoryActivity activity = (GameHistoryActivity) target;

                if (activity.shimmerLayout.getVisibility() == View.VISIBLE) {
                    activity.shimmerLayout.setVisibility(View.GONE);
                }

                if (response.isSuccessful()) {
                    activity.historyItems.addAll((Collection) response.body());
                }

                // Mode 3 changes views only on a transition. The empty text is set when the list
                // is visible but has no rows, and the list returns when it is GONE and rows exist.
                // A list that is already GONE with zero rows is left as it is.
                if (activity.historyItems.size() == 0) {
                    if (activity.historyRecyclerView.getVisibility() == View.VISIBLE) {
                        activity.emptyGamesText.setVisibility(View.VISIBLE);
                        activity.emptyGamesText.setText(activity.getResources().getString(StringResources.you_have_not_played_any_game_yet));
                        activity.historyRecyclerView.setVisibility(View.GONE);
                    }
                } else {
                    if (activity.historyRecyclerView.getVisibility() == View.GONE) {
                        activity.emptyGamesText.setVisibility(View.GONE);
                        activity.historyRecyclerView.setVisibility(View.VISIBLE);
                    }
                }

                activity.historyAdapter.notifyDataSetChanged();
                break;
            }
            case 4: {
                WithdrawHistoryFragment fragment = (WithdrawHistoryFragment) target;

                if (fragment.shimmerLayout.getVisibility() == View.VISIBLE) {
                    fragment.shimmerLayout.setVisibility(View.GONE);
                }

                if (response.isSuccessful()) {
                    fragment.items.addAll((Collection) response.body());
                }

                fragment.historyAdapter.notifyDataSetChanged();
                // Here the fragment's updateEmptyState is called after the adapter is notified,
                // where other branches set their empty message inline.
                fragment.updateEmptyState();
                break;
            }
            default: {
                TransactionHistory activity = (TransactionHistory) target;

                if (activity.shimmerLayout.getVisibility() == View.VISIBLE) {
                    activity.shimmerLayout.setVisibility(View.GONE);
                }

                if (response.isSuccessful()) {
                    activity.transactions.addAll((Collection) response.body());
                }

                // The default branch uses you_do_not_have_winnings_yet as its empty message,
                // unlike the transaction text used by modes 0 to 2.
                if (activity.transactions.size() == 0) {
                    activity.messageView.setVisibility(View.VISIBLE);
                    activity.messageView.setText(activity.getResources().getString(StringResources.you_do_not_have_winnings_yet));
                    activity.historyRecycler.setVisibility(View.GONE);
                } else {
                    activity.messageView.setVisibility(View.GONE);
                    activity.historyRecycler.setVisibility(View.VISIBLE);
                }

                activity.transactionAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        Object target = this.target;

        switch (mode) {
            case 0: {
                // A failure in mode 0 is handled exactly like an error response: the placeholder
                // is made invisible, the content is shown and errorMsg appears.
                AccountActivity activity = (AccountActivity) target;
                int tempFlag = AccountActivity.DEFAULT_FLAG;
                activity.shimmerAnimation.setVisibility(View.INVISIBLE);
                activity.parentLayout.setVisibility(View.VISIBLE);
                activity.errorMsg.setVisibility(View.VISIBLE);
                break;
            }
            case 1: {
                BonusTransactionHistory activity = (BonusTransactionHistory) target;

                if (activity.shimmerLayout.getVisibility() == View.VISIBLE) {
                    activity.shimmerLayout.setVisibility(View.GONE);
                }

                activity.issuesText.setVisibility(View.VISIBLE);
                break;
            }
            case 2: {
                DepositHistoryFragment fragment = (DepositHistoryFragment) target;

                if (fragment.shimmerLayout.getVisibility() == View.VISIBLE) {
                    fragment.shimmerLayout.setVisibility(View.GONE);
                }

                // With showOnError 0 the issues view appears. Any other value leaves the
                // placeholder hidden and shows nothing, whether or not earlier rows exist.
                if (showOnError == 0) {
                    fragment.issuesView.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 3: {
                GameHistoryActivity activity = (GameHistoryActivity) target;

                if (activity.shimmerLayout.getVisibility() == View.VISIBLE) {
                    activity.shimmerLayout.setVisibility(View.GONE);
                }

                // Unlike mode 2, the game history screen always shows its issues text on a
                // failure.
                activity.issuesText.setVisibility(View.VISIBLE);
                break;
            }
            case 4: {
                WithdrawHistoryFragment fragment = (WithdrawHistoryFragment) target;

                if (fragment.shimmerLayout.getVisibility() == View.VISIBLE) {
                    fragment.shimmerLayout.setVisibility(View.GONE);
                }

                // The withdraw fragment shows its issues view on every failure, whatever
                // showOnError holds.
                fragment.issuesView.setVisibility(View.VISIBLE);
                break;
            }
            default: {
                TransactionHistory activity = (TransactionHistory) target;

                if (activity.shimmerLayout.getVisibility() == View.VISIBLE) {
                    activity.shimmerLayout.setVisibility(View.GONE);
                }

                // The default target always shows issuesView on failure, the same as on an error
                // response.
                activity.issuesView.setVisibility(View.VISIBLE);
                break;
            }
        }
    }
}
