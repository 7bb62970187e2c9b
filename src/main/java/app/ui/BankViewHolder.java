/*
 * Holds one bank row's icon and layout; both fields stay null until the adapter that creates the
 * holder assigns them.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

public final class BankViewHolder extends RecyclerView.ViewHolder {
    public AppCompatImageView bankIcon;
    public LinearLayout bankLayout;

    public BankViewHolder(View view) {
        super(view);
    }
}
