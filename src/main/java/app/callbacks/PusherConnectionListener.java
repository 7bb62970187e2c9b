package app.callbacks;

import com.dranono.games.MainActivity;

import logging.AppLogger;
import ee.a_2;
import ee.c_2;

// Logs Pusher connection state changes and errors.
public final class PusherConnectionListener implements a_2 {

    public final int mode;
    public final Object target; // MainActivity in mode 0

    /**
     * hostActivity must be a MainActivity in mode 0, where it is cast on every state change.
     */
    public PusherConnectionListener(Object hostActivity, int variant) {
        this.mode = variant;
        this.target = hostActivity;
    }

    @Override
    public final void b(c_2 change) {
        switch (mode) {
            case 0: {
                AppLogger.log("Pusher",
                        "State changed from " + change.a + " to " + change.b);
                // In mode 0, reaching the connected state in any letter case fetches pending
                // withdrawals, so each connection refreshes the count.
                if (change.b.toString().equalsIgnoreCase("connected")) {
                    ((MainActivity) target).fetchPendingWithdrawals();
                }
                break;
            }
            default: {
                AppLogger.log("Pusher",
                        "State changed from " + change.a + " to " + change.b);
                break;
            }
        }
    }

    @Override
    public final void a(Exception e, String message, String code) {
        // Connection errors are only logged, in every mode, and nothing is retried here.
        switch (mode) {
            case 0: {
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
