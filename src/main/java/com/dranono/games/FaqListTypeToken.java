/*
 * Subclassing captures the generic type List<FaqResponse> at runtime, so Gson can deserialize JSON
 * arrays into FaqResponse lists.
 */
package com.dranono.games;

import com.google.gson.reflect.TypeToken;
import com.dranono.games.model.FaqResponse;

import java.util.List;

class FaqListTypeToken extends TypeToken<List<FaqResponse>> {

    public FaqListTypeToken() {
        super();
    }

}
