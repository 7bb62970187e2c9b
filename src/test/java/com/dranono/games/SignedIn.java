package com.dranono.games;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import org.robolectric.Robolectric;

/** Logs the seed account in through the password path of SignUpActivity, as a user would. */
final class SignedIn {
    private SignedIn() {}

    /** Phone +919876543210 / demo12345; returns once the app has opened the lobby. */
    static void logIn() throws InterruptedException {
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        signUp.loginPasswordTextView.performClick();
        signUp.countryCodePicker.setCountryForPhoneCode(91);
        signUp.phoneNoEditText.setText("9876543210");
        signUp.passwordEditText.setText("demo12345");
        signUp.continueButton.performClick();
        Intent lobby = AppRun.nextStarted(signUp);
        if (lobby.getComponent() == null) lobby = AppRun.nextStarted(signUp); // past the permission request
        assertEquals(WDLobbyActivity.class.getName(), lobby.getComponent().getClassName());
    }
}
