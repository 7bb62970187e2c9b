/*
 * Maps positions 0 to 5 to newly built fragments: l creates a HomeFragment, EltaTixFragment or
 * GameWebFragment with page number position plus one and a fixed string, c reports six, and d
 * returns the titles entry at a position, so titles must hold at least six entries before d is
 * called.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.b1_2;
import androidx.fragment.app.c0_2;
import androidx.fragment.app.v0_2;

import app.eltatix.GameWebFragment;
import app.eltatix.EltaTixFragment;
import app.eltatix.HomeFragment;

public final class GamesPagerAdapter extends b1_2 {
    public String[] titles;

    public GamesPagerAdapter(v0_2 fm, int behaviour) {
        super(fm, behaviour);
    }

    @Override
    public final c0_2 l(int position) {
        c0_2 fragment;
        // E.g. position 1 becomes page 2 with the string casino; position 4 puts the same two
        // kinds of value into a Bundle and sets it on a GameWebFragment directly.
        if (position == 1) {
            fragment = HomeFragment.newInstance(position + 1, "casino");
        } else if (position == 2) {
            fragment = EltaTixFragment.newInstance(position + 1, "seven_sports");
        } else if (position == 5) {
            fragment = HomeFragment.newInstance(position + 1, "home");
        } else if (position == 3) {
            fragment = EltaTixFragment.newInstance(position + 1, "dc_sportsbook");
        } else if (position == 4) {
            GameWebFragment webFragment = new GameWebFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("page", position + 1);
            bundle.putString("param2", "aviator");
            webFragment.setArguments(bundle);
            fragment = webFragment;
        } else if (position == 0) {
            fragment = HomeFragment.newInstance(position + 1, "live_casino");
        } else {
            // Any position outside 0 to 5 gets the home string, like position 5.
            fragment = HomeFragment.newInstance(position + 1, "home");
        }
        return fragment;
    }

    @Override
    public final int c() {
        return 6;
    }

    @Override
    public final CharSequence d(int position) {
        return this.titles[position];
    }
}
