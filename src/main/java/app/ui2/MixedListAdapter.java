/*
 * Binds one of five kinds of list data to rows, fixed by the kind passed to the constructor: 0
 * bonus history, 1 offers with an optional countdown, 2 FAQ entries, 3 deposit history, and any
 * other value payment gateway coupons. f inflates the layout and holder for that kind and caches
 * its child views; e casts the item at a position to the matching model and writes it into that
 * holder. Because kind drives both steps, the list must hold that kind's model type, or binding
 * throws ClassCastException, except for kind 3, whose cast sits inside a try. For kinds 1, 2 and
 * the default, taps go to AdapterClickListener, c_2 or ActionClickListener, each built with this
 * adapter.
 */
package app.ui2;

import android.content.Context;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.appcompat.widget.c_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.f_2;
import androidx.recyclerview.widget.l_2;

import app.callbacks.ColorIds;
import app.callbacks.LayoutIds;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;
import app.text.HtmlHelper;
import app.ui.ActionClickListener;

import com.dranono.games.model.BonusTransactionResponseData;
import com.dranono.games.model.DepositHistoryResponseData;
import com.dranono.games.model.FaqResponse;
import com.dranono.games.model.OffersResponseData;
import com.dranono.games.model.PgOffersResponseData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class MixedListAdapter extends f_2 {
    public final Context context;
    /**
     * Picks layout, holder and binding branch, and is set once in the constructor. Every value
     * outside 0 to 3 uses the payment gateway coupon branch.
     */
    public final int kind;
    /**
     * The caller's list object itself, not a copy; the row count and every bind read it directly.
     */
    public final List items;


    public MixedListAdapter(Context context, List list, int i3) {
        this.kind = i3;
        if (i3 != 3) {
            new ArrayList<>();
            this.context = context;
            this.items = list;
        } else {
            new ArrayList<>();
            this.context = context;
            this.items = list;
        }
    }

    // the last argument is not used
    public MixedListAdapter(Context context, List list, int i3, int i4) {
        this.kind = i3;
        this.context = context;
        this.items = list;
    }


    /**
     * The result is items.size() for every kind, so a null list throws here.
     */
    @Override
    public final int a() {
        switch (this.kind) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            case 3:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    /**
     * viewType is ignored, so every row of one adapter uses the same layout. Each case inflates
     * without attaching to parent and stores its child views on the holder, so binding does not
     * search the view tree again.
     */
    @Override
    public final l_2 f(RecyclerView parent, int viewType) {
        LayoutInflater inflater;
        View itemView;
        l_2 itemHolder;

        switch (kind) {
            case 0:
                inflater = LayoutInflater.from(parent.getContext());
                itemView = inflater.inflate(LayoutIds.item_bonus_history, parent, false);

                BonusHistoryHolder bonusHistoryHolder = new BonusHistoryHolder(itemView);
                bonusHistoryHolder.txnIdText = itemView.findViewById(ViewIds.transactionId);
                bonusHistoryHolder.txnTypeText = itemView.findViewById(ViewIds.transactionType);
                bonusHistoryHolder.currentAmountText = itemView.findViewById(ViewIds.current_amount);
                bonusHistoryHolder.statusText = itemView.findViewById(ViewIds.bonus_status);
                bonusHistoryHolder.releaseAmountText = itemView.findViewById(ViewIds.release_amount);
                bonusHistoryHolder.rootLayout = itemView.findViewById(ViewIds.layoutTxnsItem);
                itemHolder = bonusHistoryHolder;
                break;
            case 1:
                inflater = LayoutInflater.from(parent.getContext());
                itemView = inflater.inflate(LayoutIds.coupon_list_item, parent, false);
                OffersViewHolder offersViewHolder = new OffersViewHolder(itemView);
                offersViewHolder.container = itemView.findViewById(ViewIds.layout_coupon);
                offersViewHolder.timerText = itemView.findViewById(ViewIds.txt_special_coupon_timer);
                offersViewHolder.bannerLayout = itemView.findViewById(ViewIds.layout_timer);
                offersViewHolder.titleText = itemView.findViewById(ViewIds.coupon_desc1);
                offersViewHolder.subtitleText = itemView.findViewById(ViewIds.coupon_desc2);
                offersViewHolder.amountText = itemView.findViewById(ViewIds.coupon_apply);
                itemHolder = offersViewHolder;
                break;
            case 2:
                inflater = LayoutInflater.from(parent.getContext());
                itemView = inflater.inflate(LayoutIds.faq_item_layout, parent, false);
                final SimpleTextViewHolder simpleTextViewHolder = new SimpleTextViewHolder(itemView);
                simpleTextViewHolder.titleText = itemView.findViewById(ViewIds.txt_question);
                simpleTextViewHolder.subtitleText = itemView.findViewById(ViewIds.txt_answer);
                simpleTextViewHolder.iconImage = itemView.findViewById(ViewIds.img_arrow);
                itemHolder = simpleTextViewHolder;
                break;
            case 3:
                inflater = LayoutInflater.from(parent.getContext());
                itemView = inflater.inflate(LayoutIds.trxn_payment_adapter, parent, false);

                OffersDetailViewHolder offersDetailViewHolder = new OffersDetailViewHolder(itemView);
                // The holder field names do not follow the views they hold: valueText holds the
                // status view, rewardText the amount, statusText the transaction date, and
                // dateText the gateway code view. Binding in e follows this same mapping.
                offersDetailViewHolder.nameText = itemView.findViewById(ViewIds.transactionId);
                offersDetailViewHolder.valueText = itemView.findViewById(ViewIds.status);
                offersDetailViewHolder.rewardText = itemView.findViewById(ViewIds.amount);
                offersDetailViewHolder.statusText = itemView.findViewById(ViewIds.transactionDate);
                offersDetailViewHolder.dateText = itemView.findViewById(ViewIds.pgcode);
                offersDetailViewHolder.container = itemView.findViewById(ViewIds.layoutMainItem);
                itemHolder = offersDetailViewHolder;
                break;
            default:
                inflater = LayoutInflater.from(parent.getContext());
                itemView = inflater.inflate(LayoutIds.pg_coupon_list_item, parent, false);

                SimpleItemViewHolder itemViewHolder = new SimpleItemViewHolder(itemView);
                // iconView is the overlay that binding shows over coupons that are not valid.
                itemViewHolder.titleView = itemView.findViewById(ViewIds.pg_coupon_desc_tv);
                itemViewHolder.subtitleView = itemView.findViewById(ViewIds.pg_coupon_apply_tv);
                itemViewHolder.iconView = itemView.findViewById(ViewIds.transparent_40_iv);
                itemHolder = itemViewHolder;
                break;
        }

        return itemHolder;
    }

    /**
     * Casts the item at position to this adapter's kind of model and writes its fields into the
     * holder that f built for the same kind.
     */
    @Override
    public final void e(l_2 holder, int position) {
        List list = this.items;
        switch (this.kind) {
            case 0:
                BonusHistoryHolder historyHolder = (BonusHistoryHolder) holder;
                final BonusTransactionResponseData bonusTransactionResponseData = (BonusTransactionResponseData) list.get(position);

                // The id is shown with a leading '#', so bonus id 42 appears as '#42'.
                String ssb = "#" + String.valueOf(bonusTransactionResponseData.getBonusId());
                historyHolder.txnIdText.setText(ssb);
                historyHolder.txnTypeText.setText(bonusTransactionResponseData.getBonusName());

                String string3 = String.valueOf(bonusTransactionResponseData.getCurrentAmount());
                historyHolder.currentAmountText.setText(string3);

                String string = String.valueOf(bonusTransactionResponseData.getBonusStatus());
                historyHolder.statusText.setText(string);

                String string2 = String.valueOf(bonusTransactionResponseData.getReleaseAmount());
                historyHolder.releaseAmountText.setText(string2);

                // Only status 1 shows ACTIVE; 0, 2 or any other value shows INACTIVE, replacing
                // the number written just above. The check reads the bonusStatus field directly
                // rather than through its getter.
                if (bonusTransactionResponseData.bonusStatus == 1) {
                    historyHolder.statusText.setText("ACTIVE");
                } else {
                    historyHolder.statusText.setText("INACTIVE");
                }
                // Rows alternate backgrounds: odd positions get col_EFF2F4 and even ones
                // col_E3E6E8, so row 0 uses the second and row 1 the first. Both branches set a
                // color, so a reused row never keeps the one it had before.
                if (position % 2 == 1) {
                    ConstraintLayout constraintLayout3 = historyHolder.rootLayout;
                    int color3 = this.context.getResources().getColor(ColorIds.col_EFF2F4);
                    constraintLayout3.setBackgroundColor(color3);

                } else {
                    ConstraintLayout parentLayout = historyHolder.rootLayout;
                    int color = this.context.getResources().getColor(ColorIds.col_E3E6E8);
                    parentLayout.setBackgroundColor(color);
                }
                break;
            case 1:

                OffersViewHolder offersViewHolder = (OffersViewHolder) holder;
                final OffersResponseData offersResponseData = (OffersResponseData) list.get(position);
                // A reused row stops the countdown of the offer it showed before.
                if (offersViewHolder.timer != null) {
                    offersViewHolder.timer.cancel();
                }
                offersViewHolder.titleText.setText(offersResponseData.getmOfferName());
                offersViewHolder.subtitleText.setText(offersResponseData.getmOfferDesc());

                // The expiry is treated as epoch milliseconds, and subtracting the current time
                // gives the time left. An expiry 90,000 ms ahead yields 90,000, and a past expiry
                // yields a negative value.
                final long millisInFuture = offersResponseData.getmExpireOn();
                final long calcMillisInFuture = millisInFuture - System.currentTimeMillis();

                // Only offers whose type equals special_coupon, ignoring case, get the timer
                // banner and the blink. A null type takes the plain path without throwing.
                if (offersResponseData.getmOfferType() != null && offersResponseData.getmOfferType().equalsIgnoreCase("special_coupon")) {
                    offersViewHolder.bannerLayout.setVisibility(View.VISIBLE);

                    // Fades between half and full opacity, reversing each cycle and repeating
                    // until clearAnimation runs when the row is later bound to a plain offer.
                    Animation anim = new AlphaAnimation(0.5f, 1.0f);
                    anim.setDuration(500); //You can manage the time of the blink with this parameter..

                    anim.setRepeatMode(Animation.REVERSE);
                    anim.setRepeatCount(Animation.INFINITE);
                    offersViewHolder.container.startAnimation(anim);

                    // A countdown starts only when time is left, and the running timer is kept on
                    // the holder so the next bind of this row can cancel it. An expired special
                    // coupon shows 00:00:00 instead.
                    if (calcMillisInFuture > 0) {
                        OffersCountdownTimer countdownTimer = new OffersCountdownTimer(this, calcMillisInFuture, offersViewHolder, offersResponseData);
                        offersViewHolder.timer = countdownTimer.start();
                    } else {
                        offersViewHolder.timerText.setText("00:00:00");
                    }
                } else {
                    // Plain offers hide the banner and stop any blink a reused row was still
                    // running.
                    offersViewHolder.bannerLayout.setVisibility(View.GONE);
                    offersViewHolder.container.clearAnimation();
                }

                final int position1 = position;

                // Action 1 sends the tap to the offers branch of AdapterClickListener, which marks
                // this item as the only selected coupon and redraws.
                AdapterClickListener offersListener = new AdapterClickListener(this, position1, offersResponseData, 1);
                offersViewHolder.amountText.setOnClickListener(offersListener);

                // The label follows isCouponSelected, so after AdapterClickListener updates the
                // flags and redraws, only the tapped offer reads Applied.
                if (offersResponseData.isCouponSelected) {
                    offersViewHolder.amountText.setText("Applied");
                } else {
                    offersViewHolder.amountText.setText("Apply");
                }
                break;
            case 2:
                SimpleTextViewHolder textViewHolder = (SimpleTextViewHolder) holder;

                // The question is set as plain text, while the answer goes through HtmlHelper
                // below.
                FaqResponse faqResponse = (FaqResponse) list.get(position);
                textViewHolder.titleText.setText(faqResponse.getQuestion());

                // A null or empty answer clears the answer view, so it is not passed to
                // the HTML parser.
                if (faqResponse.getAnswer() != null && !faqResponse.getAnswer().isEmpty()) {
                    Spanned text = HtmlHelper.fromHtml(faqResponse.getAnswer(), 0);
                    textViewHolder.subtitleText.setText(text);
                } else {
                    textViewHolder.subtitleText.setText("");
                }

                // Taps on a are handed to c_2, which is built with code 9, this adapter and the
                // holder.
                c_2 simpleTextListener = new c_2(9, this, textViewHolder);
                textViewHolder.a.setOnClickListener(simpleTextListener);


                break;
            case 3:
                OffersDetailViewHolder detailViewHolder = (OffersDetailViewHolder) holder;
                // The cast and all the text setting sit inside the try. A wrong item type or a
                // timestamp that is not a Long only prints a stack trace, and the row keeps the
                // text it showed before.
                try {
                    final DepositHistoryResponseData depositHistoryResponseData = (DepositHistoryResponseData) list.get(position);

                    // The deposit id is shown with a leading '#', as with bonus ids.
                    String ssb2 = "#" + String.valueOf(depositHistoryResponseData.getId());
                    detailViewHolder.nameText.setText(ssb2);
                    detailViewHolder.dateText.setText(String.valueOf(depositHistoryResponseData.getPgName()));
                    String string5 = String.valueOf(depositHistoryResponseData.getAmount());
                    detailViewHolder.rewardText.setText(string5);
                    String string4 = String.valueOf(depositHistoryResponseData.getStatus());
                    detailViewHolder.valueText.setText(string4);
                    // The timestamp is cast to Long, so any other type throws and lands in the
                    // catch. The pattern uses HH (hours 0 to 23), so midnight shows as 00:00. It
                    // also ends with a space and uses the default locale and time zone.
                    String string6 = String.valueOf(new SimpleDateFormat("dd MMM yyyy HH:mm ").format(new Date((Long) depositHistoryResponseData.getTimestamp())));
                    detailViewHolder.statusText.setText(string6);


                    // Codes 0, 1, -2, 2 and -1 get a label. Any other code keeps the plain number
                    // written above, so status 5 shows '5'.
                    if (depositHistoryResponseData.getStatus() == 0) {
                        detailViewHolder.valueText.setText("INITIALIZED");
                    } else if (depositHistoryResponseData.getStatus() == 1) {
                        detailViewHolder.valueText.setText("IN-PROGRESS");
                    } else if (depositHistoryResponseData.getStatus() == -2) {
                        detailViewHolder.valueText.setText("ABORTED");
                    } else if (depositHistoryResponseData.getStatus() == 2) {
                        detailViewHolder.valueText.setText("SUCCESS");
                    } else if (depositHistoryResponseData.getStatus() == -1) {
                        detailViewHolder.valueText.setText("FAILED");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Uses the same alternating colors as bonus rows, and is set outside the try, so
                // it applies even when filling the text failed.
                if (position % 2 == 1) {
                    ConstraintLayout constraintLayout3 = detailViewHolder.container;
                    int color3 = this.context.getResources().getColor(ColorIds.col_EFF2F4);
                    constraintLayout3.setBackgroundColor(color3);
                } else {
                    ConstraintLayout constraintLayout3 = detailViewHolder.container;
                    int color3 = this.context.getResources().getColor(ColorIds.col_E3E6E8);
                    constraintLayout3.setBackgroundColor(color3);
                }
                break;
            default:
                SimpleItemViewHolder viewHolder = (SimpleItemViewHolder) holder;
                final PgOffersResponseData offersResponseData2 = (PgOffersResponseData) list.get(position);
                viewHolder.titleView.setText(offersResponseData2.getmPgOfferTitle());

                // ActionClickListener receives this row's position, code 3 and the adapter.
                ActionClickListener listener = new ActionClickListener(position, 3, this);
                viewHolder.subtitleView.setOnClickListener(listener);

                // The label comes from string resources, unlike the literal Applied and Apply text
                // in the offers branch.
                if (((PgOffersResponseData) list.get(position)).isPgCouponSelected) {
                    viewHolder.subtitleView.setText(context.getString(StringResources.applied));
                } else {
                    viewHolder.subtitleView.setText(context.getString(StringResources.apply));
                }

                // An invalid coupon shows the iconView overlay and disables the apply view, so
                // taps on it do not reach its listener. A valid one hides the overlay and enables
                // it again, which undoes both when a row is reused.
                if (((PgOffersResponseData) list.get(position)).isValidPgCoupon) {
                    viewHolder.iconView.setVisibility(View.GONE);
                    viewHolder.subtitleView.setEnabled(true);
                } else {
                    viewHolder.iconView.setVisibility(View.VISIBLE);
                    viewHolder.subtitleView.setEnabled(false);
                }

                break;
        }
    }
}
