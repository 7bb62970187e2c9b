/*
 * Puts the screen back into sticky immersive mode when the system bars reappear, by setting the
 * hide and layout flags again on the view it wraps.
 */
package app.callbacks;

import android.view.View;

public
final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final View view;

    public
    SystemUiVisibilityListener(View view) {
        this.view = view;
    }

    @Override
    public
    void onSystemUiVisibilityChange(int visibility) {
        // The check only looks at the fullscreen bit. After the flags below are applied, the next
        // callback arrives with that bit set and does nothing, so the listener does not keep
        // re-applying the flags.
        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) { // The system UI is visible
            // Hide the system bars again in sticky immersive mode
            view.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | // hide nav bar
                            View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }
}
