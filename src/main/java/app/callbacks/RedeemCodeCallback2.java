/*
 * Retrofit callback for a redeem-code request from the wallet screen, which hides the loading
 * indicator first in every outcome. A successful response clears the input and error text, swaps
 * the redeem popup for the bonus popup and posts a balance-and-bonus update event. It also shows
 * the reward message when the amount is non-zero. An error response shows the server's message, or
 * a fixed fallback, in red; a network failure shows a long toast instead.
 */
package app.callbacks;

import android.view.View;

import com.dranono.games.AddCashActivity;
import com.dranono.games.WalletActivity;
import com.dranono.games.model.AIOErrorResponse;
import com.dranono.games.model.FantasyAllPromotionsResponseData;
import com.dranono.games.util.AIOApplication;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import errors.ApiErrorParser;
import events.AnalyticsEvent;
import org.greenrobot.eventbus.EventBus;

public final class RedeemCodeCallback2 implements Callback<FantasyAllPromotionsResponseData.PromotionReward> {
    public final WalletActivity activity;

    public RedeemCodeCallback2(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<FantasyAllPromotionsResponseData.PromotionReward> call, retrofit2.Response<FantasyAllPromotionsResponseData.PromotionReward> response) {
        WalletActivity context = activity.walletActivity;
        activity.hideLoading();

        if (response.isSuccessful()) {
            activity.onRedeemSuccess();
            activity.redeemCodeInput.setText("");
            activity.invalidRedeemCodeText.setText("");
            activity.invalidRedeemCodeText.setVisibility(View.GONE);
            activity.redeemCodePopup.setVisibility(View.GONE);
            activity.bonusPopup.setVisibility(View.VISIBLE);
            int code = AddCashActivity.defaultCode;
            // Posts on the default EventBus an event carrying the update name and the add-cash
            // activity's class name.
            EventBus.getDefault().post(new AnalyticsEvent("UPDATE_WALLET_BALANCE_AND_BONUS", "com.dranono.games.AddCashActivity"));
            FantasyAllPromotionsResponseData.PromotionReward bonusAmount = response.body();
            // A null body or a zero reward amount leaves the bonus message text as it was before.
            if (bonusAmount != null && bonusAmount.getmRewardAmount() != 0) {
                activity.bonusAmountMsgText.setText(bonusAmount.winMessage());
            }
        } else {
            // Both a null parse result and a null message fall back to the fixed "Invalid Redeem
            // Code" text.
            AIOErrorResponse errorResponse = ApiErrorParser.parseError(response);
            if (errorResponse != null && errorResponse.getmMessage() != null)
                activity.invalidRedeemCodeText.setText(errorResponse.getmMessage());
            else
                activity.invalidRedeemCodeText.setText("Invalid Redeem Code");
            activity.invalidRedeemCodeText.setTextColor(activity.getResources().getColor(ColorIds.red_E6214E));
            activity.invalidRedeemCodeText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        WalletActivity context = activity.walletActivity;
        activity.hideLoading();
        AIOApplication.showLongToast(activity.walletActivity, activity.walletActivity.getResources().getString(StringResources.server_not_responding));
    }
}
