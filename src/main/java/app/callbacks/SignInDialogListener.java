/*
 * When an item is picked in the country-code dialog, puts the text before that item's first
 * parenthesis, trimmed, into countryCodeText.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.dranono.games.SignInActivity;

public final class SignInDialogListener implements DialogInterface.OnClickListener {

    public final SignInActivity activity;
    public final String[] items;

    public SignInDialogListener(SignInActivity activity, String[] items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // For "+880 (Bangladesh)" this gives "+880"; text with no parenthesis is kept whole.
        String result = items[which].split("\\(")[0].trim();

        activity.countryCodeText.setText(result);
    }
}
