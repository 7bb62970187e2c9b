/*
 * Supplies the pages of a ViewPager in one of two modes fixed by which constructor ran: banner
 * pages built from a list and a page name, or loyalty privilege pages built from a list and an
 * activity that must also act as the item-selection listener. In both modes every page gets the
 * same whole list, plus a column-count argument of its position plus one. getItem builds a new
 * fragment on each call and assigns its data fields directly instead of through the argument
 * Bundle, and saveState keeps nothing for banner pages.
 */
package app.ui2;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.game.BannerPageFragment;
import app.eltatix.LoyaltyPrivilegesFragment;
import app.eltatix.OnItemSelectedListener;

import com.dranono.games.LoyaltyProgramActivity;

import java.util.ArrayList;
import java.util.List;

public final class ContentPagerAdapter extends FragmentStatePagerAdapter {

    // 0 = banner pages, 1 = loyalty privileges
    public final int kind;
    /**
     * Each page receives this entire list, not the element at its position, and the page count is
     * its size.
     */
    public final List fragmentItems;

    /**
     * A String page name for kind 0 and the activity for kind 1; getItem casts it by kind, so a
     * value of the wrong type fails there with ClassCastException.
     */
    public final Object tabArgument;

    public ContentPagerAdapter(FragmentManager fragmentManager, List mNameList, String tabTitle) {
        super(fragmentManager);
        kind = 0;
        new ArrayList();
        this.fragmentItems = mNameList;
        this.tabArgument   = tabTitle;
    }

    public ContentPagerAdapter(FragmentManager fragmentManager, LoyaltyProgramActivity activity, List privileges) {
        super(fragmentManager);
        this.kind = 1;
        this.tabArgument = activity;
        this.fragmentItems = privileges;
    }

    @Override
    public int getCount() {
        // Both kinds return the list size, so an empty list yields no pages and a null list throws
        // here.
        switch (kind) {
            case 0:
                return fragmentItems.size();
            default:
                return fragmentItems.size();
        }
    }

    @Override
    public Fragment getItem(int position) {
        switch (kind) {
            case 0:
                BannerPageFragment fragment = new BannerPageFragment();
                Bundle args = new Bundle();
                // The argument is one-based: the page at position 0 gets column-count 1 and
                // position 2 gets 3.
                args.putInt("column-count", position + 1);
                fragment.setArguments(args);
                List banners = fragmentItems;
                String pageName = (String) tabArgument;
                fragment.banners = banners;
                fragment.pageName = pageName;
                return fragment;
            default:
                LoyaltyPrivilegesFragment privilegesFragment = new LoyaltyPrivilegesFragment();
                        Bundle privilegeArgs = new Bundle();
                        privilegeArgs.putInt("column-count", position + 1);
                        privilegesFragment.setArguments(privilegeArgs);
                        List privileges = this.fragmentItems;
                        Object listener = this.tabArgument;
                        privilegesFragment.privilegesList = privileges;
                        // The activity must be a Context or this cast throws ClassCastException.
                        privilegesFragment.context = (Context)listener;
                        // The same object serves as context and listener, so an activity that is
                        // not an OnItemSelectedListener makes building the page throw a
                        // RuntimeException naming that context.
                        if (privilegesFragment.context instanceof OnItemSelectedListener) {
                            privilegesFragment.adapter = (OnItemSelectedListener)listener;
                            return privilegesFragment;
                        } else {
                            StringBuilder message = new StringBuilder();
                            message.append(privilegesFragment.context.toString());
                            message.append("must implement OnItemSelectedListener");
                            throw new RuntimeException(message.toString());
                        }
        }
    }

    @Nullable
    @Override
    public Parcelable saveState() {
        // Returning null hands back no saved fragment state for banner pages, so they are built
        // again through getItem, which sets the banners and pageName fields that the Bundle does
        // not carry.
        switch (kind) {
            case 0:
                return null;
            default:
                return super.saveState();
        }
    }
}
