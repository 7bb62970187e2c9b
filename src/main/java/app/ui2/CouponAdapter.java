/*
 * Shows a list of coupon offers in a RecyclerView, each row showing a minimum deposit amount, a
 * cashback line and a selected or unselected style. context and coupons are public fields with no
 * constructor, so both must be set before the list is laid out. onCreateViewHolder looks up the
 * row's views once and stores them in the holder, and onBindViewHolder fills them from the offer
 * at that position on every bind.
 */
package app.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ColorIds;
import app.callbacks.DrawableIds;
import app.callbacks.LayoutIds;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;

import com.dranono.games.model.OffersResponseData;

import java.util.List;

public final class CouponAdapter extends RecyclerView.Adapter {
   public Context context;
   /**
    * Holds OffersResponseData items; a null list makes getItemCount throw.
    */
   public List coupons;

   @Override
   public int getItemCount() {
      return this.coupons.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      CouponViewHolder couponHolder = (CouponViewHolder)holder;
      OffersResponseData offer = (OffersResponseData)this.coupons.get(position);
      // With no reward list, or an empty one, the amount text is left untouched. Only the first
      // reward's minimum deposit is shown.
      if (offer.getmOffersRewardList() != null && !offer.getmOffersRewardList().isEmpty()) {
         couponHolder.amountText.setText(this.context.getResources().getString(StringResources.rupee_sign) + " " + offer.getmOffersRewardList().get(0).getmMinDeposit());
      }

      // For a coupon cashback of 50 the text reads "+ ", then the rupee sign string, then " 50
      // Cashback".
      TextView cashbackText = couponHolder.cashbackText;
      StringBuilder cashback = new StringBuilder();
      cashback.append("+ ");
      cashback.append(this.context.getResources().getString(StringResources.rupee_sign));
      cashback.append(" ");
      cashback.append(offer.getCouponCashback());
      cashback.append(" Cashback");
      cashbackText.setText(cashback.toString());
      // Each bind attaches a new click listener that captures this adapter and the offer bound at
      // this moment.
      couponHolder.itemView.setOnClickListener(new androidx.appcompat.widget.c_2(4, this, offer));
      // Both branches set the background, the amount colour and the add label, so a recycled row
      // that was selected before loses that look when it is bound to an unselected offer.
      if (offer.isCouponSelected()) {
         couponHolder.couponBackground.setBackground(this.context.getResources().getDrawable(DrawableIds.yellow_gradient_bg));
         couponHolder.amountText.setTextColor(this.context.getResources().getColor(ColorIds.black));
         couponHolder.addText.setText("Selected");
      } else {
         couponHolder.couponBackground.setBackground(this.context.getResources().getDrawable(DrawableIds.img_coupon_bg));
         couponHolder.amountText.setTextColor(this.context.getResources().getColor(ColorIds.white));
         couponHolder.addText.setText("+ Add");
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
      // is still used for the layout parameters.
      View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.addcash_coupon_item, parent, false);
      CouponViewHolder couponHolder = new CouponViewHolder(view);
      couponHolder.amountText = (TextView)view.findViewById(ViewIds.txt_amount_to_add);
      couponHolder.cashbackText = (TextView)view.findViewById(ViewIds.txt_amount_cashback);
      couponHolder.couponBackground = (LinearLayout)view.findViewById(ViewIds.ll_coupon);
      couponHolder.addText = (TextView)view.findViewById(ViewIds.txt_add);
      return couponHolder;
   }
}
