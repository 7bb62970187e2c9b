/*
 * Turns the reward stored in wheelReward into feedback for the user and restores the lobby's spin
 * controls.
 */
package app.callbacks;

import android.view.View;


import com.dranono.games.WDLobbyActivity;
import com.dranono.games.util.AIOApplication;

/**
 * Reports the spin outcome from the stored reward, with activityRef.activity cast to WDLobbyActivity on
 * every use. Whatever the outcome, it then hides the wheel layout, clears spinInProgress and
 * re-enables the spin button.
 */
public final class SpinResultRunnable implements Runnable
{
    public final SpinEndListener activityRef;

    public SpinResultRunnable(SpinEndListener activityRef) {
        this.activityRef = activityRef;
    }

    @Override
    public void run() {
        // On a positive win, the bonus text is filled from bonus_amount_msg with, in order, the
        // value type, the amount from formatAmount and the suffix. The bonus popup is then shown.
        if (((WDLobbyActivity)this.activityRef.activity).wheelReward != null && ((WDLobbyActivity)this.activityRef.activity).wheelReward.getSpinWinValue() > 0.0) {
            ((WDLobbyActivity)this.activityRef.activity).bonusAmountText.setText(((WDLobbyActivity)this.activityRef.activity).getString(StringResources.bonus_amount_msg, new Object[]{((WDLobbyActivity)this.activityRef.activity).wheelReward.getSpinWinValueType(), WDLobbyActivity.formatAmount(((WDLobbyActivity)this.activityRef.activity).wheelReward.getSpinWinValue()), ((WDLobbyActivity)this.activityRef.activity).wheelReward.getSpinWinValueSuffix()}));
            ((WDLobbyActivity)this.activityRef.activity).bonusPopup.setVisibility(View.VISIBLE);
        } else if (((WDLobbyActivity)this.activityRef.activity).wheelReward != null && ((WDLobbyActivity)this.activityRef.activity).wheelReward.getSpinWinValue() == 0.0) {
            // A win value of exactly zero means a losing spin and gets the better-luck toast.
            AIOApplication.showErrorToast(((WDLobbyActivity)this.activityRef.activity).lobbyActivity, ((WDLobbyActivity)this.activityRef.activity).getString(StringResources.better_luck_next_time));
        } else {
            // Reached for a null reward or a negative win value; both show the generic error
            // toast.
            AIOApplication.showErrorToast(((WDLobbyActivity)this.activityRef.activity).lobbyActivity, ((WDLobbyActivity)this.activityRef.activity).lobbyActivity.getResources().getString(StringResources.something_went_wromg));
        }

        ((WDLobbyActivity)this.activityRef.activity).spinWheelLayout.setVisibility(View.GONE);
        ((WDLobbyActivity)this.activityRef.activity).spinInProgress = false;
        ((WDLobbyActivity)this.activityRef.activity).spinButton.setEnabled(true);
    }
}
