/*
 * Applies the results of the home screen's API calls to the host fragment, using one instance per
 * request. mode decides how each outcome is applied. Mode 0 loads the game list, mode 1 applies
 * search results, mode 2 builds the ticker text, and any other mode builds the provider names for
 * the filter dialog. Error responses and failures show a toast or call showContent, depending on
 * the mode. Mode 2 failures are handed to the base ApiCallback.
 */
package app.eltatix;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.dranono.games.model.EventTickerResponseData;
import com.dranono.games.model.GamesProviderList;

import app.callbacks.StringResources;
import helpers.ReflectionUtils;
import network.ApiCallback;
import strings.StringUtils;

import java.util.Collection;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public final class ProviderCallback extends ApiCallback {
    public final int mode;
    public final HomeFragment host;

    public ProviderCallback(HomeFragment host, Context context, int mode) {
        super(context, 0);
        this.mode = mode;
        this.host = host;
    }

    @Override 
    public final void onErrorResponse(Response retrofitResponse) {
        int mode = this.mode;
        HomeFragment lobbyGamesFragment = this.host;
        switch (mode) {
            case 0:
                // Mode 0 calls showContent here as it does on success. Mode 2 ignores the error,
                // and every other mode shows the failure_error toast.
                HomeFragment.showContent(lobbyGamesFragment);
                return;
            case 1:
                Toast.makeText(lobbyGamesFragment.context, lobbyGamesFragment.getString(StringResources.failure_error), Toast.LENGTH_SHORT).show();
                return;
            case 2:
                return;
            default:
                Toast.makeText(lobbyGamesFragment.context, lobbyGamesFragment.getString(StringResources.failure_error), Toast.LENGTH_SHORT).show();
                return;
        }
    }

    @Override 
    public final void onSuccessResponse(Response retrofitResponse) {
        int mode = this.mode;
        HomeFragment caller = this.host;
        switch (mode) {
            case 0:
                // Changes are made only when Retrofit reports a successful status code. Anything
                // else reaching this method is ignored.
                if (retrofitResponse.isSuccessful()) {
                    HomeFragment.showContent(caller);
                    ReflectionUtils.refreshView(caller.context, caller.rootView);
                    // The body is appended to both lists without clearing them first.
                    caller.allItems.addAll((Collection) retrofitResponse.body());
                    caller.listItems.addAll((Collection) retrofitResponse.body());
                    caller.categoryAdapter.d();
                    // casinoAdapter may be null and is checked. categoryAdapter is not checked, so
                    // it must exist before this response arrives.
                    if (caller.casinoAdapter != null) {
                        caller.casinoAdapter.d();
                        return;
                    }
                }
                return;
            case 1:
                if (retrofitResponse.isSuccessful()) {
                    // listItems is cleared first, so the search results replace what was shown
                    // while allItems keeps the full set.
                    caller.listItems.clear();
                    caller.listItems.addAll((Collection) retrofitResponse.body());
                    caller.categoryAdapter.d();
                    return;
                }
                return;
            case 2:
                if (retrofitResponse.isSuccessful()) {
                    List tickerData = (List) retrofitResponse.body();
                    String tickerString = "";
                    for (int index = 0; index < tickerData.size(); index++) {
                        // Each entry adds two spaces, a large dot and a space, then its text.
                        // Entries "A" and "B" give "  ⬤ A  ⬤ B".
                        tickerString = StringUtils.concat(tickerString, "  \u2b24 ").append(((EventTickerResponseData) tickerData.get(index)).getTickerText()).toString();
                    }
                    // An empty list, or entries whose text adds nothing, hides the marquee.
                    if (tickerString.isEmpty()) {
                        caller.marqueeText.setVisibility(View.GONE);
                    } else if (tickerString.length() <= 75 ) {
                        // pad short tickers to 75 characters
                        StringBuffer stringBuffer = new StringBuffer(tickerString);
                        // A space is appended whenever position passes the current length, so the
                        // text grows to exactly 75 characters. A 10-character ticker gains a space
                        // at each position from 11 to 75. A 75-character ticker is left unchanged.
                        for (int position = 0; position <= 75; position++) {
                            if(position > stringBuffer.length()){
                                stringBuffer.append(" ");
                            }
                        }
                        caller.marqueeText.setVisibility(View.VISIBLE);
                        tickerString = stringBuffer.toString();
                        caller.marqueeText.setText(tickerString);
                    } else {
                        caller.marqueeText.setVisibility(View.VISIBLE);
                        caller.marqueeText.setText(tickerString);
                    }
                    return;
                }
                return;
            default:
                if (retrofitResponse.isSuccessful()) {
                    List providerData = (List) retrofitResponse.body();
                    // A null or empty body returns early, leaving any earlier dialog listener and
                    // flags in place.
                    if (providerData == null || providerData.size() <= 0) {
                        return;
                    }
                    // Slot 0 holds "All Providers", so response item i lands at index i + 1. Three
                    // providers give four names.
                    String[] providerNames = new String[providerData.size() + 1];
                    int index = 0;
                    providerNames[0] = "All Providers";
                    while (index < providerData.size()) {
                        int next = index + 1;
                        providerNames[next] = ((GamesProviderList) providerData.get(index)).getProviderName();
                        // Both assignments repeat on every pass, and the last pass's assignment is
                        // what remains. The listener holds this same names array, which is
                        // complete once the loop ends. providerChecked starts all false, with one
                        // flag per dialog row.
                        caller.providerChecked = new boolean[providerNames.length];
                        // ProviderChoiceListener later reads this callback back from the holder's
                        // c field to reach host.
                        caller.providerTypeText.setOnClickListener(new androidx.appcompat.widget.c_2(11, this, providerNames));
                        index = next;
                    }
                    return;
                }
                return;
        }
    }

    @Override 
    public final void onFailure(Call call, Throwable throwable) {
        int mode = this.mode;
        HomeFragment callbackInterface = this.host;
        switch (mode) {
            case 0:
                HomeFragment.showContent(callbackInterface);
                return;
            case 1:
                Toast.makeText(callbackInterface.context, callbackInterface.getString(StringResources.search_throwable), Toast.LENGTH_SHORT).show();
                return;
            case 2:
                // Only mode 2 uses the base class's failure handling. Modes 0, 1 and others call
                // showContent or show the search_throwable toast.
                super.onFailure(call, throwable);
                return;
            default:
                Toast.makeText(callbackInterface.context, callbackInterface.getString(StringResources.search_throwable), Toast.LENGTH_SHORT).show();
                return;
        }
    }

}
