package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.l_2;

/**
 * All four views are assigned by CouponAdapter right after inflation, not by the constructor.
 */
public final class CouponViewHolder extends l_2 {
    public TextView cashbackText, addText, amountText;
    public LinearLayout couponLayout;

    public CouponViewHolder(View view) {
        super(view);
    }
}
