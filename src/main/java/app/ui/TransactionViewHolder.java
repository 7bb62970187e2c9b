/*
 * Holds one deposit history row, which HistoryItemAdapter fills for viewType 3 and whose layout it
 * stripes by row parity.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class TransactionViewHolder extends RecyclerView.ViewHolder {
   public TextView transactionId;
   public TextView statusText;
   public TextView amountText;
   public TextView dateText;
   public TextView pgCodeText;
   public ConstraintLayout layout;

   public TransactionViewHolder(View itemView) {
      super(itemView);

   }
}
