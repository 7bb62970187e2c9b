package com.dranono.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.dranono.games.util.AIOApplication;
import androidx.core.view.GravityCompat;
import java.util.Locale;
import java.time.Duration;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import app.ui2.AppPreferences;

/** Accounts: sign-up by phone and OTP (the API's or the phone sign-in service's), password login, password reset,
 *  change password, logout, language. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {
    @Rule public final AppRun.StandIn standIn = new AppRun.StandIn();
    /**
     * Kept so that a later intent can be delivered to the same sign-up activity instead of a new
     * one.
     */
    private ActivityController<SignUpActivity> signUpController;

    @Before public void startServer() throws Exception {
        // Granted before every test, so the screens run as on a device where notifications are
        // already allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    /** The sign-up screen with India picked in the country list. */
    private SignUpActivity signUp() {
        signUpController = Robolectric.buildActivity(SignUpActivity.class).setup();
        SignUpActivity screen = signUpController.get();
        // Phone code 91 makes the dialled prefix +91, so a typed 9000000001 reaches the API as
        // +919000000001.
        screen.countryCodePicker.setCountryForPhoneCode(91);
        return screen;
    }

    /** Clicks a view the way a user can: only when it is shown and enabled. */
    private static void tap(View view) {
        // checkedPerformClick fails the test when the view is hidden or disabled, which plain
        // performClick does not.
        shadowOf(view).checkedPerformClick();
    }

    /** Requests an OTP from the sign-up screen and opens the OTP screen it starts. */
    private VerifyPhoneActivity requestOtp(SignUpActivity screen, String phone) throws Exception {
        tap(screen.continueButton);
        // The continue tap must start VerifyPhoneActivity. Robolectric only records that intent,
        // so it is opened as a new activity here.
        Intent verify = AppRun.nextStarted(screen);
        assertEquals(VerifyPhoneActivity.class.getName(), verify.getComponent().getClassName());
        VerifyPhoneActivity otp = (VerifyPhoneActivity) AppRun.open(verify);
        AppRun.await("the OTP", () -> standIn.api.getOtp(phone) != null);
        return otp;
    }

    /** Types a code into the six digit fields and taps verify. */
    private static void enterOtp(VerifyPhoneActivity otp, String code) {
        // Each field takes one character, so the code must have at least six characters or
        // substring throws.
        otp.otpDigit1.setText(code.substring(0, 1));
        otp.otpDigit2.setText(code.substring(1, 2));
        otp.otpDigit3.setText(code.substring(2, 3));
        otp.otpDigit4.setText(code.substring(3, 4));
        otp.otpDigit5.setText(code.substring(4, 5));
        otp.otpDigit6.setText(code.substring(5, 6));
        tap(otp.verifyButton);
    }

    /** Logs in on step 2 of the sign-up screen. */
    private static void passwordLogin(SignUpActivity screen, String phone, String password) {
        // The password link switches the screen to its password step before the fields are filled.
        tap(screen.loginPasswordTextView);
        screen.phoneNoEditText.setText(phone);
        screen.passwordEditText.setText(password);
        tap(screen.continueButton);
    }

    @Test public void otpSignUpOpensTheLobby() throws Exception {
        SignUpActivity screen = signUp();
        screen.phoneNoEditText.setText("9000000001");
        VerifyPhoneActivity otp = requestOtp(screen, "+919000000001");
        enterOtp(otp, standIn.api.getOtp("+919000000001"));
        Intent lobby = AppRun.nextStarted(otp);
        assertEquals(WDLobbyActivity.class.getName(), lobby.getComponent().getClassName());
        // The stored number carries the +91 prefix added from the country picker.
        assertEquals("+919000000001", AIOApplication.getPhoneNumber(otp));
        assertFalse(AIOApplication.getAuthToken(otp).isEmpty());
    }

    @Test public void wrongOtpKeepsTheUserOnTheOtpScreen() throws Exception {
        VerifyPhoneActivity otp = requestOtp(signUpWith("9000000002"), "+919000000002");
        String sent = standIn.api.getOtp("+919000000002");
        // Picks a code sure to differ from the sent one: 111111, or 222222 when 111111 was sent.
        enterOtp(otp, sent.equals("111111") ? "222222" : "111111");
        AppRun.await("the OTP error", () -> otp.errorText.getVisibility() == View.VISIBLE);
        assertEquals(otp.getString(R.string.aio_invalid_otp), otp.errorText.getText().toString());
        assertFalse(otp.isFinishing());
        // A refused code starts no activity and stores no auth token.
        assertNull(shadowOf(otp).getNextStartedActivity());
        assertTrue(AIOApplication.getAuthToken(otp).isEmpty());
    }

    private SignUpActivity signUpWith(String phone) {
        SignUpActivity screen = signUp();
        screen.phoneNoEditText.setText(phone);
        return screen;
    }

    @Test public void passwordLoginOpensTheLobby() throws Exception {
        SignUpActivity screen = signUp();
        passwordLogin(screen, "9876543210", "demo12345");
        Intent lobby = AppRun.nextStarted(screen);
        assertEquals(WDLobbyActivity.class.getName(), lobby.getComponent().getClassName());
        assertEquals(1001, AIOApplication.getUserId(screen));
        assertEquals("+919876543210", AIOApplication.getPhoneNumber(screen));
    }

    @Test public void wrongPasswordShowsTheError() throws Exception {
        SignUpActivity screen = signUp();
        passwordLogin(screen, "9876543210", "wrong-pass");
        AppRun.await("the login error", () -> screen.errorTextView.getVisibility() == View.VISIBLE);
        assertEquals("Invalid phone number or password", screen.errorTextView.getText().toString());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(AIOApplication.getAuthToken(screen).isEmpty());
    }

    @Test public void clearingAShortPasswordHidesTheLengthMessage() throws Exception {
        SignUpActivity screen = signUp();
        tap(screen.loginPasswordTextView);
        screen.phoneNoEditText.setText("9876543210");
        screen.passwordEditText.setText("demo");
        // A four-character password shows the length message as soon as the text is set, before
        // any tap.
        assertEquals(View.VISIBLE, screen.errorTextView.getVisibility());
        screen.passwordEditText.setText("");
        // Clearing the field hides the message again, but continue stays disabled while no
        // password is typed.
        assertEquals(View.GONE, screen.errorTextView.getVisibility());
        assertFalse(screen.continueButton.isEnabled());
    }

    @Test public void forgotPasswordSetsANewPassword() throws Exception {
        SignUpActivity screen = signUp();
        tap(screen.loginPasswordTextView);
        screen.phoneNoEditText.setText("9876543210");
        // Forgot-password from the password step sends the same OTP flow on to a password reset.
        tap(screen.forgotPassTextView);
        VerifyPhoneActivity otp = requestOtp(screen, "+919876543210");
        enterOtp(otp, standIn.api.getOtp("+919876543210"));
        Intent back = AppRun.nextStarted(otp);
        assertEquals(SignUpActivity.class.getName(), back.getComponent().getClassName());
        // The OTP screen returns to sign-up with an intent. Delivering it to the existing
        // controller makes the same screen show step 3, the new-password step.
        signUpController.newIntent(back);
        assertEquals(3, screen.currentStep);
        screen.newPasswordEditText.setText("fresh-pass1");
        screen.confirmPasswordEditText.setText("fresh-pass1");
        tap(screen.changePasswordButton);
        // After the reset, the screen goes back to step 2, the password login, where the new
        // password is tried.
        AppRun.await("the login step", () -> screen.currentStep == 2);
        screen.passwordEditText.setText("fresh-pass1");
        tap(screen.continueButton);
        assertEquals(WDLobbyActivity.class.getName(), AppRun.nextStarted(screen).getComponent().getClassName());
    }

    /**
     * Holds the lobby so that rebuilt can spot the instance the language switch recreates.
     */
    private ActivityController<WDLobbyActivity> lobbyController;

    /** Logs the seed account in through the sign-up screen and opens the lobby it starts. */
    private WDLobbyActivity lobby() throws Exception {
        SignUpActivity screen = signUp();
        passwordLogin(screen, "9876543210", "demo12345");
        // The lobby is built from the intent the login started, so it gets the same extras a real
        // start would.
        lobbyController = Robolectric.buildActivity(WDLobbyActivity.class, AppRun.nextStarted(screen)).setup();
        WDLobbyActivity lobby = lobbyController.get();
        // A login from sign-up goes on to the deposit screen; the user comes back to the lobby.
        assertEquals(DepositActivityNew.class.getName(), AppRun.nextStarted(lobby).getComponent().getClassName());
        return lobby;
    }

    /** Opens a drawer of the lobby; Robolectric draws no frames, so without the slide. */
    private static void openDrawer(WDLobbyActivity lobby, int gravity) {
        // false opens the drawer without its animation; idling the main looper then lets the open
        // state settle.
        lobby.drawerLayout2.openDrawer(gravity, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(lobby.drawerLayout2.isDrawerOpen(gravity));
    }

    /** Taps the clickable row that shows the text. */
    private static void tapText(View root, String text) {
        View row = find(root, text);
        assertTrue("no row " + text, row != null);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        tap(row);
    }

    private static View find(View view, String text) {
        // Depth-first search that returns the first TextView whose text equals the string, or null
        // when none does.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test public void changePasswordLogsOutAndTheNewPasswordWorks() throws Exception {
        SignUpActivity login = signUp();
        passwordLogin(login, "9876543210", "demo12345");
        AppRun.nextStarted(login);
        String loginToken = AIOApplication.getAuthToken(login);
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        // the screen refreshes the token when it resumes; that reply must land before the logout
        AppRun.await("the refreshed token", () -> !loginToken.equals(AIOApplication.getAuthToken(change)));
        change.oldPasswordInput.setText("demo12345");
        change.newPasswordInput.setText("newpass99");
        change.confirmPasswordInput.setText("newpass99");
        tap(change.changePasswordButton);
        Intent next = AppRun.nextStarted(change);
        assertEquals(SignUpActivity.class.getName(), next.getComponent().getClassName());
        // The logout that follows the change clears the stored token.
        assertTrue(AIOApplication.getAuthToken(change).isEmpty());
        SignUpActivity screen = signUp();
        passwordLogin(screen, "9876543210", "newpass99");
        assertEquals(WDLobbyActivity.class.getName(), AppRun.nextStarted(screen).getComponent().getClassName());
    }

    @Test public void logoutFromTheDrawerClearsTheSession() throws Exception {
        WDLobbyActivity lobby = lobby();
        openDrawer(lobby, GravityCompat.END);
        tap(lobby.findViewById(R.id.logout_text));
        // Logout asks for confirmation, and okButton confirms it.
        tap(lobby.okButton);
        Intent next = AppRun.nextStarted(lobby);
        assertEquals(SignUpActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(AIOApplication.getAuthToken(lobby).isEmpty());
        // A cleared session reads back user id 0.
        assertEquals(0, AIOApplication.getUserId(lobby));
    }

    @Test public void languagePopupSwitchesTheLobbyToBanglaAndBack() throws Exception {
        WDLobbyActivity lobby = lobby();
        openDrawer(lobby, GravityCompat.START);
        tap(lobby.findViewById(R.id.languageSpinnerLayout));
        tapText(lobby.getPopupWindow2().getContentView(), "Bangla");
        assertEquals("bn", AIOApplication.getAppLanguage(lobby));
        // The switch sets both the saved app language and the default Locale to bn.
        assertEquals("bn", Locale.getDefault().getLanguage());
        assertFalse(lobby.getPopupWindow2().isShowing());
        // The popup closes and the lobby recreates itself. The rebuilt instance shows the
        // translated tab and drawer labels.
        WDLobbyActivity bangla = rebuilt(lobby);
        assertEquals("লাইভ ক্যাসিনো", bangla.getTabLayout().getTabAt(0).getText().toString());
        openDrawer(bangla, GravityCompat.START);
        assertTrue(find(bangla.getNavigationRecycler2(), "প্রোমোশন") != null);
        tap(bangla.findViewById(R.id.languageSpinnerLayout));
        tapText(bangla.getPopupWindow2().getContentView(), "English");
        WDLobbyActivity english = rebuilt(bangla);
        assertEquals("Live casino", english.getTabLayout().getTabAt(0).getText().toString());
        openDrawer(english, GravityCompat.START);
        assertTrue(find(english.getNavigationRecycler2(), "Promotions") != null);
    }

    /** The lobby that the language switch's recreate() builds in place of the given one. */
    private WDLobbyActivity rebuilt(WDLobbyActivity old) throws InterruptedException {
        // Waits until the controller returns a different activity, the one recreate() built.
        AppRun.await("the rebuilt lobby", () -> lobbyController.get() != old);
        return lobbyController.get();
    }

    @Test public void signUpFromALinkKeepsItsCampaign() throws Exception {
        Intent link = new Intent(RuntimeEnvironment.getApplication(), SignUpActivity.class)
                .setData(Uri.parse("https://example.com/signup?utm_campaign=100%25%20bonus"));
        Robolectric.buildActivity(SignUpActivity.class, link).setup();
        // The decoded value is kept in AIOApplication.pendingValues under utm_campaign.
        assertEquals("100% bonus", AIOApplication.pendingValues.get("utm_campaign"));
    }

    @Test public void signInScreenVerifiesThePhoneAndOpensTheLobby() throws Exception {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        tap(signIn.countryCodeTextView);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(picker.getListView().isShown());
        // Picks the first row of the country list; the extra checked below shows it gives +91.
        shadowOf(picker.getListView()).performItemClick(0);
        signIn.phoneNoEditText.setText("9876543210");
        tap(signIn.continueButton);
        Intent verify = AppRun.nextStarted(signIn);
        // countrycodekey carries the dialled prefix on to the OTP screen.
        assertEquals("+91", verify.getStringExtra("countrycodekey"));
        VerifyPhoneActivity otp = (VerifyPhoneActivity) AppRun.open(verify);
        // a fresh process asks no SAS setting here: the phone sign-in service sends the code
        enterOtp(otp, serviceCode("+919876543210"));
        assertEquals(WDLobbyActivity.class.getName(), AppRun.nextStarted(otp).getComponent().getClassName());
        assertEquals(1001, AIOApplication.getUserId(otp));
    }

    /** The code that the phone sign-in service stand-in last "sent" to the number (it logs each one). */
    private static String serviceCode(String phone) {
        String code = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PhoneAuthProvider")) {
            // The last matching log line wins, so a later code replaces an earlier one. The code
            // is the message's final six characters, so ": 123456" yields "123456".
            if (item.msg.startsWith("Verification code for " + phone + ": ")) code = item.msg.substring(item.msg.length() - 6);
        }
        return code;
    }

    @Test public void withSasOffTheSignInServiceSignsUpAfterAWrongCode() throws Exception {
        // With SAS off, the API sends no code, which the null from getOtp confirms. The code comes
        // from the sign-in service's log instead.
        standIn.api.setSasEnabled(false);
        SignUpActivity screen = signUpWith("9000000004");
        tap(screen.continueButton);
        VerifyPhoneActivity otp = (VerifyPhoneActivity) AppRun.open(AppRun.nextStarted(screen));
        String code = serviceCode("+919000000004");
        assertNull(standIn.api.getOtp("+919000000004"));
        enterOtp(otp, code.equals("111111") ? "222222" : "111111");
        AppRun.await("the code error", () -> otp.errorText.getVisibility() == View.VISIBLE);
        assertEquals(otp.getString(R.string.aio_invalid_otp), otp.errorText.getText().toString());
        assertNull(shadowOf(otp).getNextStartedActivity());
        assertTrue(AIOApplication.getAuthToken(otp).isEmpty());
        // After a refused code, the right one still signs up on the same screen.
        enterOtp(otp, code);
        assertEquals(WDLobbyActivity.class.getName(), AppRun.nextStarted(otp).getComponent().getClassName());
        assertFalse(AIOApplication.getAuthToken(otp).isEmpty());
        // A new account gets an id above the seed's 1001.
        assertTrue(AIOApplication.getUserId(otp) > 1001);
    }

    @Test public void changePasswordRefusesAWrongOrUnchangedPassword() throws Exception {
        SignUpActivity login = signUp();
        passwordLogin(login, "9876543210", "demo12345");
        AppRun.nextStarted(login);
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        change.oldPasswordInput.setText("demo12345");
        change.newPasswordInput.setText("demo12345");
        change.confirmPasswordInput.setText("demo12345");
        tap(change.changePasswordButton);
        // The same-password check runs on the screen before any request, so its message is in
        // newPasswordError at once.
        assertEquals(change.getString(R.string.aio_your_new_password_cannot_be_the_same_as_your_old_password),
                change.newPasswordError.getText().toString());
        change.oldPasswordInput.setText("not-my-pass");
        change.newPasswordInput.setText("newpass99");
        change.confirmPasswordInput.setText("newpass99");
        tap(change.changePasswordButton);
        AppRun.await("the server's refusal", () -> "Current password is incorrect".contentEquals(change.oldPasswordError.getText()));
        // The refused change leaves the token in place and starts no screen.
        assertFalse(AIOApplication.getAuthToken(change).isEmpty());
        assertNull(shadowOf(change).getNextStartedActivity());
    }

    @Test public void codeResentAfterTheCountdownSignsIn() throws Exception {
        VerifyPhoneActivity otp = requestOtp(signUpWith("9000000003"), "+919000000003");
        String first = standIn.api.getOtp("+919000000003");
        AppRun.await("the countdown", () -> otp.timerText.getVisibility() == View.VISIBLE);
        // awaitAdvancing moves the clock one second at a time until the countdown ends and the
        // resend group shows.
        AppRun.awaitAdvancing("the resend button", Duration.ofSeconds(1), () -> otp.resendGroup.getVisibility() == View.VISIBLE);
        tap(otp.resendButton);
        AppRun.await("a new OTP", () -> !first.equals(standIn.api.getOtp("+919000000003")));
        enterOtp(otp, standIn.api.getOtp("+919000000003"));
        assertEquals(WDLobbyActivity.class.getName(), AppRun.nextStarted(otp).getComponent().getClassName());
    }
}
