/*
 * Handles the game-URL request that GameWebFragment.loadGameUrl enqueues. Every outcome first
 * dismisses the host's progress dialog; then most paths set the fragment's url and call loadPage,
 * so the WebView reloads even on errors, with an empty URL. A successful response picks either the
 * URL it carries or a bundled asset page. Failures show a toast.
 */
package app.game;

import android.content.Context;

import com.dranono.games.model.AIOErrorResponse;
import com.dranono.games.model.PokerGameUrlResponse;
import com.dranono.games.util.AIOApplication;

import app.callbacks.BooleanConstants;
import app.callbacks.StringResources;

import errors.ApiErrorParser;

import network.ApiCallback;

import retrofit2.Call;
import retrofit2.Response;

public final class GameUrlCallback extends ApiCallback {
    public final GameWebFragment fragment;

    public GameUrlCallback(GameWebFragment fragment, Context context) {
        super(context, 0);
        this.fragment = fragment;
    }

    @Override
    public void onSuccessResponse(Response response) {
        GameWebFragment f = this.fragment;
        GameWebFragment.refreshLobby(f);
        // After the dialog is dismissed, a non-successful response ends here in this method, with
        // no page load and no toast.
        if (!response.isSuccessful()) {
            return;
        }
        PokerGameUrlResponse data = (PokerGameUrlResponse) response.body();
        if (data == null) {
            f.url = "";
            f.loadPage();
            Context ctx = f.mContext;
            AIOApplication.showErrorToast(ctx, ctx.getResources().getString(StringResources.something_went_wromg));
        } else if (data.getUrl() != null && !data.getUrl().isEmpty()) {
            f.url = data.getUrl();
            f.loadPage();
        } else if (data.getBetbyResponse() == null) {
            f.url = "";
            f.loadPage();
            AIOApplication.showErrorToast(f.mContext, f.getString(StringResources.url_null_empty));
        } else {
            if (BooleanConstants.FALSE) {
                f.url = "file:///android_asset/btrenderer.html";
            } else {
                f.url = "file:///android_asset/btrendererprod.html";
            }
            f.loadPage();
            AIOApplication.pokerGameUrl = data;
        }
    }

    @Override
    public void onErrorResponse(Response response) {
        GameWebFragment f = this.fragment;
        GameWebFragment.refreshLobby(f);
        f.url = "";
        f.loadPage();
        // A 403 shows its own toast before the parsed or fallback message, so the user sees two
        // toasts in that case.
        if (response != null && response.code() == 403) {
            AIOApplication.showErrorToast(f.mContext, f.getString(StringResources.state_restriction_contact_support));
        }
        AIOErrorResponse errorResponse = ApiErrorParser.parseError(response);
        String errorMessage = errorResponse != null ? errorResponse.getmMessage() : f.getResources().getString(StringResources.server_not_responding);
        AIOApplication.showErrorToast(f.mContext, errorMessage);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        GameWebFragment f = this.fragment;
        GameWebFragment.refreshLobby(f);
        f.url = "";
        f.loadPage();
        Context ctx = f.mContext;
        AIOApplication.showErrorToast(ctx, ctx.getResources().getString(StringResources.server_not_responding_title));
    }
}
