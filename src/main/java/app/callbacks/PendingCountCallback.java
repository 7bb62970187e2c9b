/*
 * Retrofit callback for the main screen's withdrawal requests, with the mode choosing what each
 * outcome does. In mode 1, a successful response chains into fetchWithdrawRequestList. The default
 * mode rebuilds the withdrawal lists and keeps the pending count in step in three places: an
 * EventBus event, a stored preference and the on-screen badge. In modes 0 and 1, error responses
 * and network failures show a toast, while the default mode ignores both.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.dranono.games.MainActivity;
import com.dranono.games.model.JoshAllWithdrawalTransactionsResponseData;
import com.dranono.games.model.JoshPendingTransactionCount;
import com.dranono.games.model.JoshWithdrawalTransactionsResponseData;
import com.dranono.games.util.AIOApplication;

import logging.AppLogger;
import app.ui2.AppPreferences;
import events.AnalyticsEvent;
import org.greenrobot.eventbus.EventBus;
import network.ApiCallback;

import retrofit2.Call;
import retrofit2.Response;

// Retrofit callback for the withdrawal requests of MainActivity; the default mode
// refreshes the pending withdrawal count.
public final class PendingCountCallback extends ApiCallback {

    public final int mode;
    public final MainActivity activity;

    /**
     * activityRef is the screen whose fields and lists are updated. mainActivity is only handed to
     * the ApiCallback constructor together with 0.
     */
    public PendingCountCallback(MainActivity activityRef, MainActivity mainActivity, int action) {
        super(mainActivity, 0);
        this.mode = action;
        this.activity = activityRef;
    }

    @Override
    public final void onSuccessResponse(Response response) {
        switch (mode) {
            case 0: {
                if (response.isSuccessful()) {
                    JoshPendingTransactionCount aioWithdrawalRequestsResponseData = (JoshPendingTransactionCount) response.body();
                }
                break;
            }
            case 1: {
                if (response.isSuccessful()) {
                    // A non-success status in mode 1 stops the chain here without a toast.
                    activity.fetchWithdrawRequestList();
                }
                break;
            }
            default: {
                if (response.isSuccessful()) {
                    // Both lists are cleared before they are refilled, so a repeated response
                    // replaces the earlier data instead of appending to it.
                    activity.unusedItemsOne.clear();
                    activity.pendingWithdrawItems.clear();
                    JoshWithdrawalTransactionsResponseData joshWithdrawalTransactionsResponseData = (JoshWithdrawalTransactionsResponseData) response.body();
                    activity.unusedItemsOne.addAll(joshWithdrawalTransactionsResponseData.getmWithdrawalTxns());
                    for (int i = 0; i < activity.unusedItemsOne.size(); i++) {
                        // Status matching ignores case. For example, transactions with statuses
                        // PENDING, SUCCESS and pending give two pending items.
                        if (((JoshAllWithdrawalTransactionsResponseData) activity.unusedItemsOne.get(i)).getmTxnStatus().equalsIgnoreCase("PENDING")) {
                            activity.pendingWithdrawItems.add(activity.unusedItemsOne.get(i));
                        }
                    }
                    AppLogger.info("Pusher", "Response");
                    // Subscribers on the default bus receive the pending count under the
                    // UPDATE_WITHDRAW_PENDING_REQUEST_COUNT type, tagged with MainActivity as the
                    // source.
                    EventBus bus = EventBus.getDefault();
                    AnalyticsEvent event = new AnalyticsEvent();
                    event.type = "UPDATE_WITHDRAW_PENDING_REQUEST_COUNT";
                    event.source = "com.dranono.games.MainActivity";
                    event.count = activity.pendingWithdrawItems.size();
                    bus.post(event);
                    // The same count is stored under current_withdraw_pending_txns_count, so it
                    // can be read back without a new request.
                    AppPreferences.getInstance3(activity.activityContext).saveInt(activity.pendingWithdrawItems.size(), "current_withdraw_pending_txns_count");
                    int showWtxn = activity.pendingWithdrawItems.size();
                    // A count of zero hides the badge layout. For example, a count of 2 shows it
                    // with the text "2".
                    if (showWtxn == 0) {
                        activity.pendingWithdrawLayout.setVisibility(View.GONE);
                    } else {
                        activity.pendingWithdrawLayout.setVisibility(View.VISIBLE);
                        activity.withdrawalMessageText.setText(String.valueOf(showWtxn));
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void onErrorResponse(Response response) {
        switch (mode) {
            case 0: {
                Toast.makeText(activity.activityContext, activity.getString(StringResources.something_went_wrong), Toast.LENGTH_SHORT).show();
                break;
            }
            case 1: {
                Toast.makeText(activity.activityContext, activity.getString(StringResources.something_went_wrong), Toast.LENGTH_SHORT).show();
                break;
            }
            // The default mode shows nothing on an error response, leaving the previous count on
            // screen.
            default:
                break;
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        switch (mode) {
            case 0: {
                Toast.makeText(activity.activityContext, activity.getString(StringResources.something_went_wrong), Toast.LENGTH_SHORT).show();
                break;
            }
            case 1: {
                Toast.makeText(activity.activityContext, activity.getString(StringResources.something_went_wrong), Toast.LENGTH_SHORT).show();
                break;
            }
            default:
                break;
        }
    }
}
