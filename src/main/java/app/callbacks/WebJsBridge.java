/*
 * Exposes methods that JavaScript in an AIOWebviewActivity web view can call through
 * @JavascriptInterface. Page scripts use them to log analytics events, show toasts and logs, and
 * move between native screens. WebView invokes these methods on its own background thread, not the
 * main thread. The constructor sets the activity's firebaseAnalytics before any call, and logEvent
 * and setUserProperty depend on it. receiveMessage routes commands by keyword and, failing that,
 * by a JSON object. Game-level actions go to the activity's activityHolder when one is set.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.google.android.gms.internal.firebase_auth_api.l8_2;
import com.google.android.gms.internal.firebase_auth_api.m8_2;
import com.google.android.gms.internal.measurement.x5_2;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dranono.games.AIOWebviewActivity;
import com.dranono.games.DepositActivityNew;
import com.dranono.games.WalletActivity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import common.TaskExecutor;
import completion.CompletionExecutors;
import completion.CompletionListenerEntry;
import host.FragmentHostListener;
import listeners.ListenerQueue;
import logging.AppLogger;
import review.ReviewFlowInfo;
import review.ReviewResultReceiver;
import tasks.PendingTask;

public final class WebJsBridge {
    public final AIOWebviewActivity activity;
    public final Context context;

    /**
     * The first argument becomes activity and the second context; both are AIOWebviewActivity
     * instances. The analytics instance is obtained with the second.
     */
    public WebJsBridge(AIOWebviewActivity webview, AIOWebviewActivity activity) {
        this.activity = webview;
        this.context = activity;
        this.activity.firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
    }

    /**
     * params is a JSON object string. Its String, Integer, Double and Long values are copied into
     * the Bundle under the same keys, and any other value type, such as a boolean or nested
     * object, is dropped. For example, {"level":3,"mode":"fast"} gives an int level of 3 and a
     * string mode. Empty or unparsable params yield an empty Bundle, and the event is still
     * logged.
     */
    @JavascriptInterface
    public void logEvent(String event, String params) {
        AppLogger.log("logEvent name:", event);
        AppLogger.log("logEvent params:", params);
        FirebaseAnalytics firebaseAnalytics = this.activity.firebaseAnalytics;
        Bundle bundle = new Bundle();
        if (TextUtils.isEmpty(params)) {
            bundle = new Bundle();
        } else {
            Bundle bundle2 = new Bundle();
            try {
                JSONObject jsonObject = new JSONObject(params);
                Iterator<String> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    Object obj = jsonObject.get(next);
                    if (obj instanceof String) {
                        bundle2.putString(next, (String) obj);
                    } else if (obj instanceof Integer) {
                        bundle2.putInt(next, ((Integer) obj).intValue());
                    } else if (obj instanceof Double) {
                        bundle2.putDouble(next, ((Double) obj).doubleValue());
                    } else if (obj instanceof Long) {
                        bundle2.putLong(next, ((Long) obj).longValue());
                    } else {
                        if (BooleanConstants.FALSE) {
                            Log.w(AIOWebviewActivity.class.getName(), "Value for key " + next + " not one of [String, Integer, Double]");
                        }
                    }
                }
                bundle = bundle2;
            } catch (JSONException e2) {
                if (BooleanConstants.FALSE) {
                    Log.w(AIOWebviewActivity.class.getName(), "Failed to parse JSON, returning empty Bundle." + e2);
                }
                bundle = new Bundle();
            }
        }
        com.google.android.gms.internal.measurement.m1_2 measurement = firebaseAnalytics.a;
        measurement.getClass();
        measurement.b(new com.google.android.gms.internal.measurement.w1_2(measurement, null, event, bundle, false));
    }

    @JavascriptInterface
    public void setUserProperty(String key, String value) {
        this.activity.firebaseAnalytics.setUserProperty(key, value);
    }

    /**
     * Only writes the name and data to AppLogger under the same labels logEvent uses. Nothing
     * reaches firebaseAnalytics.
     */
    @JavascriptInterface
    public void logWebengageEvent(String eventName, String eventData) {
        AppLogger.log("logEvent name:", eventName);
        AppLogger.log("logEvent params:", eventData);
    }

    @JavascriptInterface
    public void showToastNative(String str) {
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.context, str, 0).show();
    }

    @JavascriptInterface
    public void showHtmlPageLogsNative(String str) {
        Log.d("HTMLPAGELOGS", str);
    }

    @JavascriptInterface
    public void goToAddCashScreen() {
        AIOWebviewActivity.launchAddCash(this.activity);
    }

    /**
     * With no review flow prepared, the screen closes at once with no transition. With one, the
     * review dialog starts and the screen is not finished here. What follows is left to the
     * listener built from this bridge.
     */
    @JavascriptInterface
    public void goToLobbyNative() {
        AIOWebviewActivity webview = this.activity;
        ReviewFlowInfo reviewInfo = webview.reviewClient;
        if (reviewInfo != null) {
            // Launch the review dialog, then listen for its completion.
            x5_2 manager = webview.reviewManager;
            manager.getClass();
            // The wrapper activity gets the review flow's pending intent as confirmation_intent
            // and reports back through the ReviewResultReceiver under result_receiver.
            Intent intent = new Intent(webview, PlayCoreDialogWrapperActivity.class);
            intent.putExtra("confirmation_intent", reviewInfo.pendingIntent);
            m8_2 taskSource = new m8_2(14);
            intent.putExtra("result_receiver", new ReviewResultReceiver((Handler) manager.d, taskSource));
            webview.startActivity(intent);
            PendingTask task = (PendingTask) taskSource.b;
            l8_2 listener = new l8_2(this, 23);
            task.getClass();
            TaskExecutor executor = CompletionExecutors.DEFAULT;
            ((ListenerQueue) task.listeners).add(new CompletionListenerEntry(executor, listener));
            task.notifyListeners();
            return;
        }
        webview.finish();
        webview.overridePendingTransition(0, 0);
    }

    @JavascriptInterface
    public void receiveMessage(String message) {
        // A null message does nothing. Keywords are tested in this order with a case-sensitive
        // contains, so the first match wins. For example, "goToLobby refreshGame" only closes the
        // screen. Plain JSON is parsed only when no keyword appears anywhere in the text.
        if (message != null) {
            AppLogger.log(AIOWebviewActivity.class.getName(), message);
            if (message.contains("goToAddCash")) {
                AIOWebviewActivity webview = this.activity;
                Intent intent = new Intent(webview, DepositActivityNew.class);
                // goToAddCash opens DepositActivityNew directly with this origin extra.
                intent.putExtra("intent_from_activiy", "com.dranono.games.PokerEltaTixActivity");
                webview.startActivity(intent);
            } else if (message.contains("goToLobby")) {
                AIOWebviewActivity webview2 = this.activity;
                webview2.finish();
                webview2.overridePendingTransition(0, 0);
            } else if (message.contains("goToWallet")) {
                // goToWallet goes through launchAddCash, the same path as goToAddCashScreen.
                AIOWebviewActivity.launchAddCash(this.activity);
            } else if (message.contains("goToBalanceHistroy")) {
                AIOWebviewActivity webview3 = this.activity;
                webview3.getClass();
                webview3.startActivity(new Intent(webview3, WalletActivity.class));
                webview3.overridePendingTransition(0, 0);
            } else if (message.contains("refreshGame")) {
                // This and the next three actions are forwarded to activityHolder and ignored
                // while it is null.
                FragmentHostListener host = this.activity.activityHolder;
                if (host != null) {
                    host.refreshGame();
                }
            } else if (message.contains("shareInvite")) {
                FragmentHostListener host2 = this.activity.activityHolder;
                if (host2 != null) {
                    host2.shareInvite();
                }
            } else if (message.contains("portrait")) {
                FragmentHostListener host3 = this.activity.activityHolder;
                if (host3 != null) {
                    host3.setOrientation("portrait");
                }
            } else if (message.contains("landscape")) {
                FragmentHostListener host4 = this.activity.activityHolder;
                if (host4 != null) {
                    host4.setOrientation("landscape");
                }
            } else {
                // Only {"funcName":"backButton","isEnabled":true}, with funcName compared ignoring
                // case, reaches onBackButtonEnabled. A false isEnabled does nothing. Non-JSON text
                // or a missing isEnabled throws JSONException, which is caught and dropped.
                try {
                    JSONObject jsonObject = new JSONObject(message);
                    if (jsonObject.has("funcName") && jsonObject.getString("funcName").equalsIgnoreCase("backButton") && jsonObject.getBoolean("isEnabled")) {
                        FragmentHostListener host5 = this.activity.activityHolder;
                        if (host5 != null) {
                            host5.onBackButtonEnabled();
                        }
                    }
                } catch (JSONException e2) {
                    if (BooleanConstants.FALSE && e2.getMessage() != null) {
                        AppLogger.log(AIOWebviewActivity.class.getName(), e2.getMessage());
                    }
                }
            }
        }
    }
}
