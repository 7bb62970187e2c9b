/*
 * One ApiCallback handles the Retrofit replies of several unrelated screen requests, with kind
 * choosing the screen and target holding it. A reply goes to onSuccessResponse, or to
 * onErrorResponse or onFailure, and both of those end in showError. Every path first dismisses the
 * shared progress dialog. The target is cast to the class that its kind names, so kind and target
 * must match. Any kind other than 14, 15, 16 and 20 is treated as the password login reply.
 */
package ui.bottombar;

import android.content.Context;
import android.view.View;

import com.dranono.games.AddCashActivity;
import com.dranono.games.ChangePasswordActivity;
import com.dranono.games.DepositActivityNew;
import com.dranono.games.SignUpActivity;
import com.dranono.games.fragment.WalletFragment1;
import com.dranono.games.model.AIOApplyCouponResponse;
import com.dranono.games.model.AIOErrorResponse;
import com.dranono.games.model.JoshLoginResponseData;
import com.dranono.games.model.OffersResponseData;
import com.dranono.games.util.AIOApplication;

import java.util.List;

import app.callbacks.ColorIds;
import app.callbacks.StringResources;
import errors.ApiErrorParser;
import network.ApiCallback;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Shared reply handler; kind tells the request apart: 14 coupon of the wallet's add-cash popup
 * (WalletActivity, through its AddCashActivity views), 15 change password (ChangePasswordActivity),
 * 16 coupon list of the deposit screen (DepositActivityNew), 17 password login (SignUpActivity),
 * 20 special coupon of the wallet (WalletFragment1, through its host's context).
 */
public final class ApplyCouponCallback extends ApiCallback {
    /**
     * The screen that sent the request. For every kind but 20 it is an Activity; kind 20 passes
     * the WalletFragment1 itself.
     */
    public final Object target;
    public final int kind;

    public ApplyCouponCallback(Object target, int kind) {
        // contextOf works from the argument alone because super must run before the fields are
        // set. kind is passed up to ApiCallback as well.
        super(contextOf(target), kind);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onSuccessResponse(Response<?> response) {
        // The dialog is dismissed before the switch so that every success path, early returns
        // included, clears it.
        AIOApplication.dismissProgressDialog();
        switch (kind) {
            case 14: {
                AddCashActivity activity = (AddCashActivity) target;
                activity.applyCouponResponseData = (AIOApplyCouponResponse) response.body();
                // A null body counts as an invalid coupon, the same as a coupon the reply marks
                // invalid.
                if (activity.applyCouponResponseData == null || !activity.applyCouponResponseData.isCoupinValid()) {
                    AddCashActivity.showInvalidCoupon(activity);
                    return;
                }
                // The error text view also serves as the success line: it is made visible, turned
                // green, and filled with the applied text followed by the reply's win message.
                activity.couponErrorText.setVisibility(View.VISIBLE);
                activity.couponErrorText.setTextColor(activity.getResources().getColor(ColorIds.valid_green));
                activity.couponErrorText.setText(activity.getResources().getString(StringResources.coupon_applied) + ". " + activity.applyCouponResponseData.winMessage());
                return;
            }
            case 15: {
                ChangePasswordActivity activity = (ChangePasswordActivity) target;
                AIOApplication.showErrorToast(activity, activity.getResources().getString(StringResources.password_changed_successfully_please_login_again));
                // The success is shown through the error toast helper. The user is then logged out
                // so the next login needs the new password.
                activity.logoutUser();
                return;
            }
            case 16: {
                DepositActivityNew activity = (DepositActivityNew) target;
                // Clearing before addAll keeps a repeated reply from doubling the list.
                activity.getOffersList().clear();
                activity.getOffersList().addAll((List<OffersResponseData>) response.body());
                // Coupons add to the count the pg offers may already have set.
                activity.setCouponCount(activity.getCouponCount() + activity.getOffersList().size());
                // Marks the coupons as loaded, then the adapter redraws and the count text is
                // rewritten from the new count.
                activity.offersLoaded = true;
                activity.getCouponAdapter().notifyDataSetChanged();
                activity.updateCouponCountText();
                return;
            }
            case 20: {
                // The special (DIWALI) offer's cashback, as AddCashActivity2 shows it; hidden when
                // there is none.
                WalletFragment1 fragment = (WalletFragment1) target;
                // assignOfferColors receives the whole reply before getDiwaliOffer is asked for
                // the special offer.
                AIOApplication.assignOfferColors((List<OffersResponseData>) response.body());
                OffersResponseData special = AIOApplication.getDiwaliOffer();
                if (special == null) {
                    fragment.specialCouponValue.setVisibility(View.GONE);
                    return;
                }
                // For a cashback of 500 this reads as the rupee sign, a space, then "500
                // Cashback".
                fragment.specialCouponValue.setText(fragment.context.getResources().getString(StringResources.rupee_sign) + " " + special.getCouponCashback() + " Cashback");
                return;
            }
            default: {
                SignUpActivity activity = (SignUpActivity) target;
                JoshLoginResponseData body = (JoshLoginResponseData) response.body();
                // Token, username and user id are all saved before finishLogin runs. finishLogin
                // gets the dialled code with a leading plus (91 becomes "+91"), the typed number
                // and the method "Password".
                AIOApplication.saveAuthToken(activity, body.getmLoginToken());
                AIOApplication.saveUsername(activity, body.getmUsername());
                AIOApplication.saveUserId(activity, body.getmUserId());
                SignUpActivity.finishLogin(activity, "+" + activity.countryCodePicker.getSelectedCountryCode(), activity.phoneNoEditText.getText().toString(), "Password");
            }
        }
    }

    @Override
    public void onErrorResponse(Response<?> response) {
        AIOApplication.dismissProgressDialog();
        Context context = contextOf(target);
        AIOErrorResponse error = ApiErrorParser.parseError(response);
        // When the error body does not parse into an AIOErrorResponse, the generic
        // server-not-responding text is used instead.
        String message = error != null ? error.getmMessage() : context.getResources().getString(StringResources.server_not_responding);
        showError(message);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // The base handler runs first. Then the dialog is dismissed and the generic message goes
        // to showError.
        super.onFailure(call, t);
        AIOApplication.dismissProgressDialog();
        Context context = contextOf(target);
        showError(context.getResources().getString(StringResources.server_not_responding));
    }

    private static Context contextOf(Object target) {
        // Kind 20's target is a fragment, which is not a Context, so its stored context field is
        // used. Any other target must itself be a Context.
        return target instanceof WalletFragment1 ? ((WalletFragment1) target).context : (Context) target;
    }

    /** A refused or failed request: each screen shows the message, or resets its coupon, its own way. */
    private void showError(String message) {
        // Only kinds 15 and the login default show the message. Kinds 14, 16 and 20 ignore it and
        // mark the coupon invalid, redraw the count text, or hide the special value.
        switch (kind) {
            case 14:
                AddCashActivity.showInvalidCoupon((AddCashActivity) target);
                return;
            case 15:
                ((ChangePasswordActivity) target).oldPasswordError.setText(message);
                ((ChangePasswordActivity) target).oldPasswordError.setVisibility(View.VISIBLE);
                return;
            case 16:
                ((DepositActivityNew) target).updateCouponCountText();
                return;
            case 20:
                ((WalletFragment1) target).specialCouponValue.setVisibility(View.GONE);
                return;
            default:
                ((SignUpActivity) target).errorTextView.setText(message);
                ((SignUpActivity) target).errorTextView.setVisibility(View.VISIBLE);
        }
    }
}
