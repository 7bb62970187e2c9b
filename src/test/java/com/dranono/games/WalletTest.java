package com.dranono.games;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import app.ui2.AppPreferences;
import com.dranono.games.util.AIOApplication;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Money in: the wallet screen with its add-cash popup, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    @Rule public final AppRun.StandIn standIn = new AppRun.StandIn();

    @Test public void walletKeepsTheBalanceAndAppliesTheCouponOfItsAddCashPopup() throws Exception {
        AppRun.logIn();
        Intent intent = new Intent().putExtra("is_coming_from_addcash", true)
                .putExtra("coupon_code_value", "CASH50").putExtra("add_amount_value", "1000");
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, wallet.addCashPopup.getVisibility());
        assertEquals("1000", wallet.amountInput.getText().toString());
        AppRun.await("the balance", () -> wallet.balanceResponseData != null);
        AppPreferences.getInstance3(wallet);
        assertEquals(1500f, AppPreferences.prefs.getFloat("aio_current_cash_money", 0f), 0.001f);

        DepositTest.tap(wallet.applyCouponButton);
        AppRun.await("the coupon reply", () -> wallet.couponErrorText2.getVisibility() == View.VISIBLE);
        assertEquals("Coupon applied. You will get cash of \u20b9 50", wallet.couponErrorText2.getText().toString());
    }
}
