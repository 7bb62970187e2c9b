/*
 * Feeds a history list in one of two row styles chosen by type: 0 binds
 * WithdrawalHistoryResponseData entries into LobbyItemViewHolder rows, and any other value binds
 * JoshAllWithdrawalTransactionsResponseData entries into TextRowViewHolder rows.
 * onCreateViewHolder inflates the matching layout and finds its views, and onBindViewHolder casts
 * the holder and entry back, so the list contents must match type. The detailed flag switches
 * between a bordered row showing the id and raw status, and a compact row that highlights
 * in-progress entries and wires click listeners.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.AnimationResIds;
import app.callbacks.ColorIds;
import app.callbacks.DrawableIds;
import app.callbacks.LayoutIds;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;
import app.ui2.AnalyticsEvents;

import com.dranono.games.model.JoshAllWithdrawalTransactionsResponseData;
import com.dranono.games.model.WithdrawalHistoryResponseData;

import java.util.ArrayList;
import java.util.List;

public final class WithdrawalHistoryAdapter extends RecyclerView.Adapter {
    // 0: withdrawal history items, any other value: legacy transaction items
    public final int type;
    public final Context context;
    public final List items;
    /**
     * Fixed per adapter, so every row uses the same style.
     */
    public final boolean detailed;

    /**
     * Both constructor branches store the same three values, so type 1 and any other type end up
     * with identical fields.
     */
    public WithdrawalHistoryAdapter(Context context, List list, boolean detailed, int type) {
        this.type = type;
        if (type != 1) {
            new ArrayList();
            this.context = context;
            this.items = list;
            this.detailed = detailed;
            return;
        }
        new ArrayList();
        this.context = context;
        this.items = list;
        this.detailed = detailed;
    }

    @Override
    public final int getItemCount() {
        // Both branches return the list size; an empty list shows no rows.
        switch (this.type) {
            case 0 -> {
                return this.items.size();
            }
            default -> {
                return this.items.size();
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.type) {
            case 0 -> {
                LobbyItemViewHolder lobbyHolder = (LobbyItemViewHolder) holder;
                WithdrawalHistoryResponseData response = (WithdrawalHistoryResponseData) this.items.get(position);
                // Views are filled by how onCreateViewHolder wired them: amountText holds the
                // formatted timestamp, subtitleText the amount, statusText the commission and
                // actionText the adjusted amount. Concatenating with "" renders values as text,
                // showing "null" for a null object.
                lobbyHolder.amountText.setText(AnalyticsEvents.formatTimestamp(response.getTimestamp()));
                lobbyHolder.subtitleText.setText("৳ " + response.getAmount());
                lobbyHolder.statusText.setText(response.getCommission() + "");
                lobbyHolder.actionText.setText(response.getAdjustedAmount() + "");
                // Detailed rows get the bordered background, show dateText with the id after "#",
                // e.g. id 42 gives "#42", and put the raw status in titleText.
                if (this.detailed) {
                    lobbyHolder.itemLayout.setBackground(ContextCompat.getDrawable(this.context, DrawableIds.recycler_item_border_design));
                    lobbyHolder.dateText.setVisibility(View.VISIBLE);
                    lobbyHolder.dateText.setText("#" + response.getId());
                    lobbyHolder.titleText.setText(response.getStatus());
                } else {
                    // Compact rows with status INITIALIZED, in any case, show the in-progress
                    // label on yellow, reveal the icon and texts and set the timestamp and amount
                    // again. Any other status hides the title, icon, date and amount with
                    // INVISIBLE, so the row keeps its height.
                    if (response.getStatus().equalsIgnoreCase("INITIALIZED")) {
                        lobbyHolder.titleText.setBackground(ContextCompat.getDrawable(this.context, DrawableIds.gradient_bg1));
                        lobbyHolder.titleText.setBackgroundColor(ContextCompat.getColor(this.context, ColorIds.yellow));
                        lobbyHolder.titleText.setText(this.context.getResources().getString(StringResources.withdraw_txns_type_inprogress));
                        lobbyHolder.dateText.setVisibility(View.GONE);
                        lobbyHolder.bankIcon.setVisibility(View.VISIBLE);
                        lobbyHolder.titleText.setVisibility(View.VISIBLE);
                        lobbyHolder.amountText.setVisibility(View.VISIBLE);
                        lobbyHolder.subtitleText.setVisibility(View.VISIBLE);
                        lobbyHolder.amountText.setText(AnalyticsEvents.formatTimestamp(response.getTimestamp()));
                        lobbyHolder.subtitleText.setText("৳ " + response.getAmount());
                    } else {
                        lobbyHolder.titleText.setVisibility(View.INVISIBLE);
                        lobbyHolder.bankIcon.setVisibility(View.INVISIBLE);
                        lobbyHolder.amountText.setVisibility(View.INVISIBLE);
                        lobbyHolder.subtitleText.setVisibility(View.INVISIBLE);
                    }
                    // The bank icon gets a WithdrawalClickListener for this entry with 0 as last
                    // argument, in compact mode only and even while hidden.
                    lobbyHolder.bankIcon.setOnClickListener(new WithdrawalClickListener(this, response, 0));
                }
                // Compact rows are striped by position parity: 0, 2, 4 get col_E3E6E8 and 1, 3, 5
                // get col_EFF2F4. Detailed rows keep the bordered background set above.
                if (!this.detailed && position % 2 == 1) {
                    lobbyHolder.itemLayout.setBackgroundColor(this.context.getResources().getColor(ColorIds.col_EFF2F4));
                } else if (!this.detailed) {
                    lobbyHolder.itemLayout.setBackgroundColor(this.context.getResources().getColor(ColorIds.col_E3E6E8));
                }
                // An entry with a reject description gets the info icon on the right of titleText
                // and a WithdrawalClickListener with 1 as last argument; otherwise both are
                // cleared, which matters because holders are reused for other entries.
                if (response.getRejectDescription() != null) {
                    lobbyHolder.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.info_lp_icon, 0);
                    lobbyHolder.titleText.setOnClickListener(new WithdrawalClickListener(this, response, 1));
                } else {
                    lobbyHolder.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    lobbyHolder.titleText.setOnClickListener(null);
                }
            }
            default -> {
                // Legacy rows follow the type 0 flow with transaction getters, a "₹" amount prefix
                // and PENDING as the in-progress status, but have no striping, commission fields
                // or reject-description handling.
                TextRowViewHolder rowHolder = (TextRowViewHolder) holder;
                JoshAllWithdrawalTransactionsResponseData response = (JoshAllWithdrawalTransactionsResponseData) this.items.get(position);
                rowHolder.valueText.setText(AnalyticsEvents.formatTimestamp(response.getmTxnTimestamp()));
                rowHolder.subtitleText.setText("₹ " + response.getmTxnAmount());
                if (this.detailed) {
                    Drawable drawable = ContextCompat.getDrawable(this.context, DrawableIds.recycler_item_border_design);
                    rowHolder.container.setBackground(drawable);
                    rowHolder.detailText.setVisibility(View.VISIBLE);
                    rowHolder.detailText.setText("#" + response.getmTxnid());
                    rowHolder.titleText.setText(response.getmTxnStatus());
                } else {
                    // Pending rows also start zoom_out_animation on footerText each time they are
                    // bound.
                    if (response.getmTxnStatus().equalsIgnoreCase("PENDING")) {
                        rowHolder.titleText.setBackground(ContextCompat.getDrawable(this.context, DrawableIds.gradient_bg1));
                        rowHolder.titleText.setBackgroundColor(ContextCompat.getColor(this.context, ColorIds.yellow));
                        rowHolder.footerText.startAnimation(AnimationUtils.loadAnimation(this.context, AnimationResIds.zoom_out_animation));
                        rowHolder.titleText.setText(this.context.getResources().getString(StringResources.withdraw_txns_type_inprogress));
                        rowHolder.detailText.setVisibility(View.GONE);
                        rowHolder.footerText.setVisibility(View.VISIBLE);
                        rowHolder.titleText.setVisibility(View.VISIBLE);
                        rowHolder.valueText.setVisibility(View.VISIBLE);
                        rowHolder.subtitleText.setVisibility(View.VISIBLE);
                        rowHolder.valueText.setText(AnalyticsEvents.formatTimestamp(response.getmTxnTimestamp()));
                        rowHolder.subtitleText.setText("₹ " + response.getmTxnAmount());
                    } else {
                        rowHolder.titleText.setVisibility(View.INVISIBLE);
                        rowHolder.footerText.setVisibility(View.INVISIBLE);
                        rowHolder.valueText.setVisibility(View.INVISIBLE);
                        rowHolder.subtitleText.setVisibility(View.INVISIBLE);
                    }
                    // footerText gets a PickerClickListener built from 10, this adapter and the
                    // entry, in compact mode only.
                    rowHolder.footerText.setOnClickListener(new PickerClickListener(10, this, response));
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.type) {
            case 0 -> {
                // Both layouts use the same view ids, stored under different holder field names;
                // only type 0 also finds txt_adjustedAmt and txt_Commission.
                View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.payment_withdraw_history_item_layout, parent, false);
                LobbyItemViewHolder lobbyHolder = new LobbyItemViewHolder(view);
                lobbyHolder.titleText = view.findViewById(ViewIds.txt_txndesc);
                lobbyHolder.subtitleText = view.findViewById(ViewIds.txt_txnprice);
                lobbyHolder.amountText = view.findViewById(ViewIds.txt_txndate);
                lobbyHolder.dateText = view.findViewById(ViewIds.trxn_id);
                lobbyHolder.bankIcon = view.findViewById(ViewIds.revertWithdraw);
                lobbyHolder.itemLayout = view.findViewById(ViewIds.background_itemView);
                lobbyHolder.actionText = view.findViewById(ViewIds.txt_adjustedAmt);
                lobbyHolder.statusText = view.findViewById(ViewIds.txt_Commission);
                return lobbyHolder;
            }
            default -> {
                // Inflated with attachToRoot false, so parent supplies layout params while
                // attaching is left to RecyclerView.
                View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.withdraw_history_item_layout, parent, false);
                TextRowViewHolder rowHolder = new TextRowViewHolder(view);
                rowHolder.titleText = view.findViewById(ViewIds.txt_txndesc);
                rowHolder.subtitleText = view.findViewById(ViewIds.txt_txnprice);
                rowHolder.valueText = view.findViewById(ViewIds.txt_txndate);
                rowHolder.detailText = view.findViewById(ViewIds.trxn_id);
                rowHolder.footerText = view.findViewById(ViewIds.revertWithdraw);
                rowHolder.container = view.findViewById(ViewIds.background_itemView);
                return rowHolder;
            }
        }
    }
}
