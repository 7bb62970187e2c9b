package com.dranono.games;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranono.games.model.AIOApplyCouponResponse;
import com.dranono.games.model.JoshFetchBalanceResponseData;

/**
 * Activity for managing the process of adding cash, including coupon handling.
 */
public class AddCashActivity extends AIOActivity {

    public static final int DEFAULT_FLAG = 0;

    public View rootView;
    public JoshFetchBalanceResponseData balanceResponseData;

    public ConstraintLayout inputLayout;

    public EditText couponInput;
    public TextView couponErrorText;
    public Button applyButton;


    public ConstraintLayout couponLayout;

    public TextView couponStatusText;
    public ConstraintLayout successLayout;
    public ConstraintLayout emptyLayout;

    public double amount;
    public AddCashActivity activity;

    public AIOApplyCouponResponse applyCouponResponseData;



    @Override
    public final void onBackPressed() {
        if (couponLayout != null && couponLayout.getVisibility() == View.VISIBLE) {
            // Hide coupon layout and reset coupon UI
            setCouponVisible(false);
            return;
        }
        // Reached only when the coupon layout is not visible, so back leaves the screen.
        super.onBackPressed();
    }

    /**
     * Switches between the success view and the main input view. When true, hides the input layout,
     * the coupon error text, the coupon layout and the apply button, and shows the success layout.
     * When false, shows the input layout and hides the other views.
     *
     * @param visible If true, shows the success layout; if false, shows the input layout.
     */

    public final void setCouponVisible(boolean visible) {
        if (visible) {

            inputLayout.setVisibility(View.GONE);
            // INVISIBLE keeps the error text's space in the layout, while the other views use GONE
            // and collapse.
            couponErrorText.setVisibility(View.INVISIBLE);
            //hide
            couponLayout.setVisibility(View.GONE);
            applyButton.setVisibility(View.GONE);


            successLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);

        } else {
            // Main view
            inputLayout.setVisibility(View.VISIBLE);
            //hide

            couponLayout.setVisibility(View.GONE);
            // The coupon layout and apply button are GONE in both branches, so this method never
            // shows them.
            applyButton.setVisibility(View.GONE);
            couponErrorText.setVisibility(View.INVISIBLE);


            successLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);


        }
    }

    /**
     * Displays an error message when a coupon is found to be invalid.
     */
    public static void showInvalidCoupon(AddCashActivity activity){
        activity.couponErrorText.setVisibility(View.VISIBLE);
        activity.couponErrorText.setTextColor(activity.getResources().getColor(R.color.accentcolor));
        activity.couponErrorText.setText(activity.getResources().getString(R.string.invalid_coupon));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity =  this ;

    }
}
