/*
 * Handles the buttons of the provider filter dialog for the HomeFragment reached as the host of
 * owner.c, which is cast to ProviderCallback. Mode 0 applies the selection: it re-checks each
 * chosen provider, turns the chosen indexes into the providerFilter string and reruns searchGames
 * with the current category and text. Any other mode clears every check, the filter and the chosen
 * indexes, then reruns the same search. Both paths leave the visible results to searchGames.
 */
package app.eltatix;

import android.content.DialogInterface;

import androidx.appcompat.widget.c_2;

import collections.CollectionUtils;

public final class ProviderFilterListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final c_2 owner;

    public ProviderFilterListener(c_2 owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int mode = this.mode;
        c_2 owner = this.owner;
        int i = 0;
        switch (mode) {
            case 0:
                // Each chosen index must be a valid position both in checkedProviders and in the
                // names array owner.b, or these lookups throw ArrayIndexOutOfBoundsException.
                HomeFragment host = ((ProviderCallback) owner.c).host;
                host.providerFilter = "";
                if (!host.selectedProviderIndexes.isEmpty()) {
                    int position = 0;
                    while (true) {
                        ProviderCallback providerCallback = (ProviderCallback) owner.c;
                        if (position >= providerCallback.host.selectedProviderIndexes.size()) {
                            break;
                        }
                        providerCallback.host.checkedProviders[((Integer) providerCallback.host.selectedProviderIndexes.get(position)).intValue()] = true;
                        position++;
                    }
                }
                ProviderCallback providerCallback2 = (ProviderCallback) owner.c;
                // If nothing is chosen, or index 0 is chosen, the filter stays empty, and
                // searchGames then sends no provider value at all.
                if (providerCallback2.host.selectedProviderIndexes.isEmpty() || providerCallback2.host.selectedProviderIndexes.contains(0)) {
                    providerCallback2.host.providerFilter = "";
                } else {
                    // Builds a quoted, comma separated list of the selected provider names
                    while (i < providerCallback2.host.selectedProviderIndexes.size()) {
                        // For indexes [2, 5], the first name is passed between single quotes, and
                        // each later name is passed after the current filter and ",'" with a
                        // closing quote, building the form 'name2','name5'.
                        if (providerCallback2.host.providerFilter.equals("")) {
                            HomeFragment homeFragment = providerCallback2.host;
                            homeFragment.providerFilter = CollectionUtils.concat(new StringBuilder("'"),
                                    ((String[]) owner.b)[((Integer) providerCallback2.host.selectedProviderIndexes.get(i)).intValue()], "'");
                        } else {
                            HomeFragment homeFragment2 = providerCallback2.host;
                            homeFragment2.providerFilter = CollectionUtils.concat(new StringBuilder().append(homeFragment2.providerFilter).append(",'"),
                                    ((String[]) owner.b)[((Integer) providerCallback2.host.selectedProviderIndexes.get(i)).intValue()], "'");
                        }
                        i++;
                    }
                }
                HomeFragment homeFragment3 = providerCallback2.host;
                homeFragment3.searchGames(homeFragment3.selectedCategory, homeFragment3.searchEditText.getText().toString());
                return;
            default:
                // The filter and the index list are cleared on every pass. If checkedProviders is
                // empty, the body never runs and both keep their old values before the search.
                while (true) {
                    HomeFragment homeFragment4 = ((ProviderCallback) owner.c).host;
                    if (i < homeFragment4.checkedProviders.length) {
                        homeFragment4.providerFilter = "";
                        homeFragment4.checkedProviders[i] = false;
                        homeFragment4.selectedProviderIndexes.clear();
                        i++;
                    } else {
                        HomeFragment homeFragment5 = homeFragment4;
                        homeFragment5.searchGames(homeFragment5.selectedCategory, homeFragment5.searchEditText.getText().toString());
                        return;
                    }
                }
        }
    }
}
