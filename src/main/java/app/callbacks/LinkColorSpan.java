/*
 * Clickable text span for the onboarding screen whose index picks the link color: 0 draws white
 * and any other value draws col_FFC636, both without underline. Clicks do nothing.
 */
package app.callbacks;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dranono.games.OnboardActivity;

public final class LinkColorSpan extends ClickableSpan {
    public final int index;
    public final OnboardActivity activity;

    public LinkColorSpan(OnboardActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View widget) {

    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        switch (index){
            case 0:
                // The base call applies the default link color and underline first, so the color
                // and underline set after it override those defaults.
                super.updateDrawState(ds);
                ds.setColor(activity.getResources().getColor(ColorIds.white));
                ds.setUnderlineText(false);
                break;
            default:
                super.updateDrawState(ds);
                ds.setColor(activity.getResources().getColor(ColorIds.col_FFC636));
                ds.setUnderlineText(false);
                break;
        }
    }
}
