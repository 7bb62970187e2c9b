/*
 * Retrofit callback for GameHistoryActivity that handles two different requests, chosen by mode.
 * Mode 0 handles a token refresh: a successful response stores the new access token, username and
 * user id through AIOApplication and logs an auto sign-in, and a 401 logs the user out. Any other
 * mode handles bet counts: it shows the count panel and fills nine text views with daily, monthly
 * and yearly counts for casino, live casino and sports. An error or failure in that mode hides the
 * panel instead.
 */
package app.callbacks;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.dranono.games.GameHistoryActivity;
import com.dranono.games.model.AIORefreshTokenResponseData;
import com.dranono.games.model.UserBetData;
import com.dranono.games.util.AIOApplication;

import logging.AppLogger;
import network.ApiCallback;

import retrofit2.Call;
import retrofit2.Response;

public final class GameHistoryCallback extends ApiCallback {
    public final int mode;
    public final GameHistoryActivity activity;

    public GameHistoryCallback(GameHistoryActivity activity, Context context, int mode) {
        super(context, 0);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(Response response) {

        switch (mode) {
            case 0:
                // Only 401 has an effect in mode 0; any other error code leaves the screen as it
                // is.
                int code = response.code();

                if (code == 401) {
                    activity.logoutUser();
                }
                break;
            default:
                activity.betCountLayout.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public final void onSuccessResponse(Response response) {

        switch (mode) {
            case 0: {
                int statusCode = response.code();

                // isSuccessful is checked again here, so a non-2xx response that reaches this
                // method still goes to the 401 check below.
                if (response.isSuccessful()) {
                    int defaultPage = GameHistoryActivity.DEFAULT_PAGE;
                    AppLogger.log("com.dranono.games.GameHistoryActivity", "getRegisterLoginApiCall token refreshed");
                    Log.d("com.dranono.games.GameHistoryActivity", "getRegisterLoginApiCall Success");

                    // The body is cast to the refresh type, so a mode 0 callback must only be
                    // queued on a call that returns AIORefreshTokenResponseData.
                    AIORefreshTokenResponseData regResponse = (AIORefreshTokenResponseData) response
                            .body();

                    String token = regResponse.getmServerAccessToken();
                    // The token, username and user id are saved before the login is recorded, so
                    // the recorded sign-in happens after the new session values are stored.
                    AIOApplication.saveAuthToken(activity.activity, token);

                    String username = regResponse.getmUsername();
                    AIOApplication.saveUsername(activity.activity, username);

                    int userId = regResponse.getmUserId();
                    AIOApplication.saveUserId(activity.activity, userId);

                    AIOApplication.logLogin(activity.activity, "Auto SignIn");
                } else {

                    // A 401 on the refresh logs the user out; any other status is only logged, and
                    // the stored token is left unchanged.
                    if (statusCode == 401) {
                        activity.logoutUser();
                    } else {
                        int defaultPage = GameHistoryActivity.DEFAULT_PAGE;
                        Log.d("com.dranono.games.GameHistoryActivity", "getRegisterLoginApiCall UnSuccessfull - ");
                    }
                }
                break;
            }
            default: {
                // The panel is shown first, then each count is turned into text with
                // String.valueOf; for example, a daily casino count of 3 shows as "3".
                activity.betCountLayout.setVisibility(View.VISIBLE);
                UserBetData betData = (UserBetData) response.body();
                activity.casinoTodayText.setText(String.valueOf(betData.getDailyCasinoBetCount()));
                activity.casinoMonthText.setText(String.valueOf(betData.getMonthlyCasinoBetCount()));
                activity.casinoYearText.setText(String.valueOf(betData.getYearlyCasinoBetCount()));
                activity.liveCasinoTodayText.setText(String.valueOf(betData.getDailyLiveCasinoBetCount()));
                activity.liveCasinoMonthText.setText(String.valueOf(betData.getMonthlyLiveCasinoBetCount()));
                activity.liveCasinoYearText.setText(String.valueOf(betData.getYearlyLiveCasinoBetCount()));
                activity.sportsTodayText.setText(String.valueOf(betData.getDailySportsBetCount()));
                activity.sportsMonthText.setText(String.valueOf(betData.getMonthlySportsBetCount()));
                activity.sportsYearText.setText(String.valueOf(betData.getYearlySportsBetCount()));
            }
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {

        // A network failure in mode 0 only logs the message and leaves the saved session values
        // untouched.
        switch (mode) {
            case 0: {
                int defaultPage = GameHistoryActivity.DEFAULT_PAGE;
                Log.d("com.dranono.games.GameHistoryActivity", "getRegisterLoginApiCall UnSuccessfull - " + t.getLocalizedMessage());
                break;
            }
            default: {
                // Hiding the panel here matches onErrorResponse, so a failed count request leaves
                // the panel hidden rather than showing unfilled counts.
                activity.betCountLayout.setVisibility(View.GONE);
                break;
            }
        }
    }
}
