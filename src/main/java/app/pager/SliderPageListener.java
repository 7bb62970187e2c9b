package app.pager;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import android.widget.ImageView;

import app.callbacks.DrawableIds;
import app.game.HomeFragment;

/**
 * Page change listener of the lobby banner slider: marks the dot of the selected page in
 * dotsLayout. kind 2 is the only one in use.
 */
public final class SliderPageListener extends ViewPager.SimpleOnPageChangeListener {
    public final HomeFragment fragment;
    public final int kind;

    public SliderPageListener(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onPageSelected(int position) {
        int count = fragment.dotsLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            ImageView dot = (ImageView) fragment.dotsLayout.getChildAt(i);
            dot.setImageDrawable(ContextCompat.getDrawable(fragment.context, i == position ? DrawableIds.selected_carousel_page_indicator : DrawableIds.unselector_carousel_page_indicator));
        }
    }
}
