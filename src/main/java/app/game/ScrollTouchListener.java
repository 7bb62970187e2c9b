package app.game;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Touch listener of the lobby page's scroll view: hides the keyboard of the search box. The touch
 * is not consumed, so the view still scrolls.
 */
public final class ScrollTouchListener implements View.OnTouchListener {
    public final HomeFragment fragment;

    public ScrollTouchListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) fragment.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(fragment.searchEdit.getWindowToken(), 0);
        return false;
    }
}
