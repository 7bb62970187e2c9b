/*
 * Handles a tap on a row in one of three lists, chosen by the action code given at construction: 0
 * for a casino category list, 1 for an offers list, and any other value for a payment gateway
 * list. Each branch casts the stored adapter and payload to the types that action expects and
 * marks the tapped row as selected. It then hands the payload's data to the host screen it reaches
 * through the adapter, and asks the adapter to redraw. The action, adapter, payload and host must
 * match these types, or the casts throw ClassCastException.
 */
package app.ui2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dranono.games.DepositActivityNew;
import com.dranono.games.model.GamePagesCategoriesList;
import com.dranono.games.model.OffersResponseData;
import com.dranono.games.model.WdPaymentGatewayObject;

import java.util.ArrayList;

import app.game.HomeFragment;
import app.listeners.CategoryAdapterListener;
import app.ui.HistoryItemAdapter;
import app.ui.PaymentGatewayAdapter;
import app.ui.PaymentGatewayListener;

public final class AdapterClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; any value other than 0 and 1 falls to the payment gateway
     * branch.
     */
    public final int action;
    public final RecyclerView.Adapter adapter;
    /**
     * Row data captured when the listener was built, cast in onClick to the model type the action
     * expects.
     */
    public final Object payload;
    /**
     * Index of the row when the listener was built; it is not looked up again on tap.
     */
    public final int position;


    public AdapterClickListener(RecyclerView.Adapter adapter, int position, Object payload, int action) {
        this.action = action;
        this.adapter = adapter;
        this.position = position;
        this.payload = payload;
    }


    @Override
    public final void onClick(View view) {
        int position3 = position;
        Object payload2 = payload;
        RecyclerView.Adapter adapter2 = adapter;
        int position2 = position;
        switch (action) {
            case 0:


                CasinoCategoryAdapter casinoCategoryAdapter = (CasinoCategoryAdapter) adapter2;

                // The tapped position is recorded and allSelected cleared before filterByProvider runs.
                casinoCategoryAdapter.selectedPosition = position3;

                casinoCategoryAdapter.allSelected = false;
                casinoCategoryAdapter.notifyDataSetChanged();
                CategoryAdapterListener listener = casinoCategoryAdapter.listener;
                GamePagesCategoriesList item = (GamePagesCategoriesList) payload2;
                // The category id, turned into text, is what filterByProvider receives as its key.
                String catName = String.valueOf(item.getCatId());
                String tabName = item.getCatName();
                ((HomeFragment) listener).filterByProvider(catName);

                HomeFragment listener2 = (HomeFragment) casinoCategoryAdapter.listener;

                ArrayList pendingItems = listener2.pendingItems;
                if (pendingItems.size() != 0) {
                    for (int i2 = 0; i2 < listener2.flags.length; i2++) {
                        listener2.flags[i2] = false;
                        listener2.providerFilter = "All Providers";
                        listener2.searchGames(listener2.searchQuery, listener2.searchEdit.getText().toString());
                        pendingItems.clear();
                    }
                }
                break;

            case 1:
                // Exactly one offer ends up with its coupon flag set, the one at the tapped index.
                // For 3 items and position 1, items 0 and 2 become unselected and item 1 selected;
                // if position is outside the list, every item is unselected.
                for (int n4 = 0; n4 < ((HistoryItemAdapter) adapter2).items.size(); ++n4) {
                    if (n4 == position3) {
                        ((OffersResponseData) ((HistoryItemAdapter) adapter2).items.get(n4)).setCouponSelected(true);
                    } else {
                        ((OffersResponseData) ((HistoryItemAdapter) adapter2).items.get(n4)).setCouponSelected(false);
                    }
                }
                ((OffersListener) ((HistoryItemAdapter) adapter2).context).onOfferClick(((OffersResponseData) payload2), position2);
                ((HistoryItemAdapter) adapter2).notifyDataSetChanged();
                break;
            default:

                PaymentGatewayAdapter paymentGatewayAdapter = (PaymentGatewayAdapter) adapter2;
                // selectedPosition is set before notifyDataSetChanged, so the redraw already sees
                // the new choice.
                paymentGatewayAdapter.selectedPosition = position3;
                PaymentGatewayListener offerSelectionListener = paymentGatewayAdapter.host;
                final WdPaymentGatewayObject pgObject = (WdPaymentGatewayObject) payload2;
                String text = pgObject.getName();
                ((DepositActivityNew) offerSelectionListener).selectPaymentGateway(pgObject, text);
                paymentGatewayAdapter.notifyDataSetChanged();
                break;
        }
    }
}
