/*
 * Binds transaction history rows from one of two data sources, chosen once by the viewType given
 * to the constructor rather than per item. Type 0 expects AIOWinningsTransactionsResponseData
 * items and the txns_item_layout2 row. Any other value expects JoshAllTransactionsResponseData
 * items and txns_item_layout1, and both reuse TransactionViewHolder2. Each bind writes the id, a
 * formatted date, a colour-coded amount, a type label built from string resources and an
 * alternating row background. The items list is stored by reference, so changes made to it by the
 * caller show after the adapter is notified.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ColorIds;
import app.callbacks.LayoutIds;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;

import com.dranono.games.model.AIOWinningsTransactionsResponseData;
import com.dranono.games.model.JoshAllTransactionsResponseData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public final class TransactionsAdapter extends RecyclerView.Adapter {
    /**
     * Scratch value rewritten on every bind before use. It holds two spaces, a dash and two spaces
     * followed by the description, or an empty string when the description is null.
     */
    public String descriptionSuffix;
    // 0 binds winnings transactions, any other value all transactions
    public final int viewType;
    public final Context context;
    public final List items;

    /**
     * vt fixes the kind of list for the adapter's whole lifetime. Every item must match it,
     * because onBindViewHolder casts each element without checking.
     */
    public TransactionsAdapter(Context context, ArrayList items, int vt) {
        this.viewType = vt; new ArrayList(); this.context = context; this.items = items;
    }

    @Override
    public int getItemCount() { switch (this.viewType) { case 0: return items.size(); default: return items.size(); } }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        switch (viewType) {
            case 0: {
                TransactionViewHolder2 txnVh = (TransactionViewHolder2) holder;
                AIOWinningsTransactionsResponseData txn = (AIOWinningsTransactionsResponseData) items.get(pos);
                txnVh.idText.setText("#" + txn.getmTxnid());
                // Date reads the timestamp as milliseconds since the epoch, so the source must
                // supply milliseconds; a value in seconds would show a date only weeks after the
                // epoch.
                long ts = txn.getmTxnTimestamp(); java.util.Date dt = new java.util.Date(ts);
                // HH runs from 0 to 23, so five minutes past midnight prints as 00:05. Month names
                // use the device's default locale, and times use its default time zone.
                String f = String.valueOf(new SimpleDateFormat("dd MMMM yyyy, HH:mm").format(dt));
                txnVh.dateText.setText(f);
                // The branches are checked in order, so types 1, 4 and 20 always show red with a
                // leading minus, even when the amount is 0. Only other types with a zero amount
                // fall to the black branch. Example: type 2 with amount 50.0 shows as "+ ", the
                // rupee sign and "50.0", in green.
                if (txn.getmTxnType() == 1 || txn.getmTxnType() == 4 || txn.getmTxnType() == 20) {
                    txnVh.amountText.setText("- " + context.getString(StringResources.rupee_sign) + txn.getmTxnAmount());
                    txnVh.amountText.setTextColor(context.getResources().getColor(ColorIds.red_E6214E));
                } else if (txn.getmTxnType() == 8 || txn.getmTxnType() == 14 || txn.getmTxnAmount() == 0.0f) {
                    txnVh.amountText.setText(context.getString(StringResources.rupee_sign) + txn.getmTxnAmount());
                    txnVh.amountText.setTextColor(context.getResources().getColor(ColorIds.black));
                } else {
                    txnVh.amountText.setText("+ " + context.getString(StringResources.rupee_sign) + txn.getmTxnAmount());
                    txnVh.amountText.setTextColor(context.getResources().getColor(ColorIds.green_34BD04));
                }
                // Example: the description "Game 12" gives "  -  Game 12", which each *_v string
                // takes as its format argument; a null description passes an empty string.
                descriptionSuffix = txn.getmTxnDesc() != null ? "  -  " + txn.getmTxnDesc() : "";
                int tt = txn.getmTxnType();
                // Types 20 and 22 have labels here that the other branch lacks, and type 9 uses
                // rewards_v here but instant_bonus_credit_v there. Any unlisted type, 14 included,
                // gets transaction_v.
                if (tt == 1) txnVh.typeText.setText(context.getString(StringResources.wager_v, descriptionSuffix));
                else if (tt == 2) txnVh.typeText.setText(context.getString(StringResources.winnings_v, descriptionSuffix));
                else if (tt == 3) txnVh.typeText.setText(context.getString(StringResources.deposit_v, descriptionSuffix));
                else if (tt == 4) txnVh.typeText.setText(context.getString(StringResources.withdraw_v, descriptionSuffix));
                else if (tt == 5) txnVh.typeText.setText(context.getString(StringResources.bonus_v, descriptionSuffix));
                else if (tt == 6) txnVh.typeText.setText(context.getString(StringResources.withdraw_reversal_v, descriptionSuffix));
                else if (tt == 7) txnVh.typeText.setText(context.getString(StringResources.refund_v, descriptionSuffix));
                else if (tt == 8) txnVh.typeText.setText(context.getString(StringResources.adjust_balance_v, descriptionSuffix));
                else if (tt == 9) txnVh.typeText.setText(context.getString(StringResources.rewards_v, descriptionSuffix));
                else if (tt == 20) txnVh.typeText.setText(context.getString(StringResources.credit_note_settle_v, descriptionSuffix));
                else if (tt == 22) txnVh.typeText.setText(context.getString(StringResources.cashback_v, descriptionSuffix));
                else txnVh.typeText.setText(context.getString(StringResources.transaction_v, descriptionSuffix));
                // Odd positions get col_EFF2F4 and even ones col_E3E6E8. Both cases are set
                // because a recycled row keeps the colour of its previous position.
                if (pos % 2 == 1) txnVh.rowLayout.setBackgroundColor(context.getResources().getColor(ColorIds.col_EFF2F4));
                else txnVh.rowLayout.setBackgroundColor(context.getResources().getColor(ColorIds.col_E3E6E8));
                break;
            }
            default: {
                TransactionViewHolder2 josh = (TransactionViewHolder2) holder;
                JoshAllTransactionsResponseData txn = (JoshAllTransactionsResponseData) items.get(pos);
                josh.idText.setText("#" + txn.getmTxnid());
                long ts = txn.getmTxnTimestamp(); java.util.Date dt = new java.util.Date(ts);
                // Shorter pattern than in the winnings branch: an abbreviated month (MMM), no
                // comma before the time, and a trailing space. Locale and time zone again come
                // from the device defaults.
                String f = String.valueOf(new SimpleDateFormat("dd MMM yyyy HH:mm ").format(dt));
                josh.dateText.setText(f);
                // Same colour rules as the winnings branch, but the amount is shown bare, with no
                // sign or rupee symbol, so debits and credits differ only by colour.
                if (txn.getmTxnType() == 1 || txn.getmTxnType() == 4 || txn.getmTxnType() == 20) {
                    josh.amountText.setText("" + txn.getmTxnAmount()); josh.amountText.setTextColor(context.getResources().getColor(ColorIds.red_E6214E));
                } else if (txn.getmTxnType() == 8 || txn.getmTxnType() == 14 || txn.getmTxnAmount() == 0.0f) {
                    josh.amountText.setText("" + txn.getmTxnAmount()); josh.amountText.setTextColor(context.getResources().getColor(ColorIds.black));
                } else {
                    josh.amountText.setText("" + txn.getmTxnAmount()); josh.amountText.setTextColor(context.getResources().getColor(ColorIds.green_34BD04));
                }
                descriptionSuffix = txn.getmTxnDesc() != null ? "  -  " + txn.getmTxnDesc() : "";
                String joshTitle = txn.getmTxnTitle();
                // A title that is non-null and not blank after trimming takes priority over the
                // type lookup, while a title of only spaces falls through to the type label. The
                // description suffix is appended in both cases.
                if (joshTitle != null && !txn.getmTxnTitle().trim().equalsIgnoreCase("")) josh.typeText.setText(txn.getmTxnTitle() + descriptionSuffix);
                else {
                    int tt = txn.getmTxnType();
                    if (tt == 1) josh.typeText.setText(context.getResources().getString(StringResources.wager_v, descriptionSuffix));
                    else if (tt == 2) josh.typeText.setText(context.getResources().getString(StringResources.winnings_v, descriptionSuffix));
                    else if (tt == 3) josh.typeText.setText(context.getResources().getString(StringResources.deposit_v, descriptionSuffix));
                    else if (tt == 4) josh.typeText.setText(context.getResources().getString(StringResources.withdraw_v, descriptionSuffix));
                    else if (tt == 5) josh.typeText.setText(context.getResources().getString(StringResources.bonus_v, descriptionSuffix));
                    else if (tt == 6) josh.typeText.setText(context.getResources().getString(StringResources.withdraw_reversal_v, descriptionSuffix));
                    else if (tt == 7) josh.typeText.setText(context.getResources().getString(StringResources.refund_v, descriptionSuffix));
                    else if (tt == 8) josh.typeText.setText(context.getResources().getString(StringResources.adjust_balance_v, descriptionSuffix));
                    else if (tt == 9) josh.typeText.setText(context.getResources().getString(StringResources.instant_bonus_credit_v, descriptionSuffix));
                    else josh.typeText.setText(context.getResources().getString(StringResources.transaction_v, descriptionSuffix));
                }
                if (pos % 2 == 1) josh.rowLayout.setBackgroundColor(context.getResources().getColor(ColorIds.col_EFF2F4));
                else josh.rowLayout.setBackgroundColor(context.getResources().getColor(ColorIds.col_E3E6E8));
                break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int vt) {
        // Picks the row layout from the adapter's viewType field; the vt argument is not read.
        switch (this.viewType) {
            case 0: {
                TransactionViewHolder2 h = new TransactionViewHolder2(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.txns_item_layout2, parent, false));
                h.idText = h.itemView.findViewById(ViewIds.transactionId); h.typeText = h.itemView.findViewById(ViewIds.transactionType);
                h.amountText = h.itemView.findViewById(ViewIds.amount); h.dateText = h.itemView.findViewById(ViewIds.transactionDate);
                // The two layouts name the row container differently (layoutTxnsItem here,
                // layout_txns_item below), so each branch looks up its own id.
                h.rowLayout = (ConstraintLayout) h.itemView.findViewById(ViewIds.layoutTxnsItem);
                return h;
            }
            default: {
                TransactionViewHolder2 h = new TransactionViewHolder2(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.txns_item_layout1, parent, false));
                h.idText = h.itemView.findViewById(ViewIds.transactionId); h.typeText = h.itemView.findViewById(ViewIds.transactionType);
                h.amountText = h.itemView.findViewById(ViewIds.amount); h.dateText = h.itemView.findViewById(ViewIds.transactionDate);
                h.rowLayout = (ConstraintLayout) h.itemView.findViewById(ViewIds.layout_txns_item);
                return h;
            }
        }
    }
}
