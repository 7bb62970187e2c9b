/*
 * Holds the id, amount, type and date texts and the background layout of a type 0 transaction row;
 * TransactionsAdapter assigns all of them when it creates the holder.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public class TransactionViewHolder extends RecyclerView.ViewHolder {
    public TextView transactionIdText, amountText, transactionTypeText, transactionDateText;
    public ConstraintLayout layout;

    public TransactionViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
