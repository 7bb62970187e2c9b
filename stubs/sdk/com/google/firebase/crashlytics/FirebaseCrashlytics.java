// Stand-in for the Firebase Crashlytics SDK (com.google.firebase:firebase-crashlytics), holding only the members the app calls.
package com.google.firebase.crashlytics;

import android.util.Log;

/**
 * Crash reporting that writes the user id and custom keys to the log (tag "FirebaseCrashlytics").
 */
public class FirebaseCrashlytics {

    private static FirebaseCrashlytics instance;

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public void setUserId(String identifier) {
        Log.i("FirebaseCrashlytics", "setUserId " + identifier);
    }

    public void setCustomKey(String key, String value) {
        Log.i("FirebaseCrashlytics", "setCustomKey " + key + "=" + value);
    }
}
