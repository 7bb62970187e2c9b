package app.ui2;

import android.view.View;

/**
 * Re-applies the immersive-sticky UI flags whenever the user gestures the system
 * bars back. Only acts when the fullscreen bit ({@code SYSTEM_UI_FLAG_FULLSCREEN
 * == 4}) has cleared.
 */
public final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final View decorView;

    public SystemUiVisibilityListener(View decorView) {
        this.decorView = decorView;
    }

    @Override
    public void onSystemUiVisibilityChange(int i) {
        if ((i & 4) == 0) {
            // 5894 is immersive-sticky 4096, plus layout stable, hide-navigation and fullscreen,
            // plus fullscreen 4 and hide-navigation 2.
            this.decorView.setSystemUiVisibility(5894);
        }
    }
}
