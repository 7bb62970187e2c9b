/*
 * Styles clickable spans in the onboarding text: mode 0 draws white, and any other mode draws the
 * col_FFC636 colour, both without underline. Clicking a span does nothing.
 */
package app.callbacks;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dranono.games.OnboardActivity;

public final class OnboardLinkSpan extends ClickableSpan {
    public final int mode;
    public final OnboardActivity activity;

    public OnboardLinkSpan(OnboardActivity onboardActivity, int mode) {
        this.mode = mode;
        this.activity = onboardActivity;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
    }

    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint ds) {
        int i = this.mode;
        AppCompatActivity appCompatActivity = this.activity;
        switch (i) {
            case 0:
                // super.updateDrawState runs first, so the colour and underline set after it
                // override ClickableSpan's default link colour and underline.
                super.updateDrawState(ds);
                ds.setColor(appCompatActivity.getResources().getColor(ColorIds.white));
                ds.setUnderlineText(false);
                return;
            default:
                super.updateDrawState(ds);
                ds.setColor(appCompatActivity.getResources().getColor(ColorIds.col_FFC636));
                ds.setUnderlineText(false);
                return;
        }
    }
}
