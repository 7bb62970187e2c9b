/*
 * Country-code picker handler. The chosen entry is cut at its first "(" and trimmed, so "+44 (UK)"
 * becomes "+44". An entry with no "(" is kept whole, and the result fills the sign-in screen's
 * country code field.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.dranono.games.SignInActivity;

public final class SignInItemClickListener implements DialogInterface.OnClickListener {
    public final SignInActivity activity;
    public final String[] items;

    public SignInItemClickListener(SignInActivity activity, String[] items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialog, int position) {

        String countryCodeInfo = items[position];
        String countryNumber = countryCodeInfo.split("\\(")[0].trim();
        activity.countryCodeTextView.setText(countryNumber);
    }
}
