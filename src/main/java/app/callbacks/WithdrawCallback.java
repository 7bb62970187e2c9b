/*
 * Turns the outcome of the withdraw screen's network calls into changes to that screen's views,
 * lists and adapters. The step value given at construction picks one branch in each of the three
 * handlers, and each branch touches only its own section of the screen. Steps 0 and 1 add the
 * number of items they show to the activity's shared loadCount and report the running total
 * through updatePaymentMethodsError, so their results combine in one figure. A successful response
 * at any other step hands the returned bankId to raiseWithdrawRequest.
 */
package app.callbacks;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.PhoneNumberAdapter;
import app.ui.WithdrawMethodAdapter;

import errors.ApiErrorParser;

import com.google.gson.Gson;
import com.dranono.games.WithdrawCashActivity;
import com.dranono.games.model.AIOErrorResponse;
import com.dranono.games.model.LinkPaymentMethodRequestData;
import com.dranono.games.util.AIOApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import network.ApiCallback;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Overrides the failure, error-response and success hooks of ApiCallback, and each hook switches
 * only on step. The step must match the request this callback is attached to, because the success
 * branches cast the body to the type that request returns.
 */
public final class WithdrawCallback extends ApiCallback {

    /**
     * The screen whose public views, adapters, lists and counters every branch reads and writes
     * directly. The callback keeps no UI state of its own.
     */
    public final WithdrawCashActivity activity;
    // 0: wallet modes, 1: crypto accounts, 2: linked mobile numbers, otherwise: bank linking
    public final int step;

    /**
     * The context is passed only to the superclass, together with the fixed value 1.
     */
    public WithdrawCallback(WithdrawCashActivity activity, Context context, int step) {
        super(context, 1);
        this.step = step;
        this.activity = activity;
    }


    /**
     * Runs when the call gets no response at all. Steps 0 and 1 reset only their own section and
     * report loadCount unchanged, so a failed load adds nothing to the total. Only step 2 also
     * passes the failure to the superclass and shows the server_not_responding toast. Any other
     * step just closes the application-wide progress dialog.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
        switch (step) {
            case 0:
                // The bank list stays visible, but the heading and shimmer placeholder are hidden,
                // so the loading state ends even though nothing was loaded.
                activity.banksRecyclerView.setVisibility(View.VISIBLE);
                activity.selectedBankText.setVisibility(View.GONE);
                activity.bankShimmerLayout.setVisibility(View.GONE);
                WithdrawCashActivity.updatePaymentMethodsError(activity, activity.loadCount);
                break;
            case 1:
                activity.selectCryptoText.setVisibility(View.GONE);
                activity.cryptoAccountsRecyclerView.setVisibility(View.GONE);
                WithdrawCashActivity.updatePaymentMethodsError(activity, activity.loadCount);
                break;
            case 2:
                super.onFailure(call, t);
                activity.selectMobileText.setVisibility(View.GONE);
                activity.mobileNumbersRecyclerView.setVisibility(View.GONE);
                activity.addMobileText.setVisibility(View.VISIBLE);
                AIOApplication.showErrorToast(activity.activity, activity.getResources().getString(StringResources.server_not_responding));
                break;
            default:
                AIOApplication.dismissProgressDialog();
                break;
        }
    }

    /**
     * Runs when the server answers with an error. Steps 0 to 2 repeat the view resets of
     * onFailure; step 1 also closes the activity's own progress dialog first, and step 2 ends with
     * a toast. Any other step shows the withdraw-failed popup before closing the application-wide
     * dialog, so no withdrawal is raised.
     */
    @Override
    public void onErrorResponse(Response response) {
        switch (step) {
            case 0:
                activity.banksRecyclerView.setVisibility(View.VISIBLE);
                activity.selectedBankText.setVisibility(View.GONE);
                activity.bankShimmerLayout.setVisibility(View.GONE);
                WithdrawCashActivity.updatePaymentMethodsError(activity, activity.loadCount);
                break;
            case 1:
                activity.dismissProgressDialog();
                activity.selectCryptoText.setVisibility(View.GONE);
                activity.cryptoAccountsRecyclerView.setVisibility(View.GONE);
                WithdrawCashActivity.updatePaymentMethodsError(activity, activity.loadCount);
                break;
            case 2:
                activity.selectMobileText.setVisibility(View.GONE);
                activity.mobileNumbersRecyclerView.setVisibility(View.GONE);
                activity.addMobileText.setVisibility(View.VISIBLE);
                // The server's message is parsed only when an error body is present. With no
                // body, an unreadable one, or a null message, the generic string resource is shown
                // instead.
                if (response.errorBody() != null) {
                    AIOErrorResponse aioErrorResponse = ApiErrorParser.parseError(response);
                    if (aioErrorResponse != null && aioErrorResponse.getmMessage() != null) {
                        AIOApplication.showErrorToast(activity.activity, aioErrorResponse.getmMessage());
                    } else {
                        AIOApplication.showErrorToast(activity.activity,
                                activity.getResources().getString(StringResources.something_went_wromg));
                    }
                } else {
                    AIOApplication.showErrorToast(activity.activity,
                            activity.getResources().getString(StringResources.something_went_wromg));
                }
                break;
            default:
                WithdrawCashActivity.showWithdrawFailedPopup(activity);
                AIOApplication.dismissProgressDialog();
                break;
        }
    }

    /**
     * Fills the section chosen by step from the response body. Steps 0 and 1 add to loadCount and
     * call updatePaymentMethodsError whenever the body yields a list, so the activity sees the
     * combined total of wallet modes plus crypto accounts, whichever call finishes first.
     */
    @Override
    public void onSuccessResponse(Response response) {
        switch (step) {
            case 0:
                // These four view changes happen before parsing. If parsing throws, the list and
                // heading stay visible with no new adapter, and loadCount is not touched.
                activity.paymentMethodsErrorText.setVisibility(View.GONE);
                activity.banksRecyclerView.setVisibility(View.VISIBLE);
                activity.selectedBankText.setVisibility(View.VISIBLE);
                activity.bankShimmerLayout.setVisibility(View.GONE);
                ResponseBody responseBody;
                try {
                    responseBody = (ResponseBody) response.body();
                    // string() reads the whole body once. A null body throws here and ends in the
                    // catch below.
                    String s = responseBody.string();
                    JSONObject jsonObject = new JSONObject(s);
                    // pspModes must be present, or JSONException is thrown. Its value is taken as
                    // text, and Gson then reads that text as a list of strings.
                    String paymentModes = jsonObject.getString("pspModes");
                    List<String> paymentMethodsList = new Gson().fromJson(paymentModes, new StringListTypeToken().getType());
                    List<String> desiredPaymentModes = Arrays.asList("bkash", "nagad", "upay", "rocket");
                    List<String> availablePaymentList = new ArrayList<>(desiredPaymentModes);
                    List<String> paymentMethods = new ArrayList<>(paymentMethodsList);
                    // Keeps the server's order and any repeats, but only the four exact,
                    // case-sensitive names. For example, ["nagad","card","bkash"] becomes
                    // ["nagad","bkash"] and adds 2 to loadCount, while ["Bkash"] leaves an empty
                    // list.
                    paymentMethods.retainAll(availablePaymentList);

                    if (!paymentMethods.isEmpty()) {
                        activity.loadCount += paymentMethods.size();
                        activity.mobileNumberAdapter = new WithdrawMethodAdapter(activity, paymentMethods, 0);
                        activity.banksRecyclerView.setHasFixedSize(true);
                        // The kept modes are shown in a two-column grid; the adapter is stored on
                        // the activity as mobileNumberAdapter.
                        activity.banksRecyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
                        activity.banksRecyclerView.setAdapter(activity.mobileNumberAdapter);
                        WithdrawCashActivity.updatePaymentMethodsError(activity, activity.loadCount);
                    } else {
                        // With no usable mode, the whole section is hidden and the unchanged
                        // loadCount is reported.
                        activity.banksRecyclerView.setVisibility(View.GONE);
                        activity.selectedBankText.setVisibility(View.GONE);
                        activity.bankShimmerLayout.setVisibility(View.GONE);
                        WithdrawCashActivity.updatePaymentMethodsError(activity, activity.loadCount);
                    }

                } catch (Exception e) {
                    // Any read, JSON or Gson failure is only logged, and updatePaymentMethodsError
                    // is not called for this step.
                    e.printStackTrace();
                }
                break;
            case 1:
                // A null or empty body skips this step entirely: no view changes, no loadCount
                // change and no updatePaymentMethodsError call. Otherwise the full list is kept on
                // the activity before it is filtered.
                if (response.body() != null && ((List<LinkPaymentMethodRequestData>) response.body()).size() > 0) {
                    activity.paymentMethodsErrorText.setVisibility(View.GONE);
                    activity.paymentMethodList = (List<LinkPaymentMethodRequestData>) response.body();
                    if (activity.paymentMethodList != null) {
                        List<LinkPaymentMethodRequestData> cryptoPaymentMethodList = new ArrayList<>();
                        for (int i = 0; i < activity.paymentMethodList.size(); i++) {
                            // The match ignores case, so "Crypto" and "CRYPTO" both count. Each
                            // entry's payment method must be non-null for this call.
                            if (activity.paymentMethodList.get(i)
                                    .getPaymentMethod()
                                    .equalsIgnoreCase("crypto")) {
                                cryptoPaymentMethodList.add(activity.paymentMethodList.get(i));
                            }
                        }

                        if (!cryptoPaymentMethodList.isEmpty()) {
                            // For example, three entries with one crypto account add 1 to
                            // loadCount. The total is reported before the horizontal list is
                            // shown.
                            activity.loadCount += cryptoPaymentMethodList.size();
                            WithdrawCashActivity.updatePaymentMethodsError(activity, activity.loadCount);
                            activity.selectCryptoText.setVisibility(View.VISIBLE);
                            activity.cryptoAccountsRecyclerView.setVisibility(View.VISIBLE);
                            activity.bankAdapter = new WithdrawMethodAdapter(activity, cryptoPaymentMethodList, 1);
                            activity.cryptoAccountsRecyclerView.setHasFixedSize(true);
                            activity.cryptoAccountsRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                            activity.cryptoAccountsRecyclerView.setAdapter(activity.bankAdapter);
                        } else {
                            activity.selectCryptoText.setVisibility(View.GONE);
                            activity.cryptoAccountsRecyclerView.setVisibility(View.GONE);
                            WithdrawCashActivity.updatePaymentMethodsError(activity, activity.loadCount);
                        }
                    }
                }

                break;
            case 2:
                // A null or empty body leaves the previous mobile-number list, adapter and
                // visibility as they were.
                if (response.body() != null && ((List<LinkPaymentMethodRequestData>) response.body()).size() > 0) {
                    activity.linkedMethodList = (List<LinkPaymentMethodRequestData>) response.body();
                    if (activity.linkedMethodList.size() > 0) {
                        activity.selectMobileText.setVisibility(View.VISIBLE);
                        activity.mobileNumbersRecyclerView.setVisibility(View.VISIBLE);
                        // The add-number prompt is shown only while fewer than three entries are
                        // linked; at three or more it is hidden.
                        if (activity.linkedMethodList.size() < 3) {
                            activity.addMobileText.setVisibility(View.VISIBLE);
                        } else {
                            activity.addMobileText.setVisibility(View.GONE);
                        }

                    } else {
                        activity.selectMobileText.setVisibility(View.GONE);
                        activity.mobileNumbersRecyclerView.setVisibility(View.GONE);
                        activity.addMobileText.setVisibility(View.VISIBLE);
                    }

                    List<LinkPaymentMethodRequestData> lpmResponseDataList = activity.linkedMethodList;
                    // The adapter's fields are set directly rather than through a constructor, and
                    // the adapter is stored as activity.cryptoAdapter before being attached to the
                    // vertical list.
                    PhoneNumberAdapter adapter = new PhoneNumberAdapter();
                    adapter.activity = activity;
                    adapter.numbers = lpmResponseDataList;
                    activity.cryptoAdapter = adapter;
                    activity.mobileNumbersRecyclerView.setHasFixedSize(true);
                    activity.mobileNumbersRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                    activity.mobileNumbersRecyclerView.setAdapter(activity.cryptoAdapter);
                }
                break;
            default:
                // The dialog closes first, so it ends whether or not the link succeeded or the
                // body can be parsed.
                AIOApplication.dismissProgressDialog();
                // On success, the returned bankId goes to raiseWithdrawRequest, which chains the
                // withdrawal onto the link. A missing bankId or an unreadable body is only logged,
                // and no withdrawal is raised.
                if (response.isSuccessful()) {
                    try {
                        responseBody = (ResponseBody) response.body();
                        String s = responseBody.string();
                        JSONObject jsonObject = new JSONObject(s);
                        int bankId = jsonObject.getInt("bankId");
                        activity.raiseWithdrawRequest(bankId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // An unsuccessful response clears the selected bank, so selectedBankId no
                    // longer names the bank that failed to link.
                    activity.selectedBankId = null;
                }
                break;
        }

    }
}
