/*
 * Routes a dialog button press to a handler chosen by an action code fixed at construction. Code 0
 * opens the system app-details settings page for this app. Codes 1 and 2, and any other value,
 * cast the stored activity to a specific screen type and pass it to
 * DepositStats.handleDialogClick, so the activity given must match its code.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.dranono.games.AIOActivity;
import com.dranono.games.AccountActivity;
import com.dranono.games.DepositActivityNew;
import com.dranono.games.KycActivity;

import stats.DepositStats;

public final class ActivityDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * 0 opens settings, 1 expects an AccountActivity, 2 a DepositActivityNew, and any other value
     * a KycActivity.
     */
    public final int action;
    public final AIOActivity activity;

    public ActivityDialogClickListener(AIOActivity activity, int val) {
        action = val;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored, so every button of the dialog runs the same action.
        switch (action) {
            case 0:
                int i = AIOActivity.DEFAULT_VALUE;
                // Open this app's system settings page
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The "package" scheme with this app's package name makes settings open this app's
                // own details page.
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(intent);
                break;
            case 1:
                int k = AccountActivity.DEFAULT_FLAG;
                // The cast throws ClassCastException if the activity passed in is not an
                // AccountActivity.
                DepositStats.handleDialogClick((AccountActivity) activity);
                break;
            case 2:
                int j = DepositActivityNew.UNSET_VALUE;
                DepositStats.handleDialogClick((DepositActivityNew) activity);
                break;
            default:
                int l = KycActivity.defaultCode;
                DepositStats.handleDialogClick((KycActivity) activity);
                break;
        }
    }
}
