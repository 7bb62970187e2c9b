/*
 * Ties the onboarding start button to a checkbox: the button is enabled exactly while the box is
 * checked.
 */
package app.callbacks;

import android.widget.CompoundButton;

import com.dranono.games.OnboardActivity;

public final class OnboardCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final OnboardActivity activity;

    public OnboardCheckChangeListener(OnboardActivity onboardActivity) {
        this.activity = onboardActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        OnboardActivity onboardActivity = this.activity;
        // Runs on every toggle, so unchecking the box after checking it disables the button again.
        if (isChecked) {
            onboardActivity.startButton.setEnabled(true);
        } else {
            onboardActivity.startButton.setEnabled(false);
        }
    }
}
