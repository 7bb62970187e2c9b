/*
 * Holds the cashback, add-label and amount texts and the card layout of one coupon; CouponAdapter
 * fills these after inflating.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CouponViewHolder extends RecyclerView.ViewHolder {
    public TextView cashbackText, addText, amountText;
    public LinearLayout couponLayout;

    public CouponViewHolder(View view) {
        super(view);
    }
}
