package app.ui;

import androidx.fragment.app.b1_2;
import androidx.fragment.app.c0_2;
import androidx.fragment.app.v0_2;

import java.util.ArrayList;

/**
 * fragments and pageTitles are parallel lists. The page count follows fragments, so each fragment
 * needs a title at the same index.
 */
public final class TabPagerAdapter extends b1_2 {
    public final ArrayList fragments = new ArrayList();
    public final ArrayList pageTitles = new ArrayList();
    public TabPagerAdapter(v0_2 fm) { super(fm, 1); }

    @Override
    public int c() { return fragments.size(); }

    @Override
    public CharSequence d(int pos) { return (CharSequence) pageTitles.get(pos); }

    @Override
    public c0_2 l(int pos) { return (c0_2) fragments.get(pos); }
}
