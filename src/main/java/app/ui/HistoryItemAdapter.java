/*
 * Drives one RecyclerView showing one of five row kinds, fixed at construction by viewType: 0 is
 * bonus history, 1 is offers with an optional countdown, 2 is FAQ entries, 3 is deposit history,
 * and any other value is payment-gateway offers. The same field picks the layout in
 * onCreateViewHolder and the cast in onBindViewHolder, so every item must be of that kind's model
 * class. Offer rows route clicks through ActionClickListener type 1, which reads items and context
 * back from this adapter. Gateway offer rows route clicks through MenuClickListener.
 */
package app.ui;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ColorIds;
import app.callbacks.LayoutIds;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;

import logging.AppLogger;

import carousel.MenuClickListener;

import com.dranono.games.model.BonusTransactionResponseData;
import com.dranono.games.model.DepositHistoryResponseData;
import com.dranono.games.model.FaqResponse;
import com.dranono.games.model.OffersResponseData;
import com.dranono.games.model.PgOffersResponseData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class HistoryItemAdapter extends RecyclerView.Adapter {

    /**
     * Used for colors and strings. Offer clicks and CouponTimer also cast it to
     * CouponActionListener, so for viewType 1 it must implement that interface.
     */
    public final Context context;

    /**
     * Holds the caller's list reference, and ActionClickListener changes the elements' selection
     * flags in place.
     */
    public final List items;
    /**
     * Fixed for the adapter's lifetime, so one instance shows only one kind of row.
     */
    public final int viewType;

    /**
     * The fourth argument is not read.
     */
    public HistoryItemAdapter(Context context, List items, int viewType, int ignored) {
        this.viewType = viewType;
        this.context = context;
        this.items = items;
    }

    /**
     * Stores the same three values as the other constructor.
     */
    public HistoryItemAdapter(Context context, List items, int viewType) {
        this.viewType = viewType;
        new ArrayList<>();
        this.context = context;
        this.items = items;
    }

    /**
     * Every branch returns items.size(), so the count is the list size whatever the viewType.
     */
    @Override
    public int getItemCount() {
        switch (viewType) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            case 2:
                return items.size();
            case 3:
                return items.size();
        }
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.viewType) {
            case 0:
                // Bonus rows reuse StatsViewHolder: the title holds the id, the subtitle the name,
                // the value the current amount, the detail the status and the footer the release
                // amount.
                View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_bonus_history, parent, false);
                StatsViewHolder holder = new StatsViewHolder(view);
                holder.titleText = view.findViewById(ViewIds.transactionId);
                holder.subtitleText = view.findViewById(ViewIds.transactionType);
                holder.valueText = view.findViewById(ViewIds.current_amount);
                holder.detailText = view.findViewById(ViewIds.bonus_status);
                holder.footerText = view.findViewById(ViewIds.release_amount);
                holder.container = view.findViewById(ViewIds.layoutTxnsItem);
                return holder;
            case 1:
                // Offer rows: titleText shows the countdown, nameText and codeText the offer name
                // and description, and bonusText is the apply button.
                View v = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.coupon_list_item, parent, false);
                OfferViewHolder bannerViewHolder = new OfferViewHolder(v);
                bannerViewHolder.rootLayout = v.findViewById(ViewIds.layout_coupon);
                bannerViewHolder.titleText = v.findViewById(ViewIds.txt_special_coupon_timer);
                bannerViewHolder.bannerLayout = v.findViewById(ViewIds.layout_timer);
                bannerViewHolder.nameText = v.findViewById(ViewIds.coupon_desc1);
                bannerViewHolder.codeText = v.findViewById(ViewIds.coupon_desc2);
                bannerViewHolder.bonusText = v.findViewById(ViewIds.coupon_apply);
                return bannerViewHolder;
            case 2:
                // FAQ rows hold a question, an answer and an arrow icon.
                View view3 = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.faq_item_layout, parent, false);
                ImageItemViewHolder imageItemViewHolder = new ImageItemViewHolder(view3);
                imageItemViewHolder.titleText = view3.findViewById(ViewIds.txt_question);
                imageItemViewHolder.subtitleText = view3.findViewById(ViewIds.txt_answer);
                imageItemViewHolder.iconView = view3.findViewById(ViewIds.img_arrow);
                return imageItemViewHolder;
            case 3:
                // Deposit rows show id, status, amount, date and gateway name on a container that
                // is striped by position.
                View v1 = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.trxn_payment_adapter, parent, false);
                TransactionViewHolder paymentViewHolder = new TransactionViewHolder(v1);
                paymentViewHolder.transactionId = v1.findViewById(ViewIds.transactionId);
                paymentViewHolder.statusText = v1.findViewById(ViewIds.status);

                paymentViewHolder.amountText = v1.findViewById(ViewIds.amount);
                paymentViewHolder.dateText = v1.findViewById(ViewIds.transactionDate);
                paymentViewHolder.pgCodeText = v1.findViewById(ViewIds.pgcode);
                paymentViewHolder.layout = v1.findViewById(ViewIds.layoutMainItem);

                return paymentViewHolder;
        }
        // Any viewType outside 0 to 3 falls through to the payment-gateway offer layout.
        View through_view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.pg_coupon_list_item, parent, false);
        PgOfferViewHolder throughView = new PgOfferViewHolder(through_view);
        throughView.titleText = through_view.findViewById(ViewIds.pg_coupon_desc_tv);
        throughView.subtitleText = through_view.findViewById(ViewIds.pg_coupon_apply_tv);
        throughView.iconImage = through_view.findViewById(ViewIds.transparent_40_iv);
        return throughView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {

            case 0:
                StatsViewHolder statsViewHolder = (StatsViewHolder) holder;
                BonusTransactionResponseData item = (BonusTransactionResponseData) items.get(position);
                statsViewHolder.titleText.setText("#" + item.getBonusId());
                statsViewHolder.subtitleText.setText(item.getBonusName());
                statsViewHolder.valueText.setText(String.valueOf(item.getCurrentAmount()));
                statsViewHolder.detailText.setText(String.valueOf(item.getBonusStatus()));
                statsViewHolder.footerText.setText(String.valueOf(item.getReleaseAmount()));
                // The numeric status set just above is replaced here: 1 shows ACTIVE, and any
                // other value shows INACTIVE.
                if (item.bonusStatus == 1) {
                    statsViewHolder.detailText.setText("ACTIVE");
                } else {
                    statsViewHolder.detailText.setText("INACTIVE");
                }
                // Alternating stripes: rows 0, 1 and 2 get col_E3E6E8, col_EFF2F4 and col_E3E6E8.
                if (position % 2 == 1) {
                    statsViewHolder.container.setBackgroundColor(context.getResources().getColor(ColorIds.col_EFF2F4));
                } else {
                    statsViewHolder.container.setBackgroundColor(context.getResources().getColor(ColorIds.col_E3E6E8));
                }
                break;
            case 1:
                OfferViewHolder bannerViewHolder = (OfferViewHolder) holder;
                OffersResponseData offers = (OffersResponseData) items.get(position);
                // A reused row stops the countdown of the offer it showed before.
                if (bannerViewHolder.timer != null) {
                    bannerViewHolder.timer.cancel();
                }
                bannerViewHolder.nameText.setText(offers.getmOfferName());
                bannerViewHolder.codeText.setText((offers.getmOfferDesc()));
                // Milliseconds left until expiry. Because it subtracts System.currentTimeMillis,
                // getmExpireOn must be in epoch milliseconds; an expiry 90,000 ms ahead gives a
                // 90-second countdown, and a passed expiry gives a negative value.
                long min_diff = offers.getmExpireOn() - System.currentTimeMillis();
                // The type test ignores case and accepts a null type, which is treated as a normal
                // offer.
                if (offers.getmOfferType() != null && offers.getmOfferType().equalsIgnoreCase("special_coupon")) {
                    bannerViewHolder.bannerLayout.setVisibility(View.VISIBLE);

                    // The row's alpha pulses between 0.5 and 1.0 over 500 ms, reversing forever,
                    // until a later bind for a non-special offer clears it.
                    Animation animation1 = new AlphaAnimation(0.5f, 1.0f);
                    animation1.setDuration(500);
                    animation1.setRepeatMode(Animation.REVERSE);
                    animation1.setRepeatCount(Animation.INFINITE);
                    bannerViewHolder.rootLayout.startAnimation(animation1);

                    // A CouponTimer starts only when time remains, and it is kept on the holder so
                    // a later bind can cancel it. Zero or a past expiry shows 00:00:00 without
                    // calling onCouponExpired.
                    if (min_diff > 0) {
                        bannerViewHolder.timer = new CouponTimer(HistoryItemAdapter.this, min_diff, bannerViewHolder, offers).start();
                    } else {
                        bannerViewHolder.titleText.setText("00:00:00");
                    }
                } else {
                    // Non-special offers hide the banner and stop the blink so a recycled
                    // special-coupon view does not show its timer or keep pulsing.
                    bannerViewHolder.bannerLayout.setVisibility(View.GONE);
                    bannerViewHolder.rootLayout.clearAnimation();
                }

                // A tap on apply marks this offer as the only selected one, tells the host and
                // refreshes, and the label below then follows isCouponSelected.
                bannerViewHolder.bonusText.setOnClickListener(new ActionClickListener(HistoryItemAdapter.this, position, offers, 1));
                if (offers.isCouponSelected) {
                    bannerViewHolder.bonusText.setText("Applied");
                } else {
                    bannerViewHolder.bonusText.setText("Apply");
                }
                break;
            case 2:
                ImageItemViewHolder imageItemViewHolder = (ImageItemViewHolder) holder;
                FaqResponse faqResponse = (FaqResponse) items.get(position);
                imageItemViewHolder.titleText.setText(faqResponse.getQuestion());
                // Only a non-empty answer is converted by AppLogger.toSpanned and set; otherwise
                // the answer view is cleared.
                if (faqResponse.getAnswer() != null && !faqResponse.getAnswer().isEmpty()) {
                    Spanned spanned = AppLogger.toSpanned(faqResponse.getAnswer(), Html.FROM_HTML_MODE_LEGACY);
                    imageItemViewHolder.subtitleText.setText(spanned);
                } else {
                    imageItemViewHolder.subtitleText.setText("");
                }

                // The click is handled by FaqItemClickListener, which gets this adapter and the
                // holder.
                imageItemViewHolder.itemView.setOnClickListener(new FaqItemClickListener(8, this, imageItemViewHolder));

                break;
            case 3:
                TransactionViewHolder paymentViewHolder = (TransactionViewHolder) holder;
    try {
        // The cast and all text setting share one try block, so a wrong item type or failing field
        // stops the rest of this row's text, but the stripe color below still runs.
        DepositHistoryResponseData data = (DepositHistoryResponseData) items.get(position);
        paymentViewHolder.transactionId.setText("#" + data.getId());
        paymentViewHolder.pgCodeText.setText(String.valueOf(data.getPgName()));
        paymentViewHolder.amountText.setText(String.valueOf(data.getAmount()));
        paymentViewHolder.statusText.setText(String.valueOf(data.getStatus()));
        // "HH" is hour of day from 0 to 23, so midnight prints as 00. Unboxing fails on a null
        // timestamp, which lands in the catch.
        paymentViewHolder.dateText.setText(String.valueOf(new SimpleDateFormat("dd MMM yyyy HH:mm ").format(new Date(data.getTimestamp()))));

           // Status codes map to labels: 0 INITIALIZED, 1 IN-PROGRESS, -2 ABORTED, 2 SUCCESS and
           // -1 FAILED. Any other code keeps the numeric text set above.
           if (data.getStatus() == 0) {
               paymentViewHolder.statusText.setText("INITIALIZED");
            } else if (data.getStatus() == 1) {
               paymentViewHolder.statusText.setText("IN-PROGRESS");
            } else if (data.getStatus() == -2) {
               paymentViewHolder.statusText.setText("ABORTED");
            } else if (data.getStatus() == 2) {
               paymentViewHolder.statusText.setText("SUCCESS");
            } else if (data.getStatus() == -1) {
               paymentViewHolder.statusText.setText("FAILED");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
                // Same stripe rule as the bonus rows: odd positions get col_EFF2F4 and even
                // positions get col_E3E6E8.
                if (position%2==1) {
                    paymentViewHolder.layout.setBackgroundColor(context.getResources().getColor(ColorIds.col_EFF2F4));
             } else {
                    paymentViewHolder.layout.setBackgroundColor(context.getResources().getColor(ColorIds.col_E3E6E8));
                }
                break;

            default:
                // Gateway offer rows pass the apply text's clicks to MenuClickListener with this
                // adapter and the row position.
                PgOfferViewHolder throughViewHolder = (PgOfferViewHolder) holder;
                throughViewHolder.titleText.setText((((PgOffersResponseData) items.get(position))).getmPgOfferTitle());

                ((PgOfferViewHolder) holder).subtitleText.setOnClickListener(new MenuClickListener(HistoryItemAdapter.this, position, 3));

                // The label comes from string resources and follows isPgCouponSelected.
                if (((PgOffersResponseData) items.get(position)).isPgCouponSelected) {
                    throughViewHolder.subtitleText.setText(context.getString(StringResources.applied));
                } else {
                    throughViewHolder.subtitleText.setText(context.getString(StringResources.apply));
        }

                // An invalid coupon shows the overlay and disables the apply text; a valid one
                // hides the overlay and enables it again. Both sides are set, so a recycled view
                // never keeps the other state.
                if (((PgOffersResponseData) items.get(position)).isValidPgCoupon) {
                    throughViewHolder.iconImage.setVisibility(View.GONE);
                    throughViewHolder.subtitleText.setEnabled(true);
                } else {
                    throughViewHolder.iconImage.setVisibility(View.VISIBLE);
                    throughViewHolder.subtitleText.setEnabled(false);
        }

                break;
        }
    }

}
