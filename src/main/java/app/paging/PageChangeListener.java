/*
 * Passes a pager's selected page on to its host; both scroll callbacks are left empty, so only
 * page selections have any effect.
 */
package app.paging;

import androidx.viewpager.widget.ViewPager;

import com.dranono.games.OnboardActivity;

/**
 * Page listener of a pager, with mode selecting the host: 1 marks the selected onboarding page
 * (OnboardActivity.selectPage).
 */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final Object target;
    public final int mode;

    public PageChangeListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // Only mode 1 reports anything; target is cast inside that case, so a target of another
        // type fails there with a ClassCastException.
        switch (mode) {
            case 1:
                ((OnboardActivity) target).selectPage(position);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
