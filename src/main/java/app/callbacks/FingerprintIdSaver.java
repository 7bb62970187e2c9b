/*
 * Kotlin function callback that takes the string field of its argument and stores it in app
 * preferences under "fingerprint_request_id", then returns null.
 */
package app.callbacks;

import android.content.Context;

import app.ui2.AppPreferences;

import kotlin.jvm.functions.Function1;

public
final class FingerprintIdSaver implements Function1 {
    public final Context context;

    public
    FingerprintIdSaver(Context context) {
        this.context = context;
    }

    @Override
    public
    Object invoke(Object oo) {
        x5.d_2 values = (x5.d_2)oo;

        String reqId = values.a;
        AppPreferences.getInstance3(context).saveString("fingerprint_request_id", reqId);

        return null;
    }
}
