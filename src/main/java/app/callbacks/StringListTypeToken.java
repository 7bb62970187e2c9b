package app.callbacks;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Type token for a list of strings.
 */
class StringListTypeToken extends TypeToken<List<String>> {
    /**
     * Gson reads List<String> from this subclass's generic superclass, so the type survives
     * erasure.
     */
    public StringListTypeToken() {}
}
