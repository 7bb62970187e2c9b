/*
 * Routes Retrofit results for the home screen's requests back into the shared HomeFragment, and
 * callbackType decides how each result is applied. Type 0 refills both allGames and providerItems,
 * and type 1 refills only providerItems. Type 2 builds the scrolling ticker text. Any other type
 * turns a provider-name list into the label array behind the provider filter dialog. Errors and
 * failures split the same way: type 0 only calls showContent, type 2 stays silent or defers to the
 * base class, and the rest show a short toast.
 */
package app.game;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.callbacks.StringResources;

import com.dranono.games.model.EventTickerResponseData;
import com.dranono.games.model.GamesProviderList;

import java.util.Collection;
import java.util.List;

import network.ApiCallback;

import retrofit2.Call;
import retrofit2.Response;

public final class ApiResponseCallback extends ApiCallback {
    public final int callbackType;
    public final HomeFragment fragment;

    public ApiResponseCallback(HomeFragment homeFragment, Context context, int callbackType) {
        super(context, 0);
        this.callbackType = callbackType;
        this.fragment = homeFragment;
    }

    @Override // app.network.ApiCallback
    public final void onErrorResponse(Response response) {
        int i = this.callbackType;
        HomeFragment homeFragment = this.fragment;
        switch (i) {
            // A failed full load still calls showContent, as success does, but leaves both lists
            // as they were.
            case 0:
                HomeFragment.showContent(homeFragment);
                return;
            case 1:
                Toast.makeText(homeFragment.context, homeFragment.getString(StringResources.failure_error), Toast.LENGTH_SHORT).show();
                return;
            // Ticker errors are ignored, so the ticker keeps whatever text and visibility it
            // already had.
            case 2:
                return;
            default:
                Toast.makeText(homeFragment.context, homeFragment.getString(StringResources.failure_error), Toast.LENGTH_SHORT).show();
                return;
        }
    }

    @Override // app.network.ApiCallback
    public final void onSuccessResponse(Response response) {
        int i = this.callbackType;
        int i2 = 0;
        HomeFragment homeFragment = this.fragment;
        switch (i) {
            case 0:
                // Each branch acts only when isSuccessful() is true; otherwise the fragment is
                // left unchanged.
                if (response.isSuccessful()) {
                    HomeFragment.showContent(homeFragment);
                    // A successful load replaces allGames and providerItems: a page that becomes
                    // visible while its first load is out asks twice.
                    homeFragment.allGames.clear();
                    homeFragment.providerItems.clear();
                    // The same body is added to both lists, so they start out holding the same
                    // items, and a later type 1 result replaces only providerItems.
                    homeFragment.allGames.addAll((Collection) response.body());
                    homeFragment.providerItems.addAll((Collection) response.body());
                    homeFragment.listAdapter.notifyDataSetChanged();
                    androidx.recyclerview.widget.RecyclerView.Adapter adapter = homeFragment.casinoAdapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                if (response.isSuccessful()) {
                    homeFragment.providerItems.clear();
                    homeFragment.providerItems.addAll((Collection) response.body());
                    homeFragment.listAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 2:
                if (response.isSuccessful()) {
                    List list = (List) response.body();
                    String str = "";
                    // Each entry gets two spaces and a dot in front, so entries A and B give "  ⬤
                    // A  ⬤ B".
                    for (int i3 = 0; i3 < list.size(); i3++) {
                        str = new StringBuilder(str).append("  ⬤ ").append(((EventTickerResponseData) list.get(i3)).getTickerText()).toString();
                    }
                    // Only an empty list leaves str empty and hides the ticker, because every
                    // entry adds the prefix even when its text is empty.
                    if (str.isEmpty()) {
                        homeFragment.marqueeText.setVisibility(View.GONE);
                        return;
                    } else if (str.length() <= 75) {
                        // Pads short ticker text with spaces.
                        StringBuffer stringBuffer = new StringBuffer(str);
                        // Each pass whose i4 is past the current length adds one space, so the
                        // result is exactly 75 characters. A 10-character string gains 65 spaces,
                        // and a 75-character one gains none.
                        for (int i4 = 0; i4 <= 75; i4++) {
                            if (i4 > stringBuffer.length()) {
                                stringBuffer.append(" ");
                            }
                        }
                        homeFragment.marqueeText.setVisibility(View.VISIBLE);
                        homeFragment.marqueeText.setText(stringBuffer.toString());
                        return;
                    } else {
                        homeFragment.marqueeText.setVisibility(View.VISIBLE);
                        homeFragment.marqueeText.setText(str);
                        return;
                    }
                }
                return;
            default:
                if (response.isSuccessful()) {
                    List list2 = (List) response.body();
                    // A null or empty provider list leaves the dialog labels and flags untouched.
                    if (list2 == null || list2.size() <= 0) {
                        return;
                    }
                    // Index 0 holds "All Providers" and provider k sits at k+1, which is why flags
                    // is one entry longer than the list; the dialog listeners treat index 0 as the
                    // choose-all row.
                    String[] strArr = new String[list2.size() + 1];
                    strArr[0] = "All Providers";
                    while (i2 < list2.size()) {
                        strArr[i2 + 1] = ((GamesProviderList) list2.get(i2)).getProviderName();
                        homeFragment.flags = new boolean[list2.size() + 1];
                        // The listener receives this callback and strArr, which the dialog
                        // listeners later read back as holder.source and holder.payload.
                        homeFragment.providerTypeLabel.setOnClickListener(new GameTileClickListener(12, this, strArr));
                        i2++;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        int i = this.callbackType;
        HomeFragment homeFragment = this.fragment;
        switch (i) {
            case 0:
                HomeFragment.showContent(homeFragment);
                return;
            case 1:
                // Failures for type 1 and the default type use the search_throwable message, while
                // their error responses use failure_error.
                Toast.makeText(homeFragment.context, homeFragment.getString(StringResources.search_throwable), Toast.LENGTH_SHORT).show();
                return;
            case 2:
                super.onFailure(call, th);
                return;
            default:
                Toast.makeText(homeFragment.context, homeFragment.getString(StringResources.search_throwable), Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
