/*
 * Forwards eventName and eventId from a message map, with the stored context, to f0_2.a().y.zza,
 * but only when f0_2.a().y.zzs accepts that context; the source argument is unused and missing
 * keys pass null.
 */
package ad.handlers;

import android.content.Context;

import com.google.android.gms.ads.internal.f0_2;

import java.util.Map;

public final class GmsgEventHandler implements GmsgHandler {
    public final Context context;

    public GmsgEventHandler(Context context) {
        this.context = context;
    }

    @Override
    public final void handle(Object source, Map map) {
        if (f0_2.a().y.zzs(this.context)) {
            String eventName = (String) map.get("eventName");
            String eventId = (String) map.get("eventId");
            f0_2.a().y.zza(this.context, eventName, eventId);
        }
    }
}
