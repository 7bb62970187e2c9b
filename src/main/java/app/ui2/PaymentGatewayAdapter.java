/*
 * Lists payment gateways in item_payment_gateway_adapter rows, each showing a bank image, name,
 * code and an optional bonus percentage. The selection lives in selectedPosition and is read only
 * while binding: the matching row gets the highlighted backgrounds and white text, and it also
 * reports itself through selectPaymentGateway to the listener, which must be a DepositActivityNew.
 * The owner must set items, listener and context before the list is bound.
 */
package app.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dranono.games.DepositActivityNew;
import com.dranono.games.model.WdPaymentGatewayObject;

import java.util.List;

import app.callbacks.ColorIds;
import app.callbacks.DrawableIds;
import app.callbacks.DrawableIds2;
import app.callbacks.LayoutIds;
import app.callbacks.ViewIds;

public final class PaymentGatewayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Elements are cast to WdPaymentGatewayObject at bind time, and the list size is the row
     * count.
     */
    public List items;
    public OfferSelectionListener listener;
    public int selectedPosition;
    public Context context;

    /**
     * Inflates one row without attaching it and caches each child view in the holder once;
     * viewType is ignored because all rows share one layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_payment_gateway_adapter, parent, false);
        PaymentGatewayBannerViewHolder holder = new PaymentGatewayBannerViewHolder(view);
        holder.bankImage = view.findViewById(ViewIds.img_bank);
        holder.layout = view.findViewById(ViewIds.layout_pg);
        holder.bonusPercentageText = view.findViewById(ViewIds.bonus_percentage_tv);
        holder.codeText = view.findViewById(ViewIds.pg_code_tv);
        holder.nameText = view.findViewById(ViewIds.pg_name_tv);
        holder.textLayout = view.findViewById(ViewIds.text_ll);
        holder.bonusText = view.findViewById(ViewIds.bonus_tv);

        return holder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PaymentGatewayBannerViewHolder bannerHolder = (PaymentGatewayBannerViewHolder) holder;
        WdPaymentGatewayObject paymentGatewayObject = (WdPaymentGatewayObject) items.get(position);

        // A bonus above 0 shows both bonus views with the value cast to int, so a bonus of 12.7
        // would read "+12%"; zero or negative hides both as INVISIBLE, and the row keeps its size.
        if(paymentGatewayObject.getPgBonus()  > 0) {
            bannerHolder.bonusText.setVisibility(View.VISIBLE);
            bannerHolder.bonusPercentageText.setVisibility(View.VISIBLE);
            bannerHolder.bonusPercentageText.setText("+"+String.valueOf((int)paymentGatewayObject.getPgBonus())+"%");
        }
        else {
            bannerHolder.bonusText.setVisibility(View.INVISIBLE);
            bannerHolder.bonusPercentageText.setVisibility(View.INVISIBLE);
        }

        // No image request is made for a null or empty URL; the holder's image is cleared instead
        // of keeping the one from the row it showed before.
        if(paymentGatewayObject.getImageUrl() !=null && !paymentGatewayObject.getImageUrl().isEmpty())
            ((RequestBuilder) Glide.with(context).load(paymentGatewayObject.getImageUrl()).p(context.getResources().getDrawable(DrawableIds.offer_banner_one)))
                    .into(bannerHolder.bankImage);
        else
            Glide.with(context).clear(bannerHolder.bankImage);

        bannerHolder.codeText.setText(paymentGatewayObject.getName());
        bannerHolder.nameText.setText(paymentGatewayObject.getCode());

        // Code 2 and the current position travel with the click; the listener is replaced on each
        // bind so a recycled holder reports its new row.
        bannerHolder.itemView.setOnClickListener(new AdapterClickListener(this, position, paymentGatewayObject, 2));


        // This report runs every time the selected row is bound, including rebinds after
        // scrolling, so selectPaymentGateway can be called more than once for the same gateway.
        if (selectedPosition == position) {
            String name = paymentGatewayObject.getName();
            ((DepositActivityNew) listener).selectPaymentGateway(paymentGatewayObject,name);
            bannerHolder.layout.setBackgroundResource(DrawableIds2.blue_chalk_bordered_bg);
            bannerHolder.textLayout.setBackground(context.getResources().getDrawable(DrawableIds2.menu_background_bottom_rounded));

            bannerHolder.codeText.setTextColor(context.getResources().getColor(ColorIds.white));
            bannerHolder.nameText.setTextColor(context.getResources().getColor(ColorIds.white));
        } else {
            // Resets every property the selected branch sets, so a recycled holder does not keep
            // the highlight of the row it showed before.
            bannerHolder.layout.setBackground(context.getResources().getDrawable(DrawableIds2.pg_unselected_bg));
            bannerHolder.textLayout.setBackground(null);
            bannerHolder.codeText.setTextColor(context.getResources().getColor(ColorIds.blue_05086c));
            bannerHolder.nameText.setTextColor(context.getResources().getColor(ColorIds.blue_05086c));
        }
    }
}
