/*
 * Loads one ad from a JSON array of ads as its own request and returns the resulting zzpb. call
 * builds a second v_2 from the owner's fields and fills each null field of its zzvw from the
 * owner's zzvw. It then runs O and zza with the owner's zzvs and records the batch size and index
 * on zzvr. Next it copies the owner's request with a one-ad JSON payload under "_ad" in the
 * extras, hands that to the new v_2 and blocks on its c. An index past the array's end yields
 * null.
 */
package com.google.android.gms.ads.internal;

import android.os.Bundle;

import com.google.android.gms.internal.ads.zzaef;
import com.google.android.gms.internal.ads.zzaeg;
import com.google.android.gms.internal.ads.zzaji;
import com.google.android.gms.internal.ads.zzano;
import com.google.android.gms.internal.ads.zzjj;
import com.google.android.gms.internal.ads.zznx;
import com.google.android.gms.internal.ads.zzpb;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class w_2 implements Callable {
    /**
     * Total number of ads in the batch; only reported as num_ads_requested.
     */
    public final int c;
    public final JSONArray b;
    public final v_2 e;
    /**
     * Position in b of the ad this task loads, also reported as ad_index.
     */
    public final int a;
    public final zzaji d;

    public w_2(v_2 owner, int index, JSONArray ads, int adCount, zzaji response) {
        this.e = owner;
        this.a = index;
        this.b = ads;
        this.c = adCount;
        this.d = response;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException, JSONException {
        // An index at or past the end returns null instead of reaching JSONArray.get, which would
        // throw; with three ads, index 3 gives null.
        if (this.a >= this.b.length()) {
            return null;
        }
        // The ad is wrapped in a one-element array so the payload keeps the {"ads": [...]} shape;
        // index 1 of [A, B, C] yields {"ads":[B]}.
        JSONArray singleAd = new JSONArray();
        Object ad = this.b.get(this.a);
        singleAd.put(ad);
        JSONObject payload = new JSONObject();
        payload.put("ads", singleAd);
        v_2 adManager = new v_2(this.e.zzvw.c, this.e.zzwc, this.e.zzvw.u, this.e.zzvw.b, this.e.zzwh, this.e.zzvw.e, true);
        // Take over every listener the new manager does not have yet from the original one.
        g0_2 source = this.e.zzvw;
        g0_2 target = adManager.zzvw;
        if (target.D == null) {
            target.D = source.D;
        }
        if (target.E == null) {
            target.E = source.E;
        }
        if (target.G == null) {
            target.G = source.G;
        }
        if (target.H == null) {
            target.H = source.H;
        }
        if (target.J == null) {
            target.J = source.J;
        }
        if (target.I == null) {
            target.I = source.I;
        }
        if (target.R == null) {
            target.R = source.R;
        }
        if (target.x == null) {
            target.x = source.x;
        }
        if (target.S == null) {
            target.S = source.S;
        }
        if (target.y == null) {
            target.y = source.y;
        }
        if (target.z == null) {
            target.z = source.z;
        }
        if (target.u == null) {
            target.u = source.u;
        }
        if (target.v == null) {
            target.v = source.v;
        }
        if (target.w == null) {
            target.w = source.w;
        }
        adManager.O();
        adManager.zza(this.e.zzvs);
        zznx reporter = adManager.zzvr;
        // Both values are stored as strings, so a batch of 3 loading index 1 records "3" and "1".
        String valueOf = String.valueOf(this.c);
        reporter.zze("num_ads_requested", valueOf);
        valueOf = String.valueOf(this.a);
        reporter.zze("ad_index", valueOf);
        zzaef request = this.d.zzcgs;
        valueOf = payload.toString();
        // Copying the extras keeps "_ad" out of the original request's Bundle; null extras start
        // from an empty Bundle.
        Bundle bundle = request.zzccv.extras != null ? new Bundle(request.zzccv.extras) : new Bundle();
        bundle.putString("_ad", valueOf);
        zzjj original = request.zzccv;
        // Same fields as the original request, with only the extras swapped for the Bundle
        // carrying "_ad".
        zzjj adRequest = new zzjj(original.versionCode, original.zzapw, bundle, original.zzapx, original.zzapy, original.zzapz, original.zzaqa, original.zzaqb, original.zzaqc, original.zzaqd, original.zzaqe, original.zzaqf, original.zzaqg, original.zzaqh, original.zzaqi, original.zzaqj, original.zzaqk, original.zzaql);
        adManager.zza(new zzaeg(request.zzccu, adRequest, request.zzacv, request.zzacp, request.applicationInfo, request.zzccw, request.zzccy, request.zzccz, request.zzacr, request.zzcda, request.zzads, request.zzcdk, request.zzcdc, request.zzcdd, request.zzcde, request.zzcdf, request.zzagu, request.zzcdg, request.zzcdh, request.zzcdi, request.zzcdj, request.zzaco, request.zzadj, request.zzcdm, request.zzcdn, request.zzcdt, request.zzcdo, request.zzcdp, request.zzcdq, request.zzcdr, zzano.zzi(request.zzcds), request.zzcdu, request.zzbss, request.zzcdv, request.zzcdw, request.zzcdx, request.zzadl, request.zzcdy, request.zzcdz, request.zzced, zzano.zzi(request.zzccx), request.zzadn, request.zzcee, request.zzcef, 1, request.zzceh, request.zzcei, request.zzcej, request.zzcek), adManager.zzvr);
        // get blocks the calling thread until c completes; interruption or a failed load surfaces
        // as the declared exceptions.
        return (zzpb) adManager.c.get();
    }
}
