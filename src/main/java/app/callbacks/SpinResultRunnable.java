package app.callbacks;

import android.view.View;

import com.google.android.gms.internal.firebase_auth_api.l8_2;
import com.dranono.games.WDLobbyActivity;
import com.dranono.games.util.AIOApplication;

/**
 * Reports the spin outcome from the stored reward, with activityRef.b cast to WDLobbyActivity on
 * every use. Whatever the outcome, it then hides the wheel layout, clears spinInProgress and
 * re-enables the spin button.
 */
public final class SpinResultRunnable implements Runnable
{
    public final l8_2 activityRef;

    public SpinResultRunnable(l8_2 activityRef) {
        this.activityRef = activityRef;
    }

    @Override
    public void run() {
        // A positive win shows the bonus popup with type, formatted amount and suffix. Exactly 0.0
        // shows the better-luck toast; a null reward or a negative value shows the error toast.
        if (((WDLobbyActivity)this.activityRef.b).wheelReward != null && ((WDLobbyActivity)this.activityRef.b).wheelReward.getSpinWinValue() > 0.0) {
            ((WDLobbyActivity)this.activityRef.b).bonusAmountText.setText(((WDLobbyActivity)this.activityRef.b).getString(StringResources.bonus_amount_msg, new Object[]{((WDLobbyActivity)this.activityRef.b).wheelReward.getSpinWinValueType(), WDLobbyActivity.formatAmount(((WDLobbyActivity)this.activityRef.b).wheelReward.getSpinWinValue()), ((WDLobbyActivity)this.activityRef.b).wheelReward.getSpinWinValueSuffix()}));
            ((WDLobbyActivity)this.activityRef.b).bonusPopup.setVisibility(View.VISIBLE);
        } else if (((WDLobbyActivity)this.activityRef.b).wheelReward != null && ((WDLobbyActivity)this.activityRef.b).wheelReward.getSpinWinValue() == 0.0) {
            AIOApplication.showShortToast(((WDLobbyActivity)this.activityRef.b).lobbyActivity, ((WDLobbyActivity)this.activityRef.b).getString(StringResources.better_luck_next_time));
        } else {
            AIOApplication.showShortToast(((WDLobbyActivity)this.activityRef.b).lobbyActivity, ((WDLobbyActivity)this.activityRef.b).lobbyActivity.getResources().getString(StringResources.something_went_wromg));
        }

        ((WDLobbyActivity)this.activityRef.b).spinWheelLayout.setVisibility(View.GONE);
        ((WDLobbyActivity)this.activityRef.b).spinInProgress = false;
        ((WDLobbyActivity)this.activityRef.b).spinButton.setEnabled(true);
    }
}
