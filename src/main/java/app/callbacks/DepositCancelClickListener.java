/*
 * Click handler shared by the deposit dialogs. The index given at construction picks which dialog
 * on the given activity is cancelled when the view is tapped.
 */
package app.callbacks;

import android.view.View;

import com.dranono.games.DepositActivityNew;

public final class DepositCancelClickListener implements View.OnClickListener {
    public final int index;
    public final DepositActivityNew activity;

    public DepositCancelClickListener(DepositActivityNew activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Index 0 cancels the UTR dialog. Indices 1 and 2 cancel the manual instructions dialog,
        // and any other value cancels the QR dialog.
        switch (index){
            case 0:
                activity.upiUtrDialog.cancel();
                break;
            case 1:
                activity.manualInstructionsDialog.cancel();
                break;
            case 2:
                activity.manualInstructionsDialog.cancel();
                break;
            default:
                activity.showQrDialog.cancel();
                break;
        }
    }
}
