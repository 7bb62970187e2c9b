package listeners;

import android.content.DialogInterface;

/**
 * Negative button of a dialog: closes the dialog and does nothing else.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
