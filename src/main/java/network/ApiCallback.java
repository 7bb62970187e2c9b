package network;

import android.content.Context;
import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base of the app's Retrofit callbacks. A reply with a 2xx code goes to onSuccessResponse, any
 * other reply to onErrorResponse. A transport failure is only logged unless a subclass handles it.
 */
@SuppressWarnings("rawtypes")
public abstract class ApiCallback implements Callback {

    /**
     * Subclasses pass their context and a type; nothing here reads them.
     */
    public ApiCallback(Context context, int type) {
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            onSuccessResponse(response);
        } else {
            onErrorResponse(response);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Log.d("ApiCallback", "request failed - " + t.getLocalizedMessage());
    }

    /**
     * Called with a reply whose code is 2xx.
     */
    public abstract void onSuccessResponse(Response<?> response);

    /**
     * Called with a reply whose code is not 2xx; its errorBody can go to ApiErrorParser.
     */
    public abstract void onErrorResponse(Response<?> response);
}
