/*
 * Dispatches one message map to a listener chosen by a kind fixed at construction. Kind 0 turns a
 * JSON info string into a Bundle for a MetadataListener, 1 acts on grant, video_start or
 * video_complete reward actions, 2 forwards an app event, and any other kind applies transparency
 * and blur settings. The source argument is never read and nothing is returned. Missing or
 * unparsable string values end in defaults, null results or zzane reports rather than exceptions.
 */
package ad.handlers;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.zzaig;
import com.google.android.gms.internal.ads.zzane;
import com.google.android.gms.internal.ads.zzkb;
import com.google.android.gms.internal.ads.zzna;
import com.google.android.gms.internal.ads.zznk;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class GmsgMetadataHandler implements GmsgHandler {
    /**
     * Cast on every call to the listener type that kind selects, so a target of the wrong class
     * throws ClassCastException; kind 1 and the default branch also require it to be a j_2.
     */
    public final Object target;
    // Selects the message handled: 0 metadata, 1 reward, 2 app event, otherwise background settings.
    public final int kind;

    public GmsgMetadataHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void handle(Object source, Map map) {
        int handlerKind = kind;
        Object handlerTarget = target;
        boolean transparentBackground;
        float blurRadius;
        switch (handlerKind) {
            // A null listener ends the call silently; a missing name is reported and replaced by
            // an empty string so the listener still gets a name.
            case 0:
                MetadataListener metadataListener = (MetadataListener) handlerTarget;
                if (metadataListener != null) {
                    String name = (String) map.get("name");
                    if (name == null) {
                        zzane.zzdj("Ad metadata with no name parameter.");
                        name = "";
                    }
                    String info = (String) map.get("info");
                    Bundle bundle = null;
                    // A missing info leaves bundle null, so the failure branch below returns
                    // without calling the listener.
                    if (info != null) {
                        try {
                            JSONObject jSONObject = new JSONObject(info);
                            Iterator keys = jSONObject.keys();
                            bundle = new Bundle();
                            // Only boolean, double, int, long and string values are copied;
                            // anything else, such as a nested array, is reported and skipped, e.g.
                            // {"ok":true,"list":[1]} yields a bundle holding only ok=true.
                            while (keys.hasNext()) {
                                String key = (String) keys.next();
                                Object value = jSONObject.get(key);
                                if (value != null) {
                                    if (value instanceof Boolean) {
                                        bundle.putBoolean(key, ((Boolean) value).booleanValue());
                                    } else if (value instanceof Double) {
                                        bundle.putDouble(key, ((Double) value).doubleValue());
                                    } else if (value instanceof Integer) {
                                        bundle.putInt(key, ((Integer) value).intValue());
                                    } else if (value instanceof Long) {
                                        bundle.putLong(key, ((Long) value).longValue());
                                    } else if (value instanceof String) {
                                        bundle.putString(key, (String) value);
                                    } else {
                                        String keyText = String.valueOf(key);
                                        zzane.zzdk(keyText.length() != 0 ? "Unsupported type for key:".concat(keyText) : new String("Unsupported type for key:"));
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            // Malformed JSON discards any partly filled bundle, so the listener
                            // never receives a subset of the keys.
                            zzane.zzb("Failed to convert ad metadata to JSON.", e);
                            bundle = null;
                        }
                    }
                    if (bundle == null) {
                        zzane.e("Failed to convert ad metadata to Bundle.");
                        return;
                    }
                    metadataListener.handleMetadata(name, bundle);
                    return;
                }
                return;
            case 1:
                String action = (String) map.get("action");
                if ("grant".equals(action)) {
                    // Stays null unless both amount and type are usable, and L below is called
                    // with it either way.
                    zzaig reward = null;
                    try {
                        // A missing amount also throws NumberFormatException here, so both it and
                        // a non-numeric amount leave reward null; amount "10" with type "coins"
                        // builds zzaig("coins", 10).
                        int amount = Integer.parseInt((String) map.get("amount"));
                        String type = (String) map.get("type");
                        if (!TextUtils.isEmpty(type)) {
                            reward = new zzaig(type, amount);
                        }
                    } catch (NumberFormatException e2) {
                        zzane.zzc("Unable to parse reward amount.", e2);
                    }
                    ((com.google.android.gms.ads.internal.j_2) (RewardListener) handlerTarget).L(reward);
                    return;
                } else if ("video_start".equals(action)) {
                    ((com.google.android.gms.ads.internal.j_2) (RewardListener) handlerTarget).Q();
                    return;
                } else if ("video_complete".equals(action)) {
                    // R runs only when the flag read through zzkb.zzik().zzd is true; otherwise
                    // the message is dropped.
                    zzna videoCompleteFlag = zznk.zzaxv;
                    if (((Boolean) zzkb.zzik().zzd(videoCompleteFlag)).booleanValue()) {
                        if (((Boolean) zzkb.zzik().zzd(videoCompleteFlag)).booleanValue()) {
                            ((com.google.android.gms.ads.internal.j_2) (RewardListener) handlerTarget).R();
                            return;
                        }
                        return;
                    }
                    return;
                } else {
                    return;
                }
            case 2:
                // A message without a name is reported and dropped; info may be null and is passed
                // on as is.
                String eventName = (String) map.get("name");
                if (eventName == null) {
                    zzane.zzdk("App event with no name parameter.");
                } else {
                    ((AppEventListener) handlerTarget).onAppEvent(eventName, (String) map.get("info"));
                }
                return;
            default:
                // Only the exact string "1" turns transparentBackground or blur on; any other
                // value or a missing key gives false.
                transparentBackground = "1".equals(map.get("transparentBackground"));
                boolean blur = "1".equals(map.get("blur"));
                try {
                    // A missing blurRadius gives 0; an unparsable one such as "wide" is reported
                    // and also gives 0, while "2.5" gives 2.5f.
                    blurRadius = map.get("blurRadius") != null ? Float.parseFloat((String) map.get("blurRadius")) : 0.0f;
                } catch (NumberFormatException e3) {
                    zzane.zzb("Fail to parse float", e3);
                    blurRadius = 0.0f;
                }
                com.google.android.gms.ads.internal.j_2 backgroundTarget = (com.google.android.gms.ads.internal.j_2) (BackgroundListener) handlerTarget;
                backgroundTarget.N(transparentBackground);
                backgroundTarget.d = blur;
                backgroundTarget.e = blurRadius;
                return;
        }
    }
}
