/*
 * Runs a three-page onboarding carousel in which each page has a top image, a middle image and a
 * text whose two parts carry clickable spans. onCreate builds the pages and gives them to the
 * pager adapter. It then adds one indicator dot per page, marks the first page and starts
 * automatic cycling. selectPage keeps the dots, start button, next arrow and skip text in step
 * with the visible page and records it in currentPage.
 */
package com.dranono.games;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranono.games.model.OnBoardingItems;
import com.dranono.games.util.AutoScrollViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

import app.callbacks.OnboardCheckChangeListener;
import app.callbacks.OnboardClickListener;
import app.callbacks.OnboardLinkSpan;
import app.paging.PageChangeListener;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;

import app.ui.OnboardingPagerAdapter;

public class OnboardActivity extends AIOActivity {

    public static final int DEFAULT_PAGE = 0;

    public AutoScrollViewPager viewPager;
    public LinearLayout indicatorContainer;
    public OnboardingPagerAdapter pagerAdapter;
    public final ArrayList<OnBoardingItems> items = new ArrayList<>();
    public Button startButton;
    public CircleImageView nextArrow;
    public CheckBox checkBox;
    public TextView skipText;
    /**
     * Index last passed to selectPage; starts at the first page.
     */
    public int currentPage = DEFAULT_PAGE;


    /**
     * Expects indicatorContainer to hold one dot per page in page order. With no dots the loop
     * never runs, so neither currentPage nor the buttons change.
     */
    public final void selectPage(int index) {
        ImageView view;
        int i, count = indicatorContainer.getChildCount();
        for (i = 0; i < count; i++) {
            view = (ImageView) indicatorContainer.getChildAt(i);
            currentPage = index;
            // Pages 0 and 1 show the arrow and skip text; any later index, here only the last page
            // 2, swaps them for the start button.
            if (index == 0) {
                startButton.setVisibility(View.GONE);
                nextArrow.setVisibility(View.VISIBLE);
                skipText.setVisibility(View.VISIBLE);
            } else if (index == 1) {
                startButton.setVisibility(View.GONE);
                nextArrow.setVisibility(View.VISIBLE);
                skipText.setVisibility(View.VISIBLE);
            } else {
                startButton.setVisibility(View.VISIBLE);
                nextArrow.setVisibility(View.GONE);
                skipText.setVisibility(View.GONE);
            }
            // Only the dot at index gets the selected drawable; for example, selectPage(2)
            // highlights the third dot and resets the first two.
            if (i == index) {
                view.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.selected_carousel_page_indicator));
            } else {
                view.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.unselector_carousel_page_indicator));

            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_onboarding1);
        viewPager = findViewById(R.id.vp_carousel);

        checkBox = findViewById(R.id.check_box);
        checkBox.setChecked(true);

        startButton = findViewById(R.id.btn_start);
        startButton.setEnabled(true);

        OnBoardingItems onboarding1_1 = new OnBoardingItems();
        onboarding1_1.setImageTop(R.mipmap.onboarding_top_one_img1);
        onboarding1_1.setImageMiddle(R.mipmap.onboarding_middle_one_img);

        SpannableString spanText1_1 = new SpannableString("Your One Stop for all Fantasy,\n Cards & Casual games");

        // The same two span objects are reused on all three texts; the first covers the opening
        // words and the second covers the rest.
        OnboardLinkSpan onClick1 = new OnboardLinkSpan(this, 0);
        OnboardLinkSpan onClick2 = new OnboardLinkSpan(this, 1);

        spanText1_1.setSpan(onClick1, 0, 21, Spanned.SPAN_USER);
        // Offsets are character positions: 0 to 21 covers "Your One Stop for all", and 22 to 52
        // runs from "Fantasy," to the end of the 52-character text, skipping the space at 21.
        spanText1_1.setSpan(onClick2, 22, 52, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        onboarding1_1.setText(spanText1_1);

        items.add(onboarding1_1);


        OnBoardingItems onboarding1_2 = new OnBoardingItems();
        onboarding1_2.setImageTop(R.mipmap.onboarding_top_two_img2);
        onboarding1_2.setImageMiddle(R.mipmap.onboarding_middle_two_img);

        SpannableString spanText2_1 = new SpannableString("Show your Gaming skills,\n and compete");
        // Here the ranges meet: 0 to 10 is "Show your " and 10 to 37 is the rest of the 37
        // characters.
        spanText2_1.setSpan(onClick1, 0, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText2_1.setSpan(onClick2, 10, 37, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        onboarding1_2.setText(spanText2_1);

        items.add(onboarding1_2);


        OnBoardingItems onboarding1_3 = new OnBoardingItems();
        onboarding1_3.setImageTop(R.mipmap.onboarding_top_three_img3);
        onboarding1_3.setImageMiddle(R.mipmap.onboarding_middle_three_img);

        SpannableString spanText3_1 = new SpannableString("Win and Withdraw \nCash Instantly");
        // 0 to 7 is "Win and"; 8 to 32 starts at "Withdraw" and runs to the end of the text.
        spanText3_1.setSpan(onClick1, 0, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText3_1.setSpan(onClick2, 8, 32, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        onboarding1_3.setText(spanText3_1);

        items.add(onboarding1_3);

        indicatorContainer = findViewById(R.id.ll_page_indicator_container);
        skipText = findViewById(R.id.txt_skip);

        LinearLayout nextArrowLayout = findViewById(R.id.layout_next_arrow);
        nextArrow = findViewById(R.id.img_next_arrow);
        pagerAdapter = new OnboardingPagerAdapter(getSupportFragmentManager());
        new ArrayList<>();
        // The adapter reads its pages from this list, which now holds the three items in display
        // order.
        pagerAdapter.pages = items;
        viewPager.setAdapter(pagerAdapter);

        ImageView indicators[] = new ImageView[pagerAdapter.pages.size()];
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // Margins are raw pixels, 8 on each side of every dot, and all dots share this one params
        // object.
        params.setMargins(8, 0, 8, 0);
        int length = indicators.length;
        for (int indicatorIndex = 0; indicatorIndex < length; indicatorIndex++) {
            indicators[indicatorIndex] = new ImageView(getApplicationContext());
            indicators[indicatorIndex].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.unselector_carousel_page_indicator));
            indicators[indicatorIndex].setLayoutParams(params);
            indicatorContainer.addView(indicators[indicatorIndex]);
        }

        // Called after the dots exist, because selectPage only updates existing children.
        selectPage(DEFAULT_PAGE);

        // The pager advances every 4000 ms, with cycling turned on.
        viewPager.setInterval(4000L);
        viewPager.setCycle(true);

        viewPager.addOnPageChangeListener(new PageChangeListener(this, 1));

        checkBox.setOnCheckedChangeListener(new OnboardCheckChangeListener(this));
        startButton.setOnClickListener(new OnboardClickListener(this, 0));
        skipText.setOnClickListener(new OnboardClickListener(this, 1));
        nextArrow.setOnClickListener(new OnboardClickListener(this, 2));
    }
}
