/*
 * Click handler that removes the wallet screen's alert popup from view and layout.
 */
package app.callbacks;

import android.view.View;

import com.dranono.games.WalletActivity;

/**
 * Both modes hide the 403 alert popup.
 */
public final class WalletHideClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick, though both branches run the same code.
     */
    public final int mode;
    public final WalletActivity activity;

    public WalletHideClickListener(WalletActivity walletActivity, int mode) {
        this.mode = mode;
        this.activity = walletActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        WalletActivity walletActivity = this.activity;
        switch (i) {
            case 0:
                // GONE rather than INVISIBLE, so the popup stops taking layout space.
                walletActivity.alert403Popup.setVisibility(View.GONE);
                return;
            default:
                walletActivity.alert403Popup.setVisibility(View.GONE);
                return;
        }
    }
}
