/*
 * Turns a row click into a selection change on one of three adapters, picked by the action type
 * given at construction, and then tells that adapter's host about the choice. The adapter,
 * position and item are captured when the row is bound, so each listener describes one row as it
 * was at bind time. In every branch the selection state is written before notifyDataSetChanged, so
 * the redraw already sees the new selection.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dranono.games.DepositActivityNew;
import com.dranono.games.model.GamePagesCategoriesList;
import com.dranono.games.model.OffersResponseData;
import com.dranono.games.model.WdPaymentGatewayObject;

import app.game.HomeFragment;
import app.ui2.CasinoCategoryAdapter;

import java.util.ArrayList;

/**
 * One click handler for three adapters, chosen by actionType: 0 is CasinoCategoryAdapter, 1 is
 * HistoryItemAdapter offers, anything else is PaymentGatewayAdapter. The adapter passed must match
 * actionType, or the cast throws.
 */
public final class ActionClickListener implements View.OnClickListener {
   /**
    * Row index captured at bind time. Types 0 and the default write it into selectedPosition, and
    * type 1 compares it against each list index.
    */
   public final int position;
   public final RecyclerView.Adapter adapter;
   
   /**
    * Row model, cast to GamePagesCategoriesList, OffersResponseData or WdPaymentGatewayObject to
    * match actionType.
    */
   public final Object item;
   public final int actionType;

   public ActionClickListener(RecyclerView.Adapter adapter, int position, Object item, int actionType) {
      this.actionType = actionType;
      this.adapter = adapter;
      this.position = position;
      this.item = item;
   }

   @Override
   public void onClick(View view) {
      switch (actionType) {
         case 0:
            CasinoCategoryAdapter categoryAdapter = (CasinoCategoryAdapter)this.adapter;
            // Writing the clicked position and clearing allSelected before the full refresh lets
            // the adapter redraw with this row as the only selected one.
            categoryAdapter.selectedPosition = this.position;
            categoryAdapter.allSelected = false;
            categoryAdapter.notifyDataSetChanged();
            HomeFragment hf = (HomeFragment)categoryAdapter.listener;
            GamePagesCategoriesList catdata = (GamePagesCategoriesList) this.item;
            // The category id is passed to filterByProvider on the host fragment as text.
            String s = String.valueOf((catdata).getCatId());
            (catdata).getCatName();
            hf.filterByProvider(s);
            HomeFragment homefragment = (HomeFragment)categoryAdapter.listener;
            ArrayList ids = homefragment.pendingItems;
            // The provider flags are reset and the search rerun only when the fragment holds
            // pending items; an empty list leaves the current filter as it is.
            if (ids.size() != 0) {
               // Clear any provider selection and rerun the search with all providers
               for(int index = 0; index < homefragment.flags.length; ++index) {
                  homefragment.flags[index] = false;
                  homefragment.providerFilter = "All Providers";
                  homefragment.searchGames(homefragment.searchQuery, homefragment.searchEdit.getText().toString());
                  ids.clear();
               }
            }
            break;
         case 1:
            HistoryItemAdapter historyAdapter = (HistoryItemAdapter)this.adapter;
            // Only the offer at the clicked position ends with couponSelected true; for example,
            // clicking position 2 in a list of 4 marks item 2 and clears items 0, 1 and 3. The
            // host is told before the refresh.
            for (int i = 0; i < historyAdapter.items.size(); i++) {
               if (i == position) {
                  ((OffersResponseData)historyAdapter.items.get(i)).setCouponSelected(true);
               } else {
                  ((OffersResponseData)historyAdapter.items.get(i)).setCouponSelected(false);
               }
            }
            (((CouponActionListener)historyAdapter.context)).onCouponSelected((OffersResponseData)item, position);
            historyAdapter.notifyDataSetChanged();
            break;
         default:
            PaymentGatewayAdapter paymentAdapter = (PaymentGatewayAdapter)this.adapter;
            paymentAdapter.selectedPosition = position;
            (((DepositActivityNew)paymentAdapter.host)).selectPaymentGateway((WdPaymentGatewayObject)item, ((WdPaymentGatewayObject)item).getName());
            paymentAdapter.notifyDataSetChanged();
            break;

      }

   }
}
