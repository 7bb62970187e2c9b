/*
 * Splash screen that records deep-link install parameters for signed-out users, starts background
 * work and applies the saved app language. It then starts the first BackgroundTask step with 20
 * and animates the bar to 20. goToNextActivity switches nextAction to "go_to_next_activity" and
 * repeats the task with 100, animating to the full bar. nextAction records which of the two phases
 * was started last.
 */
package com.dranono.games;

import logging.AppLogger;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

import com.dranono.games.model.AIOUpdateDetailsResponse;
import com.dranono.games.util.AIOApplication;

import tasks.FragmentTask;

import session.SessionHelper;

import java.util.Locale;

import app.media.BackgroundTask;

import app.ui2.RiskManager;
import app.ui2.AppPreferences;

public class SplashScreenActivity extends AIOActivity {

    public SplashScreenActivity activity;
    public ProgressBar progressBar;
    public static final int DEFAULT_VALUE2 = 0;
    // Variable to store version update info
    public AIOUpdateDetailsResponse updateDetails;
    public int retryCount = 0;
    public String nextAction = "check_update";  // "check_update" or "go_to_next_activity"

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only setContentView is timed, so the logged value is the layout inflation time in
        // milliseconds.
        long time = System.currentTimeMillis();
        setContentView(R.layout.activity_splash_screen);
        Log.i("com.dranono.games.SplashScreenActivity", "onCreate: Load time = " + (System.currentTimeMillis() - time));


        activity = this;

        if (!AIOApplication.isLoggedIn(this)) {
            if (getIntent().getData() != null) {
                AppLogger.log("DeepLink", getIntent().getData().toString());
                //Save the UTM parameters from the deep link
                AppPreferences.getInstance3(activity);
                // The whole deep-link URI string is stored rather than individual parameters, and
                // only while the user is not logged in.
                AppPreferences.saveString("app_install_utm_params", getIntent().getData().toString());
                //Also save an expiry time seven days from now
                long expiryDate = System.currentTimeMillis() + (7 * (24 * (60 * (60000))));
                AppPreferences.getInstance3(activity);
                SharedPreferences.Editor editor = AppPreferences.prefs.edit();
                editor.putLong("app_install_utm_params_expiry", expiryDate);
                // commit writes synchronously, so the expiry is stored before onCreate continues.
                editor.commit();
            }
        }


        new RiskManager(activity);
        // AsyncTask.execute runs the task on AsyncTask's shared serial executor, off the main
        // thread.
        AsyncTask.execute(new FragmentTask(this, 10));
        AIOApplication.maxRetries = 5; // Maximum number of retries

        progressBar = findViewById(R.id.splash_progress);

        //Apply the saved app language
        SessionHelper.context = activity;
        // Double-checked creation of the single SessionHelper, locked on AppPreferences.class. The
        // inner check stops two threads that both passed the outer one from each installing an
        // instance.
        if (SessionHelper.instance == null) {
            synchronized (AppPreferences.class) {
                if (SessionHelper.instance == null) {
                    SessionHelper sessionHelper = new SessionHelper();
                    if (SessionHelper.instance != null) {
                        throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
                    }
                    SessionHelper.instance = sessionHelper;
                }
            }
        }
        AppPreferences.getInstance3(SessionHelper.context);
        // Falls back to "en" when no language was saved, and writes the value back so the key
        // exists afterwards.
        String language = AppPreferences.prefs.getString("app_language_key", "en");
        AppPreferences.getInstance3(SessionHelper.context);
        AppPreferences.saveString("app_language_key", language);
        Context context = SessionHelper.context;
        Locale locale = new Locale(language);
        // Locale.setDefault changes formatting for the whole process. Updating the configuration
        // of this activity's resources makes strings loaded afterwards use the chosen language.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        //Check for updates in the first step
        new BackgroundTask(this, 5).execute(new Integer[]{20});
        progressAnimate(20);
    }

    public final void goToNextActivity() {

        nextAction = "go_to_next_activity";
        // The same BackgroundTask type as the first step, now given 100 to match the bar's final
        // position.
        new BackgroundTask(this, 5).execute(new Integer[]{100});
        progressAnimate(100);
    }

    /**
     * Animates from the bar's current progress to the target over 500 ms, slowing toward the end;
     * it does nothing if progressBar is not yet assigned.
     */
    public final void progressAnimate(int progress) {
        ObjectAnimator animation = null;
        if (progressBar != null) {
            animation = ObjectAnimator.ofInt(progressBar, "progress", progress);
            animation.setDuration(500); // 0.5 second
            animation.setInterpolator(new DecelerateInterpolator());
            animation.start();
        }
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplied on every focus change, whether focus was gained or lost.
        AIOApplication.setTransparentStatusBar(activity);
    }
}
