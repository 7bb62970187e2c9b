/*
 * Delivers one ad of a loaded batch to a matching handler on the owner's zzvw, and the first match
 * wins. A zzoq goes to F, else E, and a zzoo goes to F, else D; F receives the ad after conversion
 * by v_2.K. Before delivery the owner's zzvu is set, and after it the ad's zzka is passed to M.
 * With no match, zzc(3, ...) is called instead.
 */
package com.google.android.gms.ads.internal;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzane;
import com.google.android.gms.internal.ads.zzoo;
import com.google.android.gms.internal.ads.zzoq;
import com.google.android.gms.internal.ads.zzov;
import com.google.android.gms.internal.ads.zzpb;

import java.util.ArrayList;
import java.util.List;

public final class x_2 implements Runnable {
    public final int b;
    public final zzpb a;
    public final v_2 d;
    public final List c;

    public x_2(v_2 owner, zzpb ad, int index, ArrayList ads) {
        this.d = owner;
        this.a = ad;
        this.b = index;
        this.c = ads;
    }

    @Override
    public final void run() {
        try {
            // zzvu is set unless this is the last ad of the batch.
            if (this.a instanceof zzoq && this.d.zzvw.F != null) {
                // With three ads, indexes 0 and 1 set true and index 2 sets false.
                this.d.zzvu = this.b != this.c.size() - 1;
                zzov wrappedAd = v_2.K(this.a);
                this.d.zzvw.F.zza(wrappedAd);
                this.d.M(wrappedAd.zzka());
                return;
            }
            if (this.a instanceof zzoq && this.d.zzvw.E != null) {
                this.d.zzvu = this.b != this.c.size() - 1;
                zzoq nativeAd = (zzoq) this.a;
                this.d.zzvw.E.zza(nativeAd);
                this.d.M(nativeAd.zzka());
                return;
            }
            if (this.a instanceof zzoo && this.d.zzvw.F != null) {
                this.d.zzvu = this.b != this.c.size() - 1;
                zzov wrappedAd = v_2.K(this.a);
                this.d.zzvw.F.zza(wrappedAd);
                this.d.M(wrappedAd.zzka());
                return;
            }
            if (this.a instanceof zzoo && this.d.zzvw.D != null) {
                this.d.zzvu = this.b != this.c.size() - 1;
                zzoo nativeAd = (zzoo) this.a;
                this.d.zzvw.D.zza(nativeAd);
                this.d.M(nativeAd.zzka());
                return;
            }
            // Reached when the ad is neither type or its matching handlers are null; the not-last
            // flag is still passed.
            this.d.zzc(3, this.b != this.c.size() - 1);
        } catch (RemoteException e) {
            // A failing remote call is only logged, so run never rethrows it.
            zzane.zzd("#007 Could not call remote method.", e);
        }
    }
}
