package com.dranono.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;
import app.ui2.AppPreferences;
import com.dranono.games.util.AIOApplication;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 7, the profile of the seed account: account screen, edit profile with email and phone OTPs, KYC upload. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    @Rule public final AppRun.StandIn standIn = new AppRun.StandIn();

    /**
     * Each test starts logged in, because the screens opened below request the profile with the
     * session that login stores.
     */
    @Before public void startServerAndLogIn() throws Exception {
        AppRun.logIn();
    }

    private static <T extends Activity> T open(Class<T> screen) throws Exception {
        // An explicit intent to the screen class. The cast gives callers the concrete activity
        // type so they can reach its fields.
        return screen.cast(AppRun.open(new Intent(RuntimeEnvironment.getApplication(), screen)));
    }

    /** The edit-profile screen once the profile has loaded into it. */
    private static EditProfileActivity editProfile() throws Exception {
        EditProfileActivity screen = open(EditProfileActivity.class);
        // Both conditions are needed: profileDetails is set once the response is parsed, and the
        // first-name field shows "Demo" only after the form has been filled from it.
        AppRun.await("the profile", () -> screen.profileDetails != null && "Demo".contentEquals(screen.edt_first_name.getText()));
        return screen;
    }

    /** The OTP popup shown last (progress dialogs come and go beside it). */
    private static Dialog otpPopup() {
        Dialog popup = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            // Every shown dialog is scanned and the last one holding the first OTP field is kept,
            // so progress dialogs are skipped. The result is null if no OTP popup has been shown.
            if (shown.findViewById(ViewIds.otp1_et) != null) popup = shown;
        }
        return popup;
    }

    /** Types the code into the six fields of the OTP popup and taps verify. */
    private static void enterOtp(String otp) {
        Dialog popup = otpPopup();
        int[] fields = {ViewIds.otp1_et, ViewIds.otp2_et, ViewIds.otp3_et, ViewIds.otp4_et, ViewIds.otp5_et, ViewIds.otp6_et};
        // One character goes into each field in order, so the code must have at least six
        // characters; otherwise substring throws.
        for (int i = 0; i < 6; i++) {
            ((EditText) popup.findViewById(fields[i])).setText(otp.substring(i, i + 1));
        }
        popup.findViewById(ViewIds.verify_otp_btn).performClick();
    }

    /** The text of the app's last toast, which it shows in its own toast layout. */
    private static String toast() {
        // An empty string stands for "no toast yet", so callers can compare with equals without a
        // null check.
        if (ShadowToast.getLatestToast() == null) return "";
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(ViewIds.textView1)).getText().toString();
    }

    @Test public void accountShowsProfileBalancesAndTransactions() throws Exception {
        AccountActivity screen = open(AccountActivity.class);
        AppRun.await("the profile", () -> "demo_player".contentEquals(screen.usernameText.getText()));
        // The balance text is matched only by its ending, since the label text before the amount
        // is not fixed here.
        AppRun.await("the balance", () -> screen.bonusText.getText().toString().endsWith(" 250.0"));
        assertEquals("demo.player@example.com", screen.emailText.getText().toString());
        AppRun.await("the transactions", () -> screen.transactionsAdapter.getItemCount() == 10);
        assertEquals(View.VISIBLE, screen.historyRV.getVisibility());
    }

    @Test public void editProfileSavesNamesAndBirthDate() throws Exception {
        EditProfileActivity screen = editProfile();
        screen.edt_first_name.setText("Dana");
        // The date is typed straight into the field in year-month-day form, bypassing the picker.
        screen.edtDob.setText("1991-02-20");
        screen.crd_proceed.performClick();
        String saved = screen.getString(StringResources.profile_update_success);
        AppRun.await("the saved toast", () -> saved.equals(toast()));

        // A freshly opened screen proves that the values came back from the server rather than
        // remaining in the old form.
        EditProfileActivity again = editProfile2("Dana");
        assertEquals("1991-02-20", again.edtDob.getText().toString());
        assertEquals("Player", again.edt_last_name.getText().toString());
        // The form has no state field: the saved profile keeps the stored one.
        assertEquals("Maharashtra", DepositTest.serverGet("app/profile").getAsJsonObject().get("state").getAsString());
    }

    @Test public void firstNameChangedOnlyInCaseIsSaved() throws Exception {
        EditProfileActivity screen = editProfile();
        // "Demo" becomes "DEMO", which differs only in case; the save must still count this as a
        // change.
        screen.edt_first_name.setText("DEMO");
        screen.crd_proceed.performClick();
        String saved = screen.getString(StringResources.profile_update_success);
        AppRun.await("the saved toast", () -> saved.equals(toast()));
        // editProfile2 waits for the exact casing, since contentEquals is case-sensitive; a lost
        // change would leave "Demo" and the wait would fail.
        editProfile2("DEMO");
    }

    @Test public void birthDateArrowOpensThePickerOnTheFirstTap() throws Exception {
        EditProfileActivity screen = editProfile();
        screen.datePickerArrow.performClick();
        // Only the first tap is made, so a picker that needed two taps would fail here.
        assertTrue(ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
    }

    private static EditProfileActivity editProfile2(String firstName) throws Exception {
        EditProfileActivity screen = open(EditProfileActivity.class);
        // Unlike editProfile, this waits only on the first name it is given, since the profile no
        // longer shows "Demo".
        AppRun.await("the profile", () -> firstName.contentEquals(screen.edt_first_name.getText()));
        return screen;
    }

    @Test public void newEmailIsSavedOnlyAfterItsOtp() throws Exception {
        EditProfileActivity screen = editProfile();
        // Verification is disabled while the email is unchanged and enabled once it differs.
        assertFalse(screen.profile_verify_btn.isEnabled());
        screen.edt_email.setText("dana@example.com");
        assertTrue(screen.profile_verify_btn.isEnabled());
        screen.crd_proceed.performClick();
        // Saving with an unverified new email is refused with a toast, and nothing is sent.
        assertEquals(screen.getString(StringResources.please_verify_your_email_to_proceed), toast());

        screen.profile_verify_btn.performClick();
        AppRun.await("the email OTP", () -> standIn.api.getOtp("dana@example.com") != null);
        String otp = standIn.api.getOtp("dana@example.com");
        // The wrong code is chosen to differ from the real one: 999998 if the real code is 999999,
        // and otherwise 999999.
        enterOtp(otp.equals("999999") ? "999998" : "999999");
        TextView error = otpPopup().findViewById(ViewIds.err_msg_tv);
        AppRun.await("the wrong-OTP error", () -> error.getVisibility() == View.VISIBLE);
        // A rejected code leaves verification enabled, so the user can try again.
        assertTrue(screen.profile_verify_btn.isEnabled());

        enterOtp(otp);
        AppRun.await("the email verified", () -> !screen.profile_verify_btn.isEnabled());
        // The saved email and its verified flag come from a fresh profile fetch that the app makes
        // after verification.
        AppRun.await("the profile read again", () -> "dana@example.com".equals(screen.profileDetails.getmEmail()) && screen.profileDetails.isEmailVerified());
    }

    @Test public void phoneNumberIsAddedAfterItsOtp() throws Exception {
        EditProfileActivity screen = editProfile();
        AppRun.await("the phone numbers", () -> screen.mobileNumbers != null);
        screen.phn_verification.performClick();
        screen.mobileDialog.phoneInput.setText("1712345678");
        screen.mobileDialog.submitButton.performClick();
        AppRun.await("the SMS OTP", () -> standIn.api.getOtp("+8801712345678") != null);
        enterOtp(standIn.api.getOtp("+8801712345678"));
        // The number dialog closes only after the OTP has been accepted.
        AppRun.await("the number dialog closed", () -> !screen.mobileDialog.dialog.isShowing());

        EditProfileActivity again = editProfile();
        // The seed account has one number, so two numbers means the new one was stored.
        AppRun.await("the new number", () -> again.mobileNumbers != null && again.mobileNumbers.size() == 2);
        // The numbers are listed as children of the multi_number layout; index 1 is the one just
        // added.
        TextView second = (TextView) ((android.widget.LinearLayout) again.findViewById(R.id.multi_number)).getChildAt(1);
        assertEquals("+8801712345678", second.getText().toString());
    }

    @Test public void kycPhotoUploadsShowPendingOnTheirTabs() throws Exception {
        // Both the camera permission and a handler for the capture intent are set up, so the app's
        // camera path runs without a real camera app installed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        // The registered entry makes a package-manager query for ACTION_IMAGE_CAPTURE return one
        // activity.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);

        KycActivity screen = open(KycActivity.class);
        String pending = screen.getString(R.string.kyc_approval_pending_msg);
        screen.panCard.performClick();
        capturePhoto(screen);
        // The list size tells which documents the server now holds: one after the first card, two
        // after the second.
        AppRun.await("the PAN side pending", () -> screen.kycDataList.size() == 1 && pending.contentEquals(screen.frontApprovalStatus.getText()));
        // A photo narrower than 1080 pixels goes up at its own size.
        String upload = DepositTest.serverGet("app/kyc").getAsJsonObject().getAsJsonArray("kycDocuments").get(0).getAsJsonObject().get("idFileURL").getAsString();
        try (InputStream in = new URL(upload).openStream()) {
            // The photo written by capturePhoto is 64 by 120 pixels. A height of 120 means it was
            // uploaded without scaling.
            assertEquals(120, BitmapFactory.decodeStream(in).getHeight());
        }

        screen.aadhaarCard.performClick();
        // Switching document tabs resets the front status to the upload prompt, so the pending
        // text awaited next belongs to the new card.
        assertEquals(screen.getString(R.string.kyc_upload_document), screen.frontApprovalStatus.getText().toString());
        capturePhoto(screen);
        AppRun.await("the Aadhaar side pending", () -> screen.kycDataList.size() == 2 && pending.contentEquals(screen.frontApprovalStatus.getText()));
    }

    /** Taps the front side's capture and answers as the camera app would, with a photo in the file the app named. */
    private static void capturePhoto(KycActivity screen) throws Exception {
        screen.frontUploadImage.performClick();
        // The capture is started for a result; the recorded intent is reused below to deliver that
        // result.
        Intent capture = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The photo is written to the path the app chose before it started the camera, the file a
        // camera app would fill.
        try (FileOutputStream out = new FileOutputStream(screen.frontImagePath)) {
            Bitmap.createBitmap(64, 120, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries no data intent, so the app has to read the photo from its own file
        // path.
        shadowOf(screen).receiveResult(capture, Activity.RESULT_OK, null);
    }
}
