/*
 * Overrides b(int) and dispatches on a mode fixed at construction. Mode 0 stores the received
 * value in AIOApplication.maxRetries and asks the WDLobbyActivity target to update its tab
 * visibility. Any other mode asks the WrapContentViewPager target to lay itself out again. The
 * target must match the mode, or the cast fails.
 */
package app.callbacks;

import android.view.KeyEvent;

import com.dranono.games.WDLobbyActivity;
import com.dranono.games.util.AIOApplication;
import com.dranono.games.util.WrapContentViewPager;

import a3.l_2;

public final class PageSelectListener extends l_2 {
    public final int mode;
    public final KeyEvent.Callback target;

    public PageSelectListener(KeyEvent.Callback target, int variant) {
        this.mode = variant;
        this.target = target;
    }

    @Override
    public final void b(int position) {
        switch (mode) {
            case 0: {
                AIOApplication.maxRetries = position;
                ((WDLobbyActivity)target).updateTabVisibility();
                break;
            }
            default: {
                ((WrapContentViewPager)target).requestLayout();
                break;
            }
        }
    }
}
