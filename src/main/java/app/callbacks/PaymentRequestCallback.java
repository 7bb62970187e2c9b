/*
 * Handles the result of a Retrofit call that returns a PlayerPublicKey, and stores the request id
 * it carries through saveFingerprintRequestIdTwo. If there is no request id, the string "false" is
 * stored instead. That covers a transport failure, a non-2xx status, a null body, null data or a
 * null id. Afterwards the stored value is either a request id or "false". Toasts and logging
 * happen only in debug builds, so release builds record the outcome silently.
 */
package app.callbacks;

import android.content.Context;

import com.dranono.games.AIOActivity;
import com.dranono.games.BuildConfig;
import com.dranono.games.model.AIOErrorResponse;
import com.dranono.games.model.PlayerPublicKey;
import com.dranono.games.util.AIOApplication;

import errors.ApiErrorParser;
import logging.AppLogger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PaymentRequestCallback implements Callback {
    public final Context context;
    public final AIOActivity activity;

    public PaymentRequestCallback(AIOActivity activity, Context context) {
        this.activity=activity;
        this.context = context;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // "false" is stored before the debug-only toast and log, so the stored state is the same
        // in every build.
        AIOApplication.saveFingerprintRequestIdTwo(context,"false");
        if (BuildConfig.DEBUG) {
            AIOApplication.showErrorToast(context, t.getMessage());
            AppLogger.log("com.dranono.games.AIOActivity", t.getMessage());
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // A non-2xx response stores the "false" marker over any earlier value.
        if (response.isSuccessful()) {
            PlayerPublicKey mPlayerPublicKey = (PlayerPublicKey) response.body();
            // Each level is checked in turn, so a null body, null data or null id all fall through
            // to the "false" branch.
            if (mPlayerPublicKey!=null&&mPlayerPublicKey.getData()!=null&&mPlayerPublicKey.getData().getRequestId()!=null) {
                AIOApplication.saveFingerprintRequestIdTwo(context,mPlayerPublicKey.getData().getRequestId());
            } else {
                AIOApplication.saveFingerprintRequestIdTwo(context,"false");
                // Reached on a 2xx status without a request id. A parsed error's message is
                // toasted in debug builds, and otherwise the server_not_responding string is.
                AIOErrorResponse mAIOErrorResponse=ApiErrorParser.parse(response);
                if (mAIOErrorResponse!=null) {
                    String message= mAIOErrorResponse.getmMessage();
                    if (BuildConfig.DEBUG)
                        AIOApplication.showErrorToast(context, message);
                }
                else {
                    String message= activity.getResources().getString(StringResources.server_not_responding);
                    if (BuildConfig.DEBUG)
                        AIOApplication.showErrorToast(context, message);
                }
            }
        } else {
            AIOApplication.saveFingerprintRequestIdTwo(context,"false");
        }
    }
}
