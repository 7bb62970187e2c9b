package app.callbacks;

import android.view.View;

import com.dranono.games.ApiCalls.AIOServicesInterface;
import com.dranono.games.WDLobbyActivity;
import com.dranono.games.model.FantasyAllPromotionsResponseData;
import com.dranono.games.util.AIOApplication;

import network.RetrofitClient;

/**
 * The lobby's spin button: marks the spin as running, disables the button and redeems the wheel
 * promotion. PromotionsCallback turns the wheel to the rewarded segment, or resets it on error.
 */
public final class SpinClickListener implements View.OnClickListener {

    public final Object activity;
    public final FantasyAllPromotionsResponseData promotion;

    public SpinClickListener(Object activity, FantasyAllPromotionsResponseData promotion) {
        this.activity = activity;
        this.promotion = promotion;
    }

    @Override
    public void onClick(View view) {
        WDLobbyActivity lobby = (WDLobbyActivity) activity;
        lobby.spinInProgress = true;
        lobby.spinButton.setEnabled(false);
        String apiKey = lobby.getResources().getString(StringResources.aoi_server_api_key);
        String authToken = AIOApplication.getAuthToken(lobby.lobbyActivity);
        AIOServicesInterface api = RetrofitClient.getClient().create(AIOServicesInterface.class);
        api.redeemPromotions(apiKey, authToken, promotion.getmPromoType(), promotion.getmPromoId())
                .enqueue(new PromotionsCallback(this));
    }
}
