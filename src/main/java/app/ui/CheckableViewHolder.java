/*
 * Holds a row's check box, title and container; the constructor only passes the view up, so the
 * creator must assign all three fields.
 */
package app.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class CheckableViewHolder extends RecyclerView.ViewHolder {
    public CheckBox checkBox;

    public CheckableViewHolder(View view) {
        super(view);
    }

    public TextView titleText;
    public ConstraintLayout container;
}
