/*
 * Shows deposit and withdrawal history as two swipeable tabs inside the MainActivity shell, with a
 * back icon that triggers normal back handling.
 */
package com.dranono.games;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.callbacks.DepositHistoryFragment;
import app.callbacks.WithdrawHistoryFragment;

import java.util.ArrayList;

import app.ui.TabPagerAdapter;

public class PaymentHistory extends MainActivity implements View.OnClickListener {

    public ImageView backButton;
    public TextView titleText;
    public TabLayout tabLayout2;
    public ViewPager viewPager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateStub(R.layout.activity_payment_history);
        backButton = findViewById(R.id.navigateBack);
        titleText = findViewById(R.id.tvTitle);
        tabLayout2 = findViewById(R.id.tab_layout_main);
        viewPager = findViewById(R.id.viewpager);

        backButton.setOnClickListener(this);
        titleText.setText(getResources().getString(R.string.payment_history));

        // Because the tabs are linked to the pager first, they are filled from the adapter's page
        // titles once setAdapter runs below.
        tabLayout2.setupWithViewPager(viewPager);
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        DepositHistoryFragment depositFragment = new DepositHistoryFragment();
        String depositTitle = getString(R.string.deposit_caps);
        // fragments and pageTitles are parallel lists: the fragment and title at the same index
        // form one tab. Each add must therefore be paired, which puts the deposit tab at 0 and the
        // withdraw tab at 1.
        ArrayList fragments = tabPagerAdapter.fragments;
        fragments.add(depositFragment);
        ArrayList titles = tabPagerAdapter.pageTitles;
        titles.add(depositTitle);
        WithdrawHistoryFragment withdrawFragment = new WithdrawHistoryFragment();
        String withdrawTitle = getString(R.string.withdraw_caps);
        fragments.add(withdrawFragment);
        titles.add(withdrawTitle);

        viewPager.setAdapter(tabPagerAdapter);

    }

    @Override
    public void onClick(View view) {
        if (view == backButton) {
            // Routes the icon through onBackPressed so it behaves exactly like the system back
            // key.
            onBackPressed();
        }
    }
}
