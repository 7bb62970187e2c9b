package app.tasks;

import com.dranono.games.ApiCalls.AIOServicesInterface;
import com.dranono.games.util.AIOApplication;

import app.callbacks.ResponseCallback;
import app.callbacks.StringResources;
import app.game.GameWebFragment;
import app.game.HomeFragment;
import app.game.WebViewFragment;

import network.RetrofitClient;

/**
 * Runnable that the lobby pages post when their tab becomes visible; kind picks the page and
 * target must be that page: 15 requests the aviator game URL (reply: ResponseCallback 7), 16
 * reloads the lobby page content and 18 requests the sports game URL.
 */
public final class CallbackRunner implements Runnable {

    public final Object target;
    public final int kind;

    public CallbackRunner(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 15: {
                WebViewFragment fragment = (WebViewFragment) target;
                String apiKey = fragment.getResources().getString(StringResources.aoi_server_api_key);
                RetrofitClient.getClient().create(AIOServicesInterface.class).getRwitcGameUrl(apiKey, AIOApplication.getAuthToken(fragment.context), fragment.gameCode, fragment.productPrefix).enqueue(new ResponseCallback(fragment, fragment.context, 7));
                break;
            }
            case 16:
                // Also makes currentCategoryId follow the visible page.
                ((HomeFragment) target).loadContent();
                break;
            default:
                ((GameWebFragment) target).loadGameUrl();
                break;
        }
    }
}
