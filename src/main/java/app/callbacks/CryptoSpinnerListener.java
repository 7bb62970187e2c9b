package app.callbacks;

import android.view.View;
import android.widget.AdapterView;

import com.dranono.games.AddCryptoWithdrawAccount;
import com.dranono.games.model.CryptoAccount;

/**
 * Currency spinner of AddCryptoWithdrawAccount. Spinner position i is cryptoList index i, and the
 * placeholder at 0 clears the selection, so submit stays refused until a currency is picked.
 */
public final class CryptoSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final AddCryptoWithdrawAccount activity;

    public CryptoSpinnerListener(AddCryptoWithdrawAccount activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            activity.selectedCryptoId = "";
            activity.selectedCryptoSymbol = "";
            activity.selectedCryptoNetwork = "";
            return;
        }
        CryptoAccount account = activity.cryptoList.get(position);
        activity.selectedCryptoId = String.valueOf(account.getId());
        activity.selectedCryptoSymbol = account.getCurrency();
        activity.selectedCryptoNetwork = account.getNetwork();
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
