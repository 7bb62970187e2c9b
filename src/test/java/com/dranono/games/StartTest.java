/*
 * Builds SplashScreenActivity and checks which screen it starts next. With the default replies it
 * starts SignUpActivity and leaves a non-empty install key. When the standIn api reports version 2
 * with an apk link, it starts UpdateAppActivity instead. Tapping that screen's update button
 * downloads the apk into the app's downloads folder, shows 100% and opens the package installer.
 */
package com.dranono.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import com.dranono.games.util.AIOApplication;
import java.io.File;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: splash steps against the API stand-in, then sign-up for a fresh install, or the forced update
 *  with its download. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule public final AppRun.StandIn standIn = new AppRun.StandIn();

    @Test public void freshInstallRegistersAndOpensSignUp() throws Exception {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Intent next = AppRun.nextStarted(splash);
        assertEquals(SignUpActivity.class.getName(), next.getComponent().getClassName());
        // The install key is read back from the application after the splash steps; an empty key
        // fails the test.
        assertFalse(AIOApplication.getInstallKey(RuntimeEnvironment.getApplication()).isEmpty());
    }

    @Test public void newerVersionForcesTheUpdateWhichDownloadsAndOpensTheInstaller() throws Exception {
        // This is set before the splash is built, so its version check already sees version 2. The
        // link's file name matches the classpath resource the test compares against at the end.
        standIn.api.setAppVersion(2, "http://127.0.0.1:8089/downloads/app-release.apk");
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Intent next = AppRun.nextStarted(splash);
        assertEquals(UpdateAppActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("app_update_version", 0));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        assertNull(shadowOf(splash).getNextStartedActivity()); // the update screen starts once
        UpdateAppActivity update = (UpdateAppActivity) AppRun.open(next);
        // updateButton and percentText are static fields of UpdateAppActivity, so they are read
        // through the class, not through the update instance.
        shadowOf(UpdateAppActivity.updateButton).checkedPerformClick();
        Intent installer = AppRun.nextStarted(update);
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertEquals("100%", UpdateAppActivity.percentText.getText().toString());
        File apk = new File(update.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "app-release.apk");
        // The saved file must be exactly as long as the resource behind the link, so a cut-short
        // download fails here.
        assertEquals(AppRun.class.getResource("/downloads/app-release.apk").openConnection().getContentLength(), apk.length());
    }
}
