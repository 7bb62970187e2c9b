/*
 * Shows a list of offers as coupon cards in a RecyclerView: onCreateViewHolder inflates the coupon
 * layout and stores its four views in a CouponViewHolder, and onBindViewHolder fills them from the
 * offer at that position. The coupons and context fields must be set before the list is drawn,
 * because getItemCount and binding read them directly. An offer's selected flag picks between the
 * highlighted and the plain card look, and each bind attaches a fresh PickerClickListener that
 * holds the adapter and that offer.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ColorIds;
import app.callbacks.DrawableIds;
import app.callbacks.LayoutIds;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;

import com.dranono.games.model.OffersResponseData;

import java.util.List;

public final class CouponAdapter extends RecyclerView.Adapter {
    public List coupons;
    public Context context;

    @Override
    public final int getItemCount() {
        return coupons.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int i) {
        CouponViewHolder couponViewHolder = (CouponViewHolder) baseViewHolder;
        OffersResponseData offersResponseData = (OffersResponseData) coupons.get(i);
        // The amount is the first reward's minimum deposit, shown as the rupee sign, a space and
        // the value, e.g. a deposit of 500 gives the sign followed by " 500". With a null reward
        // list or an empty one the amount text is not touched.
        if (offersResponseData.getmOffersRewardList() != null && !offersResponseData.getmOffersRewardList().isEmpty()) {
            couponViewHolder.amountText.setText(this.context.getResources().getString(StringResources.rupee_sign) + " " + offersResponseData.getmOffersRewardList().get(0).getmMinDeposit());
        }
        // The cashback line is rewritten on every bind, e.g. a cashback of 50 gives "+ ", the
        // rupee sign, then " 50 Cashback".
        couponViewHolder.cashbackText.setText("+ " + this.context.getResources().getString(StringResources.rupee_sign) + " " + offersResponseData.getCouponCashback() + " Cashback");
        // A new listener on each bind ties the click to the offer now at this position, since one
        // holder is reused for different offers.
        PickerClickListener clickListener = new PickerClickListener(3, this, offersResponseData);
        couponViewHolder.itemView.setOnClickListener(clickListener);
        // Both branches set the background, the amount color and the label, so a reused holder
        // never keeps the look of the other state.
        if (offersResponseData.isCouponSelected()) {
            couponViewHolder.couponLayout.setBackground(this.context.getResources().getDrawable(DrawableIds.yellow_gradient_bg));
            couponViewHolder.amountText.setTextColor(this.context.getResources().getColor(ColorIds.black));
            couponViewHolder.addText.setText("Selected");
        } else {
            couponViewHolder.couponLayout.setBackground(this.context.getResources().getDrawable(DrawableIds.img_coupon_bg));
            couponViewHolder.amountText.setTextColor(this.context.getResources().getColor(ColorIds.white));
            couponViewHolder.addText.setText("+ Add");
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        // Passing false leaves attaching the row to the RecyclerView; the parent only supplies
        // layout parameters here.
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(LayoutIds.addcash_coupon_item, recyclerView, false);
        CouponViewHolder couponViewHolder = new CouponViewHolder(inflate);
        couponViewHolder.amountText = (TextView) inflate.findViewById(ViewIds.txt_amount_to_add);
        couponViewHolder.cashbackText = (TextView) inflate.findViewById(ViewIds.txt_amount_cashback);
        couponViewHolder.couponLayout = (LinearLayout) inflate.findViewById(ViewIds.ll_coupon);
        couponViewHolder.addText = (TextView) inflate.findViewById(ViewIds.txt_add);
        return couponViewHolder;
    }
}
