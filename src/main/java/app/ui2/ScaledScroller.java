/*
 * Scales the duration of each five-argument startScroll by durationScale and truncates the result
 * to int, so 250 ms at 1.5 gives 375 ms. The field starts at 0.0, which gives zero-length scrolls
 * until it is set.
 */
package app.ui2;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/** Scroller variant that scales its duration by {@code durationScale}. */
public final class ScaledScroller extends Scroller {

    public double durationScale;

    @Override
    public final void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, (int) (duration * durationScale));
    }

    public ScaledScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }
}
