/*
 * Keeps the full ArrayList<FAQLanguagesResponse> type visible to Gson, since erasure would
 * otherwise drop the element type.
 */
package app.callbacks;

import com.google.gson.reflect.TypeToken;
import com.dranono.games.model.FAQLanguagesResponse;

import java.util.ArrayList;

class FaqLanguagesListType extends TypeToken<ArrayList<FAQLanguagesResponse>> {
    public FaqLanguagesListType() {}
}
