package com.dranono.games.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

import app.ui2.ScaledScroller;

/**
 * ViewPager that moves to the next page every {@code interval} ms once message 0 is sent to
 * {@code scrollHandler}. With cycle on, the last page is followed by the first.
 */
public class AutoScrollViewPager extends ViewPager {
    /** Replaces the pager's own scroller; null when it could not be installed. */
    public ScaledScroller scroller;
    public long interval = 1500;
    /** Scroll duration scale for automatic moves. */
    public double autoScrollFactor = 1.0;
    /** Scroll duration scale for the user's swipes. */
    public double swipeScrollFactor = 1.0;
    public boolean cycle = true;
    public final Handler scrollHandler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == 0 && scroller != null) {
            scroller.durationScale = autoScrollFactor;
            scrollOnce();
            scroller.durationScale = swipeScrollFactor;
            msg.getTarget().removeMessages(0);
            msg.getTarget().sendEmptyMessageDelayed(0, interval + scroller.getDuration());
        }
        return true;
    });

    public AutoScrollViewPager(Context context) {
        super(context);
        installScroller();
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        installScroller();
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    /** Shows the next page, or the first after the last when cycle is on. */
    private void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        if (adapter == null || adapter.getCount() <= 1) {
            return;
        }
        int next = getCurrentItem() + 1;
        if (next < adapter.getCount()) {
            setCurrentItem(next, true);
        } else if (cycle) {
            setCurrentItem(0, true);
        }
    }

    /** Puts a ScaledScroller in place of the ViewPager's private scroller. */
    private void installScroller() {
        try {
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            scroller = new ScaledScroller(getContext(), (Interpolator) interpolatorField.get(null));
            scroller.durationScale = swipeScrollFactor;
            scrollerField.set(this, scroller);
        } catch (Exception e) {
            scroller = null;
        }
    }
}
