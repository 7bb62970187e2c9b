package app.callbacks;

import android.content.DialogInterface;

import com.dranono.games.AIOActivity;
import com.dranono.games.GLPokerEltaTixActivity;
import com.dranono.games.LandscapeEltaTixActivity;
import com.dranono.games.PokerEltaTixActivity;

// Dialog button that closes one of the game web view screens, chosen by mode.
public final class FinishDialogListener implements DialogInterface.OnClickListener {
    public static final int GL_POKER = 0;
    public static final int LANDSCAPE = 1;

    public final int mode;
    public final AIOActivity activity;

    public FinishDialogListener(AIOActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The mode must match the activity's class. Any value other than GL_POKER and LANDSCAPE
        // expects PokerEltaTixActivity, and a mismatch throws ClassCastException. The pressed
        // button is not checked, so any button closes the screen.
        switch (mode) {
            case GL_POKER:
                ((GLPokerEltaTixActivity) activity).finish();
                return;

            case LANDSCAPE:
                ((LandscapeEltaTixActivity) activity).finish();
                return;

            default:
                ((PokerEltaTixActivity) activity).finish();
                return;
        }
    }
}
