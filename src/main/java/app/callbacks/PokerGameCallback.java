/*
 * Retrofit callback for the poker game URL request. Both branches of every method perform the same
 * steps, each on its own activity's fields. The progress dialog is dismissed first on every
 * outcome. A success with a non-empty URL starts PokerEltaTixActivity. A missing URL or empty
 * body, a 403, any other error, and a network failure each lead to a different error toast.
 */
package app.callbacks;

import android.content.Intent;

import com.dranono.games.AIOActivity;
import com.dranono.games.AllGamesActivity;
import com.dranono.games.PokerEltaTixActivity;
import com.dranono.games.WDLobbyActivity;
import com.dranono.games.model.AIOErrorResponse;
import com.dranono.games.model.PokerGameUrlResponse;
import com.dranono.games.util.AIOApplication;

import network.ApiCallback;
import errors.ApiErrorParser;
import retrofit2.Call;
import retrofit2.Response;

// Opens the poker game web view; mode 0 is used from AllGamesActivity, any other mode from WDLobbyActivity.
public final class PokerGameCallback extends ApiCallback {

    public final int mode;
    /**
     * It is cast to AllGamesActivity or WDLobbyActivity according to mode, so a mismatched pair
     * throws ClassCastException on the first callback.
     */
    public final AIOActivity activity;
    /**
     * Used only as the poker_game_name extra on the launched game screen.
     */
    public final String gameName;

    /**
     * activityRef is the screen that is updated. poker is only passed to the ApiCallback
     * constructor together with 0.
     */
    public PokerGameCallback(AIOActivity activityRef, AIOActivity poker, String pokerGameName, int action) {
        super(poker, 0);
        this.mode = action;
        this.activity = activityRef;
        this.gameName = pokerGameName;
    }

    @Override
    public final void onErrorResponse(Response response) {
        switch (mode) {
            case 0: {
                AllGamesActivity allGames = (AllGamesActivity) activity;
                AllGamesActivity aioactivity = allGames.activity;
                // Dismissing before any branch means the dialog closes whatever the error turns
                // out to be.
                allGames.dismissProgressDialog();
                // The null check guards the call to code(). Status 403 gets the fixed
                // state-restriction message, and every other code goes to the error parser.
                if (response != null && response.code() == 403) {
                    AIOApplication.showErrorToast(allGames.activity, allGames.getString(StringResources.state_restriction));
                } else {
                    AIOErrorResponse aioErrorResponse = ApiErrorParser.parseError(response);
                    // When the body cannot be parsed into an AIOErrorResponse, the
                    // server_not_responding text is shown instead.
                    String errorMessage = aioErrorResponse != null
                            ? aioErrorResponse.getmMessage()
                            : allGames.getResources().getString(StringResources.server_not_responding);
                    AIOApplication.showErrorToast(allGames.activity, errorMessage);
                }
                break;
            }
            default: {
                WDLobbyActivity allGames = (WDLobbyActivity) activity;
                WDLobbyActivity aioactivity = allGames.activityRef;
                // This branch repeats mode 0 step for step, but its toasts use activityRef.
                allGames.dismissProgressDialog();
                if (response != null && response.code() == 403) {
                    AIOApplication.showErrorToast(allGames.activityRef, allGames.getString(StringResources.state_restriction));
                } else {
                    AIOErrorResponse aioErrorResponse = ApiErrorParser.parseError(response);
                    String errorMessage = aioErrorResponse != null
                            ? aioErrorResponse.getmMessage()
                            : allGames.getResources().getString(StringResources.server_not_responding);
                    AIOApplication.showErrorToast(allGames.activityRef, errorMessage);
                }
                break;
            }
        }
    }

    @Override
    public final void onSuccessResponse(Response response) {
        switch (mode) {
            case 0: {
                AllGamesActivity allGames = (AllGamesActivity) activity;
                AllGamesActivity aioactivity = allGames.activity;
                allGames.dismissProgressDialog();
                // A non-success status reaching this method only dismisses the dialog, with no
                // toast.
                if (response.isSuccessful()) {
                    PokerGameUrlResponse getResult = (PokerGameUrlResponse) response.body();
                    if (getResult != null) {
                        String url = getResult.getUrl();
                        // A null or empty URL gets the url_null_empty toast. A missing body gets
                        // the generic error toast in the outer else.
                        if (url != null && !url.isEmpty()) {
                            Intent intent = new Intent(allGames.activity, PokerEltaTixActivity.class);
                            // The URL and game name travel to PokerEltaTixActivity under these
                            // two keys.
                            intent.putExtra("aio_pokergameurl", url);
                            intent.putExtra("poker_game_name", gameName);
                            AIOApplication.startActivityNoAnimation(allGames.activity, intent);
                        } else {
                            AIOApplication.showErrorToast(allGames.activity, allGames.getString(StringResources.url_null_empty));
                        }
                    } else {
                        AIOApplication.showErrorToast(allGames.activity, allGames.activity.getResources().getString(StringResources.something_went_wromg));
                    }
                }
                break;
            }
            default: {
                WDLobbyActivity allGames = (WDLobbyActivity) activity;
                WDLobbyActivity aioactivity = allGames.activityRef;
                allGames.dismissProgressDialog();
                if (response.isSuccessful()) {
                    PokerGameUrlResponse getResult = (PokerGameUrlResponse) response.body();
                    if (getResult != null) {
                        String url = getResult.getUrl();
                        // Same checks as mode 0, so the lobby only launches the game screen for a
                        // non-empty URL.
                        if (url != null && !url.isEmpty()) {
                            Intent intent = new Intent(allGames.activityRef, PokerEltaTixActivity.class);
                            intent.putExtra("aio_pokergameurl", url);
                            intent.putExtra("poker_game_name", gameName);
                            AIOApplication.startActivityNoAnimation(allGames.activityRef, intent);
                        } else {
                            AIOApplication.showErrorToast(allGames.activityRef, allGames.getString(StringResources.url_null_empty));
                        }
                    } else {
                        AIOApplication.showErrorToast(allGames.activityRef, allGames.activityRef.getResources().getString(StringResources.something_went_wromg));
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        switch (mode) {
            case 0: {
                AllGamesActivity allGames = (AllGamesActivity) activity;
                AllGamesActivity aioactivity = allGames.activity;
                allGames.dismissProgressDialog();
                // Network failures show the server_not_responding_title text, not the
                // server_not_responding text used for unparsable errors.
                AIOApplication.showErrorToast(allGames.activity, allGames.activity.getResources().getString(StringResources.server_not_responding_title));
                break;
            }
            default: {
                WDLobbyActivity allGames = (WDLobbyActivity) activity;
                WDLobbyActivity aioactivity = allGames.activityRef;
                // Mirrors mode 0, using activityRef for the toast and its resources.
                allGames.dismissProgressDialog();
                AIOApplication.showErrorToast(allGames.activityRef, allGames.activityRef.getResources().getString(StringResources.server_not_responding_title));
                break;
            }
        }
    }
}
