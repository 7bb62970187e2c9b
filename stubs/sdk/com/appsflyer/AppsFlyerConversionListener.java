// Stand-in for the AppsFlyer SDK (com.appsflyer:af-android-sdk), holding only the members the app calls.
package com.appsflyer;

import java.util.Map;

/**
 * Receives install attribution (conversion) data.
 */
public interface AppsFlyerConversionListener {

    void onConversionDataSuccess(Map<String, Object> conversionData);

    void onConversionDataFail(String error);

    void onAppOpenAttribution(Map<String, String> attributionData);

    void onAttributionFailure(String error);
}
