// Stand-in for the AppsFlyer SDK (com.appsflyer:af-android-sdk), holding only the members the app calls.
// The served SDK needs optional referrer libraries that the registry does not serve, so it cannot start here.
package com.appsflyer;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

/**
 * Install attribution: with no attribution service, start() reports an organic install to the listener;
 * customer ids and sessions are logged (tag "AppsFlyer").
 */
public class AppsFlyerLib {

    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();
    private AppsFlyerConversionListener listener;
    private String customerUserId;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.listener = listener;
        return this;
    }

    public void start(Context context) {
        Log.d("AppsFlyer", "session started for " + context.getPackageName() + " user " + customerUserId);
        if (listener != null) {
            HashMap<String, Object> data = new HashMap<>();
            data.put("af_status", "Organic");
            listener.onConversionDataSuccess(data);
        }
    }

    /** The stand-in always logs. */
    public void setDebugLog(boolean enabled) {
    }

    public void setCustomerUserId(String id) {
        customerUserId = id;
    }

    public void setCustomerIdAndLogSession(String id, Context context) {
        customerUserId = id;
        Log.d("AppsFlyer", "session logged for user " + id);
    }
}
