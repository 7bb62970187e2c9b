/*
 * Exposes methods that page JavaScript can call, registered as "Android" by
 * WebViewFragment.setupWebView. Calls open native screens (deposit, lobby, account history),
 * forward events and user properties to the fragment's FirebaseAnalytics, or write logs and
 * toasts. Building the bridge is what sets fragment.analytics, so logEvent and setUserProperty
 * rely on a bridge having been built for the same fragment. receiveMessage takes free-form strings
 * and acts on the first keyword it finds.
 */
package app.game;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dranono.games.AccountActivity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import app.callbacks.BooleanConstants;
import logging.AppLogger;

public final class WebAppBridge {
    public final WebViewFragment fragment;
    public final Context context;

    public WebAppBridge(WebViewFragment webViewFragment, Context context) {
        this.fragment = webViewFragment;
        this.context = context;
        webViewFragment.analytics = FirebaseAnalytics.getInstance(context);
    }

    @JavascriptInterface
    public void goToAddCashScreen() {
        WebViewFragment.openAddCashScreen(this.fragment);
    }

    @JavascriptInterface
    public void goToLobbyNative() {
        int unused = WebViewFragment.NO_FLAGS;
        WebViewFragment.openLobby(this.fragment);
    }

    @JavascriptInterface
    public void logEvent(String name, String params) {
        AppLogger.log("logEvent name:", name);
        AppLogger.log("logEvent params:", params);
        FirebaseAnalytics firebaseAnalytics = this.fragment.analytics;
        Bundle bundle;
        // An empty or null params string still logs the event, with an empty bundle.
        if (TextUtils.isEmpty(params)) {
            bundle = new Bundle();
        } else {
            bundle = new Bundle();
            // Copies the JSON parameters into the bundle; values of other types are skipped.
            try {
                JSONObject jSONObject = new JSONObject(params);
                Iterator<String> keys = jSONObject.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    // For booleans, nested objects, arrays and null, JSONObject.get returns
                    // Boolean, JSONObject, JSONArray or JSONObject.NULL, and these fall to the
                    // else branch.
                    Object obj = jSONObject.get(next);
                    if (obj instanceof String) {
                        bundle.putString(next, (String) obj);
                    } else if (obj instanceof Integer) {
                        bundle.putInt(next, ((Integer) obj).intValue());
                    } else if (obj instanceof Double) {
                        bundle.putDouble(next, ((Double) obj).doubleValue());
                    } else if (obj instanceof Long) {
                        bundle.putLong(next, ((Long) obj).longValue());
                    } else {
                        int unused = WebViewFragment.NO_FLAGS;
                        String str3 = "Value for key " + next + " not one of [String, Integer, Double]";
                        if (BooleanConstants.FALSE) {
                            Log.w("te.c", str3);
                        }
                    }
                }
            } catch (JSONException e) {
                int unused2 = WebViewFragment.NO_FLAGS;
                String str4 = "Failed to parse JSON, returning empty Bundle." + e;
                if (BooleanConstants.FALSE) {
                    Log.w("te.c", str4);
                }
                // A parse failure throws away any keys already copied, and the event is logged
                // with an empty bundle instead.
                bundle = new Bundle();
            }
        }
        firebaseAnalytics.logEvent(name, bundle);
    }

    @JavascriptInterface
    public void logWebengageEvent(String name, String params) {
        // Only writes the name and params to AppLogger; nothing is sent to analytics.
        AppLogger.log("logEvent name:", name);
        AppLogger.log("logEvent params:", params);
    }

    @JavascriptInterface
    public void receiveMessage(String message) {
        if (message != null) {
            int unused = WebViewFragment.NO_FLAGS;
            AppLogger.log("te.c", message);
            // Keywords are tested as substrings in this order, so a message holding both
            // "goToLobby" and "goToWallet" opens the lobby. Only a message matching none of them
            // is parsed as JSON.
            if (message.contains("goToLobby")) {
                WebViewFragment.openLobby(this.fragment);
            } else if (message.contains("goToWallet")) {
                WebViewFragment.openAddCashScreen(this.fragment);
            } else if (message.contains("goToBalanceHistory")) {
                WebViewFragment webViewFragment = this.fragment;
                Intent intent = new Intent(webViewFragment.context, AccountActivity.class);
                webViewFragment.startActivity(intent);
                webViewFragment.getActivity().overridePendingTransition(0, 0);
            } else if (message.contains("refreshGame")) {
                WebViewFragment webViewFragment2 = this.fragment.webFragment;
            } else if (message.contains("shareInvite")) {
                WebViewFragment webViewFragment3 = this.fragment.webFragment;
                // webFragment is assigned in setupWebView before the bridge is registered; this
                // check covers the case where it is still null.
                if (webViewFragment3 != null) {
                    webViewFragment3.onShareInvite();
                }
            } else if (message.contains("portrait")) {
                WebViewFragment webViewFragment4 = this.fragment.webFragment;
            } else if (message.contains("landscape")) {
                WebViewFragment webViewFragment5 = this.fragment.webFragment;
            } else {
                try {
                    JSONObject jSONObject = new JSONObject(message);
                    if (jSONObject.has("funcName") && jSONObject.getString("funcName").equalsIgnoreCase("backButton") && jSONObject.getBoolean("isEnabled")) {
                        WebViewFragment webViewFragment6 = this.fragment.webFragment;
                    }
                } catch (JSONException e) {
                    int unused2 = WebViewFragment.NO_FLAGS;
                    // A message that is not valid JSON is dropped. Its parse error is logged only
                    // when BooleanConstants.FALSE is true and the exception has a message.
                    if (!BooleanConstants.FALSE || e.getMessage() == null) {
                        return;
                    }
                    AppLogger.log("te.c", e.getMessage());
                }
            }
        }
    }

    @JavascriptInterface
    public void setUserProperty(String name, String value) {
        this.fragment.analytics.setUserProperty(name, value);
    }

    @JavascriptInterface
    public void showHtmlPageLogsNative(String message) {
        Log.d("HTMLPAGELOGS", message);
    }

    @JavascriptInterface
    public void showToastNative(String message) {
        // The toast uses the context given to the bridge, not the fragment's own field.
        Toast.makeText(this.context, message, Toast.LENGTH_SHORT).show();
    }
}
