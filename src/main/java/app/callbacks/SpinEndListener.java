package app.callbacks;

import android.os.Handler;
import android.os.Looper;

import com.dranono.games.SpinningLuckyWheel.VumeLuckyWheelView;
import com.dranono.games.WDLobbyActivity;

/**
 * Hears the lobby wheel stop. Only the stop of a redeemed spin (spinPending, set by
 * PromotionsCallback) reports its result, a second later, through SpinResultRunnable; the turn
 * back of resetSpinWheel does not.
 */
public final class SpinEndListener implements VumeLuckyWheelView.LuckyRoundItemSelectedListener {

    public final Object activity;

    public SpinEndListener(Object activity) {
        this.activity = activity;
    }

    @Override
    public void LuckyRoundItemSelected(int index) {
        WDLobbyActivity lobby = (WDLobbyActivity) activity;
        if (lobby.spinPending) {
            lobby.spinPending = false;
            new Handler(Looper.getMainLooper()).postDelayed(new SpinResultRunnable(this), 1000L);
        }
    }
}
