/*
 * Routes several unrelated callbacks through one object, with the integer kind picking the branch
 * and target holding the screen that branch casts to and updates. Swipe-to-refresh clears a
 * history list, resets its paging state and reloads from offset zero. Retrofit responses for kind
 * 13 and 14 fill coupon or offer lists read from the shared AIOApplication.offersById map, and
 * kind 16 reports the result of a password reset on the sign-up screen. Network failures hide
 * loading views or report the error, and a Play Services task failure is only logged.
 */
package app.callback;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.tasks.OnFailureListener;
import com.dranono.games.AIOWebviewActivity;
import com.dranono.games.AddCashActivity2;
import com.dranono.games.CouponsActivity;
import com.dranono.games.SignUpActivity;
import com.dranono.games.model.AIOErrorResponse;
import com.dranono.games.model.OffersResponseData;
import com.dranono.games.transaction.TransactionHistory;
import com.dranono.games.util.AIOApplication;

import app.callbacks.CountdownDispatcher;
import app.callbacks.DepositHistoryFragment;
import app.callbacks.DrawableIds;
import app.callbacks.StringResources;
import app.callbacks.WithdrawHistoryFragment;
import app.ui.HistoryItemAdapter;

import paging.ScrollState;

import sorting.IndexedComparator;

import errors.ApiErrorParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Multi-purpose callback; {@code kind} selects which behaviour each callback method runs.
 */
public final class CallbackHandler implements SwipeRefreshLayout.OnRefreshListener, OnFailureListener, Callback {
    /**
     * Kinds in use: 15 and 18 list refresh (others refresh TransactionHistory), 13, 14 and 16 for
     * Retrofit callbacks, and others for the in-app review failure. Each method casts target to
     * the type for its kind, so a mismatched pair throws ClassCastException when that method runs.
     */
    public final int kind;
    /**
     * Left mutable and cast on every use, so the object it holds must match kind each time a
     * callback runs, not only at construction.
     */
    public Object target;

    /**
     * Both constructors store the same two fields; only the argument order differs, so callers may
     * pass either order.
     */
    public CallbackHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Same effect as the other constructor, taking the target first.
     */
    public CallbackHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Runs on the main thread when the user pulls to refresh; kind 15 and 18 reload one of two
     * history fragments, and any other kind reloads the TransactionHistory screen.
     */
    @Override
    public final void onRefresh() {
        switch (this.kind) {
            // The list is cleared first, so previousTotal below is set to 0 and the reload starts
            // at offset 0; resetting loading lets the scroll listener request later pages again.
            case 15:
                ((DepositHistoryFragment) this.target).items.clear();
                DepositHistoryFragment depositHistoryFragment = (DepositHistoryFragment) this.target;
                ScrollState scrollState = depositHistoryFragment.scrollListener;
                // A fragment whose scroll listener has not been created yet skips the paging reset
                // but still reloads.
                if (scrollState != null) {
                    scrollState.previousTotal = depositHistoryFragment.items.size();
                    scrollState.loading = false;
                }
                ((DepositHistoryFragment) this.target).loadHistory(((DepositHistoryFragment) this.target).items.size());
                ((DepositHistoryFragment) this.target).adapter.notifyDataSetChanged();
                ((DepositHistoryFragment) this.target).refreshLayout.setRefreshing(false);
                // notifyDataSetChanged makes the adapter drop the cleared rows, and
                // setRefreshing(false) hides the spinner once the reload has been requested.
                return;
            // Same steps as kind 15, using the withdrawal fragment's own list, pagination
            // listener, adapter and loader.
            case 18:
                ((WithdrawHistoryFragment) this.target).items.clear();
                WithdrawHistoryFragment withdrawHistoryFragment = (WithdrawHistoryFragment) this.target;
                ScrollState paginationState = withdrawHistoryFragment.paginationListener;
                if (paginationState != null) {
                    paginationState.previousTotal = withdrawHistoryFragment.items.size();
                    paginationState.loading = false;
                }
                ((WithdrawHistoryFragment) this.target).loadWithdrawals(((WithdrawHistoryFragment) this.target).items.size());
                ((WithdrawHistoryFragment) this.target).historyAdapter.notifyDataSetChanged();
                ((WithdrawHistoryFragment) this.target).refreshLayout.setRefreshing(false);
                return;
            // No paging state is reset here; the list is cleared, reloaded from offset 0, and a
            // short toast says the history is being refreshed.
            default:
                ((TransactionHistory) this.target).transactions.clear();
                TransactionHistory transactionHistory = (TransactionHistory) this.target;
                transactionHistory.loadTransactions(transactionHistory.transactions.size());
                TransactionHistory historyContext = (TransactionHistory) this.target;
                Toast.makeText(historyContext, historyContext.getString(StringResources.refreshing_transaction_history), Toast.LENGTH_SHORT).show();
                ((TransactionHistory) this.target).refreshLayout.setRefreshing(false);
                return;
        }
    }

    /**
     * Play Services OnFailureListener callback, which gets only the exception and runs whatever
     * the kind is.
     */
    @Override
    public final void onFailure(Exception exc) {
        // Only logs the failure and tells no caller.
        int flag = AIOWebviewActivity.DEFAULT_FLAG;
        // The log tag is the activity's class name written out as a string, so these messages
        // appear under that activity's tag.
        Log.d("com.dranono.games.AIOWebviewActivity", "In-App Request Failed");
    }

    /**
     * Retrofit calls this when no HTTP response arrived, such as on a network error; kinds other
     * than 13, 14 and 16 fall through and do nothing.
     */
    @Override
    public void onFailure(Call call, Throwable th) {
        switch (this.kind) {
            // Kinds 13 and 14 only hide the loading view; no error is shown.
            case 13:
                // The loading view is hidden only if it is still visible, so a later call leaves
                // it alone.
                if (((AddCashActivity2) this.target).loadingShimmer.getVisibility() == View.VISIBLE) {
                    ((AddCashActivity2) this.target).loadingShimmer.setVisibility(View.GONE);
                }
                return;
            case 14:
                if (((CouponsActivity) this.target).shimmerLayout.getVisibility() == View.VISIBLE) {
                    ((CouponsActivity) this.target).shimmerLayout.setVisibility(View.GONE);
                }
                return;
            // The progress dialog is dismissed before reporting, and the login error is logged
            // with an empty error code because a transport failure has no server code.
            case 16: {
                SignUpActivity signUpActivity = (SignUpActivity) this.target;
                signUpActivity.dismissProgressDialog();
                int mode = SignUpActivity.DEFAULT_MODE;
                Log.d("com.dranono.games.SignUpActivity", "resetPassword UnSuccessfull - " + th.getLocalizedMessage());
                AIOApplication.logLoginError(((SignUpActivity) this.target).activity, th.getLocalizedMessage(), "");
                AIOApplication.showErrorToast(((SignUpActivity) this.target).activity, th.getLocalizedMessage());
                return;
            }
        }
    }

    /**
     * Retrofit calls this for any HTTP status, so each branch checks isSuccessful before reading
     * the body; kinds other than 13, 14 and 16 are ignored.
     */
    @Override
    public final void onResponse(Call call, Response response) {
        switch (this.kind) {
            case 13: {
                // The coupon list is shown only when the loading view was still up, that is on the
                // first response that hides it.
                if (((AddCashActivity2) this.target).loadingShimmer.getVisibility() == View.VISIBLE) {
                    ((AddCashActivity2) this.target).loadingShimmer.setVisibility(View.GONE);
                    ((AddCashActivity2) this.target).couponsRecyclerView.setVisibility(View.VISIBLE);
                }
                if (response.isSuccessful()) {
                    // The body is handed to assignOfferColors, and the coupons are then read from
                    // the shared AIOApplication.offersById map rather than from the body directly.
                    AIOApplication.assignOfferColors((List) response.body());
                    AddCashActivity2 addCashActivity2 = (AddCashActivity2) this.target;
                    ArrayList couponList = addCashActivity2.couponList;
                    ArrayList coupons = new ArrayList();
                    // Keeps offers whose type is "coupon" and whose code is not "DIWALI", both
                    // compared ignoring case; for types COUPON/code A, coupon/code diwali and
                    // cashback/code B, only code A is kept.
                    for (OffersResponseData offersResponseData : (java.util.Collection<OffersResponseData>) AIOApplication.offersById.values()) {
                        if (offersResponseData.getmOfferType().equalsIgnoreCase("coupon") && !offersResponseData.getmOfferCode().equalsIgnoreCase("DIWALI")) {
                            coupons.add(offersResponseData);
                        }
                    }
                    // Matches are appended to whatever couponList already holds; the list is not
                    // cleared here.
                    couponList.addAll(coupons);
                    // When a special offer exists, it fills the banner and becomes the selected
                    // offer before the ordinary coupons are looked at.
                    if (AIOApplication.getDiwaliOffer() != null) {
                        addCashActivity2.offerBannerLayout.setVisibility(View.VISIBLE);
                        addCashActivity2.specialOfferImage.setVisibility(View.VISIBLE);
                        OffersResponseData diwaliOffer = AIOApplication.getDiwaliOffer();
                        addCashActivity2.specialOffer = diwaliOffer;
                        long mExpireOn = diwaliOffer.getmExpireOn();
                        // Both amounts read the first entry of the special offer's reward list and
                        // prefix the rupee sign from resources.
                        addCashActivity2.specialCouponAmountText.setText(addCashActivity2.activity.getResources().getString(StringResources.rupee_sign) + " " + addCashActivity2.specialOffer.getmOffersRewardList().get(0).getmMinDeposit());
                        addCashActivity2.specialCouponCashbackText.setText(addCashActivity2.activity.getResources().getString(StringResources.rupee_sign) + " " + addCashActivity2.specialOffer.getCouponCashback() + " Cashback");
                        // Countdown length is expiry minus now; expiring 90,000 ms from now gives
                        // a 90 s countdown ticking every 1000 ms, while a past or equal expiry
                        // shows a zero timer instead.
                        long remainingMillis = mExpireOn - System.currentTimeMillis();
                        if (remainingMillis > 0) {
                            new CountdownDispatcher(0, remainingMillis, 1000L, addCashActivity2).start();
                        } else {
                            addCashActivity2.specialCouponTimerText.setText("00:00:00");
                        }
                        addCashActivity2.amountEdit.setText("" + addCashActivity2.specialOffer.getmOffersRewardList().get(0).getmMinDeposit());
                        addCashActivity2.selectedOffer = addCashActivity2.specialOffer;
                        // This intent extra marks the special offer as chosen in the UI and
                        // applies it at once.
                        if (addCashActivity2.getIntent().hasExtra("is_special_coupon_code_apply")) {
                            addCashActivity2.specialOfferLayout.setBackground(addCashActivity2.activity.getResources().getDrawable(DrawableIds.yellow_gradient_bg));
                            addCashActivity2.specialCouponLabel.setText("Selected");
                            addCashActivity2.applyEnteredCoupon();
                        }
                    } else {
                        addCashActivity2.offerBannerLayout.setVisibility(View.GONE);
                        addCashActivity2.specialOfferImage.setVisibility(View.GONE);
                    }
                    // Sorting uses IndexedComparator(13) and then reverses, giving that
                    // comparator's descending order; if sorting throws, the exception is ignored
                    // and the reverse is skipped.
                    if (couponList.size() > 0) {
                        try {
                            Collections.sort(couponList, new IndexedComparator(13));
                            Collections.reverse(couponList);
                        } catch (Exception ignored) {
                        }
                        // A coupon code passed in the intent picks the matching coupon, fills its
                        // minimum deposit into the amount field, marks it selected, scrolls to it
                        // and applies it.
                        if (addCashActivity2.getIntent().hasExtra("coupon_code_value")) {
                            String couponCode = addCashActivity2.getIntent().getExtras().getString("coupon_code_value");
                            for (int index = 0; index < couponList.size(); index++) {
                                if (couponCode.equalsIgnoreCase(((OffersResponseData) couponList.get(index)).getmOfferCode())) {
                                    addCashActivity2.amountEdit.setText("" + ((OffersResponseData) couponList.get(index)).getmOffersRewardList().get(0).getmMinDeposit());
                                    ((OffersResponseData) couponList.get(index)).setCouponSelected(true);
                                    addCashActivity2.selectedOffer = (OffersResponseData) couponList.get(index);
                                    addCashActivity2.couponsRecyclerView.scrollToPosition(index);
                                    addCashActivity2.applyEnteredCoupon();
                                    // The first case-insensitive match wins; the adapter and the
                                    // list and empty-label visibility are still updated below.
                                    break;
                                }
                            }
                        } else if (AIOApplication.getDiwaliOffer() == null && couponList.size() > 0) {
                            addCashActivity2.amountEdit.setText("" + ((OffersResponseData) couponList.get(0)).getmOffersRewardList().get(0).getmMinDeposit());
                            ((OffersResponseData) couponList.get(0)).setCouponSelected(true);
                            addCashActivity2.selectedOffer = (OffersResponseData) couponList.get(0);
                            addCashActivity2.couponsRecyclerView.scrollToPosition(0);
                            addCashActivity2.applyEnteredCoupon();
                        }
                    }
                    // The adapter is refreshed even when the list is empty, so it drops any rows
                    // it showed before.
                    addCashActivity2.couponAdapter.notifyDataSetChanged();
                    // Shows either the list or the empty label, never both.
                    if (couponList.size() > 0) {
                        addCashActivity2.couponsRecyclerView.setVisibility(View.VISIBLE);
                        addCashActivity2.emptyCouponsLabel.setVisibility(View.GONE);
                        return;
                    }
                    addCashActivity2.couponsRecyclerView.setVisibility(View.GONE);
                    addCashActivity2.emptyCouponsLabel.setVisibility(View.VISIBLE);
                    return;
                }
                // A failed response is parsed for a server message; if none can be parsed, nothing
                // is shown.
                AIOErrorResponse errorResponse = ApiErrorParser.parseError(response);
                if (errorResponse != null) {
                    AIOApplication.showToast(((AddCashActivity2) this.target).activity, errorResponse.getmMessage());
                    return;
                }
                return;
            }
            case 14: {
                // Same show-once handling of the loading view as kind 13, for the coupons screen.
                if (((CouponsActivity) this.target).shimmerLayout.getVisibility() == View.VISIBLE) {
                    ((CouponsActivity) this.target).shimmerLayout.setVisibility(View.GONE);
                    ((CouponsActivity) this.target).couponsRecyclerView.setVisibility(View.VISIBLE);
                }
                if (response.isSuccessful()) {
                    AIOApplication.assignOfferColors((List) response.body());
                    CouponsActivity couponsActivity = (CouponsActivity) this.target;
                    couponsActivity.getClass();
                    // Unlike kind 13, every offer in the map is listed with no filter by type or
                    // code, and a new list is built on each response.
                    ArrayList offers = new ArrayList();
                    ArrayList allOffers = new ArrayList();
                    allOffers.addAll(AIOApplication.offersById.values());
                    offers.addAll(allOffers);
                    if (offers.size() > 0) {
                        try {
                            // Same descending order as kind 13; a sort failure is ignored and
                            // leaves the reverse undone.
                            Collections.sort(offers, new IndexedComparator(13));
                            Collections.reverse(offers);
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                    // A new adapter and layout manager are installed on every successful response,
                    // replacing the previous ones rather than updating them.
                    HistoryItemAdapter historyItemAdapter = new HistoryItemAdapter(couponsActivity.activity, offers, 1, 0);
                    couponsActivity.couponsRecyclerView.setLayoutManager(new LinearLayoutManager(couponsActivity.activity));
                    couponsActivity.couponsRecyclerView.setAdapter(historyItemAdapter);
                    if (offers.size() > 0) {
                        couponsActivity.couponsRecyclerView.setVisibility(View.VISIBLE);
                        couponsActivity.emptyCouponsText.setVisibility(View.GONE);
                        return;
                    }
                    couponsActivity.couponsRecyclerView.setVisibility(View.GONE);
                    couponsActivity.emptyCouponsText.setVisibility(View.VISIBLE);
                    return;
                }
                // As in kind 13, only a parseable error body produces a toast.
                AIOErrorResponse errorResponse = ApiErrorParser.parseError(response);
                if (errorResponse != null) {
                    AIOApplication.showToast(((CouponsActivity) this.target).activity, errorResponse.getmMessage());
                    return;
                }
                return;
            }
            case 16: {
                // The progress dialog is dismissed before either outcome is reported.
                SignUpActivity signUpActivity = (SignUpActivity) this.target;
                signUpActivity.dismissProgressDialog();
                if (response.isSuccessful()) {
                    SignUpActivity successActivity = (SignUpActivity) this.target;
                    // On success a confirmation is shown through the error-toast helper and the
                    // screen moves to step 2.
                    AIOApplication.showErrorToast(successActivity.activity, successActivity.getString(StringResources.password_set_login_new_password));
                    ((SignUpActivity) this.target).showStep(2);
                    return;
                }
                AIOErrorResponse errorResponse = ApiErrorParser.parseError(response);
                String message;
                String errorCode;
                // A parsed error body supplies both message and code; otherwise the message falls
                // back to a server-not-responding string and the code is the HTTP status, for
                // example 503 becomes "503".
                if (errorResponse != null) {
                    message = errorResponse.getmMessage();
                    errorCode = errorResponse.getmErrorCode();
                    int mode = SignUpActivity.DEFAULT_MODE;
                    Log.d("com.dranono.games.SignUpActivity", "resetPassword UnSuccessfull - " + response.errorBody());
                } else {
                    SignUpActivity errorActivity = (SignUpActivity) this.target;
                    message = errorActivity.getResources().getString(StringResources.server_not_responding);
                    errorCode = String.valueOf(response.code());
                }
                // Both failure paths log the login error with the chosen code and show the same
                // message to the user.
                AIOApplication.logLoginError(((SignUpActivity) this.target).activity, message, errorCode);
                AIOApplication.showErrorToast(((SignUpActivity) this.target).activity, message);
                return;
            }
        }
    }

}
