/*
 * Retrofit callback for redeeming a spin-wheel promotion, working on the WDLobbyActivity found in
 * holder.c. A successful response stores the reward on the lobby, finds the wheel slice whose
 * promotion id matches it, and starts the wheel turning towards that slice. The stored reward is
 * what BonusDisplayTask later reports. Every other outcome ends in WDLobbyActivity.resetSpinWheel
 * with a message.
 */
package app.callbacks;

import android.util.Log;

import androidx.appcompat.widget.c_2;

import com.dranono.games.SpinningLuckyWheel.VumePieView;
import com.dranono.games.WDLobbyActivity;
import com.dranono.games.model.AIOErrorResponse;
import com.dranono.games.model.FantasyAllPromotionsResponseData;
import com.dranono.games.util.AIOApplication;

import errors.ApiErrorParser;
import promotions.LobbyPromotionItem;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PromotionRedeemCallback implements Callback<FantasyAllPromotionsResponseData.PromotionReward> {

    public final c_2 holder;

    public PromotionRedeemCallback(c_2 holder) {
        this.holder = holder;
    }

    @Override
    public final void onResponse(Call<FantasyAllPromotionsResponseData.PromotionReward> call, Response<FantasyAllPromotionsResponseData.PromotionReward> response) {
        if (response.isSuccessful()) {
            // Expects a non-null body on a successful response, since it is both logged and
            // stored.
            Log.d(WDLobbyActivity.class.getName(), "redeemPromotions Success - " + response.body().toString());
            ((WDLobbyActivity)holder.c).promotionReward = response.body();

            // -1 stands for "no slice found" and sends the flow to the reset branch.
            int index = -1;

            // Find the wheel slice that matches the redeemed promotion
            for (int i = 0; i < ((WDLobbyActivity)holder.c).spinWheelItems.size(); i++) {
                // Ids are compared with == and the first match wins. For example, slice ids 7, 9,
                // 9 with a reward id of 9 give index 1.
                if (((LobbyPromotionItem) ((WDLobbyActivity)holder.c).spinWheelItems.get(i)).promotionId == ((WDLobbyActivity)holder.c).promotionReward.getmID()) {
                    index = i;
                    break;
                }
            }
            // A zero win value still spins the wheel; only a negative value or no matching slice
            // resets it.
            if (index >= 0 && ((WDLobbyActivity)holder.c).promotionReward.getSpinWinValue() >= 0) {
                WDLobbyActivity lobby = (WDLobbyActivity) holder.c;
                AIOApplication.onSpinStarted();
                VumePieView pieView = lobby.luckyWheelView.pieView;
                // Java's remainder keeps the sign of the dividend, so the second argument is -1, 0
                // or 1.
                pieView.rotateTo(index, new Random().nextInt() * 3 % 2, true);
                lobby.luckyWheelView.setRound(5);
                // setRound(5) is applied and spinStarted is set only after the rotation has been
                // requested.
                lobby.spinStarted = true;
            } else {
                WDLobbyActivity.resetSpinWheel((WDLobbyActivity)holder.c, "Some Problem!");
            }
        } else {
            AIOErrorResponse aioErrorResponse = ApiErrorParser.parseError(response);
            // The error path resets the wheel with the parsed server message, or a generic one if none was parsed.
            WDLobbyActivity.resetSpinWheel((WDLobbyActivity)holder.c, aioErrorResponse != null ? aioErrorResponse.getmMessage() : "Some Problem!");
        }
    }

    @Override
    public final void onFailure(Call<FantasyAllPromotionsResponseData.PromotionReward> call, Throwable t) {
        // The throwable's localized message may be null, and it is passed on to the reset as it
        // is.
        WDLobbyActivity.resetSpinWheel((WDLobbyActivity)holder.c, t.getLocalizedMessage());
    }
}
