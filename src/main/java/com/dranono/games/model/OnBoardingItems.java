/*
 * Holds one onboarding item: two int image values and a styled SpannableString text. With no
 * constructor, the ints start at 0 and the text at null until set.
 */
package com.dranono.games.model;

import android.text.SpannableString;

public class OnBoardingItems {
    private int imageTop;
    private int imageMiddle;
    private SpannableString text;

    public int getImageTop() {
        return imageTop;
    }

    public void setImageTop(int imageTop) {
        this.imageTop = imageTop;
    }

    public int getImageMiddle() {
        return imageMiddle;
    }

    public void setImageMiddle(int imageMiddle) {
        this.imageMiddle = imageMiddle;
    }

    public SpannableString getText() {
        return text;
    }

    public void setText(SpannableString text) {
        this.text = text;
    }
}
