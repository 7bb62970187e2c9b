/*
 * A ViewSwitcher that passes intercepted touches to a zzald while c is true. It relays window
 * attach and detach to a zzamt. It destroys its zzaqw children when all views are removed.
 */
package com.google.android.gms.ads.internal;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ViewSwitcher;

import com.google.android.gms.internal.ads.zzald;
import com.google.android.gms.internal.ads.zzamt;
import com.google.android.gms.internal.ads.zzaqw;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class zzbx extends ViewSwitcher {
    public final zzald a;
    public final zzamt b;
    /**
     * While true, intercepted touches are forwarded to a; set true at construction.
     */
    public boolean c;

    public zzbx(Context context, String adUnitId, String extraInfo, ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener, ViewTreeObserver.OnScrollChangedListener onScrollChangedListener) {
        super(context);
        this.a = new zzald(context);
        this.a.setAdUnitId(adUnitId);
        this.a.zzda(extraInfo);
        this.c = true;
        // zzamt gets the Activity only when the context is one; otherwise it gets null.
        if (context instanceof Activity) {
            this.b = new zzamt((Activity) context, (View) this, onGlobalLayoutListener, onScrollChangedListener);
        } else {
            this.b = new zzamt(null, this, onGlobalLayoutListener, onScrollChangedListener);
        }
        this.b.zzsc();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.b != null) {
            this.b.onAttachedToWindow();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.b != null) {
            this.b.onDetachedFromWindow();
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (this.c) {
            this.a.zze(motionEvent);
        }
        // Returning false means this view never takes over a gesture, so children still get every
        // touch; a only observes it.
        return false;
    }

    @Override
    public final void removeAllViews() {
        // zzaqw children are gathered before super.removeAllViews because afterwards getChildAt no
        // longer finds them; each is destroyed only after it is detached.
        List adViews = new ArrayList();
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            // Null children and other view types are removed without destroy.
            if (!(childAt == null || !(childAt instanceof zzaqw))) {
                adViews.add((zzaqw) childAt);
            }
        }
        super.removeAllViews();
        Iterator it = adViews.iterator();
        while (it.hasNext()) {
            zzaqw adView = (zzaqw) it.next();
            adView.destroy();
        }
    }
}
