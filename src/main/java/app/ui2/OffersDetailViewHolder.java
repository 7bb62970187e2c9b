/*
 * Holds an offer detail row's name, value, date, status and reward texts and its container, all
 * null until the creating code assigns them.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public class OffersDetailViewHolder extends RecyclerView.ViewHolder {
    public TextView nameText,valueText, dateText,statusText, rewardText;
    public ConstraintLayout container;

    public OffersDetailViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
