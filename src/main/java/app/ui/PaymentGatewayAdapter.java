/*
 * Shows payment gateways as selectable rows, each with a bank image, an optional bonus percentage,
 * a code and a name. Items, selection index, host and context are public fields that are set from
 * outside before binding. The context must be non-null, because binding loads images, drawables
 * and colours through it. onCreateViewHolder looks up every row view once. onBindViewHolder styles
 * the row at selectedPosition as selected and reports that row to the host, which must be a
 * DepositActivityNew.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ColorIds;
import app.callbacks.DrawableIds;
import app.callbacks.LayoutIds;
import app.callbacks.ViewIds;

import com.bumptech.glide.Glide;
import com.dranono.games.DepositActivityNew;
import com.dranono.games.model.WdPaymentGatewayObject;

import java.util.List;

public final class PaymentGatewayAdapter extends RecyclerView.Adapter {
    /**
     * Raw list in which every element is cast to WdPaymentGatewayObject at bind time, so an
     * element of any other type throws ClassCastException.
     */
    public List items;
    /**
     * Index of the highlighted row. A value that matches no position, such as -1, leaves every row
     * unselected.
     */
    public int selectedPosition;
    public PaymentGatewayListener host;
    public Context context;

    @Override
    public int getItemCount() { return items.size(); }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        PaymentGatewayViewHolder h = (PaymentGatewayViewHolder) holder;
        WdPaymentGatewayObject item = (WdPaymentGatewayObject) items.get(pos);
        // Bonus views are hidden with INVISIBLE rather than GONE, so the row keeps its
        // spacing. The cast truncates, so a bonus of 12.7 shows as "+12%".
        if (item.getPgBonus() > 0f) {
            h.bonusText.setVisibility(View.VISIBLE);
            h.bonusPercentageText.setVisibility(View.VISIBLE);
            h.bonusPercentageText.setText("+" + (int) item.getPgBonus() + "%");
        } else {
            h.bonusText.setVisibility(View.INVISIBLE);
            h.bonusPercentageText.setVisibility(View.INVISIBLE);
        }
        // With no URL no load starts, so the holder's image is cleared instead of keeping the
        // image from the row it showed before.
        if (item.getImageUrl()!=null && !item.getImageUrl().isEmpty())
            Glide.with(context).load(item.getImageUrl()).placeholder(context.getResources().getDrawable(DrawableIds.offer_banner_one)).into(h.bankImage);
        else
            Glide.with(context).clear(h.bankImage);
        h.pgCodeText.setText(item.getName());
        h.pgNameText.setText(item.getCode());
        // A fresh listener is attached at each bind so that it carries the current position and
        // item, not those of the row the holder showed before.
        h.itemView.setOnClickListener(new ActionClickListener(this, pos, item, 2));
        ConstraintLayout gw = h.gatewayLayout; LinearLayout txt = h.textLayout;
        AppCompatTextView code = h.pgCodeText; TextView name = h.pgNameText;
        // The selected row calls selectPaymentGateway each time it is bound, not only on a tap.
        // Scrolling it back into view or refreshing the list therefore reports the same gateway
        // again.
        if (selectedPosition == pos) {
            String n = item.getName(); ((DepositActivityNew)host).selectPaymentGateway(item, n);
            gw.setBackgroundResource(DrawableIds.blue_chalk_bordered_bg);
            txt.setBackground(context.getResources().getDrawable(DrawableIds.menu_background_bottom_rounded));
            code.setTextColor(context.getResources().getColor(ColorIds.white));
            name.setTextColor(context.getResources().getColor(ColorIds.white));
        } else {
            gw.setBackground(context.getResources().getDrawable(DrawableIds.pg_unselected_bg));
            txt.setBackground(null);
            code.setTextColor(context.getResources().getColor(ColorIds.blue_05086c));
            name.setTextColor(context.getResources().getColor(ColorIds.blue_05086c));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int vt) {
        PaymentGatewayViewHolder h = new PaymentGatewayViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_payment_gateway_adapter, parent, false));
        h.bankImage = (AppCompatImageView) h.itemView.findViewById(ViewIds.img_bank);
        h.gatewayLayout = (ConstraintLayout) h.itemView.findViewById(ViewIds.layout_pg);
        h.bonusPercentageText = (AppCompatTextView) h.itemView.findViewById(ViewIds.bonus_percentage_tv);
        h.pgCodeText = (AppCompatTextView) h.itemView.findViewById(ViewIds.pg_code_tv);
        h.pgNameText = (AppCompatTextView) h.itemView.findViewById(ViewIds.pg_name_tv);
        h.textLayout = (LinearLayout) h.itemView.findViewById(ViewIds.text_ll);
        h.bonusText = (AppCompatTextView) h.itemView.findViewById(ViewIds.bonus_tv);
        return h;
    }
}
