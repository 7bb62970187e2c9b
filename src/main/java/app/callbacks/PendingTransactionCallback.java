/*
 * Handles replies to withdrawal-related API calls for MainActivity, with the behavior chosen by
 * type. Types 0 and 1 show a generic toast on an error reply or a failed call. Type 1 also calls
 * fetchWithdrawRequests after success. Any other type gives no feedback on errors; on success it
 * rebuilds the withdrawal lists, publishes the pending count and updates pendingWithdrawLayout.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.dranono.games.MainActivity;
import com.dranono.games.model.JoshAllWithdrawalTransactionsResponseData;
import com.dranono.games.model.JoshPendingTransactionCount;
import com.dranono.games.model.JoshWithdrawalTransactionsResponseData;

import events.AnalyticsEvent;
import app.ui2.AppPreferences;
import retrofit2.Call;
import retrofit2.Response;

public final class PendingTransactionCallback extends network.ApiCallback
{
    public final MainActivity activity;
    public final int type;

    public PendingTransactionCallback(MainActivity activity, MainActivity context, int type) {
        super(context, 0);
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(Response response) {
        switch (type) {
            case 0:
                Toast.makeText(activity.activityContext, activity.getString(StringResources.something_went_wrong), Toast.LENGTH_SHORT).show();
                break;
            case 1:
                Toast.makeText(activity.activityContext, activity.getString(StringResources.something_went_wrong), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onSuccessResponse(Response response) {
        switch (type) {
            case 0:
                if(response.isSuccessful())
                {
                    JoshPendingTransactionCount pendingCount = (JoshPendingTransactionCount) response.body();
                }
                break;
            case 1:
                if(response.isSuccessful())
                {
                    // Type 1 reads nothing from the body. Success only triggers a fresh
                    // fetchWithdrawRequests on the activity.
                    activity.fetchWithdrawRequests();
                }
                break;
            default:
                if (response.isSuccessful()) {
                    // Both lists are cleared first, so each response replaces what earlier
                    // responses left instead of appending to it.
                    activity.secondaryItems.clear();
                    activity.tertiaryItems.clear();

                    JoshWithdrawalTransactionsResponseData withdrawalHistoryResponse = (JoshWithdrawalTransactionsResponseData)response.body();
                    activity.secondaryItems.addAll(withdrawalHistoryResponse.getmWithdrawalTxns());
                    // Keeps the transactions whose status equals PENDING, ignoring case. Example:
                    // statuses PENDING, SUCCESS and pending give tertiaryItems two entries, so the
                    // count is 2.
                    for (int j=0; j<activity.secondaryItems.size(); j++) {
                        if (((JoshAllWithdrawalTransactionsResponseData) activity.secondaryItems.get(j)).getmTxnStatus().equalsIgnoreCase("PENDING")) {
                            activity.tertiaryItems.add(activity.secondaryItems.get(j));
                        }
                    }

                    logging.AppLogger.info("Pusher", "Response");
                    org.greenrobot.eventbus.EventBus eventBus = org.greenrobot.eventbus.EventBus.getDefault();
                    // The pending count is posted on the default EventBus as
                    // UPDATE_WITHDRAW_PENDING_REQUEST_COUNT, with MainActivity as the source.
                    AnalyticsEvent event = new AnalyticsEvent();
                    event.type = "UPDATE_WITHDRAW_PENDING_REQUEST_COUNT";
                    event.source = "com.dranono.games.MainActivity";
                    event.count = activity.tertiaryItems.size();
                    eventBus.post(event);

                    AppPreferences.getInstance3(activity.activityContext);
                    // The same count is saved under current_withdraw_pending_txns_count;
                    // getInstance3 is called first with the activity context.
                    AppPreferences.saveInt(activity.tertiaryItems.size(), "current_withdraw_pending_txns_count");

                    // A count of 0 hides pendingWithdrawLayout. With the example count of 2, the
                    // layout is shown with the text 2.
                    if (activity.tertiaryItems.size() == 0) {
                        activity.pendingWithdrawLayout.setVisibility(View.GONE);
                    } else {
                        activity.pendingWithdrawLayout.setVisibility(View.VISIBLE);
                        activity.withdrawalMessage.setText(String.valueOf(activity.tertiaryItems.size()));
                    }
                }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // As in onErrorResponse, types other than 0 and 1 give no feedback on failure.
        switch (type) {
            case 0:
                Toast.makeText(activity.activityContext, activity.getString(StringResources.something_went_wrong), Toast.LENGTH_SHORT).show();
                break;
            case 1:
                Toast.makeText(activity.activityContext, activity.getString(StringResources.something_went_wrong), Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
