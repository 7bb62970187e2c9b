/*
 * Receives AppsFlyer attribution callbacks. A successful install conversion logs each key and
 * value to Logcat, stores the map in the static AIOApplication.pendingValues and logs it through
 * AppLogger. App-open attribution is only logged key by key, and both failure callbacks just log
 * the error text.
 */
package app.ui2;

import android.util.Log;

import com.appsflyer.AppsFlyerConversionListener;
import com.dranono.games.util.AIOApplication;

import java.util.Map;

import logging.AppLogger;

/** AppsFlyer install-conversion listener; stores the conversion payload. */
public final class AppsFlyerConversionHandler implements AppsFlyerConversionListener {

    @Override
    public void onConversionDataSuccess(Map<String, Object> map) {
        for (String attrName : map.keySet())
            Log.d("APPSFLYER_TAG", "attribute: " + attrName + " = " + map.get(attrName));
        // Assignment stores this map by reference and replaces any earlier value.
        AIOApplication.pendingValues = map;
        AppLogger.log("APPSFLYER_TAG", map.toString());
    }

    @Override
    public void onConversionDataFail(String error) {
        Log.d("APPSFLYER_TAG", "error getting conversion data: " + error);
    }

    @Override
    public void onAppOpenAttribution(Map<String, String> map) {
        for (String attrName : map.keySet())
            Log.d("APPSFLYER_TAG", "attribute: " + attrName + " = " + map.get(attrName));
    }

    @Override
    public void onAttributionFailure(String error) {
        Log.d("APPSFLYER_TAG", "error onAttributionFailure : " + error);
    }
}
