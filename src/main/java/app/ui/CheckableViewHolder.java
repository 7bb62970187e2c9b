package app.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.l_2;

/**
 * checkBox, titleText and container start null and must be assigned before binding.
 */
public final class CheckableViewHolder extends l_2 {
    public CheckBox checkBox;

    public CheckableViewHolder(View view) {
        super(view);
    }

    public TextView titleText;
    public ConstraintLayout container;
}
