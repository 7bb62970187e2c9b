/*
 * Gives the page loaded in GameWebFragment a set of native calls. setupWebView registers an
 * instance under the script name "Android", and only methods marked @JavascriptInterface are
 * callable from page script. These calls arrive on the WebView's JavaScript thread rather than the
 * main thread. Navigation calls reuse the fragment's static helpers. logEvent turns a JSON string
 * into a Bundle for Firebase Analytics, and receiveMessage routes free-form text by keyword.
 */
package app.eltatix;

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

import app.callbacks.Constants;
import logging.AppLogger;

public final class JsBridge {
    public final GameWebFragment fragment;
    public final Context context;
    public JsBridge(GameWebFragment aviatorFragment, Context context) {
        this.fragment = aviatorFragment;
        this.context = context;
        // Sets the fragment's analytics instance, which logEvent and setUserProperty read with no
        // null check. Constructing the bridge must therefore come before either is called.
        aviatorFragment.analytics = FirebaseAnalytics.getInstance(context);
    }

    @JavascriptInterface
    public void goToAddCashScreen() {
        GameWebFragment.openAddCash(this.fragment);
    }

    @JavascriptInterface
    public void goToLobbyNative() {
        int i = GameWebFragment.DEFAULT_VALUE;
        GameWebFragment.openLobby(this.fragment);
    }

    @JavascriptInterface
    public void logEvent(String name, String params) {
        AppLogger.log("logEvent name:", name);
        AppLogger.log("logEvent params:", params);
        FirebaseAnalytics firebaseAnalytics = this.fragment.analytics;
        Bundle bundle = new Bundle();
        try {
            // Null or empty params skip parsing, and the event is logged with an empty Bundle.
            if (!TextUtils.isEmpty(params)) {
                JSONObject jSONObject = new JSONObject(params);
                // Only String, Integer, Double and Long values are copied. Booleans, nested
                // objects, arrays and JSON null are dropped. For example,
                // {"level":3,"mode":"x","ok":true} yields level as int 3 and mode as "x", with no
                // ok.
                Iterator<String> keys = jSONObject.keys();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    Object value = jSONObject.get(key);
                    if (value instanceof String) {
                        bundle.putString(key, (String) value);
                        continue;
                    }
                    if (value instanceof Integer) {
                        bundle.putInt(key, ((Integer) value).intValue());
                        continue;
                    }
                    if (value instanceof Double) {
                        bundle.putDouble(key, ((Double) value).doubleValue());
                        continue;
                    }
                    if (value instanceof Long) {
                        bundle.putLong(key, ((Long) value).longValue());
                        continue;
                    }
                    int i = GameWebFragment.DEFAULT_VALUE;
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("Value for key ");
                    stringBuilder.append(key);
                    stringBuilder.append(" not one of [String, Integer, Double]");
                    String msg = stringBuilder.toString();
                    // This warning is written only when Constants.FALSE is true.
                    if (Constants.FALSE) {
                        Log.w("qe.c", msg);
                    }
                }
            }
        } catch (JSONException jSONException) {
            int i = GameWebFragment.DEFAULT_VALUE;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Failed to parse JSON, returning empty Bundle.");
            stringBuilder.append(jSONException);
            String msg = stringBuilder.toString();
            if (Constants.FALSE) {
                Log.w("qe.c", msg);
            }
            // After a parse failure the event is still logged, with a fresh empty Bundle and no
            // parameters.
            bundle = new Bundle();
        }
        (firebaseAnalytics.a).zza(name, bundle);
    }

    @JavascriptInterface
    public void logWebengageEvent(String name, String params) {
        // Only writes name and params to AppLogger. Nothing is sent to analytics.
        AppLogger.log("logEvent name:", name);
        AppLogger.log("logEvent params:", params);
    }

    @JavascriptInterface
    public void receiveMessage(String params) {
        // Null is ignored. The checks are substring tests in this order, and the first match wins.
        // A message containing both "goToLobby" and "goToWallet" therefore only opens the lobby.
        if (params != null) {
            int i = GameWebFragment.DEFAULT_VALUE;
            AppLogger.log("qe.c", params);
            if (params.contains("goToLobby")) {
                GameWebFragment.openLobby(this.fragment);
            } else if (params.contains("goToWallet")) {
                GameWebFragment.openAddCash(this.fragment);
            } else if (params.contains("goToBalanceHistory")) {
                GameWebFragment aviatorFragment = this.fragment;
                aviatorFragment.startActivity(new Intent(aviatorFragment.context, AccountActivity.class));
                aviatorFragment.getActivity().overridePendingTransition(0, 0);
            } else if (params.contains("refreshGame")) {
                GameWebFragment weakReference = this.fragment.selfRef;
            } else if (params.contains("shareInvite")) {
                GameWebFragment weakReference = this.fragment.selfRef;
                // onShare runs only if setupWebView has already set selfRef.
                if (weakReference != null)
                    weakReference.onShare();
            } else if (params.contains("portrait")) {
                GameWebFragment weakReference = this.fragment.selfRef;
            } else if (params.contains("landscape")) {
                GameWebFragment weakReference = this.fragment.selfRef;
            } else {
                // Text matching no keyword is parsed as JSON. Non-JSON text, or a missing or
                // non-boolean isEnabled, throws JSONException, which is caught and written out
                // only when Constants.FALSE is true.
                try {
                    JSONObject jSONObject = new JSONObject(params);
                    if (jSONObject.has("funcName") && jSONObject.getString("funcName").equalsIgnoreCase("backButton") && jSONObject.getBoolean("isEnabled")) {
                        GameWebFragment weakReference = this.fragment.selfRef;
                    }
                } catch (JSONException jSONException) {
                    int i2 = GameWebFragment.DEFAULT_VALUE;
                    if (Constants.FALSE && jSONException.getMessage() != null)
                        AppLogger.log("qe.c", jSONException.getMessage());
                }
            }
        }
    }

    @JavascriptInterface
    public void setUserProperty(String name, String value) {
        // Passes name and value straight to the analytics instance set in the constructor.
        this.fragment.analytics.setUserProperty(name, value);
    }

    @JavascriptInterface
    public void showHtmlPageLogsNative(String message) {
        Log.d("HTMLPAGELOGS", message);
    }

    @JavascriptInterface
    public void showToastNative(String msg) {
        // Uses the context given at construction and the short toast duration.
        Toast.makeText(this.context, msg, Toast.LENGTH_SHORT).show();
    }

}
