/*
 * Checks that redeeming the code free100 on RedeemCodeActivity credits cash only once. The first
 * tap shows the success text and the bonus popup, and the server's totalCash becomes 1600; a
 * second tap with the same code shows the already-redeemed text and leaves totalCash as it was.
 */
package com.dranono.games;

import static org.junit.Assert.assertEquals;

import android.view.View;
import com.dranono.games.util.AIOApplication;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Money in: a redeem code on its own screen, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RedeemCodeTest {
    @Rule public final AppRun.StandIn standIn = new AppRun.StandIn();

    @Test public void redeemCodeAddsCashOnlyOnce() throws Exception {
        // Logs in before the screen is built, so the redeem request is made by the logged-in
        // account.
        AppRun.logIn();
        RedeemCodeActivity redeem = Robolectric.buildActivity(RedeemCodeActivity.class).setup().get();
        redeem.codeInput.setText("free100");
        DepositTest.tap(redeem.redeemButton);
        // invalidCodeText turning visible is the sign that a reply arrived, for a success as well
        // as a refusal.
        AppRun.await("the redeem reply", () -> redeem.invalidCodeText.getVisibility() == View.VISIBLE);
        assertEquals("Coupon Code applied successfully", redeem.invalidCodeText.getText().toString());
        assertEquals(View.VISIBLE, redeem.popupGroup.getVisibility());
        assertEquals("You have received cash of Rs.100.0", redeem.bonusAmountText.getText().toString());
        // 1600 is the server's totalCash after the Rs.100 credit, so the account held 1500 before
        // the code.
        assertEquals(1600.0, DepositTest.serverBalance("totalCash"), 0.001);

        // The same code a second time is refused and changes nothing.
        redeem.invalidCodeText.setVisibility(View.GONE);
        // The line above hides the text first, so the next await waits for the second reply
        // instead of passing at once on the first reply's visibility.
        DepositTest.tap(redeem.redeemButton);
        AppRun.await("the second reply", () -> redeem.invalidCodeText.getVisibility() == View.VISIBLE);
        assertEquals("Code already redeemed", redeem.invalidCodeText.getText().toString());
        assertEquals(1600.0, DepositTest.serverBalance("totalCash"), 0.001);
    }
}
