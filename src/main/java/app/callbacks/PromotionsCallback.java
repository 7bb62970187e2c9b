/*
 * Handles the reply to a spin-wheel promotion request whose owner is a SpinClickListener. A
 * successful reply whose reward matches a wheel segment starts the wheel turning toward that
 * segment and marks the spin as pending. Every other outcome calls WDLobbyActivity.resetSpinWheel
 * with a message.
 */
package app.callbacks;

import android.util.Log;



import com.dranono.games.SpinningLuckyWheel.VumePieView;
import com.dranono.games.WDLobbyActivity;
import com.dranono.games.model.AIOErrorResponse;
import com.dranono.games.model.FantasyAllPromotionsResponseData;
import com.dranono.games.util.AIOApplication;

import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for the wheel promotion request. Every path casts owner.activity to WDLobbyActivity,
 * so anything else there throws ClassCastException.
 */
public final class PromotionsCallback implements Callback
{
    public final SpinClickListener owner;

    public PromotionsCallback(SpinClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // A transport failure passes the throwable's localized message on to resetSpinWheel.
        WDLobbyActivity.resetSpinWheel((WDLobbyActivity)owner.activity, t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            Log.d("com.dranono.games.WDLobbyActivity", "redeemPromotions Success - " + response.body().toString());
            ((WDLobbyActivity)owner.activity).wheelReward = (FantasyAllPromotionsResponseData.PromotionReward)response.body();
            // Searches the segments in order for the one whose id equals the reward's ID. Example:
            // segment ids 7, 12 and 30 with reward ID 12 stop the loop at i = 1.
            int i = 0;

            while(i < ((WDLobbyActivity)owner.activity).wheelItems.size()) {
                if (((WDLobbyActivity)owner.activity).wheelItems.get(i).id == ((WDLobbyActivity)owner.activity).wheelReward.getmID()) {
                    break;
                }

                ++i;
            }

            // no segment matches the rewarded promotion
            if (i == ((WDLobbyActivity)owner.activity).wheelItems.size()) {
                i = -1;
            }

            // A zero win value still spins the wheel. Only a missing segment or a negative value
            // resets it.
            if (i >= 0 && ((WDLobbyActivity)owner.activity).wheelReward.getSpinWinValue() >= 0.0) {
                WDLobbyActivity lobby = (WDLobbyActivity)owner.activity;
                VumePieView pieView = lobby.luckyWheel.pieView;
                // nextInt can be negative, the product wraps on overflow, and Java's % keeps the
                // sign of the dividend, so the third argument is -1, 0 or 1.
                pieView.rotateTo(i, true, new Random().nextInt() * 3 % 2);
                lobby.luckyWheel.setRound(5);
                lobby.spinPending = true;
            } else {
                WDLobbyActivity.resetSpinWheel((WDLobbyActivity)owner.activity, "Some Problem!");
            }
        } else {
            // If parsing gives null, the same generic message used above is passed on.
            AIOErrorResponse error = errors.ApiErrorParser.parseError(response);
            WDLobbyActivity.resetSpinWheel((WDLobbyActivity)owner.activity, error != null ? error.getmMessage() : "Some Problem!");
        }

    }
}
