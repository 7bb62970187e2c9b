/*
 * JavaScript bridge for AIOWebviewActivity's WebView; each @JavascriptInterface method can be
 * called by page script and acts on the activity. It opens the add-cash, deposit and wallet
 * screens, and closes the page, after an in-app review when a ReviewInfo is held. It also forwards
 * analytics events and user properties to FirebaseAnalytics, relays game commands to the
 * activity's GameViewListener, and logs or toasts messages. The constructor sets the activity's
 * firebaseAnalytics, which logEvent and setUserProperty then read.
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

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dranono.games.AIOWebviewActivity;
import com.dranono.games.DepositActivityNew;
import com.dranono.games.WalletActivity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import app.interfaces.GameViewListener;
import logging.AppLogger;

public final class WebViewJsBridge {
    public final AIOWebviewActivity activity;
    public final Context context;

    /**
     * Both parameters have the same type; context is kept separately and is used only by
     * showToastNative.
     */
    public WebViewJsBridge(AIOWebviewActivity activity, AIOWebviewActivity context) {
        this.activity = activity;
        this.context = context;
        // Stored on the activity rather than in this bridge, so logEvent and setUserProperty read
        // it from there.
        activity.firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * Page script reaches these methods on a WebView background thread, not the main thread.
     */
    @JavascriptInterface
    public void goToAddCashScreen() {
        AIOWebviewActivity.openAddCash(activity);
    }

    @JavascriptInterface
    public void goToLobbyNative() {
        ReviewInfo reviewInfo = activity.reviewInfo;
        // With no ReviewInfo the page closes at once. Otherwise it closes when the review flow's
        // task completes, whether that task succeeded or failed.
        if (reviewInfo != null) {
            ReviewManager reviewManager = activity.inAppReviewManager;

            // show the Play Core dialog and listen for the result of its task
            Task<Void> task = reviewManager.launchReviewFlow(activity, reviewInfo);
            OnCompleteListener<Void> listener = completedTask -> {
                activity.finish();
                activity.overridePendingTransition(0, 0);
            };
            task.addOnCompleteListener(listener);
        } else {
            activity.finish();
            activity.overridePendingTransition(0, 0);
        }
    }

    @JavascriptInterface
    public void logEvent(String name, String params) {
        AppLogger.log("logEvent name:", name);
        AppLogger.log("logEvent params:", params);
        FirebaseAnalytics firebaseAnalytics = activity.firebaseAnalytics;
        Bundle bundle;

        // A null or empty params string gives an empty Bundle, since TextUtils.isEmpty treats null
        // as empty.
        if (TextUtils.isEmpty(params)) {
            bundle = new Bundle();
        } else {
            bundle = new Bundle();
            try {
                JSONObject paramsJson = new JSONObject(params);
                Iterator<String> iter = paramsJson.keys();
                while (iter.hasNext()) {
                    String key = iter.next();
                    Object value = paramsJson.get(key);
                    // Values are copied by JSON type. For example, {"level":3,"mode":"ranked"}
                    // gives putInt for level 3 and putString for mode, while booleans, nested
                    // objects and arrays are skipped.
                    if (value instanceof String) {
                        bundle.putString(key, (String) value);
                    } else if (value instanceof Integer) {
                        bundle.putInt(key, (int) value);
                    } else if (value instanceof Double) {
                        bundle.putDouble(key, (double) value);
                    } else if (value instanceof Long) {
                        bundle.putLong(key, (long) value);
                    } else {
                        int defaultFlag = AIOWebviewActivity.DEFAULT_FLAG;

                        if (Constants.FALSE) {
                            Log.w("com.dranono.games.AIOWebviewActivity", "Value for key " + key +
                                    " not one of [String, Integer, Double]");
                        }
                    }
                }
            } catch (JSONException e) {
                int defaultFlag = AIOWebviewActivity.DEFAULT_FLAG;

                if (Constants.FALSE) {
                    Log.w("com.dranono.games.AIOWebviewActivity", "Failed to parse JSON, returning empty Bundle." +
                            e);
                }
                // Malformed JSON replaces any keys already copied with an empty Bundle, so the
                // event is still logged, with no params.
                bundle = new Bundle();
            }
        }

        // Reached on every path, so each call logs exactly one Firebase event under name.
        firebaseAnalytics.logEvent(name, bundle);
    }

    @JavascriptInterface
    public void logWebengageEvent(String name, String params) {
        AppLogger.log("logEvent name:", name);
        AppLogger.log("logEvent params:", params);
    }

    @JavascriptInterface
    public void receiveMessage(String msg) {

        // A null message is ignored entirely.
        if (msg != null) {
            int defaultFlag = AIOWebviewActivity.DEFAULT_FLAG;
            AppLogger.log("com.dranono.games.AIOWebviewActivity", msg);

            // Keywords are matched with contains in this order, and the first match wins. A
            // message containing both goToLobby and refreshGame closes the page, and a JSON
            // message whose text contains "portrait" never reaches the JSON parser below.
            if (msg.contains("goToAddCash")) {
                Intent intent = new Intent(activity, DepositActivityNew.class);
                // The extra key and value are passed as written, so DepositActivityNew must read
                // the same key.
                intent.putExtra("intent_from_activiy", "com.dranono.games.PokerEltaTixActivity");
                activity.startActivity(intent);
            } else if (msg.contains("goToLobby")) {
                activity.finish();
                activity.overridePendingTransition(0, 0);
            } else if (msg.contains("goToWallet")) {
                AIOWebviewActivity.openAddCash(activity);
            } else if (msg.contains("goToBalanceHistroy")) {
                activity.startActivity(new Intent(activity, WalletActivity.class));
                activity.overridePendingTransition(0, 0);
            } else if (msg.contains("refreshGame")) {

                // mainActivity may be null, in which case the refreshGame, shareInvite and
                // orientation messages do nothing.
                GameViewListener gameListener = activity.mainActivity;

                if (gameListener != null) {
                    gameListener.refreshGame();
                }
            } else if (msg.contains("shareInvite")) {

                GameViewListener gameListener = activity.mainActivity;

                if (gameListener != null) {
                    gameListener.shareInvite();
                }
            } else if (msg.contains("portrait")) {

                GameViewListener gameListener = activity.mainActivity;

                if (gameListener != null) {
                    gameListener.setOrientation("portrait");
                }
            } else if (msg.contains("landscape")) {

                GameViewListener gameListener = activity.mainActivity;

                if (gameListener != null) {
                    gameListener.setOrientation("landscape");
                }
            } else {

                try {
                    // Other messages are parsed as JSON, and only funcName "backButton" (any case)
                    // with isEnabled true enables the back button. With isEnabled false nothing
                    // happens, and a missing isEnabled throws JSONException, which is caught
                    // below, as is non-JSON text.
                    JSONObject json = new JSONObject(msg);

                    if (json.has("funcName")) {
                        if (json.getString("funcName").equalsIgnoreCase("backButton")) {
                            if (json.getBoolean("isEnabled")) {
                                GameViewListener gameListener = activity.mainActivity;

                                if (gameListener != null) {
                                    gameListener.enableBackButton();
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    int parseFlag = AIOWebviewActivity.DEFAULT_FLAG;

                    if (Constants.FALSE) {
                        if (e.getMessage() != null) {
                            AppLogger.log("com.dranono.games.AIOWebviewActivity", e.getMessage());
                        }
                    }
                }
            }
        }
    }

    @JavascriptInterface
    public void setUserProperty(String key, String value) {
        // key and value are passed to FirebaseAnalytics unchanged.
        activity.firebaseAnalytics.setUserProperty(key, value);
    }

    @JavascriptInterface
    public void showHtmlPageLogsNative(String log) {
        // Page logs go to Logcat under the fixed HTMLPAGELOGS tag.
        Log.d("HTMLPAGELOGS", log);
    }

    @JavascriptInterface
    public void showToastNative(String message) {
        // Uses the context stored at construction, shown for the short toast duration.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
