/*
 * Feeds a ViewPager from two parallel lists: the fragment and the title at the same index form one
 * page. The page count comes from fragments, so pageTitles needs at least as many entries, each a
 * CharSequence.
 */
package app.ui;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

public final class TabPagerAdapter extends FragmentPagerAdapter {
    public final ArrayList fragments = new ArrayList();
    public final ArrayList pageTitles = new ArrayList();
    public TabPagerAdapter(FragmentManager fm) { super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT); }

    @Override
    public int getCount() { return fragments.size(); }

    @Override
    public CharSequence getPageTitle(int pos) { return (CharSequence) pageTitles.get(pos); }

    @Override
    public Fragment getItem(int pos) { return (Fragment) fragments.get(pos); }
}
