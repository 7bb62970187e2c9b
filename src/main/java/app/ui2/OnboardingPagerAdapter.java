/*
 * Supplies a new OnboardingFragment for each entry in pages, which must be set before the pager
 * asks for the count. Each fragment receives only its page index, stored under the "column-count"
 * argument key; the page objects themselves are never handed over.
 */
package app.ui2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.e1_2;

import java.util.List;

import logging.AppLogger;
import app.game.OnboardingFragment;

public final class OnboardingPagerAdapter extends e1_2 {
    public List pages;

    public OnboardingPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Fragment getItem(int position) {
        AppLogger.log("OnboardingPagerAdapter", " "+pages.size());
        Fragment fragment = new OnboardingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("column-count", position);
        fragment.setArguments(bundle);
        return fragment;
    }
}
