/*
 * Listens for Pusher connection events. In mode 0, each transition into the connected state also
 * calls fetchPendingWithdrawals on the MainActivity target, so the pending count is reloaded after
 * every connect or reconnect. Other modes only log state changes. Connection errors are logged the
 * same way in every mode.
 */
package app.callbacks;

import com.dranono.games.MainActivity;

import logging.AppLogger;
import com.pusher.client.connection.ConnectionEventListener;
import com.pusher.client.connection.ConnectionStateChange;

// Logs Pusher connection state changes and errors.
public final class PusherConnectionListener implements ConnectionEventListener {

    /**
     * Only 0 adds behaviour; every other value just logs.
     */
    public final int mode;
    public final Object target; // MainActivity in mode 0

    public PusherConnectionListener(Object hostActivity, int variant) {
        this.mode = variant;
        this.target = hostActivity;
    }

    @Override
    public final void onConnectionStateChange(ConnectionStateChange change) {
        switch (mode) {
            case 0: {
                AppLogger.log("Pusher",
                        "State changed from " + change.getPreviousState() + " to " + change.getCurrentState());
                // The state is matched by name, ignoring case. For example, a change from
                // CONNECTING to CONNECTED triggers a fetch, while a change to DISCONNECTED does
                // not.
                if (change.getCurrentState().toString().equalsIgnoreCase("connected")) {
                    ((MainActivity) target).fetchPendingWithdrawals();
                }
                break;
            }
            default: {
                AppLogger.log("Pusher",
                        "State changed from " + change.getPreviousState() + " to " + change.getCurrentState());
                break;
            }
        }
    }

    @Override
    public final void onError(String message, String code, Exception e) {
        switch (mode) {
            case 0: {
                // String concatenation prints null parts as "null", so a missing code, message or
                // exception still produces a full log entry.
                AppLogger.log("Pusher",
                        "There was a problem connecting! \n" +
                                "code: " + code + "\n" +
                                "message: " + message + "\n" +
                                "Exception: " + e);
                break;
            }
            default: {
                AppLogger.log("Pusher",
                        "There was a problem connecting! \n" +
                                "code: " + code + "\n" +
                                "message: " + message + "\n" +
                                "Exception: " + e);
                break;
            }
        }
    }
}
