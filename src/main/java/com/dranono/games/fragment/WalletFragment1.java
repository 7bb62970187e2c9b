/*
 * Drives the wallet screen: it inflates the wallet layout, binds its balance labels, shimmer
 * placeholders and navigation rows, and sends every click through onClick to the matching screen
 * or toggle. Balances are shown in two steps. First, loadBalances hides the values, shows the
 * shimmers and enqueues an asynchronous fetch whose callback is given this fragment. Later,
 * showBalanceValues swaps them back. The host context is read once in onCreate and cast to both
 * listener interfaces, so the host activity must implement PaymentResultListener and PageHost. The
 * fragment stays on the default EventBus from onAttach to onDetach, and while registered,
 * wallet-update events trigger a fresh balance load.
 */
package com.dranono.games.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dranono.games.AddCashActivity2;
import com.dranono.games.CouponsActivity;
import com.dranono.games.FAQActivity;
import com.dranono.games.RedeemCodeActivity;
import com.dranono.games.WDLobbyActivity;
import com.dranono.games.WalletActivity;
import com.dranono.games.WithdrawCashActivity;
import com.dranono.games.util.AIOApplication;

import tasks.FragmentTask;

import app.callbacks.ApiResponseCallback;
import app.callbacks.DrawableIds;
import app.callbacks.LayoutIds;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;

import events.AnalyticsEvent;

import listeners.PaymentResultListener;
import listeners.PageHost;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ui.bottombar.ApplyCouponCallback;

public class WalletFragment1 extends Fragment implements View.OnClickListener {

    /**
     * Set in onCreate from getContext(); listener and callbacks are the same host object cast to
     * two interfaces, so all three stay null until onCreate has run.
     */
    public Context context;
    public PaymentResultListener listener;
    public PageHost callbacks;
    public static final int DEFAULT_PAGE = 0;
    public TextView totalCashBalanceValue;
    /**
     * Each balance TextView is paired with a shimmer placeholder, and loadBalances and
     * showBalanceValues flip every pair together, so a new balance row needs its value and
     * placeholder handled in both methods.
     */
    public ShimmerFrameLayout totalCashPlaceholder;
    public TextView depositCashValue;
    public ShimmerFrameLayout depositCashPlaceholder;
    public TextView winningCashValue;
    public ShimmerFrameLayout winningCashPlaceholder;
    public TextView bonusEarnedValue;
    public ShimmerFrameLayout bonusEarnedPlaceholder;
    public TextView instantCashValue;
    public ShimmerFrameLayout instantCashPlaceholder;
    public Button addCashButton;
    public ConstraintLayout couponsLayout;
    public LinearLayout offersLayout;
    public TextView withdrawLabel;
    public ConstraintLayout supportLayout;
    public TextView historyLabel;
    public TextView instantCashButton;
    public TextView getMoreLabel;
    public TextView helpLabel;
    public TextView moreOffersLabel;
    public ImageView helpArrow;
    public ImageView offersArrow;
    public ImageView backButton;
    public LinearLayout helpLayout;
    public ConstraintLayout vouchersLayout;
    public ConstraintLayout faqLayout;
    public View rootView;
    public ImageView infoIcon;
    public TextView specialCouponValue;

    // Shows the loaded balance values and hides their shimmer placeholders.
    public static void showBalanceValues(WalletFragment1 fragment) {
        fragment.totalCashBalanceValue.setVisibility(View.VISIBLE);
        fragment.winningCashValue.setVisibility(View.VISIBLE);
        fragment.depositCashValue.setVisibility(View.VISIBLE);
        fragment.bonusEarnedValue.setVisibility(View.VISIBLE);
        fragment.instantCashValue.setVisibility(View.VISIBLE);

        fragment.totalCashPlaceholder.setVisibility(View.GONE);
        fragment.winningCashPlaceholder.setVisibility(View.GONE);
        fragment.depositCashPlaceholder.setVisibility(View.GONE);
        fragment.bonusEarnedPlaceholder.setVisibility(View.GONE);
        fragment.instantCashPlaceholder.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration here is paired with unregister in onDetach; EventBus throws if the same
        // subscriber registers twice without unregistering, so the two calls must stay matched.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View view) {
        // Each branch compares the clicked view by reference against fields bound in onCreateView,
        // so a view reaches its branch only if it is both bound there and given this fragment as
        // its click listener.
        if(view==addCashButton){
            Intent intent = new Intent(context, AddCashActivity2.class);
            intent.putExtra("is_special_coupon_code_apply",true);
            AIOApplication.startActivityNoAnimation(context, intent);
        }else if(view==withdrawLabel){
            Intent intent = new Intent(context, WithdrawCashActivity.class);
            AIOApplication.startActivityNoAnimation(context, intent);
        }else if(view==historyLabel){
        }else if (view==getMoreLabel || view==instantCashButton){
            // This cast requires the host to be a WalletActivity, and the intent is built from
            // that activity's walletActivity field rather than from context.
            WalletActivity activity = (WalletActivity) listener;
            Intent intent = new Intent(activity.walletActivity, WDLobbyActivity.class);
            intent.putExtra("to_open_pagetag", "com.dranono.games.WDLobbyActivity");
            intent.putExtra("is_coming_from_deeplinking", true);
            intent.putExtra("lobby_navigate_to_page", 1);
            // NEW_TASK together with CLEAR_TASK clears the current task, this screen included, so
            // the lobby starts as the root of a fresh task and back does not return here.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            AIOApplication.startActivityNoAnimation(activity.walletActivity, intent);
        }else if (view==backButton){
            // overridePendingTransition must come after finish() to replace the exit animation;
            // passing 0 and 0 closes the screen without one.
            getActivity().finish();
            getActivity().overridePendingTransition(0,0);
        }else if(view==vouchersLayout){
            Intent intent = new Intent(context, RedeemCodeActivity.class);
            AIOApplication.startActivityNoAnimation(context, intent);

        }else if(view==faqLayout){
            Intent intent = new Intent(context, FAQActivity.class);
            AIOApplication.startActivityNoAnimation(context, intent);
        }else if(view==supportLayout){
        }else if (view==helpLabel){
            // The help section toggles between VISIBLE and GONE, and the arrow icon changes in the
            // same step so it points up while open and down while closed; the offers branch below
            // follows the same rule.
            if (helpLayout.getVisibility()==View.VISIBLE){
                helpLayout.setVisibility(View.GONE);
                helpArrow.setImageDrawable(context.getResources().getDrawable(DrawableIds.img_arrow_drop_down_white));
            }else {
                helpLayout.setVisibility(View.VISIBLE);
                helpArrow.setImageDrawable(context.getResources().getDrawable(DrawableIds.img_arrow_up_white));
            }
        }else if (view==moreOffersLabel){
            if (offersLayout.getVisibility()==View.VISIBLE){
                offersLayout.setVisibility(View.GONE);
                offersArrow.setImageDrawable(context.getResources().getDrawable(DrawableIds.img_arrow_drop_down_white));
            }else {
                offersLayout.setVisibility(View.VISIBLE);
                offersArrow.setImageDrawable(context.getResources().getDrawable(DrawableIds.img_arrow_up_white));
            }
        }else if(view==couponsLayout){
            Intent intent = new Intent(context, CouponsActivity.class);
            AIOApplication.startActivityNoAnimation(context, intent);
        }else if (view==infoIcon){
            ((WalletActivity)callbacks).walletPopupLayout.setVisibility(View.VISIBLE);
        }
    }

    public WalletFragment1() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs after onAttach, so getContext() is non-null here; the two casts throw
        // ClassCastException at creation if the host lacks either interface.
        context=getContext();
        listener= (PaymentResultListener) context;
        callbacks= (PageHost) context;
        if (getArguments() != null) {
            getArguments().getInt("page");
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Passing false for attachToRoot leaves it to the fragment manager to add rootView to the
        // container.
        rootView = inflater.inflate(
                LayoutIds.fragment_wallet1,
                container,
                false
        );

        backButton = rootView.findViewById(ViewIds.btn_back_bg);

        // Under a WDLobbyActivity host the back button is hidden; under any other host it keeps
        // the visibility the layout gives it.
        if(getActivity() instanceof WDLobbyActivity){
            backButton.setVisibility(View.GONE);
        }

        addCashButton = rootView.findViewById(ViewIds.btn_add_cash);
        withdrawLabel = rootView.findViewById(ViewIds.label_withdraw);
        totalCashBalanceValue = rootView.findViewById(ViewIds.label_total_cash_bal_value);
        depositCashValue = rootView.findViewById(ViewIds.deposit_cash_value);
        winningCashValue = rootView.findViewById(ViewIds.winning_cash_value);
        bonusEarnedValue = rootView.findViewById(ViewIds.bonus_earned_value);
        instantCashValue = rootView.findViewById(ViewIds.instant_cash_value);
        historyLabel = rootView.findViewById(ViewIds.label_txt_history);
        getMoreLabel = rootView.findViewById(ViewIds.label_get_more);
        totalCashPlaceholder=rootView.findViewById(ViewIds.total_cash_bal_value_place_holder);
        winningCashPlaceholder=rootView.findViewById(ViewIds.winning_cash_value_place_holder);
        depositCashPlaceholder=rootView.findViewById(ViewIds.deposit_cash_value_place_holder);
        bonusEarnedPlaceholder=rootView.findViewById(ViewIds.bonus_earned_value_place_holder);
        instantCashPlaceholder=rootView.findViewById(ViewIds.instant_cash_value_place_holder);
        vouchersLayout = rootView.findViewById(ViewIds.vouchers_layout);
        faqLayout = rootView.findViewById(ViewIds.faq_layout);
        supportLayout = rootView.findViewById(ViewIds.support_layout);
        couponsLayout = rootView.findViewById(ViewIds.coupons_layout);
        helpLabel = rootView.findViewById(ViewIds.label_help);
        moreOffersLabel = rootView.findViewById(ViewIds.label_more_offers);
        helpArrow= rootView.findViewById(ViewIds.help_arrow);
        offersArrow= rootView.findViewById(ViewIds.offers_arrow);
        offersLayout= rootView.findViewById(ViewIds.ll_offers_layout);
        helpLayout= rootView.findViewById(ViewIds.ll_help_layout);
        instantCashButton = rootView.findViewById(ViewIds.btn_instant_cash);
        infoIcon = rootView.findViewById(ViewIds.img_info);
        specialCouponValue = rootView.findViewById(ViewIds.txt_special_coupon_value);

        // All thirteen clickable views share this fragment as their listener, so onClick is the
        // single dispatch point for the screen.
        vouchersLayout.setOnClickListener(this);
        faqLayout.setOnClickListener(this);
        supportLayout.setOnClickListener(this);
        couponsLayout.setOnClickListener(this);
        moreOffersLabel.setOnClickListener(this);
        helpLabel.setOnClickListener(this);
        historyLabel.setOnClickListener(this);
        addCashButton.setOnClickListener(this);
        withdrawLabel.setOnClickListener(this);
        getMoreLabel.setOnClickListener(this);
        instantCashButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        infoIcon.setOnClickListener(this);
        // Balances and the special coupon are fetched at view creation only under a WalletActivity
        // host; under any other host nothing is requested here.
        if (getActivity() instanceof WalletActivity) {
            loadBalances();
            loadSpecialCoupon();
        }
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    public void loadBalances(){

        // INVISIBLE rather than GONE keeps each value's layout space, so the rows do not shift
        // while the shimmer placeholders show over the same area.
        totalCashBalanceValue.setVisibility(View.INVISIBLE);
        winningCashValue.setVisibility(View.INVISIBLE);
        depositCashValue.setVisibility(View.INVISIBLE);
        bonusEarnedValue.setVisibility(View.INVISIBLE);
        instantCashValue.setVisibility(View.INVISIBLE);

        totalCashPlaceholder.setVisibility(View.VISIBLE);
        winningCashPlaceholder.setVisibility(View.VISIBLE);
        depositCashPlaceholder.setVisibility(View.VISIBLE);
        bonusEarnedPlaceholder.setVisibility(View.VISIBLE);
        instantCashPlaceholder.setVisibility(View.VISIBLE);

        // The request carries the server API key from string resources and the stored auth token
        // and is enqueued asynchronously; the callback receives this fragment and its context, and
        // the values stay hidden until something makes them visible again, such as
        // showBalanceValues.
        AIOApplication.fetchRummyBalance(context.getResources().getString(StringResources.aoi_server_api_key), AIOApplication.getAuthToken(context))
                .enqueue(new ApiResponseCallback(this, context, 9));
    }

    @Subscribe
    public void onEvent(AnalyticsEvent event) {
        // Only react to events sent by the wallet-related screens.
        if (event.source != "com.dranono.games.WDLobbyActivity"
                && event.source != "com.dranono.games.WithdrawCashActivity"
                && event.source != "com.dranono.games.AddCashActivity2"
                && event.source != "com.dranono.games.RedeemCodeActivity"
        ) {
            return;
        }

        // The type is matched without regard to case; any other event type from the listed sources
        // is ignored.
        if (event.type.equalsIgnoreCase("UPDATE_WALLET_BALANCE_AND_BONUS")) {
            loadBalances();
        }
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // Work is scheduled only when the fragment becomes visible; posting through a new Handler
        // defers it to a later pass of the current thread's message loop instead of running it
        // inside this visibility change.
        if (menuVisible) {
            new Handler().post(new FragmentTask(this, 14));
        }
    }

    public void loadSpecialCoupon() {
        // Offers are requested only while a network connection is reported; offline, no request is
        // made and the special coupon text is hidden.
        if (AIOApplication.isNetworkConnected(context)) {
            AIOApplication.fetchAllOffers(context.getResources().getString(StringResources.aoi_server_api_key), AIOApplication.getAuthToken(context))
                    .enqueue(new ApplyCouponCallback(this, 20));
        }else {
            specialCouponValue.setVisibility(View.GONE);

        }
    }
}
