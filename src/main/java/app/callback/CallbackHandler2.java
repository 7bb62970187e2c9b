/*
 * Handles the replies of several Retrofit requests in one class, with kind deciding how target and
 * extra are cast and what each reply does. For the deposit kinds, onResponse and onFailure both
 * first dismiss the loader the request showed, then either record the result on DepositActivityNew
 * or hand it to that screen's invalid or failure handler. For the token update, success stores the
 * token in preferences, and either outcome moves the splash screen on, so a network failure never
 * leaves it waiting. Kind 20 only logs the HTTP code or the failure message.
 */
package app.callback;

import android.util.Log;

import com.dranono.games.DepositActivityNew;
import com.dranono.games.SplashScreenActivity;
import com.dranono.games.model.AIOApplyCouponResponse;
import com.dranono.games.model.AIOErrorResponse;
import com.dranono.games.model.JoshInitiateTransactionResponseData2;
import com.dranono.games.model.OffersResponseData;
import com.dranono.games.model.PgOffersResponseData;

import app.dispatch.TaskRunnable;
import app.media.BackgroundTask;
import app.ui2.AppPreferences;

import dialogs.DialogBuilder;

import errors.ApiErrorParser;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback; {@code kind} selects the request whose reply it handles, and target and extra
 * are cast per kind.
 */
public final class CallbackHandler2 implements Callback {
    /**
     * Kinds in use: 20 fingerprint activation (AIOActivity), 22 coupon apply, 23 transaction
     * start and 24 PG offer apply (DepositActivityNew), 25 FCM token update (DialogBuilder kind 1,
     * splash screen).
     */
    public final int kind;
    /**
     * The object the reply updates: kinds 22 to 24 need a DepositActivityNew, and the default kind
     * needs a DialogBuilder whose owner is a TaskRunnable wrapping the SplashScreenActivity.
     */
    public final Object target;
    /**
     * Per-kind payload: the chosen OffersResponseData for kind 22, the PgOffersResponseData for
     * kind 24, and the FCM token string for the default kind. For kind 23 it is the value passed
     * as showFailure's second argument, the slot ManualDepositCallback fills with the amount.
     */
    public final Object extra;

    public CallbackHandler2(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Non-2xx replies still arrive here, not in onFailure, so each kind checks isSuccessful
     * itself.
     */
    @Override
    public final void onResponse(Call call, Response response) {
        switch (this.kind) {
            case 20:
                Log.d("com.dranono.games.AIOActivity", "getFingerPrintActivationDetail - " + response.code());
                return;
            case 22: {
                DepositActivityNew depositActivity = (DepositActivityNew) this.target;
                // The loader is dismissed before the body is read, so it closes whichever branch
                // follows.
                if (depositActivity.getLoaderDialog() != null) {
                    depositActivity.getLoaderDialog().dismiss();
                }
                AIOApplyCouponResponse couponResponse = (AIOApplyCouponResponse) response.body();
                // Only a valid coupon is kept; anything else resets the selection.
                if (response.isSuccessful() && couponResponse != null && couponResponse.isCoupinValid()) {
                    depositActivity.setAppliedCoupon(couponResponse);
                    depositActivity.offerApplied = true;
                    // The label comes from the offer stored in extra when the request was made,
                    // not from the reply.
                    depositActivity.updateAppliedCoupon(1, ((OffersResponseData) this.extra).getmOfferCode());
                    return;
                }
                DepositActivityNew.onCouponInvalid(depositActivity);
                return;
            }
            case 23: {
                DepositActivityNew depositActivity = (DepositActivityNew) this.target;
                if (depositActivity.getLogoLoaderDialog() != null) {
                    depositActivity.getLogoLoaderDialog().dismiss();
                }
                if (response.isSuccessful()) {
                    Log.d("com.dranono.games.DepositActivityNew", "initTransaction Success - " + response.body());
                    // step 6 opens the payment page in the screen's web view
                    depositActivity.setPaymentUrl(((JoshInitiateTransactionResponseData2) response.body()).getPaymentUrl());
                    depositActivity.showStep(6);
                    return;
                }
                // The error body is parsed for a message, and a null parse result gives an empty
                // message instead of a crash.
                AIOErrorResponse errorResponse = ApiErrorParser.parseError(response);
                DepositActivityNew.showFailure(depositActivity, String.valueOf(this.extra), errorResponse != null ? errorResponse.getmMessage() : "");
                return;
            }
            case 24: {
                DepositActivityNew depositActivity = (DepositActivityNew) this.target;
                if (depositActivity.getLoaderDialog() != null) {
                    depositActivity.getLoaderDialog().dismiss();
                }
                AIOApplyCouponResponse couponResponse = (AIOApplyCouponResponse) response.body();
                // A valid PG offer is kept and its row shows applied; anything else resets it.
                if (response.isSuccessful() && couponResponse != null && couponResponse.isCoupinValid()) {
                    depositActivity.setAppliedPgCoupon(couponResponse);
                    depositActivity.offerApplied = true;
                    // Unlike kind 22, the label is read from the screen's offerCode field. Here
                    // extra only flags the chosen row before the adapter redraws.
                    depositActivity.updateAppliedCoupon(1, depositActivity.offerCode);
                    ((PgOffersResponseData) this.extra).setPgCouponSelected(true);
                    depositActivity.getPgCouponAdapter().notifyDataSetChanged();
                    return;
                }
                DepositActivityNew.onPgCouponInvalid(depositActivity);
                return;
            }
            // 25: the token is kept only once the server has it; the splash screen then goes on.
            default: {
                // Reaches the splash screen through DialogBuilder.owner and then
                // TaskRunnable.target, so a target of any other type throws ClassCastException.
                SplashScreenActivity splashActivity = (SplashScreenActivity) ((TaskRunnable) ((DialogBuilder) this.target).owner).target;
                if (response.isSuccessful()) {
                    AppPreferences.getInstance3(splashActivity.activity);
                    AppPreferences.saveString("aoifcmtoken_callbreak", (String) this.extra);
                }
                // These three steps repeat on the failure path: nextAction is set, then
                // BackgroundTask kind 5 runs with 100, and the progress is animated to 100.
                splashActivity.nextAction = "go_to_next_activity";
                new BackgroundTask(splashActivity, 5).execute(new Integer[]{100});
                splashActivity.progressAnimate(100);
                return;
            }
        }
    }

    /**
     * Called for network errors or exceptions, never for HTTP error codes. Each kind repeats its
     * onResponse cleanup, with no body to read.
     */
    @Override
    public final void onFailure(Call call, Throwable th) {
        switch (this.kind) {
            case 20:
                Log.d("com.dranono.games.AIOActivity", "getFingerPrintActivationDetail Failure - " + th.getLocalizedMessage());
                return;
            case 22: {
                DepositActivityNew depositActivity = (DepositActivityNew) this.target;
                if (depositActivity.getLoaderDialog() != null) {
                    depositActivity.getLoaderDialog().dismiss();
                }
                DepositActivityNew.onCouponInvalid(depositActivity);
                return;
            }
            case 24: {
                DepositActivityNew depositActivity = (DepositActivityNew) this.target;
                if (depositActivity.getLoaderDialog() != null) {
                    depositActivity.getLoaderDialog().dismiss();
                }
                DepositActivityNew.onPgCouponInvalid(depositActivity);
                return;
            }
            case 23: {
                DepositActivityNew depositActivity = (DepositActivityNew) this.target;
                if (depositActivity.getLogoLoaderDialog() != null) {
                    depositActivity.getLogoLoaderDialog().dismiss();
                }
                // The throwable's localized message takes the place of the server message, and it
                // may itself be null.
                DepositActivityNew.showFailure(depositActivity, String.valueOf(this.extra), th.getLocalizedMessage());
                return;
            }
            default: {
                SplashScreenActivity splashActivity = (SplashScreenActivity) ((TaskRunnable) ((DialogBuilder) this.target).owner).target;
                splashActivity.nextAction = "go_to_next_activity";
                new BackgroundTask(splashActivity, 5).execute(new Integer[]{100});
                splashActivity.progressAnimate(100);
                return;
            }
        }
    }
}
