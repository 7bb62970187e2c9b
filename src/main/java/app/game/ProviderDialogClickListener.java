/*
 * Handles the two buttons of the provider filter dialog, with action choosing the effect. Action 0
 * applies the pending rows, and any other value resets the filter. Both paths then rerun
 * searchGames with the current query and search text. The fragment comes from holder.source, and
 * the row labels come from holder.payload, whose index 0 is "All Providers".
 */
package app.game;

import android.content.DialogInterface;


public final class ProviderDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final GameTileClickListener holder;

    public ProviderDialogClickListener(GameTileClickListener holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.action;
        GameTileClickListener holder = this.holder;
        HomeFragment homeFragment = ((ApiResponseCallback) holder.source).fragment;
        switch (i2) {
            case 0:
                int i3 = 0;
                // providerFilter is cleared first so the builder below starts from an empty string
                // on every confirm.
                homeFragment.providerFilter = "";
                if (!homeFragment.pendingItems.isEmpty()) {
                    int i4 = 0;
                    while (true) {
                        ApiResponseCallback callback = (ApiResponseCallback) holder.source;
                        if (i4 >= callback.fragment.pendingItems.size()) {
                            break;
                        }
                        // Each pending index is marked in flags, so the chosen rows stay recorded
                        // after the dialog closes. Flags that are already true from earlier
                        // confirms are not reset here.
                        int intValue = ((Integer) callback.fragment.pendingItems.get(i4)).intValue();
                        callback.fragment.flags[intValue] = true;
                        i4++;
                    }
                }
                // Builds a quoted, comma-separated list of the chosen provider names.
                ApiResponseCallback callback2 = (ApiResponseCallback) holder.source;
                // With nothing pending, or with row 0 pending, the filter stays empty rather than
                // listing every name.
                if (callback2.fragment.pendingItems.isEmpty() || callback2.fragment.pendingItems.contains(0)) {
                    callback2.fragment.providerFilter = "";
                } else {
                    // Pending rows [2, 5] with labels [All Providers, A, B, C, D, E] give 'B','E',
                    // in the order the rows were ticked.
                    while (i3 < callback2.fragment.pendingItems.size()) {
                        if (callback2.fragment.providerFilter.equals("")) {
                            // holder.payload is read as the row-label array, so each pending index picks
                            // its label. The first label starts the filter, and each later one is
                            // added after ",'".
                            callback2.fragment.providerFilter = "'" + ((String[]) holder.payload)[((Integer) callback2.fragment.pendingItems.get(i3)).intValue()] + "'";
                        } else {
                            callback2.fragment.providerFilter = callback2.fragment.providerFilter + ",'" + ((String[]) holder.payload)[((Integer) callback2.fragment.pendingItems.get(i3)).intValue()] + "'";
                        }
                        i3++;
                    }
                }
                callback2.fragment.searchGames(callback2.fragment.searchQuery, callback2.fragment.searchEdit.getText().toString());
                return;
            default:
                int i5 = 0;
                while (true) {
                    HomeFragment homeFragment2 = ((ApiResponseCallback) holder.source).fragment;
                    // The reset clears every flag and the pending list, then searches once after
                    // the loop. An empty flags array searches straight away.
                    if (i5 < homeFragment2.flags.length) {
                        homeFragment2.providerFilter = "";
                        homeFragment2.flags[i5] = false;
                        homeFragment2.pendingItems.clear();
                        i5++;
                    } else {
                        homeFragment2.searchGames(homeFragment2.searchQuery, homeFragment2.searchEdit.getText().toString());
                        return;
                    }
                }
        }
    }
}
