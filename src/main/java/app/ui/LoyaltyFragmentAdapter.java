/*
 * Feeds a fragment pager in one of two modes fixed by the constructor: mode 0 (list plus title
 * string) makes BannerSliderFragment pages, and mode 1 (list plus LoyaltyProgramActivity) makes
 * LoyaltyPrivilegesFragment pages. In both modes getItem builds a new fragment per position,
 * stores position plus one as column-count and hands it the whole items list, while arg carries
 * the title or the context depending on mode. Mode 0 returns null from saveState, so no adapter
 * state is kept for banner pages.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentManager;

import app.eltatix.BannerSliderFragment;
import app.eltatix.LoyaltyPrivilegesFragment;
import app.eltatix.OnItemSelectedListener;

import com.dranono.games.LoyaltyProgramActivity;

import java.util.ArrayList;
import java.util.List;

public final class LoyaltyFragmentAdapter extends FragmentStatePagerAdapter {
    public final int mode;
    /**
     * A String in mode 0 and a Context in mode 1; getItem casts it by mode, so the value must
     * match the constructor used.
     */
    public final Object arg;
    public final List items;

    public LoyaltyFragmentAdapter(FragmentManager fragmentManager, LoyaltyProgramActivity context, List banners) {
        super(fragmentManager);
        this.mode = 1;
        this.arg = context;
        this.items = banners;
    }

    @Override
    public final int getCount() {
        switch (this.mode) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final Fragment getItem(int pos) {
        switch (this.mode) {
            case 0:
                BannerSliderFragment fragment = new BannerSliderFragment();
                Bundle bundle = new Bundle();
                // Every page gets the same full list; only column-count differs, e.g. position 0
                // gets 1.
                bundle.putInt("column-count", pos + 1);
                fragment.setArguments(bundle);
                fragment.banners = this.items;
                fragment.title = (String) this.arg;
                return fragment;
            default:
                LoyaltyPrivilegesFragment fragment1 = new LoyaltyPrivilegesFragment();
                Bundle bundle1 = new Bundle();
                bundle1.putInt("column-count", pos + 1);
                fragment1.setArguments(bundle1);
                // A host that does not implement OnItemSelectedListener fails only when a page is
                // first created, not when the adapter is built.
                Context context = (Context) this.arg;
                fragment1.privilegesList = this.items;
                fragment1.context = context;
                // The host has to receive the item selection callbacks
                if (!(context instanceof OnItemSelectedListener)) {
                    throw new RuntimeException(fragment1.context.toString() + "must implement OnItemSelectedListener");
                }
                fragment1.adapter = (OnItemSelectedListener) context;
                return fragment1;
        }
    }

    @Override
    public final Parcelable saveState() {
        switch (this.mode) {
            case 0:
                return null;
            default:
                return super.saveState();
        }
    }

    public LoyaltyFragmentAdapter(FragmentManager fragmentManager, List items, String title) {
        super(fragmentManager);
        this.mode = 0;
        new ArrayList<>();
        this.items = items;
        this.arg = title;
    }
}
