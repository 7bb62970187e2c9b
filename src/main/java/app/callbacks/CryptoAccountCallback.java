/*
 * Handles three linked Retrofit responses for the crypto withdraw-account screen, with kind
 * choosing the branch in each callback. FETCH_CRYPTO_LIST fills the activity's cryptoList and
 * spinner, placing a placeholder entry first. GET_PAYMENT_ACCOUNTS ignores its response body and
 * chains a getLinkedPaymentMethods request, which is handled by a new instance of kind
 * LINK_ACCOUNT. That LINK_ACCOUNT callback opens the withdraw screen when at least one linked
 * method comes back.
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

/**
 * Retrofit callback for {@code AddCryptoWithdrawAccount}; {@link #kind} selects which request it handles.
 */
public final class CryptoAccountCallback extends ApiCallback {

    /**
     * Handles the crypto currency list that fills the spinner.
     */
    static final int FETCH_CRYPTO_LIST = 0;
    /**
     * Its success triggers the linked-payment-methods request rather than reading its own body.
     */
    static final int GET_PAYMENT_ACCOUNTS = 1;
    /**
     * Handles the linked-payment-methods response created by the GET_PAYMENT_ACCOUNTS branch.
     */
    static final int LINK_ACCOUNT = 2;

    public final int kind;
    public final AddCryptoWithdrawAccount activity;

    /**
     * The second argument passed to ApiCallback is fixed at 0 for every kind.
     */
    public CryptoAccountCallback(AddCryptoWithdrawAccount activity, Context context, int kind) {
        super(context, 0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(Response<?> response) {
        switch (kind) {
            case FETCH_CRYPTO_LIST:
                // The fetch error only shows a short fixed toast; the list and spinner are left as
                // they were.
                Toast.makeText(activity.activity, "F1", Toast.LENGTH_SHORT).show();
                break;
            case GET_PAYMENT_ACCOUNTS: {
                AIOApplication.dismissProgressDialog();
                // Falls back in steps: getmError is used first, then getmMessage overrides it, and
                // otherwise getmErrorString does. For example, error "x", no message and error
                // string "y" give "y". With no error body the result stays "Unknown Error".
                String errorMsg = "Unknown Error";
                if (response.errorBody() != null) {
                    AIOErrorResponse errorResponse = ApiErrorParser.parseError(response);
                    if (errorResponse != null && errorResponse.getmError() != null) {
                        errorMsg = errorResponse.getmError();
                    }
                    if (errorResponse != null && errorResponse.getmMessage() != null) {
                        errorMsg = errorResponse.getmMessage();
                    } else if (errorResponse != null && errorResponse.getmErrorString() != null) {
                        errorMsg = errorResponse.getmErrorString();
                    }
                }
                AIOApplication.showErrorToast(activity.activity, errorMsg);
                break;
            }
            case LINK_ACCOUNT:
            default:
                // No action for the {@code LINK_ACCOUNT} branch (or any unknown value).
                break;
        }
    }

    @SuppressWarnings({"MagicConstant", "unchecked"})
    @Override
    public final void onSuccessResponse(Response<?> response) {
        switch (kind) {
            case FETCH_CRYPTO_LIST:
                if (response.isSuccessful()) {
                    // The list is cleared and rebuilt with a placeholder at index 0 with id 0, so
                    // spinner positions stay aligned with cryptoList indices.
                    activity.cryptoList.clear();
                    CryptoAccount accountInfo = new CryptoAccount();
                    accountInfo.setCurrency("Select Crypto Currency");
                    accountInfo.setNetwork("");
                    accountInfo.setId(0);
                    activity.cryptoList.add(accountInfo);
                    @SuppressWarnings("unchecked") Response<CryptoListResponse> response1 = (Response<CryptoListResponse>) response;
                    final CryptoListResponse cryptoListResponse = response1.body();
                    activity.cryptoList.addAll(cryptoListResponse.getAccounts());
                    String[] spinnerArray = new String[activity.cryptoList.size()];
                    // Real entries are shown as currency plus upper-cased network. For example,
                    // "USDT" on "trc20" gives "USDT - TRC20". Any entry whose currency equals the
                    // placeholder text, ignoring case, shows the currency alone.
                    for (int i = 0; i < activity.cryptoList.size(); i++) {
                        if (!activity.cryptoList.get(i).getCurrency().equalsIgnoreCase("Select Crypto Currency"))
                            spinnerArray[i] = activity.cryptoList.get(i).getCurrency() + " - " + activity.cryptoList.get(i).getNetwork().toUpperCase();
                        else
                            spinnerArray[i] = activity.cryptoList.get(i).getCurrency();
                    }
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(activity.activity, LayoutIds.spinner_item, spinnerArray);
                    adapter.setDropDownViewResource(LayoutIds.drop_down_open);
                    activity.cryptoSpinner.setAdapter(adapter);
                }
                break;
            case GET_PAYMENT_ACCOUNTS: {
                // The response body is not read; success only dismisses the dialog and starts the
                // next request with the stored API key and auth token.
                AIOApplication.dismissProgressDialog();
                String aioServerAPIKey = activity.getResources().getString(StringResources.aoi_server_api_key);
                String token = AIOApplication.getAuthToken(activity.activity);
                AIOServicesInterface servicesInterface = RetrofitClient.getClient().create(AIOServicesInterface.class);
                servicesInterface.getLinkedPaymentMethods(aioServerAPIKey, token).enqueue(new CryptoAccountCallback(activity, activity.activity, CryptoAccountCallback.LINK_ACCOUNT));
                break;
            }
            case LINK_ACCOUNT:
            default:
                // The body is treated as a list; an empty list or null body leaves the user on
                // this screen.
                if (response.body() != null) {
                    final List<?> paymentMethods = (List<?>) response.body();
                    if (paymentMethods.size() > 0) {
                        activity.startActivity(new Intent(activity, WithdrawCashActivity.class));
                    }
                }
                break;
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        switch (kind) {
            case FETCH_CRYPTO_LIST:
                // Only the list fetch shows its own toast on a transport failure.
                Toast.makeText(activity.activity, "F2", Toast.LENGTH_SHORT).show();
                break;
            case GET_PAYMENT_ACCOUNTS:
            case LINK_ACCOUNT:
            default:
                // The other branches use the base {@code ApiCallback}'s failure handling.
                super.onFailure(call, t);
                break;
        }
    }
}
