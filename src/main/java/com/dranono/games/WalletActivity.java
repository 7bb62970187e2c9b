/*
 * Drives the wallet screen. onCreate binds the layout's views, sends their clicks to the single
 * onClick dispatcher, attaches text watchers to the coupon, amount and redeem-code inputs, and
 * starts a balance request. Clicks toggle popups, fill the amount field from one of four preset
 * tabs, check and parse the entered amount, or send redeem and apply-coupon requests whose replies
 * go to callback objects given this activity. onCreate also copies several views into inherited
 * AddCashActivity fields, so the apply-coupon branch reads the amount through couponStatusText.
 * Intent extras can open the add-cash popup with a coupon and an amount already filled in.
 */
package com.dranono.games;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranono.games.ApiCalls.AIOServicesInterface;
import com.dranono.games.SpinningLuckyWheel.VumeLuckyWheelView;
import com.dranono.games.util.AIOApplication;

import app.callbacks.ApiResponseCallback;
import app.callbacks.ColorIds;
import app.callbacks.DrawableIds;
import app.callbacks.LayoutIds;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;
import app.callbacks.WalletHideClickListener;
import app.callbacks.WalletRedeemCallback;
import app.callbacks.WalletTextWatcher;

import ui.bottombar.ApplyCouponCallback;

import java.util.ArrayList;
import java.util.UUID;

import network.RetrofitClient;

import listeners.PaymentResultListener;
import listeners.PageHost;

import androidx.core.content.ContextCompat;

/**
 * Registers itself as the click listener for most of its own views and hands itself to the
 * watcher, click-listener and network callback objects created in onCreate and onClick.
 */
public class WalletActivity extends AddCashActivity implements View.OnClickListener,
        PaymentResultListener, PageHost {

    public View closeButton;
    public View addCashPopup;
    public EditText couponCodeInput;
    public EditText amountInput;

    public TextView hundredTextView, fiveHundredTextView, thousandTextView, twoThousandTextView;
    /**
     * Holds the four preset amount tabs in the order they are added in onCreate, and
     * selectAmountTab restyles every entry on each call.
     */
    public final ArrayList<TextView> tabViews = new ArrayList<>();

    public ConstraintLayout cashLayout;
    public ConstraintLayout paymentProcessingLayout;
    public ConstraintLayout paymentSuccessfulLayout;
    public ConstraintLayout paymentFailedLayout;

    public Button addCashButton;
    public TextView applyCouponButton;
    public LinearLayout retryPaymentLayout;
    public Button backToHomeButton;
    public WalletActivity walletActivity;

    public View bonusPopup;
    public TextView bonusAmountMessage;

    public ConstraintLayout spinWheelLayout;
    public ImageView closeSpinWheelButton;
    public EditText redeemCodeInput;
    public Button redeemButton;
    public TextView invalidRedeemCodeText;
    public View redeemCodePopup;
    public ImageView closeRedeemButton;
    public TextView couponErrorText2;
    public View walletPopupLayout;
    public ImageView closeBalancePopupButton;
    public Button okayButton;
    public View alert403Popup;
    public TextView contactUsText;

    @Override
    public void onClick(View view) {
        // Compares the clicked view by identity against the stored fields, and the first matching
        // branch wins. A view with no branch, such as the redeem popup itself, falls through with
        // no effect.
        if (view == closeButton) {
            hideKeyboard();
            addCashPopup.setVisibility(View.GONE);
        } else if (view == bonusPopup) {
            bonusPopup.setVisibility(View.GONE);
        } else if (view == redeemButton) {
            // A blank or whitespace-only redeem code does nothing and shows no message.
            if (!redeemCodeInput.getText().toString().trim().isEmpty()) {
                if (AIOApplication.isNetworkConnected(walletActivity)) {
                    showProgressDialog("Loading..");
                    // Sends the API key resource, the stored auth token and the trimmed code, and
                    // WalletRedeemCallback receives the reply asynchronously.
                    RetrofitClient.getInstance().create(AIOServicesInterface.class)
                            .redeemPromotionsCoupon(getResources().getString(StringResources.aoi_server_api_key),
                                    AIOApplication.getAuthToken(walletActivity),
                                    redeemCodeInput.getText().toString().trim())
                            .enqueue(new WalletRedeemCallback(this));
                } else {
                    AIOApplication.showErrorToast(walletActivity, getResources().getString(StringResources.no_internet_err));
                }
            }
        } else if (view == bonusPopup) {
            bonusPopup.setVisibility(View.GONE);
        } else if (view == closeRedeemButton) {
            hideKeyboard();
            redeemCodePopup.setVisibility(View.GONE);
        } else if (view == closeBalancePopupButton) {
            // Both the close icon and the okay button dismiss the same balance popup.
            walletPopupLayout.setVisibility(View.GONE);
        } else if (view == okayButton) {
            walletPopupLayout.setVisibility(View.GONE);
        } else if (view == closeSpinWheelButton) {
            spinWheelLayout.setVisibility(View.GONE);
        } else if (view == hundredTextView) {
            //100 value
            selectAmountTab((TextView) view, 100);
        } else if (view == fiveHundredTextView) {
            //500 value
            selectAmountTab((TextView) view, 500);
        } else if (view == thousandTextView) {
            //1000 value
            selectAmountTab((TextView) view, 1000);
        } else if (view == twoThousandTextView) {
            //2000 value
            selectAmountTab((TextView) view, 2000);
        } else if (view == addCashButton) {
            // Three checks run in order: empty text, then a parsed value under 500, then an empty
            // string left after stripping the currency sign and commas.
            if (amountInput.getText().toString().trim().isEmpty()) {
                AIOApplication.showErrorToast(walletActivity, "Please Enter Valid Amount");
            } else {
                // parseAmount returns -1 for text it cannot parse, so unreadable input gets the
                // same minimum-amount message as 499. For example "1,000" parses to 1000.0 and
                // passes.
                if (parseAmount(amountInput.getText().toString()) < 500) {
                    AIOApplication.showErrorToast(walletActivity, "Minimum amount should be 500");
                } else {
                    String text = amountInput.getText().toString();
                    text = text.replace(getResources().getString(StringResources.rupee_sign), "");
                    text = text.replace(",", "");
                    if (!text.equalsIgnoreCase("")) {
                        // parseAmount has already parsed this same stripped text, so valueOf gets
                        // a number here. The result goes into the inherited amount field, which
                        // the apply-coupon branch also writes.
                        amount = Double.valueOf(text);
                        String GUA = UUID.randomUUID().toString();
                    } else {
                        AIOApplication.showErrorToast(walletActivity, getResources().getString(StringResources.fill_addcash_entries_error));
                    }


                }
            }
        } else if (view == retryPaymentLayout) {
            // Retry re-runs the whole add-cash branch through performClick, so it repeats the same
            // checks against the current amount text.
            addCashButton.performClick();
        } else if (view == backToHomeButton) {
            setCouponVisible(false);
        } else if (view == applyCouponButton) {
            if (AIOApplication.isNetworkConnected(activity)) {
                // couponStatusText is the amount input, bound near the end of onCreate, so the
                // coupon is sent with the amount the user entered, stripped of the currency sign
                // and commas. For example "2,000" becomes 2000.0.
                String text = couponStatusText.getText().toString();
                text = text.replace(getResources().getString(StringResources.rupee_sign), "");
                text = text.replace(",", "");
                if (!text.equalsIgnoreCase("")) {
                    amount = Double.valueOf(text);
                    AIOApplication.showProgressDialog(activity, activity.getResources().getString(StringResources.applying_coupon));
                    AIOApplication.applyCoupon(activity.getResources().getString(StringResources.aoi_server_api_key),
                            AIOApplication.getAuthToken(activity),
                            couponInput.getText().toString().trim(),
                            amount)
                            .enqueue(new ApplyCouponCallback(this, 14));
                } else {
                    AIOApplication.showErrorToast(activity, getResources().getString(StringResources.fill_addcash_entries_error));
                }
            } else {
                AIOApplication.showToast(activity, activity.getResources().getString(StringResources.no_internet_err));
            }
        }
    }

    /**
     * Styles every tab. The tab identical to textview gets the green border with its tint cleared,
     * and all others get the scoreboard background tinted white. The amount field is written only
     * on a match, so passing a view outside tabViews just deselects all four. For example
     * selectAmountTab(thousandTextView, 1000) highlights the third tab and sets the amount text to
     * "1000".
     */
    public final void selectAmountTab(TextView textview, int amountValue) {
        for (int i = 0; i < tabViews.size(); i++) {
            if (tabViews.get(i) == textview) {
                tabViews.get(i).setBackground(walletActivity.getResources().getDrawable(DrawableIds.green_border));
                // Clearing the tint lets the green border drawable show in its own colours, and
                // the other branch puts the white tint back.
                tabViews.get(i).setBackgroundTintList(null);
                amountInput.setText(String.valueOf(amountValue));
            } else {
                tabViews.get(i).setBackground(walletActivity.getResources().getDrawable(DrawableIds.selected_scoreboard_tab));
                tabViews.get(i).setBackgroundTintList(ContextCompat.getColorStateList(walletActivity, ColorIds.white));
            }
        }
    }

    /**
     * Strips the rupee_sign resource string and commas before parsing, and turns any parse failure
     * into -1 so callers see it as below any minimum. For example " 1,250 " becomes 1250.0, while
     * "" and "abc" both become -1.
     */
    private double parseAmount(String text) {
        text = text.replace(getResources().getString(StringResources.rupee_sign), "").replace(",", "").trim();
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findViewById call below depends on this layout being set first.
        setContentView(LayoutIds.activity_wallet_2);
        // Must be set before any click or selectAmountTab call, because both read resources and
        // context through walletActivity.
        walletActivity = this;

        bonusPopup = findViewById(ViewIds.bonus_popup);
        bonusAmountMessage = findViewById(ViewIds.txt_bonus_amount_msg);
        spinWheelLayout = findViewById(ViewIds.spinningwheel_mainlayout);
        Button spinTheWheelButton = findViewById(ViewIds.btn_spinthewheel);
        VumeLuckyWheelView luckyWheel = findViewById(ViewIds.luckyWheel);
        // Touch is turned off on the wheel, so user gestures do not move it.
        luckyWheel.setTouchEnabled(false);
        closeSpinWheelButton = findViewById(ViewIds.btn_closespinningwheellayout);
        amountInput = findViewById(ViewIds.txt_amounttoadd);
        couponErrorText2 = findViewById(ViewIds.txt_coupon_errormsg);
        closeButton = findViewById(ViewIds.btn_close);
        addCashPopup = findViewById(ViewIds.add_cash_popup);
        addCashButton = findViewById(ViewIds.btn_addcash);
        applyCouponButton = findViewById(ViewIds.btn_applycoupon);
        retryPaymentLayout = findViewById(ViewIds.btn_retrypayment);
        backToHomeButton = findViewById(ViewIds.btn_backtohome);
        cashLayout = findViewById(ViewIds.cash_layout);
        paymentProcessingLayout = findViewById(ViewIds.layout_paymentprocessing);
        paymentSuccessfulLayout = findViewById(ViewIds.layout_paymentsuccessful);
        paymentFailedLayout = findViewById(ViewIds.layout_paymentfailed);
        hundredTextView = findViewById(ViewIds.txt_hundred);
        fiveHundredTextView = findViewById(ViewIds.txt_fivehundred);
        thousandTextView = findViewById(ViewIds.txt_thousand);
        twoThousandTextView = findViewById(ViewIds.txt_twothousand);
        TextView txt_transactionid = findViewById(ViewIds.txt_txnnumber);
        TextView txt_transactionid2 = findViewById(ViewIds.txt_txnnumber_paymentfailed);
        TextView txt_priceadded = findViewById(ViewIds.txt_priceaddedtodepositcash);
        TextView txt_priceaddedtobonus = findViewById(ViewIds.txt_priceaddedtobonuscash);
        // This is the order selectAmountTab walks, and the list holds only the four preset tabs.
        tabViews.add(hundredTextView);
        tabViews.add(fiveHundredTextView);
        tabViews.add(thousandTextView);
        tabViews.add(twoThousandTextView);
        couponCodeInput = findViewById(ViewIds.edt_entercouponcode);


        closeButton.setOnClickListener(this);
        hundredTextView.setOnClickListener(this);
        fiveHundredTextView.setOnClickListener(this);
        thousandTextView.setOnClickListener(this);
        twoThousandTextView.setOnClickListener(this);
        addCashButton.setOnClickListener(this);
        retryPaymentLayout.setOnClickListener(this);
        backToHomeButton.setOnClickListener(this);
        applyCouponButton.setOnClickListener(this);
        closeSpinWheelButton.setOnClickListener(this);
        bonusPopup.setOnClickListener(this);

        // Each of the three inputs gets its own WalletTextWatcher, and the watchers differ only by
        // the integer passed along with this activity.
        couponCodeInput.addTextChangedListener(new WalletTextWatcher(this, 0));

        amountInput.addTextChangedListener(new WalletTextWatcher(this, 1));

        redeemCodeInput = findViewById(ViewIds.edit_txt_redeem_code);
        invalidRedeemCodeText = findViewById(ViewIds.txt_InvalidRedeemCode);

        redeemCodeInput.addTextChangedListener(new WalletTextWatcher(this, 2));
        redeemButton = findViewById(ViewIds.btn_redeem);
        closeRedeemButton = findViewById(ViewIds.btn_close_redeem);
        closeRedeemButton.setOnClickListener(this);
        redeemButton.setOnClickListener(this);
        redeemCodePopup = findViewById(ViewIds.redeem_code_popup_id);
        redeemCodePopup.setOnClickListener(this);

        okayButton = findViewById(ViewIds.btn_okay);
        closeBalancePopupButton = findViewById(ViewIds.btn_bal_popup_close);
        walletPopupLayout = findViewById(ViewIds.wallet_popup_layout);
        closeBalancePopupButton.setOnClickListener(this);
        okayButton.setOnClickListener(this);

        alert403Popup = findViewById(ViewIds.alert403_popup);
        contactUsText = findViewById(ViewIds.txt_contact_us);

        TextView okButton = findViewById(ViewIds.txt_alert403_ok);
        okButton.setOnClickListener(new WalletHideClickListener(this, 0));
        contactUsText.setOnClickListener(new WalletHideClickListener(this, 1));


        // Hand the views over to AddCashActivity
        couponInput = couponCodeInput;
        couponErrorText = couponErrorText2;
        inputLayout = cashLayout;
        // The amount input doubles as couponStatusText, which is why the apply-coupon branch in
        // onClick reads the entered amount from that field.
        couponStatusText = amountInput;
        couponLayout = paymentFailedLayout;
        applyButton = backToHomeButton;
        successLayout = paymentProcessingLayout;
        emptyLayout = paymentSuccessfulLayout;
        rootView = alert403Popup;


        // Requests the balance on every creation, using the API key resource and the auth token,
        // after all views above are bound. ApiResponseCallback receives the result asynchronously.
        AIOApplication.fetchRummyBalance(
                getResources().getString(StringResources.aoi_server_api_key),
                AIOApplication.getAuthToken(activity))
                .enqueue(new ApiResponseCallback(this, activity, 1));

        // Either extra opens the add-cash popup. The coupon and amount extras are then optional,
        // and each is applied only if present.
        if (getIntent().hasExtra("is_coming_from_deeplinking") || getIntent().hasExtra("is_coming_from_addcash")) {
            addCashPopup.setVisibility(View.VISIBLE);

            String CouponCode;
            if (getIntent().hasExtra("coupon_code_value")) {
                CouponCode = getIntent().getExtras().getString("coupon_code_value");
                // Hides the coupon error while keeping its space in the layout, then fills in the
                // coupon field.
                couponErrorText2.setVisibility(View.INVISIBLE);
                couponCodeInput.setText(CouponCode);

                // The apply button is enabled only for a non-empty coupon. An empty extra leaves
                // the button in whatever state it already had.
                if (couponCodeInput.getText().toString().length() > 0) {
                    applyCouponButton.setEnabled(true);
                }
            }

            String AddCashAmount;
            if (getIntent().hasExtra("add_amount_value")) {
                AddCashAmount = getIntent().getExtras().getString("add_amount_value");

                try {
                    // This local amount shadows the inherited amount field, so that field is not
                    // changed here. A non-integer value such as "750.5", or a missing string,
                    // makes parseInt throw. The empty catch then ignores it and leaves the amount
                    // input untouched.
                    int amount = Integer.parseInt(AddCashAmount);

                    // Preset values select their matching tab, which also writes the amount text.
                    // For example "500" highlights the second tab.
                    if (amount == 100) {
                        selectAmountTab(hundredTextView, amount);
                    } else {
                        if (amount == 500) {
                            selectAmountTab(fiveHundredTextView, amount);
                        } else {
                            if (amount == 1000) {
                                selectAmountTab(thousandTextView, amount);
                            } else {
                                if (amount == 2000) {
                                    selectAmountTab(twoThousandTextView, amount);
                                } else {
                                    // Any other value, such as 750, passes the amount input
                                    // itself, which is in no tab. All four tabs are then
                                    // deselected and nothing is written, so the next line sets the
                                    // text directly.
                                    selectAmountTab((TextView) amountInput, amount);
                                    amountInput.setText(AddCashAmount);
                                }
                            }
                        }
                    }

                } catch (Exception e) {
                }
            }
        }
    }
}
