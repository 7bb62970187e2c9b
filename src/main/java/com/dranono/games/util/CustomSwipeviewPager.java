/*
 * A ViewPager whose swipe paging can be switched off at runtime through a public flag.
 */
package com.dranono.games.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomSwipeviewPager extends ViewPager {
    /**
     * Checked on every touch event, so a change applies to the next event.
     */
    public Boolean swipeDisabled = false;

    public CustomSwipeviewPager(Context context) {
        super(context);
    }

    public CustomSwipeviewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled, returns false without asking the parent, so touches go to child views
        // rather than being taken as a page swipe.
        return !swipeDisabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        // Likewise reports the event as unhandled, so a disabled pager never drags.
        return !swipeDisabled && super.onTouchEvent(ev);
    }
}
