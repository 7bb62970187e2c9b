/*
 * Keeps the onboarding startButton enabled exactly while the watched compound button is checked,
 * copying isChecked into setEnabled on every change.
 */
package app.callbacks;

import android.widget.CompoundButton;

import com.dranono.games.OnboardActivity;

public final class OnboardCheckListener implements CompoundButton.OnCheckedChangeListener
{
    public final OnboardActivity activity;

    public OnboardCheckListener(OnboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.startButton.setEnabled(true);
        } else {
            activity.startButton.setEnabled(false);
        }

    }
}
