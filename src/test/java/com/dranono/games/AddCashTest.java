package com.dranono.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import app.ui.HistoryItemAdapter;
import app.ui.OfferViewHolder;
import com.dranono.games.model.OffersResponseData;
import com.dranono.games.util.AIOApplication;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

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
        // The reply's bonus of 1000 appears on add cash below as 1000.0 in bonusAmountText.
        assertEquals("Coupon applied. You will get bonus cash of \u20b9 1000", coupons.invalidCodeText.getText().toString());

        coupons.onBackPressed();
        Intent back = AppRun.nextStarted(coupons);
        assertEquals(AddCashActivity2.class.getName(), back.getComponent().getClassName());
        // Delivering the back intent to the existing controller lets the original add-cash screen
        // take the picked coupon.
        controller.newIntent(back);
        AppRun.await("the coupon on add cash", () -> addCash.couponAppliedGroup.getVisibility() == View.VISIBLE);
        assertEquals("WELCOME100 applied successfully", addCash.couponAppliedText.getText().toString());
        assertEquals("\u20b9 1000.0", addCash.bonusAmountText.getText().toString());
    }

    @Test public void aReusedSpecialCouponRowCountsDownOnlyItsNewOffer() throws Exception {
        AppRun.logIn();
        CouponsActivity coupons = Robolectric.buildActivity(CouponsActivity.class).setup().get();
        long now = System.currentTimeMillis();
        // Two special offers that expire one and two hours from now.
        List<OffersResponseData> offers = Arrays.asList(
                new OffersResponseData("First", "", "special_coupon", 1, true, null, "FIRST", now + 3_600_000L),
                new OffersResponseData("Second", "", "special_coupon", 2, true, null, "SECOND", now + 7_200_000L));
        HistoryItemAdapter adapter = new HistoryItemAdapter(coupons, offers, 1, 0);
        OfferViewHolder row = (OfferViewHolder) adapter.onCreateViewHolder(coupons.couponsRecyclerView, 1);
        // Binding position 0 starts the first offer's countdown; 500 ms later the same holder is
        // rebound to the second offer.
        adapter.onBindViewHolder(row, 0);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        adapter.onBindViewHolder(row, 1);
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
        // About 1.2 s after now, the second offer has just under two hours left, so its title
        // starts "1h:". The first offer's title would show under one hour.
        assertTrue(row.titleText.getText().toString(), row.titleText.getText().toString().startsWith("1h:"));
    }

    @Test public void payTakesAnAmountWithADecimalPoint() throws Exception {
        AppRun.logIn();
        AddCashActivity2 addCash = Robolectric.buildActivity(AddCashActivity2.class).setup().get();
        addCash.amountEdit.setText("750.50");
        DepositTest.tap(addCash.payAndConfirmButton);
        // "750.50" is read into amountValue as 750.5, within 0.001.
        assertEquals(750.5, addCash.amountValue, 0.001);
    }
}
