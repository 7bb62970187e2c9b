package network;

import android.os.Handler;
import android.os.Looper;

import com.dranono.games.R;
import com.dranono.games.util.AIOApplication;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's Retrofit clients. Each is built on first use against the base URL setting (string
 * resource base_url), with Gson and an OkHttp client that runs RequestInterceptor.
 */
public final class RetrofitClient {

    /**
     * The main client. Some screens build it themselves while it is still null.
     */
    public static Retrofit retrofit;

    /**
     * The client that getDefaultClient builds.
     */
    public static Retrofit defaultRetrofit;

    /**
     * Built by AIOApplication for the poker buy-in request.
     */
    public static Retrofit pokerRetrofit;

    /**
     * Built by the deposit screen for the payrush gateway.
     */
    public static Retrofit payrushRetrofit;

    /**
     * Headers that RequestInterceptor adds to every request.
     */
    public static Map<String, String> interceptorConfig = new HashMap<>();

    private RetrofitClient() {
    }

    public static Retrofit getClient() {
        if (retrofit == null) {
            retrofit = build();
        }
        return retrofit;
    }

    public static Retrofit getDefaultClient() {
        if (defaultRetrofit == null) {
            defaultRetrofit = build();
        }
        return defaultRetrofit;
    }

    public static Retrofit getPrimaryClient() {
        return getClient();
    }

    public static Retrofit getSecondaryClient() {
        return getClient();
    }

    public static Retrofit getRetrofit() {
        return getClient();
    }

    public static Retrofit getInstance() {
        return getClient();
    }

    public static Retrofit client() {
        return getClient();
    }

    public static Retrofit create() {
        return getClient();
    }

    public static Retrofit getApiClient() {
        return getClient();
    }

    public static Retrofit getSasClient() {
        return getClient();
    }

    public static Retrofit getSasRetrofit() {
        return getClient();
    }

    public static Retrofit getFaqClient() {
        return getClient();
    }

    public static Retrofit getOffersClient() {
        return getClient();
    }

    /**
     * Reads base_url through the application context, so AIOApplication must have started.
     */
    private static Retrofit build() {
        String baseUrl = AIOApplication.appContext.getString(R.string.base_url);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new RequestInterceptor(interceptorConfig))
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                // replies reach the callbacks on the main thread, as Retrofit does on a device
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }
}
