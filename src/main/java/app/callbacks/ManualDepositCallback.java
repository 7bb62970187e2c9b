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
    public DepositActivityNew activity;
    /** Offer code; "crypto-manual-dep" for a crypto deposit. */
    public String offerCode;
    /** Amount. */
    public String amount;
    /** First custom input field. */
    public String customInputField1;
    /** UTR / transaction reference the user entered. */
    public String utrNo;
    /** Gateway code. */
    public String pgCode;
    /** Offer type. */
    public String offerType;

    @Override
    public void onResponse(Call<JoshInitiateTransactionResponseData2> call, Response<JoshInitiateTransactionResponseData2> response) {
        if (activity.getLogoLoaderDialog() != null) {
            activity.getLogoLoaderDialog().dismiss();
        }
        if (!response.isSuccessful()) {
            AIOErrorResponse error = ApiErrorParser.parseError(response);
            fail(error != null ? error.getmMessage() : "");
            return;
        }
        if ("crypto-manual-dep".equals(offerCode)) {
            activity.showStep(11);
            activity.pgValuePsTv.setText(activity.getPgDisplayName());
            activity.amtInrValuePsTv.setText("\u20b9 " + amount);
            activity.amtCryptoValuePsTv.setText(customInputField1 + " " + activity.getBankDetails().getBankName());
            activity.cryptoHashValuePsTv.setText(utrNo);
            return;
        }
        activity.showStep(7);
        activity.amountSuccessTv.setText("\u20b9 " + amount);
        activity.utrnValueTv.setText(utrNo);
        activity.txnTimeValueTv.setText(new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault()).format(new Date()));
    }

    @Override
    public void onFailure(Call<JoshInitiateTransactionResponseData2> call, Throwable t) {
        if (activity.getLogoLoaderDialog() != null) {
            activity.getLogoLoaderDialog().dismiss();
        }
        fail(t.getLocalizedMessage());
    }

    private void fail(String reason) {
        DepositActivityNew.showFailure(activity, amount, reason == null ? "" : reason);
        DepositActivityNew.trackFailedDeposit(activity, amount, utrNo, reason);
    }
}
