/*
 * Keeps the provider filter's selection in step as rows of the multi-choice dialog are ticked or
 * unticked. It reaches the host HomeFragment through the ProviderCallback kept in the holder's c
 * field, then updates that fragment's selectedIndices and providerChecked. Row 0 acts as
 * select-all or clear-all.
 */
package app.eltatix;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;

public final class ProviderChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    public final androidx.appcompat.widget.c_2 dialogHolder;
    public ProviderChoiceListener(androidx.appcompat.widget.c_2 juspayWebView) {
        this.dialogHolder = juspayWebView;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which, boolean isChecked) {
        androidx.appcompat.widget.c_2 holder = this.dialogHolder;
        if (isChecked) {
            // Ticking a single provider only records its index. providerChecked is left unchanged.
            if (which != 0) {
                ((ProviderCallback) holder.c).host.selectedIndices.add(Integer.valueOf(which));
                return;
            }
            // the first entry selects every provider
            ListView listView = ((AlertDialog) dialogInterface).getListView();
            // Each row is checked, and its index is added once thanks to the contains test. With 4
            // rows, selectedIndices ends up holding 0 to 3.
            for (int index = 0; index < listView.getCount(); index++) {
                listView.setItemChecked(index, true);
                if (!((ProviderCallback) holder.c).host.selectedIndices.contains(Integer.valueOf(index))) {
                    ((ProviderCallback) holder.c).host.selectedIndices.add(Integer.valueOf(index));
                }
            }
            return;
        }
        ListView listView2 = ((AlertDialog) dialogInterface).getListView();
        // Integer.valueOf makes remove drop the matching value rather than the element at that
        // position. If the row 0 flag is set, it is unticked as well.
        if (which != 0) {
            ((ProviderCallback) holder.c).host.providerChecked[which] = false;
            ((ProviderCallback) holder.c).host.selectedIndices.remove(Integer.valueOf(which));
            if (((ProviderCallback) holder.c).host.providerChecked[0]) {
                listView2.setItemChecked(0, false);
                ((ProviderCallback) holder.c).host.providerChecked[0] = false;
                ((ProviderCallback) holder.c).host.selectedIndices.remove(Integer.valueOf(0));
            }
            return;
        }
        // Unticking row 0 unchecks every row, resets every flag and empties the selection.
        for (int index = 0; index < listView2.getCount(); index++) {
            listView2.setItemChecked(index, false);
            ((ProviderCallback) holder.c).host.providerChecked[index] = false;
        }
        ((ProviderCallback) holder.c).host.selectedIndices.clear();
    }
}
