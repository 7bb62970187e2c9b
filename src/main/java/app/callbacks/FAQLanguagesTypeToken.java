/*
 * Gives Gson the full generic type ArrayList<FAQLanguagesResponse> through an anonymous-style
 * TypeToken subclass, so the element type survives erasure.
 */
package app.callbacks;

import com.google.gson.reflect.TypeToken;
import com.dranono.games.model.FAQLanguagesResponse;

import java.util.ArrayList;

class FAQLanguagesTypeToken extends TypeToken<ArrayList<FAQLanguagesResponse>> {
    public FAQLanguagesTypeToken() {
    }
}
