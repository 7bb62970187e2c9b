package com.dranono.games;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import app.ui2.AppPreferences;
import com.dranono.games.stubs.ApiStandIn;
import com.dranono.games.util.AIOApplication;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Drives the app under Robolectric while its network replies arrive from the API stand-in. */
final class AppRun {
    private AppRun() {}

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    static void await(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Like await, moving the main looper's clock on by step each round: for what timers, animations or frames bring. */
    static void awaitAdvancing(String what, Duration step, BooleanSupplier condition) throws InterruptedException {
        await(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(step);
            return condition.getAsBoolean();
        });
    }

    /** The next activity the given one starts, once it starts one. */
    static Intent nextStarted(Activity from) throws InterruptedException {
        Intent[] next = new Intent[1];
        await("an activity to start", () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Launches the screen the intent names, as the system would. */
    static Activity open(Intent intent) throws ClassNotFoundException {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    /** Logs the seed account (+91 9876543210 / demo12345) in through the password step of the sign-up screen;
     *  returns the lobby intent the app starts. */
    static Intent logIn() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        signUp.loginPasswordTextView.performClick();
        signUp.countryCodePicker.setCountryForPhoneCode(91);
        signUp.phoneNoEditText.setText("9876543210");
        signUp.passwordEditText.setText("demo12345");
        signUp.continueButton.performClick();
        Intent lobby = nextStarted(signUp);
        assertEquals(WDLobbyActivity.class.getName(), lobby.getComponent().getClassName());
        return lobby;
    }

    /** A fresh API stand-in for each test (ports 8089/8090, as the app's settings say); afterwards the app's statics
     *  are reset. */
    static final class StandIn extends ExternalResource {
        ApiStandIn api;

        @Override protected void before() throws Throwable {
            api = new ApiStandIn();
            api.start();
        }

        @Override protected void after() {
            api.stop();
            reset();
        }
    }

    /** The app keeps its singletons in statics, which outlive a test's application: the next test starts afresh. */
    static void reset() {
        AIOApplication.instance = null;
        AppPreferences.instance = null;
        AIOApplication.offersList.clear();
        AIOApplication.isSessionActive = false;
    }
}
