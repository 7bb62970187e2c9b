package com.dranono.games;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import com.dranono.games.util.AIOApplication;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Money in: add cash with a coupon picked on the coupons screen, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AddCashTest {
    @Rule public final AppRun.StandIn standIn = new AppRun.StandIn();

    @Test public void couponPickedOnTheCouponsScreenIsAppliedToTheAmount() throws Exception {
        AppRun.logIn();
        ActivityController<AddCashActivity2> controller = Robolectric.buildActivity(AddCashActivity2.class,
                new Intent().putExtra("is_special_coupon_code_apply", true)).setup();
        AddCashActivity2 addCash = controller.get();
        // The first coupon is applied on arrival, behind a progress dialog: the amount is typed once its reply is in.
        AppRun.await("the coupons applied", () -> addCash.couponList.size() == 2 && addCash.applyCouponResponse != null);
        addCash.amountEdit.setText("2000");
        DepositTest.tap(addCash.applyCouponButton);
        CouponsActivity coupons = (CouponsActivity) AppRun.open(AppRun.nextStarted(addCash));
        AppRun.await("the coupon rows", () -> coupons.couponsRecyclerView.findViewHolderForAdapterPosition(1) != null);
        View row = coupons.couponsRecyclerView.findViewHolderForAdapterPosition(1).itemView;
        DepositTest.tap(row.findViewById(R.id.coupon_apply));
        AppRun.await("the coupon reply", () -> coupons.invalidCodeText.getVisibility() == View.VISIBLE);
        assertEquals("Coupon applied. You will get bonus cash of \u20b9 1000", coupons.invalidCodeText.getText().toString());

        coupons.onBackPressed();
        Intent back = AppRun.nextStarted(coupons);
        assertEquals(AddCashActivity2.class.getName(), back.getComponent().getClassName());
        controller.newIntent(back);
        AppRun.await("the coupon on add cash", () -> addCash.couponAppliedGroup.getVisibility() == View.VISIBLE);
        assertEquals("WELCOME100 applied successfully", addCash.couponAppliedText.getText().toString());
        assertEquals("\u20b9 1000.0", addCash.bonusAmountText.getText().toString());
    }

    @Test public void payTakesAnAmountWithADecimalPoint() throws Exception {
        AppRun.logIn();
        AddCashActivity2 addCash = Robolectric.buildActivity(AddCashActivity2.class).setup().get();
        addCash.amountEdit.setText("750.50");
        DepositTest.tap(addCash.payAndConfirmButton);
        assertEquals(750.5, addCash.amountValue, 0.001);
    }
}
