package errors;

import com.dranono.games.model.AIOErrorResponse;
import com.google.gson.Gson;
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
}
