/*
 * Holds the amount, cashback, add, selected and detail text views and the coupon layout for one
 * offer row; the constructor looks none of them up, so each stays null until its creator assigns
 * it.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class OfferViewHolder extends RecyclerView.ViewHolder {
    public TextView amountText;
    public TextView cashbackText;
    public TextView addText;
    public TextView selectedText;
    public TextView detailText;
    public ConstraintLayout couponLayout;

    public OfferViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
