/*
 * Click handler for onboarding buttons, chosen by mode. Modes 0 and 1 both open sign-up, store
 * aio_completed_onboarding as true and close onboarding. Any other mode advances the pager to the
 * next page.
 */
package app.callbacks;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.dranono.games.OnboardActivity;
import com.dranono.games.SignUpActivity;

import app.ui2.AppPreferences;

public final class OnboardClickListener implements View.OnClickListener {
    public final int mode;
    public final OnboardActivity activity;

    public OnboardClickListener(OnboardActivity onboardActivity, int mode) {
        this.mode = mode;
        this.activity = onboardActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        OnboardActivity onboardActivity = this.activity;
        switch (i) {
            case 0: {
                onboardActivity.startActivity(new Intent(onboardActivity, (Class<?>) SignUpActivity.class));
                // The returned instance is not used; the editor comes from the static
                // AppPreferences.prefs on the next line.
                AppPreferences.getInstance3(onboardActivity).getClass();
                SharedPreferences.Editor editor = AppPreferences.prefs.edit();
                editor.putBoolean("aio_completed_onboarding", true);
                // commit writes synchronously, so the flag is stored before finish closes
                // onboarding.
                editor.commit();
                onboardActivity.finish();
                return;
            }
            case 1: {
                onboardActivity.startActivity(new Intent(onboardActivity, (Class<?>) SignUpActivity.class));
                AppPreferences.getInstance3(onboardActivity).getClass();
                SharedPreferences.Editor editor = AppPreferences.prefs.edit();
                editor.putBoolean("aio_completed_onboarding", true);
                editor.commit();
                onboardActivity.finish();
                return;
            }
            default:
                // The pager is moved to currentPage as it stands after selectPage returns, not to
                // the value passed in.
                onboardActivity.selectPage(onboardActivity.currentPage + 1);
                onboardActivity.viewPager.setCurrentItem(onboardActivity.currentPage);
                return;
        }
    }
}
