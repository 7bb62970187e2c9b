/*
 * Supplies one onboarding fragment per entry in pages. Each fragment receives only its page index,
 * under the "column-count" argument key. Only the list's size is read, never its contents.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.eltatix.OnboardingPagerFragment;

import logging.AppLogger;

import java.util.List;

public final class OnboardingPagerAdapter extends FragmentStatePagerAdapter {
   /**
    * Must be set before the pager first asks for a count.
    */
   public List pages;

   @Override
   public final int getCount() {
      return this.pages.size();
   }

   @Override
   public final Fragment getItem(int position) {
      AppLogger.log("OnboardingPagerAdapter", " " + pages.size());
      Fragment onboardingPagerFragment = new OnboardingPagerFragment();
      Bundle args = new Bundle();
      args.putInt("column-count", position);
      onboardingPagerFragment.setArguments(args);
      return onboardingPagerFragment;
   }

   public OnboardingPagerAdapter(FragmentManager fragmentManager) {
      super(fragmentManager);
   }
}
