package errors;

import android.content.Context;

import com.dranono.games.R;
import com.dranono.games.model.AIOErrorResponse;
import com.dranono.games.util.AIOApplication;
import com.google.gson.Gson;
import com.pusher.client.Pusher;
import com.pusher.client.PusherOptions;
import com.google.gson.JsonParseException;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Reads the error body of a failed Retrofit reply as an AIOErrorResponse.
 */
public final class ApiErrorParser {

    private ApiErrorParser() {
    }

    /**
     * Null when the reply has no error body or the body is not JSON of that shape.
     */
    public static AIOErrorResponse parseError(Response<?> response) {
        ResponseBody errorBody = response.errorBody();
        if (errorBody == null) {
            return null;
        }
        try {
            return new Gson().fromJson(errorBody.charStream(), AIOErrorResponse.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static AIOErrorResponse parse(Response<?> response) {
        return parseError(response);
    }

    /**
     * A new realtime client for the user channels, from the pusher_* settings (plain ws on
     * pusher_host:pusher_port). It is not connected yet.
     */
    public static Pusher getPusher() {
        Context context = AIOApplication.appContext;
        PusherOptions options = new PusherOptions();
        options.setCluster(context.getString(R.string.pusher_cluster));
        options.setHost(context.getString(R.string.pusher_host));
        options.setWsPort(Integer.parseInt(context.getString(R.string.pusher_port)));
        options.setUseTLS(false);
        return new Pusher(context.getString(R.string.pusher_key), options);
    }
}
