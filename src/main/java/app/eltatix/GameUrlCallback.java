/*
 * Turns the reply to the game URL request into the page the fragment's WebView shows and the
 * toasts the user sees. A direct URL is loaded, and for seven_sports it is first rewritten to
 * point at an embed page. A betby payload is kept in AIOApplication while a bundled asset page is
 * loaded. Every failure path shows at least one error toast.
 */
package app.eltatix;

import android.content.Context;
import android.net.Uri;

import com.dranono.games.model.AIOErrorResponse;
import com.dranono.games.model.PokerGameUrlResponse;
import com.dranono.games.util.AIOApplication;

import network.ApiCallback;
import app.callbacks.Constants;
import app.callbacks.StringResources;
import errors.ApiErrorParser;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Handles the game URL response for EltaTixFragment. refreshHost runs first on every callback
 * so the host's loader is hidden. Each handled outcome then sets fragment.url before loadWebPage,
 * using an empty URL when there is no game to show.
 */
public final class GameUrlCallback extends ApiCallback {

    public final EltaTixFragment fragment;

    public GameUrlCallback(EltaTixFragment fragment, Context context) {
        super(context, 0);
        this.fragment = fragment;
    }

    @Override
    public final void onSuccessResponse(Response response) {
        EltaTixFragment fragment = this.fragment;
        EltaTixFragment.refreshHost(fragment);

        // When the response is not successful, nothing beyond hiding the loader happens here; url
        // and the WebView are left as they were.
        if (response.isSuccessful()) {
            PokerGameUrlResponse body = (PokerGameUrlResponse) response.body();
            
            // A successful reply without a body is treated as an error: a blank page plus a
            // generic error toast.
            if (body == null) {
                fragment.url = "";
                fragment.loadWebPage();
                AIOApplication.showErrorToast(fragment.context, fragment.context.getResources().getString(StringResources.something_went_wromg));
                return;
            }

            // A non-empty URL takes priority over a betby payload when both are present.
            if (body.getUrl() != null && !body.getUrl().isEmpty()) {
                String gameUrl = body.getUrl();
                // The URL is stripped of outer whitespace and every double quote. Then its path is
                // made to end in embed.html, while buildUpon keeps the scheme, host and query. For
                // example, /game and /game/ both become /game/embed.html, an empty path or /
                // becomes /embed.html, and /x/embed.html stays as it is.
                if ("seven_sports".equalsIgnoreCase(fragment.pageType)) {
                    gameUrl = gameUrl.trim();
                    gameUrl = gameUrl.replace("\"", "");
                    Uri parsed = Uri.parse(gameUrl);
                    String path = parsed.getPath();
                    boolean needsEmbed = false;
                    if (path == null || !path.endsWith("embed.html")) {
                        needsEmbed = true;
                    }
                    if (needsEmbed) {
                        if (path == null || path.isEmpty() || path.equals("/")) {
                            path = "/embed.html";
                        } else if (path.endsWith("/")) {
                            path = path + "embed.html";
                        } else {
                            path = path + "/embed.html";
                        }
                        gameUrl = parsed.buildUpon().path(path).build().toString();
                    }
                }
                fragment.url = gameUrl;
                fragment.loadWebPage();
                return;
            }

            // A betby payload comes without a URL. The debug or production asset page is loaded
            // instead, and the whole body is left in the static AIOApplication.pokerGameUrl field.
            if (body.getBetbyResponse() != null) {
                if (Constants.DEBUG) {
                    fragment.url = "file:///android_asset/btrenderer.html";
                } else {
                    fragment.url = "file:///android_asset/btrendererprod.html";
                }
                fragment.loadWebPage();
                AIOApplication.pokerGameUrl = body;
                return;
            }

            // With neither a URL nor a betby payload, the page is blanked and a toast reports the
            // missing URL.
            fragment.url = "";
            fragment.loadWebPage();
            AIOApplication.showErrorToast(fragment.context, fragment.getString(StringResources.url_null_empty));
        }
    }

    @Override
    public final void onErrorResponse(Response response) {
        EltaTixFragment fragment = this.fragment;
        EltaTixFragment.refreshHost(fragment);
        fragment.url = "";
        fragment.loadWebPage();

        // A 403 adds a state-restriction toast before the general error toast below, so the user
        // sees two messages.
        if (response != null && response.code() == 403) {
            AIOApplication.showErrorToast(fragment.context, fragment.getString(StringResources.state_restriction_contact_support));
        }

        // The server's own message is shown when the error body parses; otherwise a fixed
        // server-not-responding text is shown.
        AIOErrorResponse errorResponse = ApiErrorParser.parseError(response);
        String errorMessage = errorResponse != null ? errorResponse.getmMessage() : fragment.getResources().getString(StringResources.server_not_responding);
        AIOApplication.showErrorToast(fragment.context, errorMessage);
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        EltaTixFragment fragment = this.fragment;
        EltaTixFragment.refreshHost(fragment);
        // This path has no HTTP response to read, so only a generic toast can be shown.
        fragment.url = "";
        fragment.loadWebPage();
        AIOApplication.showErrorToast(fragment.context, fragment.context.getResources().getString(StringResources.server_not_responding_title));
    }
}
