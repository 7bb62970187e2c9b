/*
 * Handles the response to a request for a poker game URL started from one of two lobby screens,
 * picking the screen by mode: 0 means the stored activity is an AllGamesActivity, any other value
 * a WDLobbyActivity. Each outcome first dismisses that screen's progress dialog. It then either
 * shows an error toast or, given a non-empty URL, opens PokerEltaTixActivity with the URL and the
 * game name as extras. The two branches of every method do the same work and differ only in the
 * cast and in which AppCompatActivity field (activity or lobbyActivity) they use as context.
 */
package app.callbacks;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.dranono.games.AIOActivity;
import com.dranono.games.AllGamesActivity;
import com.dranono.games.PokerEltaTixActivity;
import com.dranono.games.WDLobbyActivity;
import com.dranono.games.model.AIOErrorResponse;
import com.dranono.games.model.PokerGameUrlResponse;
import com.dranono.games.util.AIOApplication;

import retrofit2.Call;
import retrofit2.Response;

import errors.ApiErrorParser;
import network.ApiCallback;

public final class GameLobbyCallback extends ApiCallback {
    // 0 handles AllGamesActivity, anything else WDLobbyActivity.
    public final int mode;
    /**
     * Cast in every handler to the screen type chosen by mode, so it must match mode or the cast
     * throws ClassCastException.
     */
    public final AIOActivity activity;
    /**
     * Passed through unchanged as the poker_game_name extra of the launched game screen.
     */
    public final String gameName;

    /**
     * aioActivity is kept for the handlers, while contextActivity is only handed to ApiCallback.
     */
    public GameLobbyCallback(AIOActivity aioActivity, AIOActivity contextActivity, String gameName, int mode) {
        super(contextActivity, 0);
        this.mode = mode;
        this.activity = aioActivity;
        this.gameName = gameName;
    }

    @Override // network.ApiCallback
    public final void onFailure(Call call, Throwable th) {
        int i = this.mode;
        AIOActivity aioActivity = this.activity;
        // Any transport failure shows the same server_not_responding_title toast on either screen.
        switch (i) {
            case 0:
                AllGamesActivity allGamesActivity = (AllGamesActivity) aioActivity;
                allGamesActivity.dismissProgressDialog();
                AppCompatActivity appCompatActivity2 = allGamesActivity.activity;
                AIOApplication.showErrorToast(appCompatActivity2, appCompatActivity2.getResources().getString(StringResources.server_not_responding_title));
                return;
            default:
                WDLobbyActivity wdLobbyActivity = (WDLobbyActivity) aioActivity;
                wdLobbyActivity.dismissProgressDialog();
                AppCompatActivity appCompatActivity3 = wdLobbyActivity.lobbyActivity;
                AIOApplication.showErrorToast(appCompatActivity3, appCompatActivity3.getResources().getString(StringResources.server_not_responding_title));
                return;
        }
    }

    @Override // network.ApiCallback
    public final void onErrorResponse(Response response) {
        int i = this.mode;
        AIOActivity aioActivity = this.activity;
        switch (i) {
            case 0:
                AllGamesActivity allGamesActivity = (AllGamesActivity) aioActivity;
                allGamesActivity.dismissProgressDialog();
                // A 403 shows state_restriction instead of parsing the body; a null response skips
                // this check and goes straight to parsing.
                if (response != null && response.code() == 403) {
                    AIOApplication.showErrorToast(allGamesActivity.activity, allGamesActivity.getString(StringResources.state_restriction));
                    return;
                }
                // When the body parses, its mMessage is shown as returned; only a null parse
                // result uses the server_not_responding text.
                AIOErrorResponse parseError = ApiErrorParser.parseError(response);
                String concat = parseError != null ? parseError.getmMessage()
                        : allGamesActivity.getResources().getString(StringResources.server_not_responding);
                AIOApplication.showErrorToast(allGamesActivity.activity, concat);
                return;
            default:
                // Same handling as mode 0, using the lobby screen's lobbyActivity as toast
                // context.
                WDLobbyActivity wdLobbyActivity = (WDLobbyActivity) aioActivity;
                wdLobbyActivity.dismissProgressDialog();
                if (response != null && response.code() == 403) {
                    AIOApplication.showErrorToast(wdLobbyActivity.lobbyActivity, wdLobbyActivity.getString(StringResources.state_restriction));
                    return;
                }
                AIOErrorResponse parseError2 = ApiErrorParser.parseError(response);
                String concat2 = parseError2 != null ? parseError2.getmMessage()
                        : wdLobbyActivity.getResources().getString(StringResources.server_not_responding);
                AIOApplication.showErrorToast(wdLobbyActivity.lobbyActivity, concat2);
                return;
        }
    }

    @Override // network.ApiCallback
    public final void onSuccessResponse(Response response) {
        int i = this.mode;
        String str = this.gameName;
        AIOActivity aioActivity = this.activity;
        switch (i) {
            case 0:
                AllGamesActivity allGamesActivity = (AllGamesActivity) aioActivity;
                allGamesActivity.dismissProgressDialog();
                // Checks run in order: an unsuccessful response does nothing further, a null body
                // gives something_went_wromg, a null or empty URL gives url_null_empty, and only a
                // non-empty URL launches the game screen.
                if (response.isSuccessful()) {
                    PokerGameUrlResponse body = (PokerGameUrlResponse) response.body();
                    if (body != null) {
                        if (body.getUrl() == null || body.getUrl().isEmpty()) {
                            AIOApplication.showErrorToast(allGamesActivity.activity, allGamesActivity.getString(StringResources.url_null_empty));
                            return;
                        }
                        // The dialog is already dismissed above, so launching the game leaves no
                        // progress dialog on the lobby behind it.
                        Intent intent = new Intent(allGamesActivity.activity, PokerEltaTixActivity.class);
                        intent.putExtra("aio_pokergameurl", body.getUrl());
                        intent.putExtra("poker_game_name", str);
                        AIOApplication.startActivityNoAnimation(allGamesActivity.activity, intent);
                        return;
                    }
                    AppCompatActivity appCompatActivity4 = allGamesActivity.activity;
                    AIOApplication.showErrorToast(appCompatActivity4, appCompatActivity4.getResources().getString(StringResources.something_went_wromg));
                    return;
                }
                return;
            default:
                // Keep in step with mode 0: both branches apply the same checks, extras and launch
                // call.
                WDLobbyActivity wdLobbyActivity = (WDLobbyActivity) aioActivity;
                wdLobbyActivity.dismissProgressDialog();
                if (response.isSuccessful()) {
                    PokerGameUrlResponse body2 = (PokerGameUrlResponse) response.body();
                    if (body2 != null) {
                        if (body2.getUrl() == null || body2.getUrl().isEmpty()) {
                            AIOApplication.showErrorToast(wdLobbyActivity.lobbyActivity, wdLobbyActivity.getString(StringResources.url_null_empty));
                            return;
                        }
                        Intent intent2 = new Intent(wdLobbyActivity.lobbyActivity, PokerEltaTixActivity.class);
                        intent2.putExtra("aio_pokergameurl", body2.getUrl());
                        intent2.putExtra("poker_game_name", str);
                        AIOApplication.startActivityNoAnimation(wdLobbyActivity.lobbyActivity, intent2);
                        return;
                    }
                    AppCompatActivity appCompatActivity7 = wdLobbyActivity.lobbyActivity;
                    AIOApplication.showErrorToast(appCompatActivity7, appCompatActivity7.getResources().getString(StringResources.something_went_wromg));
                    return;
                }
                return;
        }
    }
}
