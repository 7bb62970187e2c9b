/*
 * Supplies the six tabs of the home ViewPager, mapping each position to a fragment and a section
 * key passed with a one-based page number. The tabs at positions 0, 1 and 5 use HomeFragment, 2
 * and 3 use GameWebFragment, and 4 builds a WebViewFragment by hand with "page" and "param2"
 * arguments.
 */
package app.ui2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.game.GameWebFragment;
import app.game.HomeFragment;
import app.game.WebViewFragment;

public final class HomePagerAdapter extends FragmentPagerAdapter {
    /**
     * Must be assigned before titles are requested and hold at least six entries, or getPageTitle
     * throws ArrayIndexOutOfBoundsException.
     */
    public String[] tabTitles;

    /**
     * behavior goes straight to FragmentPagerAdapter, which uses it to decide which pages are
     * moved to the resumed state.
     */
    public HomePagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @Override
    public int getCount() {
        // Fixed at six, matching the positions getItem handles.
        return 6;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (position == 1) {
            return HomeFragment.newInstance(position + 1, "casino");
        } else if (position == 2) {
            return GameWebFragment.newInstance(position + 1, "seven_sports");
        } else if (position == 5) {
            // Position 5 passes page number 6 with the key "home", the same key that any position
            // outside 0 to 5 receives below.
            return HomeFragment.newInstance(position + 1, "home");
        } else if (position == 3) {
            return GameWebFragment.newInstance(position + 1, "dc_sportsbook");
        } else if (position == 4) {
            WebViewFragment fragment = new WebViewFragment();
            Bundle args = new Bundle();
            args.putInt("page", position + 1);
            args.putString("param2", "aviator");
            fragment.setArguments(args);
            return fragment;
        } else if (position == 0) {
            return HomeFragment.newInstance(position + 1, "live_casino");
        }

        return HomeFragment.newInstance(position + 1, "home");
    }
}
