/*
 * Routes the result of many different Retrofit calls back to the screen that started them. In each
 * of the three overrides, callbackType picks one switch branch, and target is cast to that
 * screen's class only inside that branch. Error and failure branches mostly undo loading state,
 * such as progress dialogs, shimmer placeholders or hidden content, and some also show a toast.
 * Success branches read resp.body() as a model, update views and persist values through static
 * AIOApplication helpers. Types 0 and 10 run the same token-refresh steps, types 1 and 2 the same
 * balance-saving steps, and type 11 succeeds through the default branch of onSuccessResponse.
 */
package app.callbacks;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dranono.games.AIOActivity;
import com.dranono.games.AddCashActivity;
import com.dranono.games.AddCashActivity2;
import com.dranono.games.AllGamesActivity;
import com.dranono.games.GLPokerEltaTixActivity;
import com.dranono.games.LoyaltyProgramActivity;
import com.dranono.games.WithdrawalTransactionsActivity;
import com.dranono.games.fragment.WalletFragment1;
import com.dranono.games.model.AIOErrorResponse;
import com.dranono.games.model.AIORefreshTokenResponseData;
import com.dranono.games.model.AioReferAFriendResponseData;
import com.dranono.games.model.JoshFetchBalanceResponseData;
import com.dranono.games.model.JoshWithdrawalTransactionsResponseData;
import com.dranono.games.model.LoyaltyProfileData;
import com.dranono.games.model.PokerGameUrlResponse;
import com.dranono.games.transaction.TransactionHistory;
import com.dranono.games.util.AIOApplication;

import app.game.WebViewFragment;
import app.eltatix.ReferEarnFragment;
import errors.ApiErrorParser;
import logging.AppLogger;
import network.ApiCallback;
import app.ui.LoyaltyFragmentAdapter;
import app.ui.WithdrawalHistoryAdapter;
import app.ui2.OtpVerifyDialog;

import java.util.Collection;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/** One API callback for several screens, selected by {@code callbackType}. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ApiResponseCallback extends ApiCallback {

    // Selects the branch, and target must be the class that branch casts to. Otherwise a
    // ClassCastException is thrown. The types are: 0 AIOActivity, 1 AddCashActivity, 2
    // AddCashActivity2, 3 AllGamesActivity, 4 GLPokerEltaTixActivity, 5
    // LoyaltyProgramActivity, 6 WithdrawalTransactionsActivity, 7 WebViewFragment, 8
    // ReferEarnFragment, 9 WalletFragment1, 10 TransactionHistory, 11 OtpVerifyDialog.
    public final int callbackType;
    public final Object target;

    // target is the screen object the branches cast and update, while owner is a Context passed on
    // to ApiCallback together with a fixed second argument of 0.
    public ApiResponseCallback(Object target, Context owner, int callbackType) {
        super(owner, 0);
        this.callbackType = callbackType;
        this.target = target;
    }

    // Types 1, 2 and 3 have no case here and reach the default branch, so an error response leaves
    // their screens unchanged.
    @Override
    public final void onErrorResponse(Response resp) {
        switch (callbackType) {
            case 0:
                // Only HTTP 401 (Unauthorized) logs the user out, and every other error code is
                // ignored for this type.
                if (resp.code() == 401) {
                    ((AIOActivity) target).logoutUser();
                }
                return;
            case 4: {
                GLPokerEltaTixActivity t = (GLPokerEltaTixActivity) this.target;
                // The progress dialog is dismissed before any branching, so it closes whichever
                // message follows.
                t.dismissProgressDialog();
                // A 403 shows the fixed cash-blocked text without reading the body. Any other code
                // shows the server's parsed message, or the server-not-responding text when
                // parseError returns null.
                if (resp != null && resp.code() == 403) {
                    AIOApplication.showErrorToast(t.activity, t.getString(StringResources.state_restriction_cash_blocked));
                } else {
                    AIOErrorResponse errorBody = ApiErrorParser.parseError(resp);
                    AIOApplication.showErrorToast(t.activity, errorBody != null ? errorBody.getmMessage() : t.getResources().getString(StringResources.server_not_responding));
                }
                return;
            }

            // Stops and hides the shimmer and swaps the slider for errorText, the same end state
            // that onFailure produces for this type.
            case 5: {
                LoyaltyProgramActivity t = (LoyaltyProgramActivity) this.target;
                t.shimmerLayout.stopShimmer();
                t.shimmerLayout.setVisibility(View.GONE);
                t.privilegesSlider.setVisibility(View.GONE);
                t.errorText.setVisibility(View.VISIBLE);
                return;
            }

            case 6:
                ((WithdrawalTransactionsActivity) this.target).shimmerLayout.setVisibility(View.GONE);
                return;
            case 7: {
                WebViewFragment t = (WebViewFragment) this.target;
                // The host activity is refreshed before any toast, on every error path for this
                // type.
                WebViewFragment.refreshHostActivity(t);
                // The test is the reverse of case 4: a null or non-403 response goes through
                // parseError, and only a 403 shows state_restriction, a different string from case
                // 4's cash-blocked text.
                if (resp == null || resp.code() != 403) {
                    AIOErrorResponse errorResponse = ApiErrorParser.parseError(resp);
                    AIOApplication.showErrorToast(t.context, errorResponse != null ? errorResponse.getmMessage() : t.getResources().getString(StringResources.server_not_responding));
                } else {
                    AIOApplication.showErrorToast(t.context, t.getString(StringResources.state_restriction));
                }
                return;
            }
            // Only reveals the content views, and the referral texts keep whatever they showed
            // before.
            case 8:
                ReferEarnFragment.showContent((ReferEarnFragment) this.target);
                return;
            // Makes the balance views visible again without changing their values.
            case 9:
                WalletFragment1.showBalanceValues((WalletFragment1) this.target);
                return;
            case 10:
                if (resp.code() == 401) {
                    ((TransactionHistory) target).logoutUser();
                }
                return;
            case 11: {
                // Closes the shared progress dialog and, if one exists, the OTP dialog, and shows
                // no message.
                OtpVerifyDialog t = (OtpVerifyDialog) this.target;
                AIOApplication.dismissProgressDialog();
                if (t.dialog != null) { t.dialog.dismiss(); }
                return;
            }
            default:
                return;
        }
    }

    // Several branches test resp.isSuccessful() again, and a response that is not successful is
    // handled per type: most do nothing further, types 0 and 10 also check for 401, and type 8
    // reads the body without checking.
    @Override
    public final void onSuccessResponse(Response resp) {
        switch (callbackType) {
            case 0: {
                // The code is read first so that, after the isSuccessful test fails, a 401 can be
                // told apart from every other failure.
                int responseCode = resp.code();
                if (resp.isSuccessful()) {
                    AIORefreshTokenResponseData body = (AIORefreshTokenResponseData) resp.body();
                    AppLogger.log("com.dranono.games.AIOActivity", "Refreshing auth token");

                    Log.d("com.dranono.games.AIOActivity", "getRegisterLoginApiCall Success");

                    // Token, username and user id are saved in that order against the host
                    // activity, and then the login is logged with the label "Auto SignIn". This
                    // assumes a successful response always carries a body.
                    String token = body.getmServerAccessToken();
                    AIOApplication.saveAuthToken(((AIOActivity) target).getHostActivity(), token);
                    String user = body.getmUsername();
                    AIOApplication.saveUsername(((AIOActivity) target).getHostActivity(), user);
                    int userId = body.getmUserId();
                    AIOApplication.saveUserId(((AIOActivity) target).getHostActivity(), userId);

                    AIOApplication.logLogin(((AIOActivity) target).getHostActivity(), "Auto SignIn");
                } else if (responseCode == 401) {
                    ((AIOActivity) target).logoutUser();
                } else {
                    int tag = AIOActivity.DEFAULT_VALUE;
                    Log.d("com.dranono.games.AIOActivity", "getRegisterLoginApiCall UnSuccessfull - ");
                }
                break;
            }
            case 1: {
                // Keeps the parsed balance on the activity, then persists three separate figures:
                // the current balance plus bonus sum, the total bonus and the total cash.
                if (resp.isSuccessful()) {
                    AddCashActivity t = (AddCashActivity) target;
                    JoshFetchBalanceResponseData balResp =
                            (JoshFetchBalanceResponseData) resp.body();
                    t.balanceResponseData = balResp;
                    AIOApplication.saveCurrentBalance(
                            t.balanceResponseData.getmCurrentBalanceBonusSum(),
                            t.activity);
                    AIOApplication.saveBonusMoney(
                            t.balanceResponseData.getmTotalBonus(),
                            t.activity);
                    AIOApplication.saveCashMoney(
                            t.balanceResponseData.getmTotalCash(),
                            t.activity);
                    t.balanceResponseData.getNumDeposits();
                    break;
                }
                return;
            }
            case 2: {
                // Same steps as type 1, but the balance is stored in the activity's
                // balanceResponse field.
                if (resp.isSuccessful()) {
                    AddCashActivity2 t = (AddCashActivity2) target;
                    JoshFetchBalanceResponseData balResp2 =
                            (JoshFetchBalanceResponseData) resp.body();
                    t.balanceResponse = balResp2;
                    AIOApplication.saveCurrentBalance(
                            t.balanceResponse.getmCurrentBalanceBonusSum(),
                            t.activity);
                    AIOApplication.saveBonusMoney(
                            t.balanceResponse.getmTotalBonus(),
                            t.activity);
                    AIOApplication.saveCashMoney(
                            t.balanceResponse.getmTotalCash(),
                            t.activity);
                    t.balanceResponse.getNumDeposits();
                    break;
                }
                return;
            }
            case 3: {
                if (resp.isSuccessful()) {
                    AllGamesActivity t = (AllGamesActivity) target;
                    // Results are appended and the list is never cleared here, so a second
                    // successful response adds its games again before the adapter redraws.
                    t.gamesList.addAll((Collection) resp.body());
                    t.gamesAdapter.notifyDataSetChanged();
                    break;
                } else {
                    return;
                }
            }

            case 4: {
                GLPokerEltaTixActivity t = (GLPokerEltaTixActivity) this.target;
                // The dialog closes before the success check, and a response that is not
                // successful ends here without a toast.
                t.dismissProgressDialog();
                if (resp.isSuccessful()) {
                    PokerGameUrlResponse pokerGameUrlResponse = (PokerGameUrlResponse) resp.body();
                    if (pokerGameUrlResponse != null) {
                        // A null or empty URL counts as missing. Only a non-empty one is stored in
                        // the shared AIOApplication.pokerGameUrl before setupWebView is called.
                        if (pokerGameUrlResponse.getUrl() == null || pokerGameUrlResponse.getUrl().isEmpty()) {
                            AIOApplication.showErrorToast(t.activity, t.getString(StringResources.url_null_empty));
                        } else {
                            AIOApplication.pokerGameUrl = pokerGameUrlResponse;
                            t.setupWebView();
                        }
                    } else {
                        AppCompatActivity appCompatActivity3 = t.activity;
                        AIOApplication.showErrorToast(appCompatActivity3, appCompatActivity3.getResources().getString(StringResources.something_went_wromg));
                    }
                }
                break;
            }

            case 5: {
                LoyaltyProgramActivity t = (LoyaltyProgramActivity) this.target;
                t.shimmerLayout.stopShimmer();
                t.shimmerLayout.setVisibility(View.GONE);

                // The shimmer stops on every response, but a response that is not successful
                // leaves the slider and errorText as they were.
                if (resp.isSuccessful()) {
                    t.privilegesSlider.setVisibility(View.VISIBLE);
                    t.errorText.setVisibility(View.GONE);
                    t.privileges = (List) resp.body();
                    // An empty list is treated like an error and shows errorText in place of the
                    // slider.
                    if (t.privileges.size() > 0) {
                        LoyaltyFragmentAdapter loyaltyFragmentAdapter = new LoyaltyFragmentAdapter(t.getSupportFragmentManager(), t.activity, t.privileges);
                        t.privilegesSlider.setAdapter(loyaltyFragmentAdapter);
                        LoyaltyProfileData loyalty = AIOApplication.loyaltyProfile;
                        if (loyalty != null) {
                            int loyaltyLevel = loyalty.getLoyaltylevel();
                            // Loyalty levels start at 1 and slider positions start at 0, so level
                            // 3 selects item 2. Level 0 is skipped, so position -1 is never set.
                            if (loyaltyLevel != 0) {
                                t.privilegesSlider.setCurrentItem(loyaltyLevel - 1);
                            }
                        }
                    } else {
                        t.privilegesSlider.setVisibility(View.GONE);
                        t.errorText.setVisibility(View.VISIBLE);
                    }
                }
                break;
            }

            case 6: {
                WithdrawalTransactionsActivity t = (WithdrawalTransactionsActivity) this.target;
                t.shimmerLayout.setVisibility(View.GONE);

                // The adapter is rebuilt even after a failed response, so the list shows whatever
                // items it already held. Items are appended, never replaced.
                if (resp.isSuccessful()) {
                    JoshWithdrawalTransactionsResponseData response = (JoshWithdrawalTransactionsResponseData) resp.body();
                    t.items.addAll(response.getmWithdrawalTxns());
                }
                t.adapter = new WithdrawalHistoryAdapter(t.activity, t.items, false, 1);
                t.historyRecyclerView.setHasFixedSize(true);
                t.historyRecyclerView.setLayoutManager(new LinearLayoutManager(t.activity));
                t.historyRecyclerView.setAdapter(t.adapter);
                break;
            }
            case 7: {
                WebViewFragment t = (WebViewFragment) this.target;
                WebViewFragment.refreshHostActivity(t);

                // A response that is not successful only refreshes the host. Every successful one
                // calls setupWebView, with url set to "" and a toast when the URL is null, empty
                // or the body is missing.
                if (resp.isSuccessful()) {
                    PokerGameUrlResponse pokerGameUrlResponse = (PokerGameUrlResponse) resp.body();
                    if (pokerGameUrlResponse != null) {
                        if (pokerGameUrlResponse.getUrl() == null || pokerGameUrlResponse.getUrl().isEmpty()) {
                            t.url = "";
                            WebViewFragment.setupWebView(t);
                            AIOApplication.showErrorToast(t.context, t.getString(StringResources.url_null_empty));
                        } else {
                            t.url = pokerGameUrlResponse.getUrl();
                            WebViewFragment.setupWebView(t);
                        }
                        break;
                    } else {
                        t.url = "";
                        WebViewFragment.setupWebView(t);
                        Context context = t.context;
                        AIOApplication.showErrorToast(context, context.getResources().getString(StringResources.something_went_wromg));
                    }
                }
                break;
            }
            case 8: {
                ReferEarnFragment t = (ReferEarnFragment) this.target;
                // There is no isSuccessful check: the content is shown first and the body is read
                // directly, and a null body leaves both texts unchanged.
                ReferEarnFragment.showContent(t);

                t.referData = (AioReferAFriendResponseData) resp.body();
                if (t.referData != null) {
                    t.couponCodeText.setText(t.referData.getReferralCode());
                    // Buddy bonus is the first format argument and bonus the second. For example,
                    // buddy bonus 50 and bonus 100 fill the refer_earn_bonus_txt placeholders in
                    // that order.
                    t.bonusDescText.setText(String.format(t.context.getResources().getString(StringResources.refer_earn_bonus_txt), new Object[]{Integer.valueOf(t.referData.getBuddyBonus()), Integer.valueOf(t.referData.getBonus())}));
                }
                break;
            }
            case 9: {
                WalletFragment1 t = (WalletFragment1) this.target;
                // The balance views are shown before the success check, so they also appear after
                // a failed response, keeping their old text.
                WalletFragment1.showBalanceValues(t);
                if (resp.isSuccessful()) {
                    JoshFetchBalanceResponseData data = (JoshFetchBalanceResponseData) resp.body();
                    // Each label is the rupee_sign string, a space, and then the value. The
                    // total-cash label shows the current balance plus bonus sum, while
                    // saveCashMoney below stores getmTotalCash, a different value.
                    t.totalCashBalanceValue.setText(t.context.getResources().getString(StringResources.rupee_sign) + " " + data.getmCurrentBalanceBonusSum());
                    t.bonusEarnedValue.setText(t.context.getResources().getString(StringResources.rupee_sign) + " " + data.getmTotalBonus());
                    t.instantCashValue.setText(t.context.getResources().getString(StringResources.rupee_sign) + " " + data.getInstantBonus());
                    t.depositCashValue.setText(t.context.getResources().getString(StringResources.rupee_sign) + " " + data.getmCurrrentBalance());
                    t.winningCashValue.setText(t.context.getResources().getString(StringResources.rupee_sign) + " " + data.getmWinningCash());
                    AIOApplication.saveCurrentBalance(data.getmCurrentBalanceBonusSum(), t.context);
                    AIOApplication.saveBonusMoney(data.getmTotalBonus(), t.context);
                    AIOApplication.saveCashMoney(data.getmTotalCash(), t.context);
                    break;
                }
                return;
            }

            case 10: {
                // Mirrors type 0, but saves against TransactionHistory.host instead of the
                // activity's host.
                int responseCode = resp.code();
                if (resp.isSuccessful()) {
                    int i = TransactionHistory.initialPage;
                    TransactionHistory t = (TransactionHistory) target;
                    AppLogger.log("com.dranono.games.transaction.TransactionHistory", "Refreshing auth token");

                    Log.d("com.dranono.games.transaction.TransactionHistory", "getRegisterLoginApiCall Success");
                    AIORefreshTokenResponseData body = (AIORefreshTokenResponseData) resp.body();
                    String token = body.getmServerAccessToken();
                    AIOApplication.saveAuthToken(t.host, token);
                    String user = body.getmUsername();
                    AIOApplication.saveUsername(t.host, user);
                    int userId = body.getmUserId();
                    AIOApplication.saveUserId(t.host, userId);
                    AIOApplication.logLogin(t.host, "Auto SignIn");
                    break;
                } else if (responseCode == 401) {
                    ((TransactionHistory) target).logoutUser();
                    break;
                } else {
                    int i2 = TransactionHistory.initialPage;
                    Log.d("com.dranono.games.transaction.TransactionHistory", "getRegisterLoginApiCall UnSuccessfull - ");
                    break;
                }
            }

            // Every callbackType not matched above, including 11, lands here, so on success target
            // must be an OtpVerifyDialog. The progress dialog closes, then the OTP dialog, then
            // the listener is notified, and the success text is shown through showErrorToast.
            default: {
                if (resp.isSuccessful()) {
                    OtpVerifyDialog t = (OtpVerifyDialog) target;
                    AIOApplication.dismissProgressDialog();
                    if (t.dialog != null) { t.dialog.dismiss(); }
                    if (t.listener != null) { t.listener.handleResult(); }
                    AIOApplication.showErrorToast(t.activity, t.activity.getString(StringResources.email_verified_successfully));
                }
                break;
            }
        }
    }

    // Runs when no response arrived at all. Types 1, 2 and any unlisted value fall through to
    // super.onFailure, while type 3 returns without doing anything.
    @Override
    public final void onFailure(Call call, Throwable t) {
        switch (callbackType) {
            case 0: {
                int tag = AIOActivity.DEFAULT_VALUE;
                Log.d("com.dranono.games.AIOActivity", "getRegisterLoginApiCall UnSuccessfull - " + t.getLocalizedMessage());
                return;
            }
            case 3:
                return;
            case 4: {
                GLPokerEltaTixActivity target = (GLPokerEltaTixActivity) this.target;
                // Shows the server-not-responding title string, not the message string used by the
                // error path.
                target.dismissProgressDialog();
                AppCompatActivity context2 = target.activity;
                AIOApplication.showErrorToast(context2, context2.getResources().getString(StringResources.server_not_responding_title));
                return;
            }

            case 5: {
                LoyaltyProgramActivity target = (LoyaltyProgramActivity) this.target;
                target.shimmerLayout.stopShimmer();
                target.shimmerLayout.setVisibility(View.GONE);
                target.privilegesSlider.setVisibility(View.GONE);
                target.errorText.setVisibility(View.VISIBLE);
                return;
            }

            case 6: {
                WithdrawalTransactionsActivity target = (WithdrawalTransactionsActivity) this.target;
                target.shimmerLayout.setVisibility(View.GONE);
                return;
            }
            case 7: {
                WebViewFragment target = (WebViewFragment) this.target;
                WebViewFragment.refreshHostActivity(target);
                Context context = target.context;
                AIOApplication.showErrorToast(context, context.getResources().getString(StringResources.server_not_responding_title));
                return;
            }

            case 8: {
                ReferEarnFragment target = (ReferEarnFragment) this.target;
                ReferEarnFragment.showContent(target);
                return;
            }

            case 9: {
                WalletFragment1 target = (WalletFragment1) this.target;
                WalletFragment1.showBalanceValues(target);
                return;
            }

            case 10: {
                int i = TransactionHistory.initialPage;
                Log.d("com.dranono.games.transaction.TransactionHistory", "getRegisterLoginApiCall UnSuccessfull - " + t.getLocalizedMessage());
                return;
            }

            // Only the shared progress dialog closes, and the OTP dialog stays open, unlike on an
            // error response.
            case 11: {
                OtpVerifyDialog target = (OtpVerifyDialog) this.target;
                AIOApplication.dismissProgressDialog();
                return;
            }
            default:
                super.onFailure(call, t);
                return;
        }
    }
}
