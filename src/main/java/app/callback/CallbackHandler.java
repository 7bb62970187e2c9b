package app.callback;

import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.android.recaptcha.RecaptchaTasksClient;
import com.google.firebase.FirebaseNetworkException;
import com.google.firebase.auth.FirebaseAuthException;
import com.google.firebase.auth.internal.zzbu;
import com.dranono.games.AIOWebviewActivity;
import com.dranono.games.AddCashActivity2;
import com.dranono.games.CouponsActivity;
import com.dranono.games.SignUpActivity;
import com.dranono.games.VerifyPhoneActivity;
import com.dranono.games.model.AIOErrorResponse;
import com.dranono.games.model.JoshLoginResponseData;
import com.dranono.games.model.OffersResponseData;
import com.dranono.games.transaction.TransactionHistory;
import com.dranono.games.util.AIOApplication;

import app.callbacks.CountdownDispatcher;
import app.callbacks.DepositHistoryFragment;
import app.callbacks.DrawableIds;
import app.callbacks.StringResources;
import app.callbacks.WithdrawHistoryFragment;
import app.dispatch.RequestHolder;
import app.ui.HistoryItemAdapter;
import app.ui2.AppPreferences;

import auth.RecaptchaToken;
import auth.RefreshListener;
import auth.TokenRefresher;

import fonts.TypefaceCallback;

import guard.SharedLock;

import logging.TagLogger;

import menu.NavigationEvent;
import menu.ResultListener;

import paging.ScrollState;

import sorting.IndexedComparator;

import errors.ApiErrorParser;
import support.TextTypefaceHelper;

import tasks.TaskListener;

import text.TextUtil;

import v2.TokenListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Multi-purpose callback; {@code kind} selects which behaviour each callback method runs.
 */
public final class CallbackHandler implements WebTriggerRequest, TypefaceCallback, ResultListener, OnFailureListener, Continuation, TaskListener, Callback, TokenListener {
    /**
     * Kinds in use: 3 swipe setup, 4 and 6 task failures, 8 no-arg HashSet, 10 toString, 15 and 18
     * list refresh, and 13, 14, 16 and others for Retrofit callbacks. Each method casts target to
     * the type for its kind, so a mismatched pair throws ClassCastException when that method runs.
     */
    public final int kind;
    public Object target;

    public CallbackHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Same fields as the other constructor; only the argument order differs.
     */
    public CallbackHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * kind is fixed at 3 and target stays null. behavior.getClass() throws on null before any
     * field is written. The clamps keep both values within 0..1, leaving 0.1 and 0.6 unchanged.
     */
    public CallbackHandler(SwipeDismissBehavior behavior) {
        this.kind = 3;
        behavior.getClass();
        behavior.f = Math.min(Math.max(0.0f, 0.1f), 1.0f);
        behavior.i = Math.min(Math.max(0.0f, 0.6f), 1.0f);
        behavior.d = 0;
    }

    @Override
    public final void refreshList() {
        switch (this.kind) {
            // The items are cleared first, so the scroll state is reset to a total of 0 and
            // loadHistory is called with 0.
            case 15:
                ((DepositHistoryFragment) this.target).items.clear();
                DepositHistoryFragment depositHistoryFragment = (DepositHistoryFragment) this.target;
                ScrollState scrollState = depositHistoryFragment.scrollListener;
                // The scroll listener may not be attached yet; in that case only the list is
                // reset.
                if (scrollState != null) {
                    scrollState.totalItems = depositHistoryFragment.items.size();
                    scrollState.loading = false;
                }
                ((DepositHistoryFragment) this.target).loadHistory(((DepositHistoryFragment) this.target).items.size());
                ((DepositHistoryFragment) this.target).adapter.d();
                ((DepositHistoryFragment) this.target).refreshLayout.setRefreshing(false);
                return;
            // Same reset sequence as kind 15, applied to the withdraw list.
            case 18:
                ((WithdrawHistoryFragment) this.target).items.clear();
                WithdrawHistoryFragment withdrawHistoryFragment = (WithdrawHistoryFragment) this.target;
                ScrollState paginationState = withdrawHistoryFragment.paginationListener;
                if (paginationState != null) {
                    paginationState.totalItems = withdrawHistoryFragment.items.size();
                    paginationState.loading = false;
                }
                ((WithdrawHistoryFragment) this.target).loadWithdrawals(((WithdrawHistoryFragment) this.target).items.size());
                ((WithdrawHistoryFragment) this.target).historyAdapter.d();
                ((WithdrawHistoryFragment) this.target).refreshLayout.setRefreshing(false);
                return;
            // Any other kind is treated as TransactionHistory. There is no scroll state to reset,
            // and a short toast announces the refresh.
            default:
                ((TransactionHistory) this.target).transactions.clear();
                TransactionHistory transactionHistory = (TransactionHistory) this.target;
                transactionHistory.loadTransactions(transactionHistory.transactions.size());
                TransactionHistory historyContext = (TransactionHistory) this.target;
                Toast.makeText(historyContext, historyContext.getString(StringResources.refreshing_transaction_history), 0).show();
                ((TransactionHistory) this.target).refreshLayout.setRefreshing(false);
                return;
        }
    }

    @Override
    public final int getCollapsedWidth() {
        return ((ExtendedFloatingActionButton) this.target).N;
    }

    @Override
    public final int getExtendedWidth() {
        return ((ExtendedFloatingActionButton) this.target).M;
    }

    @Override
    public final int getHeight() {
        return ((ExtendedFloatingActionButton) this.target).getMeasuredHeight();
    }

    @Override
    public final ViewGroup.LayoutParams getLayoutParams() {
        // -2 is WRAP_CONTENT for both width and height.
        return new ViewGroup.LayoutParams(-2, -2);
    }

    @Override
    public final int getWidth() {
        // Example: measured width 200, collapsed padding 16, M 10 and N 12 give 200 - 32 + 10 + 12
        // = 190.
        return ((ExtendedFloatingActionButton) this.target).getMeasuredWidth() - (((ExtendedFloatingActionButton) this.target).getCollapsedPadding() * 2) + ((ExtendedFloatingActionButton) this.target).M + ((ExtendedFloatingActionButton) this.target).N;
    }

    @Override
    public final String toString() {
        // Only kind 10 has custom text, which prints the target Map; other kinds use
        // Object.toString.
        switch (this.kind) {
            case 10:
                return "HtmlMeta(assets=" + ((Map) this.target) + ')';
            default:
                return super.toString();
        }
    }

    /**
     * Always returns false. The getClass() calls throw only when target is null.
     */
    @Override
    public final boolean onNavigationItemSelected(NavigationEvent navigationEvent, MenuItem menuItem) {
        NavigationBarView navigationBarView = (NavigationBarView) this.target;
        int value = NavigationBarView.e;
        navigationBarView.getClass();
        ((NavigationBarView) this.target).getClass();
        return false;
    }

    @Override
    public final void onNavigationItemReselected(NavigationEvent navigationEvent) {
    }

    @Override
    public final void onFailure(Exception exc) {
        switch (this.kind) {
            case 4:
                // Only FirebaseNetworkException reschedules a refresh. Other failures return
                // without scheduling anything.
                if (exc instanceof FirebaseNetworkException) {
                    TagLogger logger = TokenRefresher.logger;
                    logger.log("Failure to refresh token; scheduling refresh after failure");
                    TokenRefresher refresher = ((RefreshListener) this.target).refresher;
                    int delaySeconds = (int) refresher.retryDelaySeconds;
                    // Doubles the retry delay up to 960 seconds; any other value restarts at 30.
                    refresher.retryDelaySeconds = (delaySeconds == 30 || delaySeconds == 60 || delaySeconds == 120 || delaySeconds == 240 || delaySeconds == 480) ? 2L * refresher.retryDelaySeconds : delaySeconds != 960 ? 30L : 960L;
                    long currentTimeMillis = System.currentTimeMillis();
                    // Example: a delay of 60 becomes 120, so the next refresh is stamped 120,000
                    // ms from now. The runnable is posted with the same 120,000 ms delay.
                    refresher.nextRefreshTimeMillis = (refresher.retryDelaySeconds * 1000L) + currentTimeMillis;
                    logger.log(TextUtil.join("Scheduling refresh for ", refresher.nextRefreshTimeMillis));
                    refresher.handler.postDelayed(refresher.refreshRunnable, refresher.retryDelaySeconds * 1000L);
                    return;
                }
                return;
            case 6:
                String message = exc.getMessage();
                String format = String.format("Failed to get reCAPTCHA token with error [%s]- calling backend without app verification", message);
                Log.e("m", format);
                // Only a FirebaseAuthException whose code ends in "UNAUTHORIZED_DOMAIN" fails the
                // task. Every other error, Firebase or not, resolves it with an all-null
                // RecaptchaToken, so the backend call goes ahead without app verification.
                if (!(exc instanceof FirebaseAuthException) || !((FirebaseAuthException) exc).a.endsWith("UNAUTHORIZED_DOMAIN")) {
                    ((TaskCompletionSource) this.target).setResult(new RecaptchaToken(null, null, null));
                    return;
                } else {
                    ((TaskCompletionSource) this.target).setException(exc);
                    return;
                }
            // Other kinds only log the failure and tell no caller.
            default:
                int flag = AIOWebviewActivity.DEFAULT_FLAG;
                Log.d("com.dranono.games.AIOWebviewActivity", "In-App Request Failed");
                return;
        }
    }

    /**
     * Kind 8 starts with an empty HashSet as its target.
     */
    public CallbackHandler() {
        this.kind = 8;
        this.target = new HashSet<>();
    }

    @Override
    public final Object then(Task task) {
        if (task.isSuccessful()) {
            // On success this chains into running the target RecaptchaAction on the client that
            // the task produced.
            return ((RecaptchaTasksClient) task.getResult()).executeTask((RecaptchaAction) this.target);
        }
        Exception exception = task.getException();
        SharedLock.checkNotNull(exception);
        // A zzbu error resolves to an empty-string result so the chain carries on. Any other error
        // is passed on as a failed task.
        if (exception instanceof zzbu) {
            if (Log.isLoggable("RecaptchaHandler", 4)) {
                Log.i("RecaptchaHandler", "Ignoring error related to fetching recaptcha config - " + exception.getMessage());
            }
            return Tasks.forResult("");
        }
        return Tasks.forException(exception);
    }

    @Override
    public final void onTypefaceReady(Typeface typeface) {
        TextTypefaceHelper helper = (TextTypefaceHelper) this.target;
        if (helper.applyTypeface(typeface)) {
            helper.recalculate(false);
        }
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        switch (this.kind) {
            // Kinds 13 and 14 only hide the loading view (0 is VISIBLE, 8 is GONE); no error is
            // shown.
            case 13:
                if (((AddCashActivity2) this.target).loadingShimmer.getVisibility() == 0) {
                    ((AddCashActivity2) this.target).loadingShimmer.setVisibility(8);
                }
                return;
            case 14:
                if (((CouponsActivity) this.target).loadingIndicator.getVisibility() == 0) {
                    ((CouponsActivity) this.target).loadingIndicator.setVisibility(8);
                }
                return;
            case 16: {
                SignUpActivity signUpActivity = (SignUpActivity) this.target;
                SignUpActivity ownerActivity = signUpActivity.activity;
                signUpActivity.dismissProgressDialog();
                int mode = SignUpActivity.DEFAULT_MODE;
                Log.d("com.dranono.games.SignUpActivity", "resetPassword UnSuccessfull - " + th.getLocalizedMessage());
                AIOApplication.logLoginError(((SignUpActivity) this.target).activity, th.getLocalizedMessage(), "");
                AIOApplication.showErrorToast(((SignUpActivity) this.target).activity, th.getLocalizedMessage());
                return;
            }
            default: {
                // target is a RequestHolder whose owner is the VerifyPhoneActivity. A network
                // failure sends the user to SignUpActivity with the server_not_responding text.
                VerifyPhoneActivity verifyPhoneActivity = (VerifyPhoneActivity) ((RequestHolder) this.target).owner;
                VerifyPhoneActivity ownerActivity = verifyPhoneActivity.verifyActivity;
                verifyPhoneActivity.dismissProgressDialog();
                int code = VerifyPhoneActivity.INITIAL_CODE;
                Log.d("com.dranono.games.VerifyPhoneActivity", "getRegisterLoginApiCall UnSuccessfull - " + th.getLocalizedMessage());
                AIOApplication.logLoginError(((VerifyPhoneActivity) ((RequestHolder) this.target).owner).verifyActivity, th.getLocalizedMessage(), "");
                VerifyPhoneActivity errorActivity = (VerifyPhoneActivity) ((RequestHolder) this.target).owner;
                String errorMessage = errorActivity.getResources().getString(StringResources.server_not_responding);
                errorActivity.getClass();
                Intent intent = new Intent(errorActivity.verifyActivity, SignUpActivity.class);
                // The flags combine FLAG_ACTIVITY_SINGLE_TOP and FLAG_ACTIVITY_CLEAR_TOP
                // (0x20000000 | 0x04000000). An existing SignUpActivity is brought forward and the
                // activities above it are cleared.
                intent.addFlags(603979776);
                intent.putExtra("showerror_key", errorMessage);
                AIOApplication.startActivityNoAnimation(errorActivity.verifyActivity, intent);
                return;
            }
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (this.kind) {
            case 13: {
                if (((AddCashActivity2) this.target).loadingShimmer.getVisibility() == 0) {
                    ((AddCashActivity2) this.target).loadingShimmer.setVisibility(8);
                    ((AddCashActivity2) this.target).couponsRecyclerView.setVisibility(0);
                }
                if (response.isSuccessful()) {
                    AIOApplication.assignOfferColors((List) response.body());
                    AddCashActivity2 addCashActivity2 = (AddCashActivity2) this.target;
                    ArrayList couponList = addCashActivity2.couponList;
                    ArrayList coupons = new ArrayList();
                    // Coupons are read from AIOApplication.offersById after assignOfferColors, not
                    // straight from the response body. Only type "coupon" (in any case) is kept,
                    // and code "DIWALI" is left out.
                    for (OffersResponseData offersResponseData : AIOApplication.offersById.values()) {
                        if (offersResponseData.getmOfferType().equalsIgnoreCase("coupon") && !offersResponseData.getmOfferCode().equalsIgnoreCase("DIWALI")) {
                            coupons.add(offersResponseData);
                        }
                    }
                    // couponList is appended to and never cleared here, so a repeated response
                    // adds the same offers again.
                    couponList.addAll(coupons);
                    if (AIOApplication.getDiwaliOffer() != null) {
                        addCashActivity2.offerBannerLayout.setVisibility(0);
                        addCashActivity2.specialOfferImage.setVisibility(0);
                        OffersResponseData diwaliOffer = AIOApplication.getDiwaliOffer();
                        addCashActivity2.specialOffer = diwaliOffer;
                        long mExpireOn = diwaliOffer.getmExpireOn();
                        // get(0) needs a non-empty reward list; an empty one throws
                        // IndexOutOfBoundsException. The amount prefill below relies on the same
                        // first entry.
                        addCashActivity2.specialCouponAmountText.setText(addCashActivity2.activity.getResources().getString(StringResources.rupee_sign) + " " + addCashActivity2.specialOffer.getmOffersRewardList().get(0).getmMinDeposit());
                        addCashActivity2.specialCouponCashbackText.setText(addCashActivity2.activity.getResources().getString(StringResources.rupee_sign) + " " + addCashActivity2.specialOffer.getCouponCashback() + " Cashback");
                        // Example: an expiry 90,000 ms away starts a countdown in 1,000 ms steps,
                        // about 90 ticks. An expiry already past only shows "00:00:00".
                        long remainingMillis = mExpireOn - System.currentTimeMillis();
                        if (remainingMillis > 0) {
                            new CountdownDispatcher(0, remainingMillis, 1000L, addCashActivity2).start();
                        } else {
                            addCashActivity2.specialCouponTimerText.setText("00:00:00");
                        }
                        addCashActivity2.amountEdit.setText("" + addCashActivity2.specialOffer.getmOffersRewardList().get(0).getmMinDeposit());
                        addCashActivity2.selectedOffer = addCashActivity2.specialOffer;
                        // With this extra, the special offer is marked selected and applied at
                        // once instead of only being prefilled.
                        if (addCashActivity2.getIntent().hasExtra("is_special_coupon_code_apply")) {
                            addCashActivity2.specialOfferLayout.setBackground(addCashActivity2.activity.getResources().getDrawable(DrawableIds.yellow_gradient_bg));
                            addCashActivity2.specialCouponLabel.setText("Selected");
                            addCashActivity2.applyEnteredCoupon();
                        }
                    } else {
                        addCashActivity2.offerBannerLayout.setVisibility(8);
                        addCashActivity2.specialOfferImage.setVisibility(8);
                    }
                    if (couponList.size() > 0) {
                        // The list is sorted by IndexedComparator(13) and then reversed to get the
                        // opposite order. If sorting throws, the reverse is skipped and the list
                        // is used as it is.
                        try {
                            Collections.sort(couponList, new IndexedComparator(13));
                            Collections.reverse(couponList);
                        } catch (Exception ignored) {
                        }
                        if (addCashActivity2.getIntent().hasExtra("coupon_code_value")) {
                            String couponCode = addCashActivity2.getIntent().getExtras().getString("coupon_code_value");
                            for (int index = 0; index < couponList.size(); index++) {
                                if (couponCode.equalsIgnoreCase(((OffersResponseData) couponList.get(index)).getmOfferCode())) {
                                    addCashActivity2.amountEdit.setText("" + ((OffersResponseData) couponList.get(index)).getmOffersRewardList().get(0).getmMinDeposit());
                                    ((OffersResponseData) couponList.get(index)).setCouponSelected(true);
                                    addCashActivity2.selectedOffer = (OffersResponseData) couponList.get(index);
                                    addCashActivity2.couponsRecyclerView.c0(index);
                                    addCashActivity2.applyEnteredCoupon();
                                    // The first case-insensitive match wins. Returning here skips
                                    // the couponAdapter.d() call and the list and empty-label
                                    // visibility updates below.
                                    return;
                                }
                            }
                        } else if (AIOApplication.getDiwaliOffer() == null && couponList.size() > 0) {
                            addCashActivity2.amountEdit.setText("" + ((OffersResponseData) couponList.get(0)).getmOffersRewardList().get(0).getmMinDeposit());
                            ((OffersResponseData) couponList.get(0)).setCouponSelected(true);
                            addCashActivity2.selectedOffer = (OffersResponseData) couponList.get(0);
                            addCashActivity2.couponsRecyclerView.c0(0);
                            addCashActivity2.applyEnteredCoupon();
                        }
                    }
                    addCashActivity2.couponAdapter.d();
                    if (couponList.size() > 0) {
                        addCashActivity2.couponsRecyclerView.setVisibility(0);
                        addCashActivity2.emptyCouponsLabel.setVisibility(8);
                        return;
                    }
                    addCashActivity2.couponsRecyclerView.setVisibility(8);
                    addCashActivity2.emptyCouponsLabel.setVisibility(0);
                    return;
                }
                // A failed response whose error body can't be parsed shows nothing to the user.
                AIOErrorResponse errorResponse = ApiErrorParser.parseError(response);
                if (errorResponse != null) {
                    AIOApplication.showToast(((AddCashActivity2) this.target).activity, errorResponse.getmMessage());
                    return;
                }
                return;
            }
            case 14: {
                if (((CouponsActivity) this.target).loadingIndicator.getVisibility() == 0) {
                    ((CouponsActivity) this.target).loadingIndicator.setVisibility(8);
                    ((CouponsActivity) this.target).couponsRecyclerView.setVisibility(0);
                }
                if (response.isSuccessful()) {
                    AIOApplication.assignOfferColors((List) response.body());
                    CouponsActivity couponsActivity = (CouponsActivity) this.target;
                    couponsActivity.getClass();
                    // Unlike kind 13, this builds a fresh list and a new adapter on every response
                    // and keeps all offers regardless of type.
                    ArrayList offers = new ArrayList();
                    ArrayList allOffers = new ArrayList();
                    allOffers.addAll(AIOApplication.offersById.values());
                    offers.addAll(allOffers);
                    if (offers.size() > 0) {
                        try {
                            Collections.sort(offers, new IndexedComparator(13));
                            Collections.reverse(offers);
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                    HistoryItemAdapter historyItemAdapter = new HistoryItemAdapter(couponsActivity.activity, offers, 1, 0);
                    couponsActivity.couponsRecyclerView.setLayoutManager(new LinearLayoutManager(1));
                    couponsActivity.couponsRecyclerView.setAdapter(historyItemAdapter);
                    if (offers.size() > 0) {
                        couponsActivity.couponsRecyclerView.setVisibility(0);
                        couponsActivity.emptyCouponsText.setVisibility(8);
                        return;
                    }
                    couponsActivity.couponsRecyclerView.setVisibility(8);
                    couponsActivity.emptyCouponsText.setVisibility(0);
                    return;
                }
                AIOErrorResponse errorResponse = ApiErrorParser.parseError(response);
                if (errorResponse != null) {
                    AIOApplication.showToast(((CouponsActivity) this.target).activity, errorResponse.getmMessage());
                    return;
                }
                return;
            }
            case 16: {
                SignUpActivity signUpActivity = (SignUpActivity) this.target;
                SignUpActivity ownerActivity = signUpActivity.activity;
                // The progress dialog is dismissed before either branch, so it closes on success
                // and on failure alike.
                signUpActivity.dismissProgressDialog();
                if (response.isSuccessful()) {
                    SignUpActivity successActivity = (SignUpActivity) this.target;
                    AIOApplication.showErrorToast(successActivity.activity, successActivity.getString(StringResources.password_set_login_new_password));
                    ((SignUpActivity) this.target).showStep(2);
                    return;
                }
                AIOErrorResponse errorResponse = ApiErrorParser.parseError(response);
                String message;
                String errorCode;
                if (errorResponse != null) {
                    message = errorResponse.getmMessage();
                    errorCode = errorResponse.getmErrorCode();
                    int mode = SignUpActivity.DEFAULT_MODE;
                    Log.d("com.dranono.games.SignUpActivity", "resetPassword UnSuccessfull - " + response.errorBody());
                } else {
                    // Without a parsable error body, the HTTP status becomes the error code. For
                    // example, a 503 response logs "503" with the generic server_not_responding
                    // text.
                    SignUpActivity errorActivity = (SignUpActivity) this.target;
                    message = errorActivity.getResources().getString(StringResources.server_not_responding);
                    errorCode = String.valueOf(response.code());
                }
                AIOApplication.logLoginError(((SignUpActivity) this.target).activity, message, errorCode);
                AIOApplication.showErrorToast(((SignUpActivity) this.target).activity, message);
                return;
            }
            default: {
                VerifyPhoneActivity verifyPhoneActivity = (VerifyPhoneActivity) ((RequestHolder) this.target).owner;
                VerifyPhoneActivity ownerActivity = verifyPhoneActivity.verifyActivity;
                verifyPhoneActivity.dismissProgressDialog();
                if (response.isSuccessful()) {
                    JoshLoginResponseData joshLoginResponseData = (JoshLoginResponseData) response.body();
                    RequestHolder holder = (RequestHolder) this.target;
                    // holder.value carries the ID token. It is saved before the login token,
                    // username and user id from the response body.
                    String idToken = (String) holder.value;
                    VerifyPhoneActivity preferencesContext = ((VerifyPhoneActivity) holder.owner).verifyActivity;
                    AIOApplication application = AIOApplication.instance;
                    AppPreferences.getInstance(preferencesContext).getClass();
                    AppPreferences.saveString("aoi_auth_result_user_id_token", idToken);
                    AIOApplication.saveAuthToken(((VerifyPhoneActivity) ((RequestHolder) this.target).owner).verifyActivity, joshLoginResponseData.getmLoginToken());
                    AIOApplication.saveUsername(((VerifyPhoneActivity) ((RequestHolder) this.target).owner).verifyActivity, joshLoginResponseData.getmUsername());
                    AIOApplication.saveUserId(((VerifyPhoneActivity) ((RequestHolder) this.target).owner).verifyActivity, joshLoginResponseData.getmUserId());
                    int code = VerifyPhoneActivity.INITIAL_CODE;
                    Log.d("com.dranono.games.VerifyPhoneActivity", "getRegisterLoginApiCall Success - " + ((JoshLoginResponseData) response.body()).toString());
                    AIOApplication.setAnalyticsUserId(((VerifyPhoneActivity) ((RequestHolder) this.target).owner).verifyActivity);
                    AIOApplication.logLogin(((VerifyPhoneActivity) ((RequestHolder) this.target).owner).verifyActivity, "Username & Password");
                    AIOApplication.registerMobileForNotificationToken(((VerifyPhoneActivity) ((RequestHolder) this.target).owner).verifyActivity);
                    // This runs after saveUserId, so getUserId reads back the id just stored from
                    // this response.
                    AIOApplication.logFinishRegistration(((VerifyPhoneActivity) ((RequestHolder) this.target).owner).verifyActivity, "" + AIOApplication.getUserId(((VerifyPhoneActivity) ((RequestHolder) this.target).owner).verifyActivity));
                    VerifyPhoneActivity.updateUserDetails((VerifyPhoneActivity) ((RequestHolder) this.target).owner);
                    return;
                }
                AIOErrorResponse errorResponse = ApiErrorParser.parseError(response);
                String message;
                String errorCode;
                if (errorResponse != null) {
                    message = errorResponse.getmMessage();
                    errorCode = errorResponse.getmErrorCode();
                    int code = VerifyPhoneActivity.INITIAL_CODE;
                    Log.d("com.dranono.games.VerifyPhoneActivity", "getRegisterLoginApiCall UnSuccessfull - " + response.errorBody());
                } else {
                    // Same fallback as kind 16: the generic message, with the HTTP status as the
                    // error code.
                    VerifyPhoneActivity errorActivity = (VerifyPhoneActivity) ((RequestHolder) this.target).owner;
                    message = errorActivity.getResources().getString(StringResources.server_not_responding);
                    errorCode = String.valueOf(response.code());
                }
                AIOApplication.logLoginError(((VerifyPhoneActivity) ((RequestHolder) this.target).owner).verifyActivity, message, errorCode);
                VerifyPhoneActivity signUpTarget = (VerifyPhoneActivity) ((RequestHolder) this.target).owner;
                signUpTarget.getClass();
                Intent intent = new Intent(signUpTarget.verifyActivity, SignUpActivity.class);
                // Same SINGLE_TOP and CLEAR_TOP flags as the network-failure path. The error text
                // travels under "showerror_key".
                intent.addFlags(603979776);
                intent.putExtra("showerror_key", message);
                AIOApplication.startActivityNoAnimation(signUpTarget.verifyActivity, intent);
                return;
            }
        }
    }

}
