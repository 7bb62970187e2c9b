package app.callback;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * onEnd runs for every finished animation, but onComplete runs only when no cancel came first.
 */
public final class AnimationStateListener extends AnimatorListenerAdapter {
    public boolean cancelled;
    public final AnimationCallbacks owner;

    public AnimationStateListener(AnimationCallbacks callbacks) {
        this.owner = callbacks;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        this.cancelled = true;
        this.owner.onCancel();
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        AnimationCallbacks callbacks = this.owner;
        callbacks.onEnd();
        if (!this.cancelled) {
            callbacks.onComplete();
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Reset before onStart so a restarted animation is not treated as cancelled by an earlier
        // run, while a cancel from onStart itself still counts.
        this.cancelled = false;
        this.owner.onStart(animator);
    }
}
