/*
 * Add-cash screen where the user enters an amount, picks a coupon and moves between form,
 * processing, success and failed panels. onCreate binds every view and registers this activity as
 * click listener. It then starts the balance request and, when online, the offers request, showing
 * a shimmer while offers load. Coupons are chosen by tapping the special-offer card or by an
 * intent carrying "coupon_code_value". Either way selectedOffer is set first and then
 * applyEnteredCoupon sends its code with the typed amount. selectedOffer and applyCouponResponse
 * are the shared coupon state, and resetSpecialCoupon clears both; server replies go to callback
 * objects built with this activity and an integer selector.
 */
package com.dranono.games;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.LabelFadeListener;
import androidx.appcompat.widget.MultiTextWatcher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dranono.games.model.AIOApplyCouponResponse;
import com.dranono.games.model.JoshFetchBalanceResponseData;
import com.dranono.games.model.OffersResponseData;
import com.dranono.games.util.AIOApplication;

import app.callback2.MultiCallback;

import app.callbacks.AddCashClickListener;
import app.callbacks.ApiResponseCallback;
import app.callbacks.ColorIds;
import app.callbacks.DrawableIds;
import app.callbacks.LayoutIds;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;

import app.callback.CallbackHandler;

import app.ui.CouponAdapter;
import ui.CouponListener;

import java.util.ArrayList;
import java.util.UUID;

import retrofit2.Call;

public class AddCashActivity2 extends AIOActivity implements View.OnClickListener, CouponListener {

    /**
     * Self-reference assigned at the start of onCreate and used as the Context for resources,
     * toasts, intents and requests; it is null until onCreate runs.
     */
    public AddCashActivity2 activity;

    public View alert403Popup;

    public EditText amountEdit;
    public CouponAdapter couponAdapter;
    public RecyclerView couponsRecyclerView;
    public TextView emptyCouponsLabel;
    public Button applyCouponButton;
    public Group couponAppliedGroup;
    public TextView couponAppliedText;
    public ShimmerFrameLayout loadingShimmer;
    public ImageView backButton;
    public TextView offerAppliedText;
    public ConstraintLayout specialAppliedLabel;
    public FrameLayout offerBannerLayout;

    /**
     * The same list object is handed to couponAdapter in onCreate, so flipping an element's
     * selection flag and calling notifyDataSetChanged redraws the list without giving the adapter
     * a new list.
     */
    public final ArrayList < OffersResponseData > couponList = new ArrayList < > ();

    public TextView specialCouponAmountText;
    public TextView specialCouponCashbackText;
    public TextView specialCouponTimerText;

    public ImageView offerPopupClose;

    public Button payAndConfirmButton;

    public ConstraintLayout paymentProcessingLayout;
    public ConstraintLayout paymentSuccessLayout;
    public ConstraintLayout paymentFailedLayout;
    public ConstraintLayout addCashLayout;

    public TextView cashAmountText;
    public TextView bonusAmountText;

    public ImageView specialOfferImage;
    public TextView specialCouponLabel;
    public ConstraintLayout specialOfferLayout;

    public Button backToHomeButton;

    /**
     * Coupon to apply next; null means none is chosen. applyEnteredCoupon reads its offer code,
     * and the special-offer click handler compares that code with specialOffer's to choose between
     * switching, selecting and deselecting.
     */
    public OffersResponseData selectedOffer;
    public JoshFetchBalanceResponseData balanceResponse;
    public AIOApplyCouponResponse applyCouponResponse;
    /**
     * Read by the special-offer click handler for its offer code and for the minimum deposit of
     * its first reward, which becomes the amount text.
     */
    public OffersResponseData specialOffer;

    /**
     * Amount parsed from the field after removing the rupee-sign resource and commas, for example
     * "1,500" becomes 1500.0.
     */
    public double amountValue;

    public TextView contactUsText;

    public static final int defaultOffset = 0;

    public LinearLayout retryPaymentButton;
    
    /**
     * Each guard ends in a toast, so a request is sent only when the device is online and the
     * cleaned amount is non-empty. The amount has the rupee-sign resource and commas removed, so
     * "2,000" is sent as 2000.0, and text that is still not a number makes Double.valueOf throw
     * NumberFormatException. selectedOffer must already be set, because its code is read for the
     * request. The reply is handled by MultiCallback with selector 9.
     */
    public final void applyEnteredCoupon() {
        if (AIOApplication.isNetworkConnected(activity)) {
            String amountValueStr = amountEdit.getText().toString().replace(getResources().getString(StringResources.rupee_sign), "").replace(",", "");

            if (!amountValueStr.equalsIgnoreCase("")) {
                amountValue = Double.valueOf(amountValueStr);
                // The progress dialog opens before the call is enqueued, so it is already showing
                // while the request is in flight.
                showProgressDialog(activity.getResources().getString(StringResources.applying_coupon));
                Call call = AIOApplication.applyCoupon(
                    activity.getResources().getString(StringResources.aoi_server_api_key),
                    AIOApplication.getAuthToken(activity),
                    selectedOffer.getmOfferCode(),
                    amountValue);

                call.enqueue(new MultiCallback(this, 9));
            } else {
                AIOApplication.showErrorToast(activity, getResources().getString(StringResources.fill_addcash_entries_error));
            }
        } else {
            AIOApplication.showToast(activity, activity.getResources().getString(StringResources.no_internet_err));
        }
    }

    /**
     * Both branches clear the special coupon and selectedOffer. Only true also unselects every
     * entry in couponList and redraws the adapter, so true is the fuller reset and is the one used
     * by every caller in this class.
     */
    public final void resetCoupons(boolean onlySpecial) {
        if (onlySpecial) {
            resetSpecialCoupon();

            for (int i = 0; i < couponList.size(); i++) {
                couponList.get(i).setCouponSelected(false);
            }

            couponAdapter.notifyDataSetChanged();
        } else {
            resetSpecialCoupon();
        }
    }

    /**
     * Puts the special-offer card back to its unselected background and "+ Add" label, and hides
     * the applied banner and applied-coupon group. Because selectedOffer is shared, any chosen
     * coupon is forgotten here, special or not, together with the last apply response.
     */
    public final void resetSpecialCoupon() {
        selectedOffer = null;
        specialOfferLayout.setBackground(activity.getResources().getDrawable(DrawableIds.img_coupon_bg));
        specialCouponLabel.setText("+ Add");

        applyCouponResponse = null;

        specialAppliedLabel.setVisibility(View.GONE);
        couponAppliedGroup.setVisibility(View.GONE);
    }

    /**
     * true shows only the processing panel. false returns to the add-cash form and runs the full
     * coupon reset, so leaving the payment flow drops any applied coupon. The success and failed
     * panels and the back-to-home button end hidden either way.
     */
    public final void showPaymentState(boolean paymentProcessing) {
        if (paymentProcessing == true) {
            addCashLayout.setVisibility(View.GONE);
            paymentFailedLayout.setVisibility(View.GONE);
            backToHomeButton.setVisibility(View.GONE);

            paymentProcessingLayout.setVisibility(View.VISIBLE);
            paymentSuccessLayout.setVisibility(View.GONE);
        } else {
            addCashLayout.setVisibility(View.VISIBLE);
            paymentFailedLayout.setVisibility(View.GONE);
            backToHomeButton.setVisibility(View.GONE);

            resetCoupons(true);

            paymentProcessingLayout.setVisibility(View.GONE);
            paymentSuccessLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Same cleaning as applyEnteredCoupon plus trim, so "1,000 " yields "1000", and a field
     * holding only the rupee sign yields "".
     */
    private String strippedAmountText() {
        return amountEdit.getText().toString().replace(getResources().getString(StringResources.rupee_sign), "").replace(",", "").trim();
    }

    @Override
    public final void onBackPressed() {
        // From the failed panel back returns to the form; otherwise the activity finishes.
        if (paymentFailedLayout != null && paymentFailedLayout.getVisibility() == View.VISIBLE) {
            showPaymentState(false);
            return;
        }

        super.onBackPressed();
    }

    /**
     * Dispatch compares v against the stored view references, so each handled view must be bound
     * in onCreate before it can be clicked.
     */
    @Override
    public void onClick(View v) {
        if (v == backButton) {
            // Calls the superclass method directly, not this class's override, so the failed-panel
            // step in onBackPressed is not applied to this button.
            super.onBackPressed();
        } else if (v == applyCouponButton) {
            // The coupon picker opens only once some amount is typed. The unformatted field text
            // and this class's name are passed as extras.
            if (!amountEdit.getText().toString().trim().isEmpty()) {
                Intent couponsIntent = new Intent(activity, CouponsActivity.class);
                couponsIntent.putExtra("intent_from_activiy", "com.dranono.games.AddCashActivity2");
                couponsIntent.putExtra("add_amount_value", amountEdit.getText().toString());
                AIOApplication.startActivityNoAnimation(activity, couponsIntent);
            } else {
                AIOApplication.showErrorToast(activity, "Please enter amount to proceed");
            }
        } else if (v == specialOfferLayout) {
            // Another coupon is selected: switch to the special offer. The amount is set to its
            // first reward's minimum deposit, the other selection is cleared, the card is marked
            // "Selected", and the coupon is applied with that amount.
            if (selectedOffer != null && !selectedOffer.getmOfferCode().equalsIgnoreCase(specialOffer.getmOfferCode())) {
                amountEdit.setText("" + specialOffer.getmOffersRewardList().get(0).getmMinDeposit());
                resetCoupons(true);

                specialOfferLayout.setBackground(activity.getResources().getDrawable(DrawableIds.yellow_gradient_bg));
                specialCouponLabel.setText("Selected");

                selectedOffer = specialOffer;

                applyEnteredCoupon();
            } else {
                // With nothing selected, the special offer is chosen the same way but with no
                // reset. Otherwise the special offer is already the selection, so this tap
                // deselects it through the full reset.
                if (selectedOffer == null) {
                    amountEdit.setText("" + specialOffer.getmOffersRewardList().get(0).getmMinDeposit());
                    specialOfferLayout.setBackground(activity.getResources().getDrawable(DrawableIds.yellow_gradient_bg));
                    specialCouponLabel.setText("Selected");

                    selectedOffer = specialOffer;

                    applyEnteredCoupon();
                } else {
                    resetCoupons(true);
                }

            }
        }
        else if (v == offerPopupClose) {
            // Fades the applied banner to transparent over 300 ms; a LabelFadeListener with
            // selector 12 receives the animation events.
            specialAppliedLabel.animate()
                .alpha(0.0f)
                .setDuration(300)
                .setListener(new LabelFadeListener(this, 12));
        } else if (v == payAndConfirmButton) {
            hideKeyboard();
            // Validation order: empty text first, then the 500 minimum on the stripped value. For
            // example "450" is rejected and "1,000" (1000) passes. A field holding only the rupee
            // sign passes the first test, skips the minimum test because the stripped text is
            // empty, and reaches the fill-entries error below.
            if (amountEdit.getText().toString().trim().isEmpty()) {
                AIOApplication.showErrorToast(activity, "Please Enter Valid Amount");
            }  else if (!strippedAmountText().isEmpty() && Double.parseDouble(strippedAmountText()) < 500) {
                AIOApplication.showErrorToast(activity, "Minimum amount should be 500");
            } else {
                String amountValueStr = strippedAmountText();

                if (!amountValueStr.equalsIgnoreCase("")) {
                    amountValue = Double.valueOf(amountValueStr);

                    // transaction id is generated but not sent anywhere yet
                    String merchantTxnNo = UUID.randomUUID().toString();

                } else {
                    AIOApplication.showErrorToast(activity, getResources().getString(StringResources.fill_addcash_entries_error));
                }
            }
        }
        else if (v == backToHomeButton) {
            // Returns to the form, which also clears any applied coupon.
            showPaymentState(false);
        } else if (v == retryPaymentButton) {
            // Replays the pay-and-confirm click so the same validation and amount parsing run
            // again.
            payAndConfirmButton.performClick();
        }
    }

    /**
     * Views are bound before listeners are attached and requests are enqueued, because click
     * handlers and callbacks reach them through these fields.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.add_cash_screen);

        activity = this;

        loadingShimmer = findViewById(ViewIds.shimmerLayout);
        couponsRecyclerView = findViewById(ViewIds.coupons_recyclerview);;
        emptyCouponsLabel = findViewById(ViewIds.label_emptycoupons_msg);
        cashAmountText =  findViewById(ViewIds.txt_cashamount);
        bonusAmountText = findViewById(ViewIds.txt_bonusamt);
        couponAppliedGroup = findViewById(ViewIds.group_coupon_applied_data);
        applyCouponButton = findViewById(ViewIds.btn_applycoupon);
        couponAppliedText = findViewById(ViewIds.txt_coupon_applied);
        offerAppliedText = findViewById(ViewIds.txt_offer_applied);

        applyCouponButton.setOnClickListener(this);

        specialAppliedLabel = findViewById(ViewIds.special_applied_label);
        specialOfferLayout = findViewById(ViewIds.special_offer_layout);
        offerBannerLayout = findViewById(ViewIds.layout_offerbanner);
        specialOfferImage = findViewById(ViewIds.img_label_special_offer);
        specialCouponLabel = findViewById(ViewIds.txt_add_special_coupon);
        specialOfferLayout.setOnClickListener(this);

        backButton = findViewById(ViewIds.btn_back_bg);
        backButton.setOnClickListener(this);


        amountEdit = findViewById(ViewIds.edt_add_amount);

        // A MultiTextWatcher with selector 4 watches the amount field, so the setText calls in the
        // special-offer branch of onClick also reach it.
        amountEdit.addTextChangedListener(new MultiTextWatcher(this, 4));

        couponAdapter = new CouponAdapter();
        couponAdapter.context = activity;
        couponAdapter.coupons = couponList;

        couponsRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        couponsRecyclerView.setAdapter(couponAdapter);

        specialCouponAmountText = findViewById(ViewIds.txt_special_coupon_amt);
        specialCouponCashbackText = findViewById(ViewIds.txt_special_coupon_cashback_amt);
        specialCouponTimerText = findViewById(ViewIds.txt_special_coupon_timer);

        offerPopupClose = findViewById(ViewIds.img_offer_popup_close);
        offerPopupClose.setOnClickListener(this);

        payAndConfirmButton = findViewById(ViewIds.btn_payandconfirm);
        payAndConfirmButton.setOnClickListener(this);

        paymentProcessingLayout = findViewById(ViewIds.layout_paymentprocessing);
        paymentSuccessLayout = findViewById(ViewIds.layout_paymentsuccessful);
        paymentFailedLayout = findViewById(ViewIds.layout_paymentfailed);
        addCashLayout = findViewById(ViewIds.add_cash_layout);

        backToHomeButton = findViewById(ViewIds.btn_backtohome);
        backToHomeButton.setOnClickListener(this);

        alert403Popup = findViewById(ViewIds.alert403_popup);
        contactUsText = findViewById(ViewIds.txt_contact_us);

        TextView okButtonTxt = findViewById(ViewIds.txt_alert403_ok);

        okButtonTxt.setOnClickListener(new AddCashClickListener(activity, 0));
        contactUsText.setOnClickListener(new AddCashClickListener(activity, 1));

        TextView txnNumberFailedText = findViewById(ViewIds.txt_txnnumber_paymentfailed);
        TextView depositCashAddedText = findViewById(ViewIds.txt_priceaddedtodepositcash);
        TextView bonusCashAddedText = findViewById(ViewIds.txt_priceaddedtobonuscash);
        TextView txnNumberSuccessText = findViewById(ViewIds.txt_txnnumber);

        retryPaymentButton = findViewById(ViewIds.btn_retrypayment);
        retryPaymentButton.setOnClickListener(this);

        // The balance request is enqueued whether or not the device is online; its reply goes to
        // ApiResponseCallback with selector 2.
        Call callFetchBal = AIOApplication.fetchRummyBalance(
            activity.getResources().getString(StringResources.aoi_server_api_key),
            AIOApplication.getAuthToken(activity));

        callFetchBal.enqueue(new ApiResponseCallback(AddCashActivity2.this, activity, 2));

        // Online: show the shimmer and hide both the list and the empty label while
        // CallbackHandler (selector 13) awaits the offers reply. Offline: hide the shimmer and
        // reuse the empty-coupons label to show the no-internet message.
        if (AIOApplication.isNetworkConnected(activity)) {
            if (loadingShimmer.getVisibility() == View.GONE) {
                loadingShimmer.setVisibility(View.VISIBLE);
            }

            couponsRecyclerView.setVisibility(View.GONE);
            emptyCouponsLabel.setVisibility(View.GONE);

            AIOApplication.fetchAllOffers(activity.getResources().getString(StringResources.aoi_server_api_key),
                AIOApplication.getAuthToken(activity))
                .enqueue(new CallbackHandler(this, 13));
        } else {
            AIOApplication.showToast(activity, activity.getResources().getString(StringResources.no_internet_err));

            if (loadingShimmer.getVisibility() == View.VISIBLE) {
                loadingShimmer.setVisibility(View.GONE);
            }

            emptyCouponsLabel.setVisibility(View.VISIBLE);
            emptyCouponsLabel.setText(activity.getResources().getString(StringResources.no_internet_err));
        }
    }

    /**
     * A coupon code arriving in "coupon_code_value" replaces any current selection. Coupons are
     * fully reset, then an OffersResponseData carrying only the code becomes selectedOffer and is
     * applied with the current amount.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (intent.hasExtra("coupon_code_value")) {
            resetCoupons(true);
            String couponCode = intent.getExtras().getString("coupon_code_value");
            selectedOffer = new OffersResponseData(null, null, null, 0, false, null, couponCode, 0L);
            applyEnteredCoupon();
        }
    }

    /**
     * Takes the activity explicitly. It shows the applied banner in its failed form:
     * offer-not-applied text plus invalid-coupon text in red.
     */
    public static void showInvalidCoupon(AddCashActivity2 activity) {
        activity.specialAppliedLabel.setVisibility(View.VISIBLE);
        activity.offerAppliedText.setText(activity.activity.getResources().getString(StringResources.offer_not_applied));
        activity.couponAppliedText.setTextColor(activity.getResources().getColor(ColorIds.invalid_red));
        activity.couponAppliedText.setText(activity.getResources().getString(StringResources.invalid_coupon));
    }
}
