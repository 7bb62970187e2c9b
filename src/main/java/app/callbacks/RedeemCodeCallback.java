/*
 * Retrofit callback for a redeem-code request on RedeemCodeActivity, which dismisses the progress
 * dialog first in every outcome. A successful response hides the keyboard, gives the code field a
 * green border and a success message, shows the popup, and posts an
 * UPDATE_WALLET_BALANCE_AND_BONUS event on the default EventBus. When the reward amount is
 * non-zero it also shows the win message. An error response gives the field a red border with the
 * server's message or a fallback, and a network failure shows a toast.
 */
package app.callbacks;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dranono.games.RedeemCodeActivity;
import com.dranono.games.model.AIOErrorResponse;
import com.dranono.games.model.FantasyAllPromotionsResponseData;
import com.dranono.games.util.AIOApplication;

import errors.ApiErrorParser;
import events.AnalyticsEvent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RedeemCodeCallback implements Callback {
    public final RedeemCodeActivity activity;

    public RedeemCodeCallback(RedeemCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        activity.dismissProgressDialog();
        // The local name shadows the field, so the toast below uses the AppCompatActivity held in
        // activity.activity.
        AppCompatActivity activity = this.activity.activity;
        AIOApplication.showToast(activity, activity.getResources().getString(StringResources.server_not_responding));
    }

    @Override
    public final void onResponse(Call call, Response response) {
        activity.dismissProgressDialog();
        AIOErrorResponse responseBody;
        FantasyAllPromotionsResponseData.PromotionReward data;

        if (response.isSuccessful()) {
            activity.hideKeyboard();
            activity.codeLayout.setBackground(activity.activity.getResources().getDrawable(DrawableIds.button_green_border_8));
            activity.invalidCodeText.setText("Coupon Code applied successfully");
            activity.invalidCodeText.setTextColor(activity.getResources().getColor(ColorIds.valid_green));
            activity.invalidCodeText.setVisibility(View.VISIBLE);
            activity.popupGroup.setVisibility(View.VISIBLE);
            int fantasyEvents = RedeemCodeActivity.DEFAULT_ID;
            AnalyticsEvent event = new AnalyticsEvent("UPDATE_WALLET_BALANCE_AND_BONUS", "com.dranono.games.RedeemCodeActivity");
            // Posting to the default EventBus hands the event to its registered subscribers;
            // nothing here waits for them.
            org.greenrobot.eventbus.EventBus.getDefault().post(event);
            data = (FantasyAllPromotionsResponseData.PromotionReward) response.body();

            // A null body or a zero reward amount leaves bonusAmountText as it was, while the
            // success styling above still applies.
            if (data != null && data.getmRewardAmount() != 0) {
                activity.bonusAmountText.setText(data.winMessage());
            }
        } else {
            // If ApiErrorParser returns null, or a body with no message, the fixed "Invalid Redeem
            // Code" text is shown instead.
            responseBody = ApiErrorParser.parseError(response);
            if (responseBody != null && responseBody.getmMessage() != null) {
                activity.invalidCodeText.setText(responseBody.getmMessage());
            } else {
                activity.invalidCodeText.setText("Invalid Redeem Code");
            }

            activity.invalidCodeText.setTextColor(activity.getResources().getColor(ColorIds.invalid_red));
            activity.invalidCodeText.setVisibility(View.VISIBLE);
            activity.codeLayout.setBackground(activity.activity.getResources().getDrawable(DrawableIds.button_red_border_invalid));
        }
    }
}
