/*
 * Routes Retrofit results for many screens through one ApiCallback subclass. The constructor
 * stores a target object and an integer kind. Each of onSuccessResponse, onErrorResponse and
 * onFailure switches on kind, casts target to the matching screen type, and writes that screen's
 * fields and views directly. Successful bodies are cast to the model each screen expects, then
 * saved through AIOApplication helpers, added to lists and adapters, or used to load a web view.
 * Error and failure paths mostly hide loading indicators, show toasts, or log the user out on HTTP
 * 401.
 */
package app.callbacks;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import logging.AppLogger;
import network.ApiCallback;
import errors.ApiErrorParser;
import app.eltatix.ReferEarnFragment;
import app.game.WebViewFragment;
import app.ui2.ContentPagerAdapter;
import app.ui.WithdrawalHistoryAdapter;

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
import app.ui2.DismissListener;
import app.ui2.OtpVerifyDialog;

import java.util.Collection;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

// kind selects which screen or dialog the target is and how the response is applied to it
public final class ResponseCallback extends ApiCallback {
    /**
     * Selects the branch in all three handlers and must match the runtime type of target, since
     * each branch casts it unchecked. 0 is AIOActivity, 1 AddCashActivity, 2 AddCashActivity2, 3
     * AllGamesActivity, 4 GLPokerEltaTixActivity, 5 LoyaltyProgramActivity, 6
     * WithdrawalTransactionsActivity, 7 WebViewFragment, 8 ReferEarnFragment, 9 WalletFragment1,
     * 10 TransactionHistory, 11 OtpVerifyDialog.
     */
    public final int kind;
    /**
     * The screen instance that every handler casts and changes. If its runtime type does not match
     * kind, the first handler that runs throws ClassCastException at the cast.
     */
    public final Object target;

    public ResponseCallback(Object target, Context context, int kind) {
        // Passes a fixed 0 to ApiCallback whatever kind is; kind is held only in this class.
        super(context, 0);
        this.kind = kind;
        this.target = target;
    }

    /**
     * Branches 0 and 10 separate 2xx, 401 and other codes, and most other branches apply a body
     * only after isSuccessful. UI steps placed before those checks, such as hiding shimmers or
     * dismissing dialogs, run for every response that reaches this method.
     */
    @Override
    public final void onSuccessResponse(Response response) {
        switch(this.kind) {
            case 0: {
                // Kind 0 handles a token refresh. A 2xx reply saves the access token, username and
                // user id against the AIOActivity and logs an auto sign-in. A 401 logs the user
                // out, and any other code is only written to the debug log.
                int serverCode = response.code();
                if (response.isSuccessful()) {
                    AIOActivity aioActivity = (AIOActivity)this.target;
                    AppLogger.log("com.dranono.games.AIOActivity", "getRegisterLoginApiCall Success");
                    Log.d("com.dranono.games.AIOActivity", "getRegisterLoginApiCall Success");
                    AIORefreshTokenResponseData tokenData = (AIORefreshTokenResponseData)response.body();
                    AIOApplication.saveAuthToken(aioActivity, tokenData.getmServerAccessToken());
                    AIOApplication.saveUsername(aioActivity, tokenData.getmUsername());
                    AIOApplication.saveUserId(aioActivity, tokenData.getmUserId());
                    AIOApplication.logLogin(aioActivity, "Auto SignIn");
                } else if (serverCode == 401) {
                    ((AIOActivity)this.target).logoutUser();
                } else {
                    Log.d("com.dranono.games.AIOActivity", "getRegisterLoginApiCall UnSuccessfull - ");
                }
                break;
            }
            case 1:
                if (response.isSuccessful()) {
                    AddCashActivity addCashActivity = (AddCashActivity)this.target;
                    // The balance body is kept on the activity so its own code can read it later.
                    // The three amounts are persisted using the activity's activity field as the
                    // context.
                    addCashActivity.balanceResponseData = (JoshFetchBalanceResponseData)response.body();
                    AIOApplication.saveCurrentBalance(addCashActivity.balanceResponseData.getmCurrentBalanceBonusSum(), addCashActivity.activity);
                    AIOApplication.saveBonusMoney(addCashActivity.balanceResponseData.getmTotalBonus(), addCashActivity.activity);
                    AIOApplication.saveCashMoney(addCashActivity.balanceResponseData.getmTotalCash(), addCashActivity.activity);
                    addCashActivity.balanceResponseData.getNumDeposits();
                    }
                break;
            case 2:
                // Same as kind 1, but it writes to AddCashActivity2's balanceResponse field.
                if (response.isSuccessful()) {
                    AddCashActivity2 addCashActivity2 = (AddCashActivity2)this.target;
                    addCashActivity2.balanceResponse = (JoshFetchBalanceResponseData)response.body();
                    AIOApplication.saveCurrentBalance(addCashActivity2.balanceResponse.getmCurrentBalanceBonusSum(), addCashActivity2.activity);
                    AIOApplication.saveBonusMoney(addCashActivity2.balanceResponse.getmTotalBonus(), addCashActivity2.activity);
                    AIOApplication.saveCashMoney(addCashActivity2.balanceResponse.getmTotalCash(), addCashActivity2.activity);
                    addCashActivity2.balanceResponse.getNumDeposits();
                    }
                break;
            case 3:
                if (response.isSuccessful()) {
                    AllGamesActivity allGamesActivity = (AllGamesActivity)this.target;
                    // The body is appended to gamesList, not swapped in, so a second response adds
                    // its games after those already listed. notifyDataSetChanged makes the adapter
                    // redraw with the new rows.
                    allGamesActivity.gamesList.addAll((Collection)response.body());
                    allGamesActivity.gamesAdapter.notifyDataSetChanged();
                    }
                break;
            case 4:
                GLPokerEltaTixActivity glPokerEltaTixActivity = (GLPokerEltaTixActivity)this.target;
                // The progress dialog closes before the status check, so it is dismissed for every
                // code that reaches this branch, including non-2xx.
                glPokerEltaTixActivity.dismissProgressDialog();
                if (response.isSuccessful()) {
                    PokerGameUrlResponse pokerGameUrlResponse = (PokerGameUrlResponse)response.body();
                    if (pokerGameUrlResponse != null) {
                        // Only a non-null, non-empty URL is stored in the shared
                        // AIOApplication.pokerGameUrl, and then setupWebView is called. An empty
                        // or missing URL leaves that shared value as it was and shows an error
                        // toast instead.
                        if (pokerGameUrlResponse.getUrl() != null && !pokerGameUrlResponse.getUrl().isEmpty()) {
                            AIOApplication.pokerGameUrl = pokerGameUrlResponse;
                            glPokerEltaTixActivity.setupWebView();
                        } else {
                            AIOApplication.showErrorToast(glPokerEltaTixActivity.activity, glPokerEltaTixActivity.getString(StringResources.url_null_empty));
                        }
                    } else {
                        AIOApplication.showErrorToast(glPokerEltaTixActivity.activity, glPokerEltaTixActivity.activity.getResources().getString(StringResources.something_went_wromg));
                        }
                    }
                break;
            case 5:
                LoyaltyProgramActivity loyaltyProgramActivity = (LoyaltyProgramActivity)this.target;
                // The shimmer stops on every response, but the slider and error text change only
                // after a 2xx.
                loyaltyProgramActivity.shimmerLayout.stopShimmer();
                loyaltyProgramActivity.shimmerLayout.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    loyaltyProgramActivity.privilegesSlider.setVisibility(View.VISIBLE);
                    loyaltyProgramActivity.errorText.setVisibility(View.GONE);
                    loyaltyProgramActivity.privileges = (List)response.body();
                    // An empty privileges list shows errorText in place of an empty pager.
                    if (loyaltyProgramActivity.privileges.size() > 0) {
                        ContentPagerAdapter contentPagerAdapter = new ContentPagerAdapter(loyaltyProgramActivity.getSupportFragmentManager(), loyaltyProgramActivity.activity, loyaltyProgramActivity.privileges);
                        loyaltyProgramActivity.privilegesSlider.setAdapter(contentPagerAdapter);
                        LoyaltyProfileData loyaltyProfileData = AIOApplication.loyaltyProfile;
                        // The level is shifted down by one for the pager index, so loyalty level 3
                        // selects item 2. A level of 0 or a null cached profile leaves the current
                        // item unchanged.
                        if (loyaltyProfileData != null && loyaltyProfileData.getLoyaltylevel() != 0) {
                            loyaltyProgramActivity.privilegesSlider.setCurrentItem(loyaltyProfileData.getLoyaltylevel() - 1);
                            }
                    } else {
                        loyaltyProgramActivity.privilegesSlider.setVisibility(View.GONE);
                        loyaltyProgramActivity.errorText.setVisibility(View.VISIBLE);
                        }
                }
                break;
            case 6:
                WithdrawalTransactionsActivity withdrawalTransactionsActivity = (WithdrawalTransactionsActivity)this.target;
                withdrawalTransactionsActivity.shimmerLayout.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    JoshWithdrawalTransactionsResponseData withdrawalTransactionsResponseData = (JoshWithdrawalTransactionsResponseData)response.body();
                    // Withdrawal rows are appended to the existing items list.
                    withdrawalTransactionsActivity.items.addAll(withdrawalTransactionsResponseData.getmWithdrawalTxns());
                    }
                // A new adapter and layout manager are built on every response, including non-2xx
                // ones. In that case the list shows whatever items it already held.
                withdrawalTransactionsActivity.adapter = new WithdrawalHistoryAdapter(withdrawalTransactionsActivity.activity, withdrawalTransactionsActivity.items, false, 1);
                withdrawalTransactionsActivity.historyRecyclerView.setHasFixedSize(true);
                withdrawalTransactionsActivity.historyRecyclerView.setLayoutManager(new LinearLayoutManager(withdrawalTransactionsActivity.activity));
                withdrawalTransactionsActivity.historyRecyclerView.setAdapter(withdrawalTransactionsActivity.adapter);
                break;
            case 7:
                WebViewFragment webViewFragment = (WebViewFragment)this.target;
                // refreshHostActivity runs first for every response that reaches this branch,
                // whatever the status code.
                WebViewFragment.refreshHostActivity(webViewFragment);

                if (response.isSuccessful()) {
                    PokerGameUrlResponse pokerGameUrlResponse = (PokerGameUrlResponse)response.body();
                    if (pokerGameUrlResponse != null) {
                        if (pokerGameUrlResponse.getUrl() != null && !pokerGameUrlResponse.getUrl().isEmpty()) {
                            webViewFragment.url = pokerGameUrlResponse.getUrl();
                            WebViewFragment.setupWebView(webViewFragment);
                        } else {
                            // An empty URL still calls setupWebView, with url set to "". This
                            // differs from kind 4, which skips web view setup in that case.
                            webViewFragment.url = "";
                            WebViewFragment.setupWebView(webViewFragment);
                            AIOApplication.showErrorToast(webViewFragment.context, webViewFragment.getString(StringResources.url_null_empty));
                            }
                    } else {
                        webViewFragment.url = "";
                        WebViewFragment.setupWebView(webViewFragment);
                        AIOApplication.showErrorToast(webViewFragment.context, webViewFragment.context.getResources().getString(StringResources.something_went_wromg));
                        }
                }
                break;
            case 8:
                ReferEarnFragment referEarnFragment = (ReferEarnFragment)this.target;
                // This branch shows the content and reads the body without checking isSuccessful.
                // Retrofit gives a null body for non-2xx codes, and a null body leaves the
                // previous coupon and bonus texts unchanged.
                ReferEarnFragment.showContent(referEarnFragment);
                referEarnFragment.referData = (AioReferAFriendResponseData)response.body();
                if (referEarnFragment.referData != null) {
                    referEarnFragment.couponCodeText.setText(referEarnFragment.referData.getReferralCode());
                    // The format string receives the buddy bonus first and then the bonus, so its
                    // placeholders are filled in that order.
                    referEarnFragment.bonusDescText.setText(String.format(referEarnFragment.context.getResources().getString(StringResources.refer_earn_bonus_txt), referEarnFragment.referData.getBuddyBonus(), referEarnFragment.referData.getBonus()));
                    }
                break;
            case 9:
                WalletFragment1 walletFragment = (WalletFragment1)this.target;
                WalletFragment1.showBalanceValues(walletFragment);
                if (response.isSuccessful()) {
                    JoshFetchBalanceResponseData balanceResponse = (JoshFetchBalanceResponseData)response.body();
                    // Each label is the rupee_sign string, a space, and the raw value. For
                    // example, if getmCurrentBalanceBonusSum returns 250, the label reads the sign
                    // followed by " 250".
                    walletFragment.totalCashBalanceValue.setText(walletFragment.context.getResources().getString(StringResources.rupee_sign) + " " + balanceResponse.getmCurrentBalanceBonusSum());
                    walletFragment.bonusEarnedValue.setText(walletFragment.context.getResources().getString(StringResources.rupee_sign) + " " + balanceResponse.getmTotalBonus());
                    walletFragment.instantCashValue.setText(walletFragment.context.getResources().getString(StringResources.rupee_sign) + " " + balanceResponse.getInstantBonus());
                    // The deposit label uses getmCurrrentBalance, while the cash amount persisted
                    // below uses getmTotalCash.
                    walletFragment.depositCashValue.setText(walletFragment.context.getResources().getString(StringResources.rupee_sign) + " " + balanceResponse.getmCurrrentBalance());
                    walletFragment.winningCashValue.setText(walletFragment.context.getResources().getString(StringResources.rupee_sign) + " " + balanceResponse.getmWinningCash());
                    // Persists the same three amounts as kinds 1 and 2, with the fragment's
                    // context.
                    AIOApplication.saveCurrentBalance(balanceResponse.getmCurrentBalanceBonusSum(), walletFragment.context);
                    AIOApplication.saveBonusMoney(balanceResponse.getmTotalBonus(), walletFragment.context);
                    AIOApplication.saveCashMoney(balanceResponse.getmTotalCash(), walletFragment.context);
                    }
                break;
            case 10: {
                // Mirrors kind 0 for TransactionHistory, using its host field as the context for
                // saving credentials and logging the sign-in.
                int serverCode = response.code();
                if (response.isSuccessful()) {
                    TransactionHistory transactionHistory = (TransactionHistory)this.target;
                    AppLogger.log("com.dranono.games.transaction.TransactionHistory", "getRegisterLoginApiCall Success");
                    Log.d("com.dranono.games.transaction.TransactionHistory", "getRegisterLoginApiCall Success");
                    AIORefreshTokenResponseData tokenData = (AIORefreshTokenResponseData)response.body();
                    AIOApplication.saveAuthToken(transactionHistory.host, tokenData.getmServerAccessToken());
                    AIOApplication.saveUsername(transactionHistory.host, tokenData.getmUsername());
                    AIOApplication.saveUserId(transactionHistory.host, tokenData.getmUserId());
                    AIOApplication.logLogin(transactionHistory.host, "Auto SignIn");
                } else if (serverCode == 401) {
                    ((TransactionHistory)this.target).logoutUser();
                } else {
                    Log.d("com.dranono.games.transaction.TransactionHistory", "getRegisterLoginApiCall UnSuccessfull - ");
                    }
                break;
            }
            default:
                // Reached by kind 11 and by any kind outside 0 to 10, all of which are cast to
                // OtpVerifyDialog.
                if (response.isSuccessful()) {
                    OtpVerifyDialog otpVerifyDialog = (OtpVerifyDialog)this.target;
                    Activity activity = otpVerifyDialog.activity;
                    // The order is: close the shared progress dialog held by AIOApplication, close
                    // the OTP dialog if it exists, then notify the listener if one is set.
                    AIOApplication.dismissProgressDialog();

                    Dialog dialog = otpVerifyDialog.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                        }

                    DismissListener otpSource = otpVerifyDialog.listener;
                    if (otpSource != null) {
                        otpSource.handleResult();
                        }

                    Context context = otpVerifyDialog.activity;
                    // The success message is shown through the same showErrorToast helper that the
                    // error paths use.
                    AIOApplication.showErrorToast(context, context.getString(StringResources.email_verified_successfully));
                    }
        }

    }

    /**
     * Kinds 1, 2 and 3 have no branch here, so an error response for them changes no state.
     */
    @Override
    public final void onErrorResponse(Response response) {
        switch(this.kind) {
            case 0:
                if (response.code() == 401) {
                    ((AIOActivity)this.target).logoutUser();
                    }
                break;
            case 4:
                GLPokerEltaTixActivity glPokerEltaTixActivity = (GLPokerEltaTixActivity)this.target;
                glPokerEltaTixActivity.dismissProgressDialog();
                String errorMsg = "";
                // A 403 shows the fixed state_restriction_cash_blocked message. Other codes prefer
                // the message that ApiErrorParser extracts, and fall back to server_not_responding
                // when parsing yields null.
                if (response != null && response.code() == 403) {
                    AIOApplication.showErrorToast(glPokerEltaTixActivity.activity, glPokerEltaTixActivity.getString(StringResources.state_restriction_cash_blocked));
                } else {
                    AIOErrorResponse errorResponse = ApiErrorParser.parseError(response);
                    if (errorResponse != null) {
                        errorMsg = errorResponse.getmMessage();
                    } else {
                        errorMsg = glPokerEltaTixActivity.getResources().getString(StringResources.server_not_responding);
                        }
                    AIOApplication.showErrorToast(glPokerEltaTixActivity.activity, errorMsg);
                    }
                break;
            case 5:
                LoyaltyProgramActivity loyaltyProgramActivity = (LoyaltyProgramActivity)this.target;
                loyaltyProgramActivity.shimmerLayout.stopShimmer();
                loyaltyProgramActivity.shimmerLayout.setVisibility(View.GONE);
                // Leaves the screen in the same state as an empty privileges list does in
                // onSuccessResponse.
                loyaltyProgramActivity.privilegesSlider.setVisibility(View.GONE);
                loyaltyProgramActivity.errorText.setVisibility(View.VISIBLE);
                break;
            case 6:
                ((WithdrawalTransactionsActivity)this.target).shimmerLayout.setVisibility(View.GONE);
                break;
            case 7:
                WebViewFragment webViewFragment = (WebViewFragment)this.target;
                WebViewFragment.refreshHostActivity(webViewFragment);
                String errorMessage = "";
                // Follows the same 403 and parsed-message logic as kind 4, but uses the
                // state_restriction string and shows the toast on the fragment's context.
                if (response != null && response.code() == 403) {
                    AIOApplication.showErrorToast(webViewFragment.context, webViewFragment.getString(StringResources.state_restriction));
                } else {
                    AIOErrorResponse errorResponse = ApiErrorParser.parseError(response);
                    if (errorResponse != null) {
                        errorMessage = errorResponse.getmMessage();
                    } else {
                        errorMessage = webViewFragment.getResources().getString(StringResources.server_not_responding);
                        }
                    AIOApplication.showErrorToast(webViewFragment.context, errorMessage);
                    }
                break;
            case 8:
                // Kinds 8 and 9 only restore their content views, so earlier values stay on
                // screen.
                ReferEarnFragment.showContent((ReferEarnFragment)this.target);
                break;
            case 9:
                WalletFragment1.showBalanceValues((WalletFragment1)this.target);
                break;
            case 10:
                if (response.code() == 401) {
                    ((TransactionHistory)this.target).logoutUser();
                    }
                break;
            case 11:
                OtpVerifyDialog otpVerifyDialog = (OtpVerifyDialog)this.target;
                // Unlike the success path, the listener is not notified and no toast appears; only
                // the two dialogs close.
                AIOApplication.dismissProgressDialog();

                Dialog dialog = otpVerifyDialog.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                    }
        }

    }

    /**
     * Called when no HTTP response arrived at all, so there is no status code to inspect.
     */
    @Override
    public final void onFailure(Call call, Throwable error) {
        switch(this.kind) {
            case 0:
                // Only the localized exception message is logged, with no logout and no UI change.
                Log.d("com.dranono.games.AIOActivity", "getRegisterLoginApiCall UnSuccessfull - " + error.getLocalizedMessage());
                break;
            // Kind 3 ignores failures, so the games list stays as it was.
            case 3:
                break;
            case 4:
                GLPokerEltaTixActivity glPokerEltaTixActivity = (GLPokerEltaTixActivity)this.target;
                glPokerEltaTixActivity.dismissProgressDialog();
                // Uses the server_not_responding_title string, unlike the error path, which uses
                // server_not_responding.
                AIOApplication.showErrorToast(glPokerEltaTixActivity.activity, glPokerEltaTixActivity.activity.getResources().getString(StringResources.server_not_responding_title));
                break;
            case 5:
                LoyaltyProgramActivity loyaltyProgramActivity = (LoyaltyProgramActivity)this.target;
                loyaltyProgramActivity.shimmerLayout.stopShimmer();
                loyaltyProgramActivity.shimmerLayout.setVisibility(View.GONE);
                loyaltyProgramActivity.privilegesSlider.setVisibility(View.GONE);
                loyaltyProgramActivity.errorText.setVisibility(View.VISIBLE);
                break;
            case 6:
                ((WithdrawalTransactionsActivity)this.target).shimmerLayout.setVisibility(View.GONE);
                break;
            case 7:
                WebViewFragment webViewFragment = (WebViewFragment)this.target;
                // Refreshes the host activity as the other two handlers do, but leaves url and the
                // web view untouched.
                WebViewFragment.refreshHostActivity(webViewFragment);
                AIOApplication.showErrorToast(webViewFragment.context, webViewFragment.context.getResources().getString(StringResources.server_not_responding_title));
                break;
            case 8:
                // Failure restores the content views exactly as an error response does.
                ReferEarnFragment.showContent((ReferEarnFragment)this.target);
                break;
            case 9:
                WalletFragment1.showBalanceValues((WalletFragment1)this.target);
                break;
            case 10:
                // Mirrors kind 0's failure logging, under the TransactionHistory tag.
                Log.d("com.dranono.games.transaction.TransactionHistory", "getRegisterLoginApiCall UnSuccessfull - " + error.getLocalizedMessage());
                break;
            case 11:
                OtpVerifyDialog otpVerifyDialog = (OtpVerifyDialog)this.target;
                // Only the shared progress dialog closes; the OTP dialog itself stays open.
                AIOApplication.dismissProgressDialog();
                break;
            default:
                // Kinds 1 and 2, and any kind outside 0 to 11, use ApiCallback's own failure
                // handling.
                super.onFailure(call, error);
        }

    }
}
