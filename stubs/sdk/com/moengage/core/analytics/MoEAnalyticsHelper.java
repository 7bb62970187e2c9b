// Stand-in for the MoEngage SDK (core module, package com.moengage.core.analytics), holding only the members the app calls.
package com.moengage.core.analytics;

import android.content.Context;
import android.util.Log;

/**
 * User attributes for the MoEngage profile; here each attribute is written to the log.
 */
public class MoEAnalyticsHelper {

    public static final MoEAnalyticsHelper INSTANCE = new MoEAnalyticsHelper();

    /** Sets one attribute of the signed-in user. */
    public void setUserAttribute(Context context, String name, Object value) {
        Log.d("MoEAnalyticsHelper", "user attribute " + name + " = " + value);
    }
}
