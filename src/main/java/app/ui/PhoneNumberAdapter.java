/*
 * Shows phone numbers as checkable rows on a withdrawal screen, with the checkbox and the whole
 * row each wired to WithdrawClickListener under different action types. The selection is not
 * stored in the adapter: each bind compares the row's number with selectedMobileNumber on a
 * WithdrawCashActivity host, so changing the selection means updating that field and refreshing.
 */
package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.DrawableIds;
import app.callbacks.LayoutIds;
import app.callbacks.ViewIds;

import com.dranono.games.WithdrawCashActivity;
import com.dranono.games.model.phoneNumbersData;

import java.util.List;

public final class PhoneNumberAdapter extends RecyclerView.Adapter {
   public List numbers;
   /**
    * The checked state and background are set only when this is a WithdrawCashActivity; with null
    * or another activity, rows get text and listeners only.
    */
   public Activity activity;

   public int getItemCount() {
      return this.numbers.size();
   }

   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_mobile_numbers_adapter, parent, false);
      CheckableViewHolder holder = new CheckableViewHolder(view);
      holder.titleText = view.findViewById(ViewIds.mobile_number_withdraw_tv);
      holder.checkBox = view.findViewById(ViewIds.mob_withdraw_cb);
      holder.container = view.findViewById(ViewIds.parent_layout_cl);
      return holder;
   }

   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      CheckableViewHolder holder = (CheckableViewHolder)viewHolder;
      String phoneNumber = ((phoneNumbersData)this.numbers.get(position)).getmPhoneNumber();
      holder.titleText.setText(phoneNumber);
      // Action type 0 goes to the checkbox and 1 to the row, and both carry the number itself as
      // well as the position.
      holder.checkBox.setOnClickListener(new WithdrawClickListener(this, position, phoneNumber, 0));
      holder.itemView.setOnClickListener(new WithdrawClickListener(this, position, phoneNumber, 1));
      Activity activity = this.activity;
      if (activity != null && activity instanceof WithdrawCashActivity) {
         WithdrawCashActivity withdrawActivity = (WithdrawCashActivity)activity;
         String selectedNumber = withdrawActivity.selectedMobileNumber;
         CheckBox checkBox = holder.checkBox;
         ConstraintLayout container = holder.container;
            // The match ignores case, and a null selection leaves every row unchecked with the
            // plain background. Duplicate numbers in the list would all show as checked.
            if(selectedNumber != null && selectedNumber.equalsIgnoreCase(phoneNumber)) {
              checkBox.setChecked(true);
              container.setBackground(withdrawActivity.getDrawable(DrawableIds.checked_withdraw_mobile_number_bg));
           } else {
              checkBox.setChecked(false);
              container.setBackground(withdrawActivity.getDrawable(DrawableIds.withdraw_mobile_number_bg));
           }
     }
   }
}
