package requests;

import android.util.Log;

import com.dranono.games.SplashScreenActivity;
import com.dranono.games.model.AIORefreshTokenResponseData;
import com.dranono.games.util.AIOApplication;

import app.media.BackgroundTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reply of the splash screen's token refresh (kind 18). The new token, username and user id are
 * saved, then the splash screen goes on to the FCM token step.
 */
public final class RequestCallback implements Callback {
    public final int kind;
    public final SplashScreenActivity activity;

    public RequestCallback(SplashScreenActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            AIORefreshTokenResponseData body = (AIORefreshTokenResponseData) response.body();
            Log.d("com.dranono.games.SplashScreenActivity", "getRegisterLoginApiCall Success - " + body.toString());
            AIOApplication.saveAuthToken(activity.activity, body.getmServerAccessToken());
            AIOApplication.saveUsername(activity.activity, body.getmUsername());
            AIOApplication.saveUserId(activity.activity, body.getmUserId());
            AIOApplication.logLogin(activity.activity, "Auto SignIn");
        } else if (response.code() == 401) {
            // The stored login is no longer accepted, so the user is logged out.
            activity.logoutUser();
            return;
        } else {
            Log.d("com.dranono.games.SplashScreenActivity", "getRegisterLoginApiCall UnSuccessfull - " + response.errorBody());
        }
        activity.nextAction = "get_current_accesstoken_and_updateifchanged";
        new BackgroundTask(activity, 5).execute(new Integer[]{70});
        activity.progressAnimate(70);
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        Log.d("com.dranono.games.SplashScreenActivity", "getRegisterLoginApiCall Failure - " + th.getLocalizedMessage());
        activity.goToNextActivity();
    }
}
