/*
 * Receives the attribution SDK's conversion and app-open results and writes each key and value to
 * the debug log. Only successful conversion data goes further: it replaces
 * AIOApplication.cachedMap and is passed as one string to AppLogger. Failures are logged and
 * otherwise dropped.
 */
package ui;

import android.util.Log;

import com.appsflyer.AppsFlyerConversionListener;
import com.google.android.gms.internal.firebase_auth_api.d4_2;
import com.dranono.games.util.AIOApplication;

import logging.AppLogger;

import java.util.Map;

public final class AppsFlyerListener implements AppsFlyerConversionListener {

    @Override
    public void onAttributionFailure(String error) {
        Log.d("APPSFLYER_TAG", "error onAttributionFailure : " + error);
    }

    @Override
    public void onConversionDataFail(String error) {
        Log.d("APPSFLYER_TAG", "error getting conversion data: " + error);
    }

    @Override
    public void onAppOpenAttribution(Map<String, String> conversionData) {
        for (String key : conversionData.keySet()) {
            Log.d("APPSFLYER_TAG", d4_2.q("attribute: ", key, " = ") + conversionData.get(key));
        }
    }

    @Override
    public void onConversionDataSuccess(Map<String, Object> conversionData) {
        for (String key : conversionData.keySet()) {
            Log.d("APPSFLYER_TAG", d4_2.q("attribute: ", key, " = ") + conversionData.get(key));
        }
        // Each success overwrites the previous map, so readers only ever see the latest result.
        AIOApplication.cachedMap = conversionData;
        AppLogger.log("APPSFLYER_TAG", conversionData.toString());
    }
}
