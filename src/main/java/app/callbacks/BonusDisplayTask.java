/*
 * Runs on the lobby after a wheel spin finishes and reports the outcome held in the
 * WDLobbyActivity's promotionReward field. A positive win value fills and shows the bonus popup.
 * Exactly zero shows the better-luck toast. A missing reward, or any other value, shows the
 * generic error toast. Whatever the branch, it then hides the spin wheel layout, clears
 * spinRunning and re-enables the spin button, so the lobby is ready for the next spin.
 */
package app.callbacks;

import android.view.View;

import com.dranono.games.WDLobbyActivity;
import com.dranono.games.util.AIOApplication;

import ui.bottombar.ApplyCouponCallback;

// Shows the result of the wheel spin and re-enables the spin button.
public final class BonusDisplayTask implements Runnable {
    /**
     * Its activity is cast to WDLobbyActivity on every access, so a holder built for any other
     * activity type makes run throw ClassCastException.
     */
    public final ApplyCouponCallback holder;

    public BonusDisplayTask(ApplyCouponCallback holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        // A null reward skips all value checks and goes straight to the generic error toast in the
        // outer else.
        if (((WDLobbyActivity)holder.activity).promotionReward != null) {
            // A positive value formats the message from the value type, the value passed through
            // formatSpinValue, and the suffix. For example, a win value of 50 fills all three
            // parts and makes the popup visible.
            if(((WDLobbyActivity)holder.activity).promotionReward != null && ((WDLobbyActivity)holder.activity).promotionReward.getSpinWinValue() > 0) {
                ((WDLobbyActivity)holder.activity).bonusAmountMessageText.setText(((WDLobbyActivity)holder.activity).getString(StringResources.bonus_amount_msg, ((WDLobbyActivity)holder.activity).promotionReward.getSpinWinValueType(),  ((WDLobbyActivity)holder.activity).formatSpinValue(((WDLobbyActivity)holder.activity).promotionReward.getSpinWinValue()), ((WDLobbyActivity)holder.activity).promotionReward.getSpinWinValueSuffix()));
                ((WDLobbyActivity)holder.activity).bonusPopupView.setVisibility(View.VISIBLE);
            } else if (((WDLobbyActivity)holder.activity).promotionReward != null && ((WDLobbyActivity)holder.activity).promotionReward.getSpinWinValue() == 0.0d) {
                // A value of exactly 0.0 counts as a lost spin, which gets a separate message
                // instead of the error toast.
                AIOApplication.showErrorToast(((WDLobbyActivity)holder.activity).activityRef, ((WDLobbyActivity)holder.activity).getString(StringResources.better_luck_next_time));
            } else {
                // Only values that are neither positive nor zero reach this branch, such as
                // negative values or NaN.
                AIOApplication.showErrorToast(((WDLobbyActivity)holder.activity).activityRef, ((WDLobbyActivity)holder.activity).activityRef.getResources().getString(StringResources.something_went_wromg));
            }
        } else {
            AIOApplication.showErrorToast(((WDLobbyActivity)holder.activity).activityRef, ((WDLobbyActivity)holder.activity).activityRef.getResources().getString(StringResources.something_went_wromg));
        }
        ((WDLobbyActivity)holder.activity).spinWheelLayout.setVisibility(View.GONE);
        ((WDLobbyActivity)holder.activity).spinRunning = false;
        ((WDLobbyActivity)holder.activity).spinButton.setEnabled(true);
    }
}
