/*
 * Click handler for buttons on a withdraw-screen AlertDialog, chosen by mode.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import com.dranono.games.WithdrawCashActivity;

/**
 * Every mode dismisses the dialog. Only mode 1 then reloads the withdraw requests and shows the
 * withdraw container.
 */
public final class WithdrawDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final WithdrawCashActivity activity;
    /**
     * The dialog this button belongs to, passed in so each listener instance is bound to one
     * dialog.
     */
    public final AlertDialog dialog;

    public WithdrawDialogClickListener(WithdrawCashActivity withdrawCashActivity, AlertDialog alertDialog, int mode) {
        this.mode = mode;
        this.activity = withdrawCashActivity;
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        // Held as the Dialog supertype, since only dismiss is called on it.
        Dialog alertDialog = this.dialog;
        switch (i) {
            case 0:
                alertDialog.dismiss();
                return;
            case 1:
                alertDialog.dismiss();
                int state = WithdrawCashActivity.DEFAULT_STATE;
                WithdrawCashActivity withdrawCashActivity = this.activity;
                // Called after dismiss, so the reload starts with the dialog already gone.
                withdrawCashActivity.loadWithdrawRequests();
                withdrawCashActivity.withdrawContainer.setVisibility(View.VISIBLE);
                return;
            // Modes 0, 2, 3 and any other value differ only in the mode number, and each just
            // dismisses.
            case 2:
                alertDialog.dismiss();
                return;
            case 3:
                alertDialog.dismiss();
                return;
            default:
                alertDialog.dismiss();
                return;
        }
    }
}
