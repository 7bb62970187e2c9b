/*
 * Click handler that cancels one of the deposit screen's dialogs, chosen by mode: 0 the UTR
 * dialog, 1 and 2 the manual instructions dialog, and any other value the QR dialog.
 */
package app.callbacks;

import android.view.View;

import com.dranono.games.DepositActivityNew;

public final class DepositCancelListener implements View.OnClickListener {
    public final int mode;
    public final DepositActivityNew activity;

    public DepositCancelListener(DepositActivityNew depositActivityNew, int mode) {
        this.mode = mode;
        this.activity = depositActivityNew;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        DepositActivityNew depositActivityNew = this.activity;
        switch (i) {
            case 0:
                depositActivityNew.utrDialog.cancel();
                return;
            case 1:
                // Modes 1 and 2 act the same; both reach the dialog through
                // getManualManualInstructionsDialog rather than a field.
                depositActivityNew.getManualManualInstructionsDialog().cancel();
                return;
            case 2:
                depositActivityNew.getManualManualInstructionsDialog().cancel();
                return;
            default:
                depositActivityNew.showQrDialog.cancel();
                return;
        }
    }
}
