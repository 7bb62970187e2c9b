/*
 * Scroller whose startScroll multiplies every requested duration by durationScale, truncated to
 * int.
 */
package ui;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public final class ScaledScroller extends Scroller {
    /**
     * Starts at 0.0, so scrolls take no time until it is set. With 2.0, a 250 ms request runs for
     * 500 ms.
     */
    public double durationScale;

    public ScaledScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public final void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, (int) (((double) duration) * this.durationScale));
    }
}
