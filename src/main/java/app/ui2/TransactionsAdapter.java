/*
 * Renders a transaction history in one of two layouts, chosen once by the type given to the
 * constructor: type 0 expects AIOWinningsTransactionsResponseData items in TransactionViewHolder
 * rows, and any other type expects JoshAllTransactionsResponseData items in TransferItemViewHolder
 * rows. onCreateViewHolder and onBindViewHolder switch on the same final type, so each cast during
 * binding matches the holder that was created. Each row shows the id prefixed with #, a formatted
 * date, an amount coloured by transaction type, a type label with the optional description
 * appended, and a background that alternates between two colours by position.
 */
package app.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranono.games.model.AIOWinningsTransactionsResponseData;
import com.dranono.games.model.JoshAllTransactionsResponseData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.callbacks.ColorIds;
import app.callbacks.LayoutIds;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;
import app.transactions.TransferItemViewHolder;

public class TransactionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used only for strings and colours; it is final, so the adapter stays tied to one context.
     */
    public final Context context;
    /**
     * Every element must be of the model class that matches type, because binding casts each one
     * without a check.
     */
    public List items = new ArrayList<>();
    /**
     * Scratch value rebuilt on each bind before it is read: "  -  " followed by the description,
     * or an empty string when the description is null.
     */
    public String description;
    /**
     * Fixed at construction: 0 selects the winnings layout and model, and every other value
     * selects the transfer layout and model.
     */
    public final int type;

    /**
     * The passed list replaces the initial empty list by reference, so later changes the caller
     * makes to it appear after a notify call, and a null list makes getItemCount throw a
     * NullPointerException.
     */
    public TransactionsAdapter(Context context, ArrayList items, int toType) {
        this.type= toType;
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // Both branches return the full list size, so type never changes the count.
        switch (type) {
            case 0:
                return  items.size();
            default:
                return items.size();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored and type picks the layout; the two layouts use different ids for the
        // row container, layoutTxnsItem and layout_txns_item.
        switch (type) {
            case 0:
                View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.txns_item_layout2, parent, false);
                TransactionViewHolder holder = new TransactionViewHolder(view);
                holder.transactionIdText = view.findViewById(ViewIds.transactionId);
                holder.transactionTypeText = view.findViewById(ViewIds.transactionType);
                holder.amountText = view.findViewById(ViewIds.amount);
                holder.transactionDateText = view.findViewById(ViewIds.transactionDate);
                holder.layout = view.findViewById(ViewIds.layoutTxnsItem);
                return holder;
            default:
                View view1 = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.txns_item_layout1, parent, false);
                TransferItemViewHolder holder1 = new TransferItemViewHolder(view1);
                holder1.transactionIdText = view1.findViewById(ViewIds.transactionId);
                holder1.transactionTypeText = view1.findViewById(ViewIds.transactionType);
                holder1.amountText = view1.findViewById(ViewIds.amount);
                holder1.transactionDateText = view1.findViewById(ViewIds.transactionDate);
                holder1.layout = view1.findViewById(ViewIds.layout_txns_item);
                return holder1;
        }


    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        switch (type) {
            case 0:
                TransactionViewHolder transactionViewHolder= (TransactionViewHolder) holder;
                AIOWinningsTransactionsResponseData aioTransactionsResponseData1 = (AIOWinningsTransactionsResponseData) items.get(position);
                transactionViewHolder.transactionIdText.setText("#" + aioTransactionsResponseData1.getmTxnid());
                // Date(long) reads the value as milliseconds since the epoch, and SimpleDateFormat
                // uses the device's default locale and time zone for the month name and the hour.
                long unix_seconds1 = aioTransactionsResponseData1.getmTxnTimestamp();
                Date date1 = new Date(unix_seconds1);
                // format of the date
                SimpleDateFormat jdf1 = new SimpleDateFormat("dd MMMM yyyy, HH:mm");// default 24-hr time formta
                String java_date1 = String.valueOf(jdf1.format(date1));
                transactionViewHolder.transactionDateText.setText(java_date1);

                // Order matters here: types 1, 4 and 20 are checked first, so a type 1 row with
                // amount 0 shows "- ", the rupee_sign string and 0 in red. After that, types 8 and
                // 14 or a zero amount get no sign and black text. Everything else, for example
                // type 3 with amount 500, shows "+ ", the rupee_sign string and 500 in green.
                if (aioTransactionsResponseData1.getmTxnType() == 1 || (aioTransactionsResponseData1.getmTxnType() == 4) || (aioTransactionsResponseData1.getmTxnType() == 20)) {
                    transactionViewHolder.amountText.setText("- " + context.getString(StringResources.rupee_sign) + aioTransactionsResponseData1.getmTxnAmount());
                    transactionViewHolder.amountText.setTextColor(context.getResources().getColor(ColorIds.red_E6214E));
                } else if ((aioTransactionsResponseData1.getmTxnType() == 8) || (aioTransactionsResponseData1.getmTxnType() == 14) || (aioTransactionsResponseData1.getmTxnAmount() == 0)) {
                    transactionViewHolder.amountText.setText(context.getString(StringResources.rupee_sign) + aioTransactionsResponseData1.getmTxnAmount());
                    transactionViewHolder.amountText.setTextColor(context.getResources().getColor(ColorIds.black));
                } else {
                    transactionViewHolder.amountText.setText("+ " + context.getString(StringResources.rupee_sign) + aioTransactionsResponseData1.getmTxnAmount());
                    transactionViewHolder.amountText.setTextColor(context.getResources().getColor(ColorIds.green_34BD04));
                }
                // A null description gives an empty string, so the label's format argument adds
                // nothing.
                if (aioTransactionsResponseData1.getmTxnDesc() != null)
                    description = "  -  " + aioTransactionsResponseData1.getmTxnDesc();
                else description = "";

                // Types 1 to 9, 20 and 22 each have their own label resource, formatted with
                // description as its argument; any other type, including 14, falls back to
                // transaction_v.
                if (aioTransactionsResponseData1.getmTxnType() == 1) {
                    transactionViewHolder.transactionTypeText.setText(context.getString(StringResources.wager_v, description));
                } else if (aioTransactionsResponseData1.getmTxnType() == 2) {
                    transactionViewHolder.transactionTypeText.setText(context.getString(StringResources.winnings_v, description));
                } else if (aioTransactionsResponseData1.getmTxnType() == 3) {
                    transactionViewHolder.transactionTypeText.setText(context.getString(StringResources.deposit_v, description));
                } else if (aioTransactionsResponseData1.getmTxnType() == 4) {
                    transactionViewHolder.transactionTypeText.setText(context.getString(StringResources.withdraw_v, description));
                } else if (aioTransactionsResponseData1.getmTxnType() == 5) {
                    transactionViewHolder.transactionTypeText.setText(context.getString(StringResources.bonus_v, description));
                } else if (aioTransactionsResponseData1.getmTxnType() == 6) {
                    transactionViewHolder.transactionTypeText.setText(context.getString(StringResources.withdraw_reversal_v, description));
                } else if (aioTransactionsResponseData1.getmTxnType() == 7) {
                    transactionViewHolder.transactionTypeText.setText(context.getString(StringResources.refund_v, description));
                } else if (aioTransactionsResponseData1.getmTxnType() == 8) {
                    transactionViewHolder.transactionTypeText.setText(context.getString(StringResources.adjust_balance_v, description));
                } else if (aioTransactionsResponseData1.getmTxnType() == 9) {
                    transactionViewHolder.transactionTypeText.setText(context.getString(StringResources.rewards_v, description));
                }else if (aioTransactionsResponseData1.getmTxnType() == 20) {
                    transactionViewHolder.transactionTypeText.setText(context.getString(StringResources.credit_note_settle_v, description));
                }else if (aioTransactionsResponseData1.getmTxnType() == 22) {
                    transactionViewHolder.transactionTypeText.setText(context.getString(StringResources.cashback_v, description));
                }

                else {
                    transactionViewHolder.transactionTypeText.setText(context.getString(StringResources.transaction_v, description));
                }
                // Odd positions get col_EFF2F4 and even ones col_E3E6E8; both branches set a
                // colour, so a recycled row never keeps the other shade.
                if (position % 2 == 1) {
                    transactionViewHolder.layout.setBackgroundColor(context.getResources().getColor(ColorIds.col_EFF2F4));
                } else {
                    transactionViewHolder.layout.setBackgroundColor(context.getResources().getColor(ColorIds.col_E3E6E8));
                }
                // The break keeps the type 0 branch from falling through into the transfer branch
                // below.
                break;
            default:
                TransferItemViewHolder transferItemViewHolder = (TransferItemViewHolder) holder;
                // Same structure as the type 0 branch, but with the transfer model and the
                // different formatting rules that follow.
                JoshAllTransactionsResponseData aioTransactionsResponseData = (JoshAllTransactionsResponseData) items.get(position);
                transferItemViewHolder.transactionIdText.setText("#" + aioTransactionsResponseData.getmTxnid());
                long unix_seconds = aioTransactionsResponseData.getmTxnTimestamp();
                Date date = new Date(unix_seconds);
                // format of the date
                SimpleDateFormat jdf = new SimpleDateFormat("dd MMM yyyy HH:mm ");// default 24-hr time formta
                String java_date = String.valueOf(jdf.format(date));
                transferItemViewHolder.transactionDateText.setText(java_date);

                // The same three-way type test only picks the colour here; in every branch the
                // text is the bare amount with no sign or currency, so type 4 with amount 250
                // shows "250" in red.
                if (aioTransactionsResponseData.getmTxnType() == 1 || (aioTransactionsResponseData.getmTxnType() == 4) || (aioTransactionsResponseData.getmTxnType() == 20)) {
                    transferItemViewHolder.amountText.setText("" + aioTransactionsResponseData.getmTxnAmount());
                    transferItemViewHolder.amountText.setTextColor(context.getResources().getColor(ColorIds.red_E6214E));
                } else if ((aioTransactionsResponseData.getmTxnType() == 8) || (aioTransactionsResponseData.getmTxnType() == 14) || (aioTransactionsResponseData.getmTxnAmount() == 0)) {
                    transferItemViewHolder.amountText.setText("" + aioTransactionsResponseData.getmTxnAmount());
                    transferItemViewHolder.amountText.setTextColor(context.getResources().getColor(ColorIds.black));
                } else {
                    transferItemViewHolder.amountText.setText("" + aioTransactionsResponseData.getmTxnAmount());
                    transferItemViewHolder.amountText.setTextColor(context.getResources().getColor(ColorIds.green_34BD04));
                }
                if (aioTransactionsResponseData.getmTxnDesc() != null)
                    description = "  -  " + aioTransactionsResponseData.getmTxnDesc();
                else description = "";
                // A title that is non-null and not blank after trimming wins over every type label
                // and gets the description appended directly, so a title "Transfer" with
                // description "x" gives "Transfer  -  x".
                if ((aioTransactionsResponseData.getmTxnTitle() != null) && (!aioTransactionsResponseData.getmTxnTitle().trim().equalsIgnoreCase(""))) {
                    transferItemViewHolder.transactionTypeText.setText( aioTransactionsResponseData.getmTxnTitle() + description);
                } else if (aioTransactionsResponseData.getmTxnType() == 1) {
                    transferItemViewHolder.transactionTypeText.setText(context.getResources().getString(StringResources.wager_v,description));
                } else if (aioTransactionsResponseData.getmTxnType() == 2) {
                    transferItemViewHolder.transactionTypeText.setText(context.getResources().getString(StringResources.winnings_v,description));
                } else if (aioTransactionsResponseData.getmTxnType() == 3) {
                    transferItemViewHolder.transactionTypeText.setText(context.getResources().getString(StringResources.deposit_v,description));
                } else if (aioTransactionsResponseData.getmTxnType() == 4) {
                    transferItemViewHolder.transactionTypeText.setText(context.getResources().getString(StringResources.withdraw_v,description));
                } else if (aioTransactionsResponseData.getmTxnType() == 5) {
                    transferItemViewHolder.transactionTypeText.setText(context.getResources().getString(StringResources.bonus_v,description));
                } else if (aioTransactionsResponseData.getmTxnType() == 6) {
                    transferItemViewHolder.transactionTypeText.setText(context.getResources().getString(StringResources.withdraw_reversal_v,description));
                } else if (aioTransactionsResponseData.getmTxnType() == 7) {
                    transferItemViewHolder.transactionTypeText.setText(context.getResources().getString(StringResources.refund_v,description));
                } else if (aioTransactionsResponseData.getmTxnType() == 8) {
                    transferItemViewHolder.transactionTypeText.setText(context.getResources().getString(StringResources.adjust_balance_v,description));
                } else if (aioTransactionsResponseData.getmTxnType() == 9) {
                    // In this branch type 9 uses instant_bonus_credit_v instead of rewards_v, and
                    // types 20 and 22 have no label of their own, so they reach transaction_v.
                    transferItemViewHolder.transactionTypeText.setText(context.getResources().getString(StringResources.instant_bonus_credit_v,description));
                } else {
                    transferItemViewHolder.transactionTypeText.setText(context.getResources().getString(StringResources.transaction_v,description));
                }
                // Same alternating background as the type 0 rows, so both layouts stripe alike.
                if (position % 2 == 1) {
                    transferItemViewHolder.layout.setBackgroundColor(context.getResources().getColor(ColorIds.col_EFF2F4));
                } else {
                    transferItemViewHolder.layout.setBackgroundColor(context.getResources().getColor(ColorIds.col_E3E6E8));
                }
        }

    }

}
