/*
 * Receives either a parsed JSON object on success or an error message.
 */
package ad.handlers;

import org.json.JSONObject;

public interface JsonCallback {

    void onSuccess(JSONObject json);

    void onError(String message);
}
