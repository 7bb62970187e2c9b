package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder for winnings transactions. TransactionsAdapter.onBindViewHolder fills all fields when viewType is 0.
 */
public final class TransactionViewHolder2 extends RecyclerView.ViewHolder {
    public TextView idText;
    public TextView typeText;
    public TextView amountText;
    public TextView dateText;
    public ConstraintLayout rowLayout;
    public TransactionViewHolder2(View itemView) { super(itemView); }
}
