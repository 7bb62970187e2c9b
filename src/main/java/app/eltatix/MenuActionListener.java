/*
 * Routes taps from the loyalty privileges screen by a mode number, acting on the fragment's
 * adapter field cast to LoyaltyProgramActivity. Mode 0 opens the loyalty WhatsApp link, mode 1
 * starts the deposit screen, mode 2 closes the activity, and any other mode flips the offers flag
 * and resends the visible hint.
 */
package app.eltatix;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dranono.games.DepositActivityNew;
import com.dranono.games.LoyaltyProgramActivity;
import com.dranono.games.util.AIOApplication;

public final class MenuActionListener implements View.OnClickListener {
    public final int mode;
    public final LoyaltyPrivilegesFragment fragment;

    public MenuActionListener(LoyaltyPrivilegesFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        LoyaltyPrivilegesFragment fragment = this.fragment;

        switch (mode) {
            case 0:
                final LoyaltyProgramActivity loyaltyProgramActivity = (LoyaltyProgramActivity) fragment.adapter;
                // With no link set, the tap does nothing; when a link is present, it is opened
                // with an ACTION_VIEW intent from that activity.
                if (AIOApplication.loyaltyProfile.getLlwhatsappurl() != null) {
                    String llwhatsappurl = AIOApplication.loyaltyProfile.getLlwhatsappurl();
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(llwhatsappurl));
                    loyaltyProgramActivity.startActivity(intent);
                    return;
                }
                return;

            case 1:
                final LoyaltyProgramActivity loyaltyProgramActivity2 = (LoyaltyProgramActivity) fragment.adapter;
                loyaltyProgramActivity2.startActivity(new Intent(loyaltyProgramActivity2, DepositActivityNew.class));
                return;

            case 2:
                ((LoyaltyProgramActivity) fragment.adapter).finish();
                return;

            // Both branches flip AIOApplication.isOffersLoaded (true becomes false, false becomes
            // true) and then call setUserVisibleHint(true) in the same way.
            default:
                if (AIOApplication.isOffersLoaded) {
                    AIOApplication.isOffersLoaded = false;
                    fragment.setUserVisibleHint(true);
                    return;
                } else {
                    AIOApplication.isOffersLoaded = true;
                    fragment.setUserVisibleHint(true);
                    return;
                }
        }
    }
}
