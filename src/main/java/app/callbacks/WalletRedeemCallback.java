/*
 * Handles the result of a redeem-code request on the wallet screen, and every outcome first
 * dismisses the progress dialog. A network failure shows a server-not-responding toast. A
 * successful response clears and hides the redeem input, shows the bonus popup, posts an
 * UPDATE_WALLET_BALANCE_AND_BONUS event on the default EventBus and fills in the win message. An
 * unsuccessful response shows the server's error message in red, or a fixed fallback text.
 */
package app.callbacks;

import android.view.View;
import androidx.appcompat.app.AppCompatActivity;

import com.dranono.games.AddCashActivity;
import com.dranono.games.WalletActivity;
import com.dranono.games.model.AIOErrorResponse;
import com.dranono.games.model.FantasyAllPromotionsResponseData;
import com.dranono.games.util.AIOApplication;

import errors.ApiErrorParser;
import org.greenrobot.eventbus.EventBus;
import events.AnalyticsEvent;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class WalletRedeemCallback implements Callback {
    public final WalletActivity activity;

    public WalletRedeemCallback(WalletActivity walletActivity) {
        this.activity = walletActivity;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable th) {
        WalletActivity walletActivity = this.activity;
        walletActivity.dismissProgressDialog();
        AppCompatActivity appCompatActivity = walletActivity.walletActivity;
        // The toast context and text come from the activity's walletActivity field rather than
        // from the WalletActivity itself.
        AIOApplication.showToast(appCompatActivity, appCompatActivity.getResources().getString(StringResources.server_not_responding));
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        WalletActivity walletActivity = this.activity;
        walletActivity.dismissProgressDialog();
        if (response.isSuccessful()) {
            walletActivity.hideKeyboard();
            // The redeem input and its error text are reset, so a later redeem starts empty.
            walletActivity.redeemCodeInput.setText("");
            walletActivity.invalidRedeemCodeText.setText("");
            walletActivity.invalidRedeemCodeText.setVisibility(View.GONE);
            walletActivity.redeemCodePopup.setVisibility(View.GONE);
            walletActivity.bonusPopup.setVisibility(View.VISIBLE);
            int flag = AddCashActivity.DEFAULT_FLAG;
            AnalyticsEvent event = new AnalyticsEvent("UPDATE_WALLET_BALANCE_AND_BONUS", "com.dranono.games.AddCashActivity");
            // Posted before the body is read, so the update is announced even if the body is null
            // or has no reward.
            EventBus.getDefault().post(event);
            FantasyAllPromotionsResponseData.PromotionReward body = (FantasyAllPromotionsResponseData.PromotionReward) response.body();
            // The message is set only for a nonzero reward; with a null body or a 0.0 reward the
            // bonus popup keeps whatever text it already had.
            if (body != null && body.getmRewardAmount() != 0.0d) {
                walletActivity.bonusAmountMessage.setText(body.winMessage());
            }
        } else {
            // parseError may give null, or a response without a message; both cases fall back to
            // the fixed text.
            AIOErrorResponse errorResponse = ApiErrorParser.parseError(response);
            if (errorResponse != null && errorResponse.getmMessage() != null) {
                walletActivity.invalidRedeemCodeText.setText(errorResponse.getmMessage());
            } else {
                walletActivity.invalidRedeemCodeText.setText("Invalid Redeem Code");
            }
            walletActivity.invalidRedeemCodeText.setTextColor(walletActivity.getResources().getColor(ColorIds.red_E6214E));
            walletActivity.invalidRedeemCodeText.setVisibility(View.VISIBLE);
        }
    }
}
