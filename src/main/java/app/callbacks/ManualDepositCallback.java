package app.callbacks;

import com.dranono.games.DepositActivityNew;
import com.dranono.games.model.AIOErrorResponse;
import com.dranono.games.model.JoshInitiateTransactionResponseData2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import errors.ApiErrorParser;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reply of a manual (bank, UPI or crypto) deposit: shows the success step, or the failure step
 * with the server's message. The field names are the ones DepositActivityNew sets.
 */
public final class ManualDepositCallback implements Callback<JoshInitiateTransactionResponseData2> {
    /** The deposit screen. */
    public DepositActivityNew i;
    /** Offer code; "crypto-manual-dep" for a crypto deposit. */
    public String a;
    /** Amount. */
    public String b;
    /** First custom input field. */
    public String c;
    /** UTR / transaction reference the user entered. */
    public String d;
    /** Gateway code. */
    public String e;
    /** Offer type. */
    public String f;

    @Override
    public void onResponse(Call<JoshInitiateTransactionResponseData2> call, Response<JoshInitiateTransactionResponseData2> response) {
        if (i.getLogoLoaderDialog() != null) {
            i.getLogoLoaderDialog().dismiss();
        }
        if (!response.isSuccessful()) {
            AIOErrorResponse error = ApiErrorParser.parseError(response);
            fail(error != null ? error.getmMessage() : "");
            return;
        }
        if ("crypto-manual-dep".equals(a)) {
            i.showStep(11);
            i.pgValuePsTv.setText(i.getPgDisplayName());
            i.amtInrValuePsTv.setText("\u20b9 " + b);
            i.amtCryptoValuePsTv.setText(c + " " + i.getBankDetails().getBankName());
            i.cryptoHashValuePsTv.setText(d);
            return;
        }
        i.showStep(7);
        i.amountSuccessTv.setText("\u20b9 " + b);
        i.utrnValueTv.setText(d);
        i.txnTimeValueTv.setText(new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault()).format(new Date()));
    }

    @Override
    public void onFailure(Call<JoshInitiateTransactionResponseData2> call, Throwable t) {
        if (i.getLogoLoaderDialog() != null) {
            i.getLogoLoaderDialog().dismiss();
        }
        fail(t.getLocalizedMessage());
    }

    private void fail(String reason) {
        DepositActivityNew.showFailure(i, b, reason == null ? "" : reason);
        DepositActivityNew.trackFailedDeposit(i, b, d, reason);
    }
}
