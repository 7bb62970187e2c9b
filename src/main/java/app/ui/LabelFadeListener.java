package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.dranono.games.AddCashActivity2;

/**
 * End of a label's fade-out; kind 12 is the applied-offer label of AddCashActivity2, hidden once
 * the fade ends and made opaque again for its next showing.
 */
public final class LabelFadeListener extends AnimatorListenerAdapter {
    public final Object target;
    public final int kind;

    public LabelFadeListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (kind == 12) {
            ((AddCashActivity2) target).specialAppliedLabel.setVisibility(View.GONE);
            ((AddCashActivity2) target).specialAppliedLabel.setAlpha(1.0f);
        }
    }
}
