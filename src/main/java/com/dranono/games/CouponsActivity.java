/*
 * Lists offers fetched from the server. When opened from AddCashActivity2 it also lets the user
 * type or pick a coupon code and apply it against the deposit amount passed in the launching
 * Intent. onCreate wires the views, reads that amount, and either starts the offers request or
 * shows a no-internet message. The apply/remove button's label doubles as its state: applyCoupon
 * sends the code and amount and flips the label to "Remove", and a click on "Remove" clears the
 * code. onBackPressed checks couponApplied, appliedCoupon and sourceActivity to decide whether
 * back returns the code to AddCashActivity2.
 */
package com.dranono.games;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.MultiTextWatcher;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dranono.games.model.AIOApplyCouponResponse;
import com.dranono.games.model.OffersResponseData;
import com.dranono.games.util.AIOApplication;

import app.callback.CallbackHandler;

import app.callback2.MultiCallback;

import app.callbacks.DrawableIds;
import app.callbacks.ColorIds;
import app.callbacks.LayoutIds;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;

import app.ui.CouponActionListener;

public class CouponsActivity extends AIOActivity implements View.OnClickListener, CouponActionListener {
    public CouponsActivity activity;
    public ShimmerFrameLayout shimmerLayout;
    public TextView emptyCouponsText;
    public RecyclerView couponsRecyclerView;
    public ImageView backButton;
    public TextView solitaireDelightsTab;
    public TextView basketBashTab;
    public TextView bingoTab;
    public TextView footballFireTab;
    public TextView eightBallPoolTab;
    public TextView allInPokerTab;
    public TextView bouncyTab;
    public TextView towerTwistTab;
    public TextView teenPattiTab;
    public TextView bottleShootTab;
    public TextView justCricketTab;
    public TextView candyFeastTab;
    public TextView knifeSmackTab;
    public TextView fruitChopperTab;
    public TextView quickArcheryTab;
    public TextView carromCombatTab;
    public TextView classicLudoTab;

    public TextView callbreakTab;
    public TextView brainyLudoTab;
    public TextView pokerTab;
    public TextView rummyTab;
    public TextView fantasyCricketTab;
    public TextView allOffersTab;
    /**
     * Class-name string from the "intent_from_activiy" extra. It is null when the extra is absent,
     * which keeps the code entry hidden and back handling normal.
     */
    public String sourceActivity;
    public RelativeLayout couponCodeLayout;
    public RelativeLayout couponInputLayout;
    public EditText couponCodeInput;
    public TextView invalidCodeText;
    public TextView applyRemoveButton;
    /**
     * Cleared when applying is tried offline and in showInvalidCoupon. onBackPressed returns the
     * code only when this is true and appliedCoupon is set.
     */
    public boolean couponApplied;
    public AIOApplyCouponResponse appliedCoupon;
    /**
     * Deposit amount sent with each apply request. It is 100.0 by default, replaced by the parsed
     * extra, and set to 0.0 when parsing fails.
     */
    public double addAmount;
    public static final int defaultFlag = 0;

    public CouponsActivity() {
        addAmount = 100.0d;
        couponApplied = false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_offers);
        activity = this;
        backButton = findViewById(ViewIds.btn_back_bg);

        solitaireDelightsTab = findViewById(ViewIds.txt_solitaire_delights);
        basketBashTab = findViewById(ViewIds.txt_basket_bash);
        bingoTab = findViewById(ViewIds.txt_bingo);
        footballFireTab = findViewById(ViewIds.txt_football_fire);
        eightBallPoolTab = findViewById(ViewIds.txt_8_ball_pool);
        allInPokerTab = findViewById(ViewIds.txt_all_in_poker);
        bouncyTab = findViewById(ViewIds.txt_bouncy);
        towerTwistTab = findViewById(ViewIds.txt_tower_twist);
        teenPattiTab = findViewById(ViewIds.txt_teen_patti);
        bottleShootTab = findViewById(ViewIds.txt_bottle_shoot);
        justCricketTab = findViewById(ViewIds.txt_just_cricket);
        candyFeastTab = findViewById(ViewIds.txt_candy_feast);
        knifeSmackTab = findViewById(ViewIds.txt_knife_smack);
        fruitChopperTab = findViewById(ViewIds.txt_fruit_chopper);
        quickArcheryTab = findViewById(ViewIds.txt_quick_archery);
        carromCombatTab = findViewById(ViewIds.txt_carrom_combat);
        classicLudoTab = findViewById(ViewIds.txt_classic_ludo);
        callbreakTab = findViewById(ViewIds.txt_callbreak);
        brainyLudoTab = findViewById(ViewIds.txt_brainy_ludo);
        pokerTab = findViewById(ViewIds.txt_poker);
        rummyTab = findViewById(ViewIds.txt_rummy);
        fantasyCricketTab = findViewById(ViewIds.txt_fantasy_cricket);

        allOffersTab = findViewById(ViewIds.txt_all_offers);
        emptyCouponsText = findViewById(ViewIds.label_emptycoupons_msg);
        couponsRecyclerView = findViewById(ViewIds.coupon_recyclerview);
        shimmerLayout = findViewById(ViewIds.shimmerLayout);
        couponCodeLayout = findViewById(ViewIds.rl_code_layout);
        couponInputLayout = findViewById(ViewIds.rl_edt_txt_layout);
        couponCodeInput = findViewById(ViewIds.edit_txt_redeem_code);
        // AllCaps upper-cases letters as they enter the field, so the code sent is in upper case
        // whatever the user types.
        couponCodeInput.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        invalidCodeText = findViewById(ViewIds.txt_InvalidRedeemCode);
        (applyRemoveButton = findViewById(ViewIds.edt_txt_remove)).setOnClickListener(this);
        couponCodeInput.addTextChangedListener(new MultiTextWatcher(this, 6));
        applyRemoveButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

        solitaireDelightsTab.setOnClickListener(this);
        basketBashTab.setOnClickListener(this);
        bingoTab.setOnClickListener(this);
        footballFireTab.setOnClickListener(this);
        eightBallPoolTab.setOnClickListener(this);
        allInPokerTab.setOnClickListener(this);
        bouncyTab.setOnClickListener(this);
        towerTwistTab.setOnClickListener(this);
        teenPattiTab.setOnClickListener(this);
        bottleShootTab.setOnClickListener(this);
        justCricketTab.setOnClickListener(this);
        candyFeastTab.setOnClickListener(this);
        knifeSmackTab.setOnClickListener(this);
        fruitChopperTab.setOnClickListener(this);
        quickArcheryTab.setOnClickListener(this);
        carromCombatTab.setOnClickListener(this);
        classicLudoTab.setOnClickListener(this);
        callbreakTab.setOnClickListener(this);
        brainyLudoTab.setOnClickListener(this);
        pokerTab.setOnClickListener(this);
        rummyTab.setOnClickListener(this);
        fantasyCricketTab.setOnClickListener(this);
        allOffersTab.setOnClickListener(this);
        // The code entry is only offered when opened from the add cash screen
        if (getIntent().hasExtra("intent_from_activiy")) {
            sourceActivity = getIntent().getExtras().getString("intent_from_activiy");
            // Compared case-insensitively with the full class name; only this source shows the
            // code entry and reads the amount.
            if (sourceActivity != null && sourceActivity.equalsIgnoreCase("com.dranono.games.AddCashActivity2")) {
                couponInputLayout.setVisibility(View.VISIBLE);
                String amountText = getIntent().getExtras().getString("add_amount_value");
                // Parses the "add_amount_value" extra: "250" gives 250.0. "abc", or a missing
                // extra, throws and is turned into 0.0 by the catch.
                try {
                    addAmount = Double.parseDouble(amountText);
                } catch (Exception e) {
                    addAmount = 0.0d;
                }
            }
        }
        // Online: show the shimmer and hide both the list and the empty text while the offers
        // request runs.
        if (AIOApplication.isNetworkConnected(activity)) {
            if (shimmerLayout.getVisibility() == View.GONE) {
                shimmerLayout.setVisibility(View.VISIBLE);
            }
            couponsRecyclerView.setVisibility(View.GONE);
            emptyCouponsText.setVisibility(View.GONE);
            AIOApplication.fetchAllOffers(activity.getResources().getString(StringResources.aoi_server_api_key), AIOApplication.getAuthToken(activity))
                    .enqueue(new CallbackHandler(this, 14));
        } else {
            // Offline: no request is made; the shimmer is hidden and the empty-state text carries
            // the no-internet message instead.
            AIOApplication.showToast(activity, activity.getResources().getString(StringResources.no_internet_err));
            if (shimmerLayout.getVisibility() == View.VISIBLE) {
                shimmerLayout.setVisibility(View.GONE);
            }
            emptyCouponsText.setVisibility(View.VISIBLE);
            emptyCouponsText.setText(activity.getResources().getString(StringResources.no_internet_err));
        }
    }

    /**
     * Covers six tabs, in this order: 0 all offers, 1 fantasy cricket, 2 rummy, 3 poker, 4 brainy
     * ludo, 5 callbreak. The tab at tabIndex gets the selected drawable and the other five the
     * bordered one; an index outside 0–5 leaves all six bordered. Only backgrounds change here.
     */
    public final void highlightTab(int tabIndex) {
        TextView[] allTabs = new TextView[]{allOffersTab, fantasyCricketTab, rummyTab, pokerTab, brainyLudoTab, callbreakTab};
        for (int i = 0; i < allTabs.length; i++) {
            if (i == tabIndex) {
                allTabs[i].setBackground(activity.getResources().getDrawable(DrawableIds.button_orange_selected_24));
            } else {
                allTabs[i].setBackground(activity.getResources().getDrawable(DrawableIds.button_orange_border_24));
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view == backButton) {
            onBackPressed();
        } else if (view == allOffersTab) {
            highlightTab(0);
        } else if (view == fantasyCricketTab) {
            highlightTab(1);
        } else if (view == rummyTab) {
            highlightTab(2);
        } else if (view == pokerTab) {
            highlightTab(3);
        } else if (view == brainyLudoTab) {
            highlightTab(4);
        } else if (view == callbreakTab) {
            highlightTab(5);
        } else if (view == applyRemoveButton) {
            // "Apply", in any case, means no code is applied yet; a blank or spaces-only code does
            // nothing.
            if (applyRemoveButton.getText().toString().equalsIgnoreCase("Apply")) {
                if (couponCodeInput.getText().toString().trim().isEmpty()) return;
                applyCoupon();
            } else {
                // Any other label is treated as Remove: clear the code and reset the label and its
                // colour.
                couponCodeInput.setText("");
                applyRemoveButton.setText("Apply");
                applyRemoveButton.setTextColor(activity.getResources().getColor(ColorIds.black));
            }
        }
    }

    public final void applyCoupon() {
        if (AIOApplication.isNetworkConnected(activity)) {
            AIOApplication.showProgressDialog(activity, activity.getResources().getString(StringResources.applying_coupon));
            // The label flips to Remove as soon as the request is sent, before any response
            // arrives.
            applyRemoveButton.setText("Remove");
            applyRemoveButton.setTextColor(activity.getResources().getColor(ColorIds.DrawerTransaprentBG_50));
            AIOApplication.applyCoupon(activity.getResources().getString(StringResources.aoi_server_api_key),
                    AIOApplication.getAuthToken(activity),
                    couponCodeInput.getText().toString().trim(),
                    addAmount).enqueue(new MultiCallback(this, 10));
            return;
        }
        // Offline: the flag is cleared and the label keeps its current text.
        couponApplied = false;
        AIOApplication.showToast(activity, activity.getResources().getString(StringResources.no_internet_err));
    }

    /**
     * Takes the activity as a parameter. It clears couponApplied and shows the invalid-coupon text
     * in red.
     */
    public static void showInvalidCoupon(CouponsActivity activity) {
        activity.couponApplied = false;
        activity.invalidCodeText.setVisibility(View.VISIBLE);
        activity.invalidCodeText.setTextColor(activity.getResources().getColor(ColorIds.invalid_red));
        activity.invalidCodeText.setText(activity.getResources().getString(StringResources.invalid_coupon));
    }

    @Override
    public final void onCouponSelected(OffersResponseData data, int couponPosition) {
        // Fills the input with the chosen offer's code and applies it at once, going straight to
        // applyCoupon without the blank-code check in onClick.
        couponCodeInput.setText(data.getmOfferCode());
        applyCoupon();
    }

    @Override
    public final void onCouponExpired(OffersResponseData data) {
    }

    @Override
    public final void onBackPressed() {
        // Back is normal unless all three hold: a coupon response is stored, couponApplied is
        // true, and the screen was opened from AddCashActivity2.
        if (appliedCoupon == null || !couponApplied || sourceActivity == null ||
                !sourceActivity.equalsIgnoreCase("com.dranono.games.AddCashActivity2")) {
            super.onBackPressed();
            return;
        }
        // Returns the trimmed code to AddCashActivity2 in "coupon_code_value". With CLEAR_TOP and
        // SINGLE_TOP, an instance already in the task receives this Intent instead of a new one
        // being created, and activities above it, this one included, are finished.
        Intent couponIntent = new Intent(activity, AddCashActivity2.class);
        couponIntent.putExtra("coupon_code_value", couponCodeInput.getText().toString().trim());
        couponIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        AIOApplication.startActivityNoAnimation(activity, couponIntent);
    }
}
