/*
 * Handles the Retrofit responses for three requests on the crypto withdraw-account screen,
 * choosing the branch by mode. Mode 0 fills the activity's cryptoList and spinner from the
 * returned accounts. Mode 1 dismisses the progress dialog and requests the linked payment methods
 * with a new callback in mode 2. Mode 2 opens WithdrawCashActivity when that list is not empty.
 * Every handler reads and writes the activity's activityRef, cryptoList and cryptoSpinner
 * directly, so the callback holds the activity for as long as the request runs.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.dranono.games.AddCryptoWithdrawAccount;
import com.dranono.games.ApiCalls.AIOServicesInterface;
import com.dranono.games.WithdrawCashActivity;
import com.dranono.games.model.AIOErrorResponse;
import com.dranono.games.model.CryptoAccount;
import com.dranono.games.model.CryptoListResponse;
import com.dranono.games.util.AIOApplication;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import errors.ApiErrorParser;
import network.ApiCallback;
import network.RetrofitClient;

public final class CryptoWithdrawCallback extends ApiCallback {
    // Selects which request this callback handles.
    public final int mode;
    /**
     * Screen whose fields and views every branch reads and updates.
     */
    public final AddCryptoWithdrawAccount account;

    /**
     * i becomes mode; the context goes only to ApiCallback, while the account's activityRef is
     * what the handlers use for toasts and adapters.
     */
    public CryptoWithdrawCallback(AddCryptoWithdrawAccount addCryptoWithdrawAccount, Context context, int i) {
        super(context, 0);
        this.mode = i;
        this.account = addCryptoWithdrawAccount;
    }

    @Override // network.ApiCallback
    public final void onFailure(Call call, Throwable th) {
        int i = this.mode;
        AddCryptoWithdrawAccount aioActivity = this.account;
        // Only mode 0 shows its own short toast; modes 1 and 2 fall back to ApiCallback's handling
        // of a failed call.
        switch (i) {
            case 0:
                Toast.makeText(aioActivity.activityRef, "F2", 0).show();
                return;
            default:
                super.onFailure(call, th);
                return;
        }
    }

    @Override // network.ApiCallback
    public final void onErrorResponse(Response response) {
        int i = this.mode;
        AddCryptoWithdrawAccount aioActivity = this.account;
        switch (i) {
            case 0:
                Toast.makeText(aioActivity.activityRef, "F1", 0).show();
                return;
            case 1:
                AIOApplication.dismissProgressDialog();
                // Message precedence: mError is taken first, then replaced by mMessage when
                // present, else by mErrorString. With no error body or nothing parsed, the text
                // stays "Unknown Error". For example, error "E", message null, errorString "S"
                // gives "S", while error "E", message "M" gives "M".
                String str = "Unknown Error";
                if (response.errorBody() != null) {
                    AIOErrorResponse parseError = ApiErrorParser.parseError(response);
                    if (!(parseError == null || parseError.getmError() == null)) {
                        str = parseError.getmError();
                    }
                    if (!(parseError == null || parseError.getmMessage() == null)) {
                        str = parseError.getmMessage();
                    } else if (!(parseError == null || parseError.getmErrorString() == null)) {
                        str = parseError.getmErrorString();
                    }
                }
                AIOApplication.showShortToast(aioActivity.activityRef, str);
                return;
            // Mode 2 ignores error responses, so a failed payment-methods lookup leaves the user
            // on this screen with no message.
            default:
                return;
        }
    }

    @Override // network.ApiCallback
    public final void onSuccessResponse(Response response) {
        int i = this.mode;
        AddCryptoWithdrawAccount aioActivity = this.account;
        switch (i) {
            case 0:
                // A non-successful response in mode 0 leaves the previous list and spinner
                // untouched.
                if (response.isSuccessful()) {
                    // Clearing first keeps repeated loads from stacking duplicate entries. Index 0
                    // is always the placeholder with id 0, so real accounts start at index 1.
                    aioActivity.cryptoList.clear();
                    CryptoAccount cryotAccount = new CryptoAccount();
                    cryotAccount.setCurrency("Select Crypto Currency");
                    cryotAccount.setNetwork("");
                    cryotAccount.setId(0);
                    aioActivity.cryptoList.add(cryotAccount);
                    aioActivity.cryptoList.addAll(((CryptoListResponse) response.body()).getAccounts());
                    // Labels are index-aligned with cryptoList, so a spinner position maps
                    // straight to its account. For example, currency "ABC" on network "xyz" shows
                    // as "ABC - XYZ", while the placeholder, or any currency matching it ignoring
                    // case, shows only its currency.
                    String[] strArr = new String[aioActivity.cryptoList.size()];
                    for (int i2 = 0; i2 < aioActivity.cryptoList.size(); i2++) {
                        if (!((CryptoAccount) aioActivity.cryptoList.get(i2)).getCurrency().equalsIgnoreCase("Select Crypto Currency")) {
                            strArr[i2] = ((CryptoAccount) aioActivity.cryptoList.get(i2)).getCurrency() + " - " + ((CryptoAccount) aioActivity.cryptoList.get(i2)).getNetwork().toUpperCase();
                        } else {
                            strArr[i2] = ((CryptoAccount) aioActivity.cryptoList.get(i2)).getCurrency();
                        }
                    }
                    ArrayAdapter arrayAdapter = new ArrayAdapter<>(aioActivity.activityRef, LayoutIds.spinner_item, strArr);
                    arrayAdapter.setDropDownViewResource(LayoutIds.drop_down_open);
                    aioActivity.cryptoSpinner.setAdapter(arrayAdapter);
                    return;
                }
                return;
            case 1:
                AIOApplication.dismissProgressDialog();
                // The follow-up call passes the API key string and the login token. Its callback
                // is built in mode 2, so its result is handled by the default branch below.
                String string = aioActivity.getResources().getString(StringResources.aoi_server_api_key);
                String loginAuthToken = AIOApplication.getLoginAuthToken(aioActivity.activityRef);
                RetrofitClient.getClient().create(AIOServicesInterface.class).getLinkedPaymentMethods(string, loginAuthToken).enqueue(new CryptoWithdrawCallback(aioActivity, aioActivity.activityRef, 2));
                return;
            default:
                // Mode 2 treats the body as a List; a null body or an empty list means no linked
                // method, so nothing opens.
                if (response.body() != null && ((List) response.body()).size() > 0) {
                    aioActivity.startActivity(new Intent(aioActivity, WithdrawCashActivity.class));
                    return;
                }
                return;
        }
    }
}
