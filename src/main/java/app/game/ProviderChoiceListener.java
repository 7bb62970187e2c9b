/*
 * Keeps the provider dialog's ticked rows in step with the fragment's pendingItems list and flags
 * array as the user ticks and unticks rows, with row 0 standing for all providers. It reaches the
 * fragment through holder.source, which must be the ApiResponseCallback that built the dialog.
 */
package app.game;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;

public final class ProviderChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    public final GameTileClickListener holder;

    public ProviderChoiceListener(GameTileClickListener holder) {
        this.holder = holder;
    }

    @Override // android.content.DialogInterface.OnMultiChoiceClickListener
    public final void onClick(DialogInterface dialogInterface, int i, boolean z) {
        GameTileClickListener holder = this.holder;
        HomeFragment homeFragment;
        if (z) {
            // Index 0 is the "All Providers" entry.
            if (i == 0) {
                ListView listView = ((AlertDialog) dialogInterface).getListView();
                // Ticking row 0 ticks every row and adds each index once, skipping indexes already
                // pending.
                for (int i2 = 0; i2 < listView.getCount(); i2++) {
                    listView.setItemChecked(i2, true);
                    if (!((ApiResponseCallback) holder.source).fragment.pendingItems.contains(Integer.valueOf(i2))) {
                        ((ApiResponseCallback) holder.source).fragment.pendingItems.add(Integer.valueOf(i2));
                    }
                }
                return;
            }
            ((ApiResponseCallback) holder.source).fragment.pendingItems.add(Integer.valueOf(i));
            return;
        }
        ListView listView2 = ((AlertDialog) dialogInterface).getListView();
        if (i == 0) {
            // Unticking row 0 unticks every row, clears every flag and empties the pending list.
            for (int i3 = 0; i3 < listView2.getCount(); i3++) {
                listView2.setItemChecked(i3, false);
                ((ApiResponseCallback) holder.source).fragment.flags[i3] = false;
            }
            ((ApiResponseCallback) holder.source).fragment.pendingItems.clear();
            return;
        }
        ((ApiResponseCallback) holder.source).fragment.flags[i] = false;
        ((ApiResponseCallback) holder.source).fragment.pendingItems.remove(Integer.valueOf(i));
        // The remove above is given an Integer, so it takes out the value i, not the element at
        // position i. If row 0 was flagged by an earlier confirm, it is unticked and dropped from
        // pendingItems too, since not every provider is chosen any more.
        if (((ApiResponseCallback) holder.source).fragment.flags[0]) {
            listView2.setItemChecked(0, false);
            homeFragment = ((ApiResponseCallback) holder.source).fragment;
            homeFragment.flags[0] = false;
            homeFragment.pendingItems.remove(Integer.valueOf(0));
        }
    }
}
