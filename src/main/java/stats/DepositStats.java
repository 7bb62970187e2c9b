package stats;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.dranono.games.util.AIOApplication;

/**
 * Sends the sign-in and registration figures of the current user to analytics as events.
 */
public final class DepositStats {

    private DepositStats() {
    }

    /** Logs the "deposit_stats" event after a password login. */
    public static void sendStats(Context context) {
        AIOApplication.logAnalyticsEvent(context, "deposit_stats", new Bundle());
    }

    /** Logs the "deposit_stats_cleared" event after an OTP login. */
    public static void clearDepositStats(Context context) {
        AIOApplication.logAnalyticsEvent(context, "deposit_stats_cleared", new Bundle());
    }

    /** Logs the "registration_details" event with the new user's phone, name, promo code and id. */
    public static void sendRegistrationDetails(Context context, String phoneNumber, String username, String promoCode, int userId) {
        Bundle bundle = new Bundle();
        bundle.putString("phone_number", phoneNumber);
        bundle.putString("username", username);
        bundle.putString("promo_code", promoCode);
        bundle.putInt("user_id", userId);
        AIOApplication.logAnalyticsEvent(context, "registration_details", bundle);
    }

    /** The permission dialogs' "Open Settings" button: opens this app's system settings page. */
    public static void handleDialogClick(Activity activity) {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
