/*
 * Adapter for transaction history rows in two styles fixed at construction. viewType 0 binds
 * withdrawal history data into GameBannerViewHolder rows, and any other value binds the second
 * transaction type into OfferViewHolder rows. f inflates the layout and looks up the views for the
 * style, e binds one row, and a returns the list size. showId switches between two views. One has
 * a bordered background, the id and the raw status. The other stripes the rows and shows status,
 * date, amount and the revert control only for in-progress rows.
 */
package app.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.f_2;
import androidx.recyclerview.widget.l_2;

import app.callbacks.AnimationIds;
import app.callbacks.ColorIds;
import app.callbacks.DrawableIds2;
import app.callbacks.LayoutIds;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;

import utils.DateFormatter;
import com.dranono.games.model.JoshAllWithdrawalTransactionsResponseData;
import com.dranono.games.model.WithdrawalHistoryResponseData;

import java.util.ArrayList;
import java.util.List;

import compat.ColorUtils;
import compat.DrawableLoader;

public final class TransactionHistoryAdapter extends f_2 {

    public final Context context ;
    /**
     * Elements must be withdrawal history data when viewType is 0 and the second transaction type
     * otherwise, because e casts them without checking.
     */
    public final List items;

    public final int viewType;
    /**
     * When true, every row shows its id and its raw status; when false, rows are striped and only
     * in-progress ones show details.
     */
    public final boolean showId;
    public TransactionHistoryAdapter(Context context, List items, boolean showId, int viewType) {

        this.viewType = viewType ;
        new ArrayList<>();
        this.context = context;
        this.items = items;
        this.showId = showId;
    }

    @NonNull
    @Override
    public final l_2 f(@NonNull RecyclerView parent, int viewType) {

        // The style comes from the field, and the viewType parameter is unused, so one adapter
        // always builds one kind of holder.
        switch (this.viewType){
            case 0:
                View widthdrawListView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.payment_withdraw_history_item_layout, parent, false);
                // Views map by id, not by field name: titleText is the description/status,
                // subtitleText the price, valueText the date, rewardText the id, iconImage the
                // revert control, statusText the adjusted amount and dateText the commission.
                GameBannerViewHolder holder = new GameBannerViewHolder(widthdrawListView);
                holder.titleText = (TextView) widthdrawListView.findViewById(ViewIds.txt_txndesc);
                holder.subtitleText = (TextView) widthdrawListView.findViewById(ViewIds.txt_txnprice);
                holder.valueText = (TextView) widthdrawListView.findViewById(ViewIds.txt_txndate);
                holder.rewardText = (TextView) widthdrawListView.findViewById(ViewIds.trxn_id);
                holder.iconImage = (ImageView) widthdrawListView.findViewById(ViewIds.revertWithdraw);
                holder.container = (ConstraintLayout) widthdrawListView.findViewById(ViewIds.background_itemView);
                holder.statusText = (TextView) widthdrawListView.findViewById(ViewIds.txt_adjustedAmt);
                holder.dateText = (TextView) widthdrawListView.findViewById(ViewIds.txt_Commission);

                return holder;
            default:
                View widthdrawHistoryView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.withdraw_history_item_layout, parent, false);
                // The same mapping applies here: amountText is the status, cashbackText the price,
                // addText the date, couponBackground the id, and selectedText the revert control,
                // which is a TextView in this layout.
                OfferViewHolder offerViewHolder = new OfferViewHolder(widthdrawHistoryView);
                offerViewHolder.amountText = (TextView) widthdrawHistoryView.findViewById(ViewIds.txt_txndesc);
                offerViewHolder.cashbackText = (TextView) widthdrawHistoryView.findViewById(ViewIds.txt_txnprice);
                offerViewHolder.addText = (TextView) widthdrawHistoryView.findViewById(ViewIds.txt_txndate);
                offerViewHolder.couponBackground = (TextView) widthdrawHistoryView.findViewById(ViewIds.trxn_id);
                offerViewHolder.selectedText = (TextView) widthdrawHistoryView.findViewById(ViewIds.revertWithdraw);
                offerViewHolder.couponLayout = (ConstraintLayout) widthdrawHistoryView.findViewById(ViewIds.background_itemView);

                return offerViewHolder;
        }
    }

    @Override
    public final void e(@NonNull l_2 holder, int position) {

        switch (viewType){
            case 0:
                GameBannerViewHolder withdrawHolder = (GameBannerViewHolder) holder ;
                WithdrawalHistoryResponseData list=(WithdrawalHistoryResponseData) items.get(position);
                // getTimestamp returns a boxed number and must not be null, because longValue is
                // called on it directly.
                String dateString = DateFormatter.formatTimestamp(list.getTimestamp().longValue());

                withdrawHolder.valueText.setText(dateString);
                // The amount gets a currency sign and a space in front. Commission and adjusted
                // amount become text by concatenation, so a null value prints as "null".
                withdrawHolder.subtitleText.setText("\u09f3 " +list.getAmount());
                withdrawHolder.dateText.setText(list.getCommission()+"");
                withdrawHolder.statusText.setText(list.getAdjustedAmount()+"");
                // With showId the row gets the bordered background and the status exactly as
                // received. The revert icon gets no listener in this branch.
                if (showId) {
                    withdrawHolder.container.setBackground(DrawableLoader.load(context,DrawableIds2.recycler_item_border_design));
                    withdrawHolder.rewardText.setVisibility(View.VISIBLE);
                    withdrawHolder.rewardText.setText("#" + list.getId());
                    withdrawHolder.titleText.setText(list.getStatus());
                } else {
                    // Only the status INITIALIZED, ignoring case, counts as in progress. That
                    // row's status view gets a yellow background color and the in-progress string,
                    // the id is hidden with GONE, and icon, date and amount are shown. A null
                    // status throws here.
                    if (list.getStatus().equalsIgnoreCase("INITIALIZED")) {
                        withdrawHolder.titleText.setBackground(DrawableLoader.load(context,DrawableIds2.gradient_bg1));
                        withdrawHolder.titleText.setBackgroundColor(ColorUtils.getColor(context, ColorIds.yellow));
                        withdrawHolder.titleText.setText(context.getResources().getString(StringResources.withdraw_txns_type_inprogress));
                        withdrawHolder.rewardText.setVisibility(View.GONE);
                        withdrawHolder.iconImage.setVisibility(View.VISIBLE);
                        withdrawHolder.titleText.setVisibility(View.VISIBLE);
                        withdrawHolder.valueText.setVisibility(View.VISIBLE);
                        withdrawHolder.subtitleText.setVisibility(View.VISIBLE);
                        withdrawHolder.valueText.setText(dateString);
                        withdrawHolder.subtitleText.setText("\u09f3 " + list.getAmount());
                    } else {
                        // Any other status hides status, icon, date and amount with INVISIBLE, so
                        // they still take up their layout space.
                        withdrawHolder.titleText.setVisibility(View.INVISIBLE);
                        withdrawHolder.iconImage.setVisibility(View.INVISIBLE);
                        withdrawHolder.valueText.setVisibility(View.INVISIBLE);
                        withdrawHolder.subtitleText.setVisibility(View.INVISIBLE);
                    }
                 // The revert icon gets a mode 0 listener with the row data on every non-showId
                 // row, even while the icon is hidden.
                 withdrawHolder.iconImage.setOnClickListener(new WithdrawalClickListener(this,list,0));
                }
                // Rows without showId are striped: odd positions get col_EFF2F4 and even positions
                // col_E3E6E8. Rows with showId keep the bordered background set above.
                if (!showId && (position % 2) == 1) {

                    withdrawHolder.container.setBackgroundColor(context.getResources().getColor(ColorIds.col_EFF2F4));


                } else if (!showId) {
                    withdrawHolder.container.setBackgroundColor(context.getResources().getColor(ColorIds.col_E3E6E8));

                }

                // The icon and click listener are cleared explicitly when there is no reject
                // description, because recycled holders would otherwise keep the previous row's.
                if (list.getRejectDescription() != null) {
                    // Any non-null reject description puts the info icon at the end of the status
                    // text and attaches a mode 1 listener to it.
                    withdrawHolder.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds2.info_lp_icon, 0);
                    withdrawHolder.titleText.setOnClickListener(new WithdrawalClickListener(this,list,1));
                }
                else {
                    withdrawHolder.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    withdrawHolder.titleText.setOnClickListener(null);
                }

                break ;
            default:
                OfferViewHolder offersHolder = (OfferViewHolder) holder;
                JoshAllWithdrawalTransactionsResponseData mList=(JoshAllWithdrawalTransactionsResponseData) items.get(position);
                // This style uses the second currency sign and has no commission or
                // adjusted-amount views.
                String dateTransaction=DateFormatter.formatTimestamp(mList.getmTxnTimestamp());
                offersHolder.addText.setText(dateTransaction);
                offersHolder.cashbackText.setText("\u20b9 " +mList.getmTxnAmount());
                // With showId this style matches case 0: bordered background, a visible id with a
                // # prefix and the raw status text.
                if (showId) {
                    offersHolder.couponLayout.setBackground(DrawableLoader.load(context,DrawableIds2.recycler_item_border_design));
                    offersHolder.couponBackground.setVisibility(View.VISIBLE);
                    offersHolder.couponBackground.setText("#" + mList.getmTxnid());
                    offersHolder.amountText.setText(mList.getmTxnStatus());
                } else {
                    // Here the in-progress status is PENDING, ignoring case, and such rows also
                    // restart the zoom-out animation on the revert control every time they are
                    // bound.
                    if(mList.getmTxnStatus().equalsIgnoreCase("PENDING")){
                        offersHolder.amountText.setBackground(DrawableLoader.load(context,DrawableIds2.gradient_bg1));
                        offersHolder.amountText.setBackgroundColor(ColorUtils.getColor(context, ColorIds.yellow));
                        offersHolder.selectedText.startAnimation(AnimationUtils.loadAnimation(context, AnimationIds.zoom_out_animation));
                        offersHolder.amountText.setText(context.getResources().getString(StringResources.withdraw_txns_type_inprogress));
                        offersHolder.couponBackground.setVisibility(View.GONE);
                        offersHolder.selectedText.setVisibility(View.VISIBLE);
                        offersHolder.amountText.setVisibility(View.VISIBLE);
                        offersHolder.addText.setVisibility(View.VISIBLE);
                        offersHolder.cashbackText.setVisibility(View.VISIBLE);
                        offersHolder.addText.setText(dateTransaction);
                        offersHolder.cashbackText.setText("\u20b9 " +mList.getmTxnAmount());
                    } else {
                        // Other statuses hide the same four views with INVISIBLE, as in case 0.
                        offersHolder.amountText.setVisibility(View.INVISIBLE);
                        offersHolder.selectedText.setVisibility(View.INVISIBLE);
                        offersHolder.addText.setVisibility(View.INVISIBLE);
                        offersHolder.cashbackText.setVisibility(View.INVISIBLE);
                    }
                    // The revert control gets a new listener on every non-showId bind, whatever
                    // the status.
                    offersHolder.selectedText.setOnClickListener(new androidx.appcompat.widget.c_2(11, this, mList));
                }
                break;
        }

    }

    @Override
    public final int a() {

        // Both styles count every element of items, so an empty list shows no rows.
        switch (viewType){
            case 0:
                return items.size() ;

            default:
                return items.size();

        }
    }


}
