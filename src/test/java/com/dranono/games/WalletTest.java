/*
 * Exercises WalletActivity and its WalletFragment1 after logging in. One test opens the wallet as
 * if coming from add cash, with the popup filled from intent extras, and applies coupon CASH50.
 * Another checks the three balance texts and that each row starts its own screen. A third checks
 * that the progress dialog left by a destroyed wallet is not the one shown for the next wallet.
 * The last checks that an amount typed with a comma is read as 1000.
 */
package com.dranono.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import app.ui2.AppPreferences;
import com.dranono.games.fragment.WalletFragment1;
import com.dranono.games.util.AIOApplication;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Money in: the wallet screen with its add-cash popup, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    @Rule public final AppRun.StandIn standIn = new AppRun.StandIn();

    @Test public void walletKeepsTheBalanceAndAppliesTheCouponOfItsAddCashPopup() throws Exception {
        AppRun.logIn();
        // These extras open the add-cash popup with 1000 already filled in. They also carry the
        // coupon that the apply button sends later.
        Intent intent = new Intent().putExtra("is_coming_from_addcash", true)
                .putExtra("coupon_code_value", "CASH50").putExtra("add_amount_value", "1000");
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, wallet.addCashPopup.getVisibility());
        assertEquals("1000", wallet.amountInput.getText().toString());
        // The stored cash is read only after balanceResponseData is set, which means the balance
        // reply has been handled.
        AppRun.await("the balance", () -> wallet.balanceResponseData != null);
        // Called before the assertion below, which reads the static AppPreferences.prefs field
        // directly; the return value is not used.
        AppPreferences.getInstance3(wallet);
        // 1500 is the same deposit-cash figure that the next test expects WalletFragment1 to show.
        assertEquals(1500f, AppPreferences.prefs.getFloat("aio_current_cash_money", 0f), 0.001f);

        DepositTest.tap(wallet.applyCouponButton);
        // couponErrorText2 also carries the success message, so its turning visible marks the
        // coupon reply whatever its outcome.
        AppRun.await("the coupon reply", () -> wallet.couponErrorText2.getVisibility() == View.VISIBLE);
        assertEquals("Coupon applied. You will get cash of \u20b9 50", wallet.couponErrorText2.getText().toString());
    }

    @Test public void walletShowsTheBalancesAndItsRowsOpenTheirScreens() throws Exception {
        AppRun.logIn();
        // As the game page's goToBalanceHistroy opens it.
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        // The fragment is found by its container id R.id.walletFragment, so the cast holds only
        // while the layout hosts WalletFragment1 there.
        WalletFragment1 fragment = (WalletFragment1) wallet.getSupportFragmentManager().findFragmentById(R.id.walletFragment);
        // An empty deposit text means the balances have not arrived yet.
        AppRun.await("the balances", () -> fragment.depositCashValue.getText().length() > 0);
        assertEquals("\u20b9 1500.0", fragment.depositCashValue.getText().toString());
        assertEquals("\u20b9 1200.0", fragment.winningCashValue.getText().toString());
        assertEquals("\u20b9 250.0", fragment.bonusEarnedValue.getText().toString());
        assertEquals(View.VISIBLE, fragment.depositCashValue.getVisibility());

        // rows and screens are parallel arrays: the row at index i must start the screen at index
        // i. If one array changes, the other must change with it.
        View[] rows = {fragment.addCashButton, fragment.withdrawLabel, fragment.vouchersLayout, fragment.couponsLayout, fragment.faqLayout, fragment.getMoreLabel};
        Class<?>[] screens = {AddCashActivity2.class, WithdrawCashActivity.class, RedeemCodeActivity.class, CouponsActivity.class, FAQActivity.class, WDLobbyActivity.class};
        for (int i = 0; i < rows.length; i++) {
            rows[i].performClick();
            // Each click is checked before the next row is clicked, so every row is paired with
            // its own launch.
            assertEquals(screens[i].getName(), AppRun.nextStarted(wallet).getComponent().getClassName());
        }
        // The info icon is not one of the rows; it shows a popup on the wallet instead of starting
        // a screen.
        fragment.infoIcon.performClick();
        assertEquals(View.VISIBLE, wallet.walletPopupLayout.getVisibility());
    }

    @Test public void progressLeftUpByAFinishedScreenIsNotShownAgainByTheNext() throws Exception {
        AppRun.logIn();
        // The first wallet is kept as a controller, so that later it can be driven through pause,
        // stop and destroy.
        ActivityController<WalletActivity> first = Robolectric.buildActivity(WalletActivity.class).setup();
        WalletActivity next = Robolectric.buildActivity(WalletActivity.class).setup().get();
        // Both screens finish loading their balances before any progress dialog is shown.
        AppRun.await("both balances", () -> first.get().balanceResponseData != null && next.balanceResponseData != null);
        // stale holds the dialog shown for the first wallet, taken before that wallet is finished
        // and destroyed.
        AIOApplication.showProgressDialog(first.get(), "Applying coupon");
        Dialog stale = ShadowDialog.getLatestDialog();
        first.get().finish();
        first.pause().stop().destroy();
        AIOApplication.showProgressDialog(next, "Applying coupon");
        // The call for next must give a different dialog from the destroyed wallet's, and that
        // dialog must be showing.
        assertNotSame(stale, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test public void addCashTakesAnAmountWithAThousandsSeparator() throws Exception {
        AppRun.logIn();
        Intent intent = new Intent().putExtra("is_coming_from_addcash", true);
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class, intent).setup().get();
        // The text "1,000" must reach the amount field as 1000.0, not be rejected because of its
        // comma.
        wallet.amountInput.setText("1,000");
        DepositTest.tap(wallet.addCashButton);
        assertEquals(1000.0, wallet.amount, 0.001);
    }
}
