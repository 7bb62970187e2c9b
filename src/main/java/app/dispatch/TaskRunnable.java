/*
 * A run dispatches on the type given to the constructor; any type other than 15 or 16 does
 * nothing. target and payload are cast to the classes each type expects, so passing the wrong kind
 * throws ClassCastException. For 15, this runnable itself is handed to the DialogBuilder
 * completion listener, which can reach target through it. For 16, the result is written into both
 * the RiskManager and the payload JSON.
 */
package app.dispatch;

import android.content.Context;
import android.util.Log;
import android.webkit.WebView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.dranono.games.SplashScreenActivity;
import logging.AppLogger;
import app.media.BackgroundTask;
import app.ui2.AppPreferences;
import app.ui2.RiskManager;
import dialogs.DialogBuilder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs the job chosen by type: 15 fetches the FCM token for the splash screen, 16 reads the
 * WebView user agent for RiskManager. Each type casts target and payload to its own classes.
 */
public final class TaskRunnable implements Runnable
{
    public final int type;
    public Object payload;
    public final Object target;

    /**
     * Type 15 expects a Context payload and a SplashScreenActivity target; type 16 expects a
     * RiskManager target and a JSONObject payload.
     */
    public TaskRunnable(int type, Object oTarget, Object oPayload)
    {
        this.type = type;
        this.payload = oPayload;
        this.target = oTarget;
    }

    @Override
    public final void run(){
        switch(this.type) {
            case 15: {
                AppPreferences preferences = AppPreferences.getInstance3(((Context)this.payload));
                preferences.getClass();
                AppPreferences.prefs.getString("aoifcmtoken_callbreak", null);
                try {
                    FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
                    firebaseMessaging.getClass();
                    // DialogBuilder handles the result on completion.
                ((Task) firebaseMessaging.getToken()).addOnCompleteListener(new DialogBuilder(this, 1));
            }catch(
                    Exception e){
                // If getting the messaging instance or token throws, the splash screen still
                // proceeds: nextAction is set to the next activity, a kind-5 BackgroundTask runs
                // with 100, and progress animates to 100.
                Log.e("com.dranono.games.SplashScreenActivity", "Could not get new FCM registraion id / Error in sending FCM token to server", e);
                ((SplashScreenActivity) this.target).nextAction = "go_to_next_activity";
                BackgroundTask splashAsyncTask = new BackgroundTask((SplashScreenActivity) this.target, 5);
                    splashAsyncTask.execute(new Integer[]{100});
                ((SplashScreenActivity) this.target).progressAnimate(100);
            }
                break;
            }
            case 16: {
                // A WebView must be created on the UI thread, so type 16 has to run there.
                String userAgent = new WebView(((RiskManager)this.target).context).getSettings().getUserAgentString();
                ((RiskManager)this.target).deviceToken = userAgent;
                JSONObject system = new JSONObject();
                try {
                    // Nests the agent so the payload gains {"system":{"userAgent":...}}; a
                    // JSONException is only logged.
                    system.put("userAgent", ((RiskManager)this.target).deviceToken);
                    ((JSONObject)this.payload).put("system", system);
                }
                catch(JSONException jsonException) {
                    AppLogger.logError(RiskManager.class.getName(), jsonException.toString());
                }
                break;
            }
        }
    }
}
