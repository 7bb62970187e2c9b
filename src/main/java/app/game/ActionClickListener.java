/*
 * Handles one tap on the loyalty privileges screen, with the behaviour fixed by the action code
 * given at construction. Codes 0 to 2 act on the host fragment's adapter field, cast to
 * LoyaltyProgramActivity, so that field must hold that activity. Any other code toggles a global
 * flag and refreshes the host instead.
 */
package app.game;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dranono.games.DepositActivityNew;
import com.dranono.games.LoyaltyProgramActivity;
import com.dranono.games.util.AIOApplication;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final LoyaltyPrivilegesFragment host;

    public ActionClickListener(LoyaltyPrivilegesFragment loyaltyPrivilegesFragment, int i) {
        this.action = i;
        this.host = loyaltyPrivilegesFragment;
    }

    @Override
    public final void onClick(View view) {
        // Code 0 opens the profile's getLlwhatsappurl link, 1 opens the deposit screen, and 2
        // finishes the activity.
        switch (this.action) {
            case 0:
                LoyaltyProgramActivity dialog = (LoyaltyProgramActivity) this.host.adapter;
                // A null link makes the tap do nothing rather than pass null to Uri.parse.
                if (AIOApplication.loyaltyProfile.getLlwhatsappurl() != null) {
                    String customURL = AIOApplication.loyaltyProfile.getLlwhatsappurl();
                    Intent webintent = new Intent("android.intent.action.VIEW");
                    webintent.setData(Uri.parse(customURL));
                    dialog.startActivity(webintent);
                    return;
                }
                return;
            case 1:
                LoyaltyProgramActivity dialog2 = (LoyaltyProgramActivity) this.host.adapter;
                dialog2.startActivity(new Intent(dialog2, DepositActivityNew.class));
                return;
            case 2:
                ((LoyaltyProgramActivity) this.host.adapter).finish();
                return;
            // Every other code flips AIOApplication.offersLoaded and then marks the host visible,
            // so the host re-reads the new flag value.
            default:
                if (AIOApplication.offersLoaded) {
                    AIOApplication.offersLoaded = false;
                    this.host.setUserVisibleHint(true);
                    return;
                }
                AIOApplication.offersLoaded = true;
                this.host.setUserVisibleHint(true);
                return;
        }
    }
}
