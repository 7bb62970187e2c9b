package carousel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dranono.games.ApiCalls.AIOServicesInterface;
import com.dranono.games.DepositActivityNew;
import com.dranono.games.model.NavigationItemModel;
import com.dranono.games.model.PgOffersResponseData;
import com.dranono.games.util.AIOApplication;

import app.callback.CallbackHandler2;
import app.callbacks.StringResources;
import app.ui.HistoryItemAdapter;
import app.ui2.MenuAdapter;
import app.ui2.NavigationItemListener;
import network.RetrofitClient;

/**
 * Row click in a nested list; kind picks the adapter. 3 is the apply button of a deposit screen's PG
 * offer (HistoryItemAdapter), 5 is a MenuAdapter policy row, passed to the host like any drawer row.
 */
public final class MenuClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    public final int position;
    public final int kind;

    public MenuClickListener(RecyclerView.Adapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 3: {
                // Like a listed coupon (onCouponSelected): the offer's code replaces any other
                // offer; it goes through the PG coupon request with the selected gateway's code, and
                // CallbackHandler2 kind 24 keeps a valid reply as appliedPgCoupon or calls
                // onPgCouponInvalid.
                HistoryItemAdapter pgAdapter = (HistoryItemAdapter) adapter;
                DepositActivityNew deposit = (DepositActivityNew) pgAdapter.context;
                PgOffersResponseData offer = (PgOffersResponseData) pgAdapter.items.get(position);
                deposit.clearOfferSelection();
                deposit.clearPgCouponSelection();
                deposit.setSelectedPgOfferIndex(position);
                deposit.offerCode = offer.getmPgOfferCode().trim();
                if (AIOApplication.isNetworkConnected(deposit)) {
                    deposit.getLoaderDialog().show();
                    RetrofitClient.getClient().create(AIOServicesInterface.class).applyAndValidatePgCoupon(deposit.getResources().getString(StringResources.aoi_server_api_key),
                            AIOApplication.getAuthToken(deposit), deposit.offerCode, deposit.getPgCode(), deposit.getAmount()).enqueue(new CallbackHandler2(24, deposit, offer));
                } else {
                    deposit.offerApplied = false;
                    AIOApplication.showErrorToast(deposit, deposit.getResources().getString(StringResources.no_internet_err));
                }
                deposit.getCouponsDialog().cancel();
                break;
            }
            case 5:
                // The adapter's context must implement NavigationItemListener.
                MenuAdapter menuAdapter = (MenuAdapter) adapter;
                ((NavigationItemListener) menuAdapter.context).onNavigationItemClick((NavigationItemModel) menuAdapter.items.get(position));
                break;
        }
    }
}
