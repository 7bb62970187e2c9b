package com.google.android.gms.ads.internal;

import android.os.Handler;

import com.google.android.gms.internal.ads.zzakk;
import com.google.android.gms.internal.ads.zzane;
import com.google.android.gms.internal.ads.zzjj;

import java.lang.ref.WeakReference;

public final class z_2 {
    public final c_2 a;
    public final m_2 b;
    // Whether a refresh is currently scheduled.
    public boolean d;
    // Request used for the scheduled refresh.
    public zzjj c;
    // Delay of the scheduled refresh in milliseconds.
    public long f;
    // While set, a scheduled refresh is not posted.
    public boolean e;

    /**
     * Only a weak reference to target reaches m_2; z_2 keeps no strong one.
     */
    public z_2(a_2 target) {
        c_2 handlerHolder = new c_2(zzakk.zzcrm);
        WeakReference weakReference = new WeakReference(target);
        this.d = false;
        this.e = false;
        this.f = 0;
        this.a = handlerHolder;
        this.b = new m_2(5, this, weakReference);
    }

    public final void a(zzjj request, long delayMs) {
        // Only one refresh at a time. While d is set, later calls are ignored and the first
        // request and delay are kept.
        if (this.d) {
            zzane.zzdk("An ad refresh is already scheduled.");
            return;
        }
        this.c = request;
        this.d = true;
        this.f = delayMs;
        // With e set, the refresh is still recorded and d stays true, but nothing is posted.
        if (!this.e) {
            zzane.zzdj("Scheduling ad refresh " + delayMs + " milliseconds from now.");
            ((Handler) this.a.a).postDelayed(this.b, delayMs);
        }
    }
}
