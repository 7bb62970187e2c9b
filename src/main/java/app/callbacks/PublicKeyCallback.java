/*
 * Handles the reply to a player public-key request and stores the returned request id through
 * AIOApplication.setSecondaryFingerprintRequestId. When the call fails, the status is not
 * successful, or the body lacks an id, it stores the string "false" in its place. Toasts and log
 * lines with error details appear only when BooleanConstants.DEBUG is set; otherwise the stored
 * value is the only visible effect.
 */
package app.callbacks;

import android.content.Context;

import com.dranono.games.AIOActivity;
import com.dranono.games.model.AIOErrorResponse;
import com.dranono.games.model.PlayerPublicKey;
import com.dranono.games.util.AIOApplication;

import logging.AppLogger;
import errors.ApiErrorParser;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PublicKeyCallback implements Callback {
    public final AIOActivity activity;
    public final Context context;

    public PublicKeyCallback(AIOActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public final void onFailure(Call call, Throwable error) {
        String message;
        Context context = this.context;
        // A transport or conversion failure resets the stored id before any debug output, so code
        // that reads the id afterwards sees "false" and not an id from an earlier call.
        AIOApplication.setSecondaryFingerprintRequestId(context, "false");

        if (BooleanConstants.DEBUG) {
            message = error.getMessage();
            AIOApplication.showShortToast(context, message);
            AppLogger.log("com.dranono.games.AIOActivity", error.getMessage());
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        String errorMessage, serverMessage;
        // A non-2xx code writes the "false" sentinel over any earlier id.
        if (response.isSuccessful()) {
            PlayerPublicKey key = (PlayerPublicKey) response.body();
            Context context = this.context;

            // Each step of key.getData().getRequestId() is null-checked, so a 2xx reply with an
            // empty body or missing data goes to the else branch instead of throwing.
            if (key != null && key.getData() != null && key.getData().getRequestId() != null) {
                AIOApplication.setSecondaryFingerprintRequestId(context, key.getData().getRequestId());
            } else {
                AIOApplication.setSecondaryFingerprintRequestId(context, "false");
                // The status was 2xx but the body was unusable, so the raw response still goes to
                // ApiErrorParser; a null result falls back to the server_not_responding string.
                AIOErrorResponse errorResponse = ApiErrorParser.parseError(response);

                if (errorResponse != null) {
                    errorMessage = errorResponse.getmMessage();

                    if (BooleanConstants.DEBUG) {
                        AIOApplication.showShortToast(context, errorMessage);
                    }
                } else {
                    // The string is looked up through the activity's resources, not the stored
                    // context.
                    serverMessage = this.activity.getResources().getString(StringResources.server_not_responding);
                    if (BooleanConstants.DEBUG) {
                        AIOApplication.showShortToast(context, serverMessage);
                    }
                }
            }
        } else {
            AIOApplication.setSecondaryFingerprintRequestId(this.context, "false");
        }
    }
}
