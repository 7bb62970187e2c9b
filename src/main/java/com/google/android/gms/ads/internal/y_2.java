/*
 * Runs the zzrf stored in the owner's zzvw.H under key a, passing it the payload's zzcoj cast to
 * zzos; a RemoteException from that call is logged rather than thrown.
 */
package com.google.android.gms.ads.internal;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzajh;
import com.google.android.gms.internal.ads.zzane;
import com.google.android.gms.internal.ads.zzos;
import com.google.android.gms.internal.ads.zzrf;

public final class y_2 implements Runnable {
    public final zzajh b;
    public final v_2 c;
    public final String a;

    public y_2(v_2 owner, String key, zzajh payload) {
        this.c = owner;
        this.a = key;
        this.b = payload;
    }

    @Override
    public final void run() {
        try {
            zzrf listener = (zzrf) this.c.zzvw.H.getOrDefault(this.a, null);
            listener.zzb((zzos) this.b.zzcoj);
        } catch (RemoteException e) {
            zzane.zzd("#007 Could not call remote method.", e);
        }
    }
}
