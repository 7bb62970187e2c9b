/*
 * Click handler for the wallet screen that hides the 403 alert popup; index 0 and every other
 * index do the same thing.
 */
package app.callbacks;

import android.view.View;

import com.dranono.games.WalletActivity;

public final class WalletOverlayClickListener implements View.OnClickListener {
    public final int index;
    public final WalletActivity activity;

    public WalletOverlayClickListener(WalletActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
                activity.alert403Popup.setVisibility(View.GONE);
                break;
            default:
                activity.alert403Popup.setVisibility(View.GONE);
                break;
        }
    }
}
