package com.dranono.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;
import com.dranono.games.util.AIOApplication;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Money in: the deposit screen against the API stand-in, for the seed account. */
@RunWith(RobolectricTestRunner.class)
public class DepositTest {
    @Rule public final AppRun.StandIn standIn = new AppRun.StandIn();

    @Test public void onlineDepositGoesThroughThePaymentPageAndAddsCash() throws Exception {
        AppRun.logIn();
        DepositActivityNew deposit = Robolectric.buildActivity(DepositActivityNew.class).setup().get();
        pickGateway(deposit, 0);
        assertEquals(View.VISIBLE, deposit.amountLayout.getVisibility());
        assertEquals("bKash", deposit.selectedPgCodeTv.getText().toString());
        assertEquals("Min 500 - Max 100000", deposit.minMaxTv.getText().toString());
        deposit.inputMoneyEt.setText("2000");
        // WELCOME100: 100% bonus, capped at 1000.
        applyCoupon(deposit, 0);
        assertEquals("WELCOME100", deposit.appliedCouponTitleTv.getText().toString());
        tap(deposit.inputAmtSubmitBtn);
        AppRun.await("the payment page", () -> deposit.webviewLayout.getVisibility() == View.VISIBLE);
        String page = shadowOf(deposit.paymentWebview).getLastLoadedUrl();
        // The web engine follows the page's link to the status URL, as a browser would.
        Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(read(page));
        assertTrue(link.find());
        shadowOf(deposit.paymentWebview).getWebViewClient().shouldOverrideUrlLoading(deposit.paymentWebview, link.group(1).replace("&amp;", "&"));
        assertEquals(View.VISIBLE, deposit.depositSuccessLayout.getVisibility());
        assertEquals("\u20b9 2000", deposit.amountSuccessTv.getText().toString());
        assertEquals(3500.0, serverBalance("totalCash"), 0.001);
        assertEquals(1250.0, serverBalance("totalBonus"), 0.001);
    }

    @Test public void manualBankDepositShowsTheBankAndSendsTheUtr() throws Exception {
        AppRun.logIn();
        DepositActivityNew deposit = Robolectric.buildActivity(DepositActivityNew.class).setup().get();
        pickGateway(deposit, 2);
        assertEquals("Bank transfer", deposit.selectedPgCodeTv.getText().toString());
        deposit.inputMoneyEt.setText("700");
        tap(deposit.inputAmtSubmitBtn);
        assertEquals(View.VISIBLE, deposit.manualBankLayout.getVisibility());
        assertEquals("1234567890", deposit.manualAccNoTv.getText().toString());
        assertEquals("Demo Bank", deposit.bankNameTv.getText().toString());
        tap(deposit.manualBankDetailsBtn);
        assertEquals(View.VISIBLE, deposit.manualUtrLayout.getVisibility());
        deposit.manualUtrEt.setText("UTR123456789");
        tap(deposit.manualUtrBtn);
        AppRun.await("the success step", () -> deposit.depositSuccessLayout.getVisibility() == View.VISIBLE);
        assertEquals("UTR123456789", deposit.utrnValueTv.getText().toString());
        // A manual deposit waits for the back office: the balance stays.
        assertEquals(1500.0, serverBalance("totalCash"), 0.001);
    }

    @Test public void howToDepositOpensTheDepositGuide() throws Exception {
        AppRun.logIn();
        DepositActivityNew deposit = Robolectric.buildActivity(DepositActivityNew.class).setup().get();
        pickGateway(deposit, 0);
        tap(deposit.howToDepositLl);
        DepositFlowActivity guide = (DepositFlowActivity) AppRun.open(AppRun.nextStarted(deposit));
        assertEquals("https://games.example/how-to-deposit", shadowOf(guide.webView).getLastLoadedUrl());
        guide.findViewById(R.id.navigate_back).performClick();
        assertTrue(guide.isFinishing());
    }

    @Test public void amountsAndCouponsOutsideTheRulesAreRefused() throws Exception {
        AppRun.logIn();
        DepositActivityNew deposit = Robolectric.buildActivity(DepositActivityNew.class).setup().get();
        pickGateway(deposit, 0);
        // Below the gateway's minimum: the submit button is off and the minimum is named.
        deposit.inputMoneyEt.setText("400");
        assertFalse(deposit.inputAmtSubmitBtn.isEnabled());
        assertEquals("Txn amt is very low min n req 500", deposit.amountStatusTv.getText().toString());
        // Above every gateway's maximum.
        deposit.inputMoneyEt.setText("200000");
        assertFalse(deposit.inputAmtSubmitBtn.isEnabled());
        assertEquals("Txn amt not in range n req 100000", deposit.amountStatusTv.getText().toString());
        // CASH50 needs a deposit of 1000: the server refuses it for 600 and the screen says so.
        deposit.inputMoneyEt.setText("600");
        assertTrue(deposit.inputAmtSubmitBtn.isEnabled());
        applyCoupon(deposit, 1);
        assertEquals("Coupon not valid", deposit.amountStatusTv.getText().toString());
        assertEquals("", deposit.offerCode);
        // A manual UTR needs 12 characters before it can be sent.
        deposit.manualUtrEt.setText("UTR12345678");
        assertFalse(deposit.manualUtrBtn.isEnabled());
        deposit.manualUtrEt.setText("UTR123456789");
        assertTrue(deposit.manualUtrBtn.isEnabled());
    }

    @Test public void pgOfferIsAppliedThroughThePgCouponRequestForItsGatewayOnlyWithinItsRange() throws Exception {
        AppRun.logIn();
        DepositActivityNew deposit = Robolectric.buildActivity(DepositActivityNew.class).setup().get();
        pickGateway(deposit, 0);
        // bKash's BKASH5 needs a deposit of 1000: the server refuses it for 600 and nothing stays applied.
        deposit.inputMoneyEt.setText("600");
        tapPgOffer(deposit);
        assertEquals("Coupon not valid", deposit.amountStatusTv.getText().toString());
        assertEquals("", deposit.offerCode);
        assertNull(deposit.getAppliedPgCoupon());
        // 5% of 1000. The stand-in's plain coupon route knows no PG offer, so this came through the PG route with bKash's code.
        deposit.inputMoneyEt.setText("1000");
        tapPgOffer(deposit);
        assertEquals("BKASH5", deposit.appliedCouponTitleTv.getText().toString());
        assertEquals(50.0, deposit.getAppliedPgCoupon().getmBonus(), 0.001);
        tap(deposit.couponsRl);
        AppRun.await("the PG offer rows", () -> deposit.pgCouponsRv.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Applied", pgOfferButton(deposit).getText().toString());
    }

    /** Opens the coupon sheet and taps the first PG offer's apply button, then waits for the reply. */
    static void tapPgOffer(DepositActivityNew deposit) throws Exception {
        tap(deposit.couponsRl);
        AppRun.await("the PG offer rows", () -> deposit.pgCouponsRv.findViewHolderForAdapterPosition(0) != null);
        tap(pgOfferButton(deposit));
        AppRun.await("the coupon reply", () -> !deposit.getLoaderDialog().isShowing());
    }

    static TextView pgOfferButton(DepositActivityNew deposit) {
        return deposit.pgCouponsRv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.pg_coupon_apply_tv);
    }

    @Test public void cryptoDepositTakesA64CharacterHashAndWaitsInProgress() throws Exception {
        AppRun.logIn();
        DepositActivityNew deposit = Robolectric.buildActivity(DepositActivityNew.class).setup().get();
        pickGateway(deposit, 5);
        assertEquals("Crypto (USDT)", deposit.selectedPgCodeTv.getText().toString());
        deposit.inputMoneyEt.setText("1000");
        tap(deposit.inputAmtSubmitBtn);
        assertEquals(View.VISIBLE, deposit.manualCryptoLayout.getVisibility());
        assertEquals("USDT(TRC20)", deposit.manualCryptoNetworkTv.getText().toString());
        // 1000 at 125 a coin.
        assertEquals("8.00", deposit.depositCryptoAmountTv.getText().toString());
        tap(deposit.manualCryptoDetailsBtn);
        // An 8-character hash cannot be sent.
        deposit.cryptoHashEt.setText("0x1a2b3c");
        assertFalse(deposit.manualCryptoHashBtn.isEnabled());
        String hash = "9f".repeat(32);
        deposit.cryptoHashEt.setText(hash);
        tap(deposit.manualCryptoHashBtn);
        AppRun.await("the crypto success step", () -> deposit.depositCryptoSuccessLayout.getVisibility() == View.VISIBLE);
        assertEquals(hash, deposit.cryptoHashValuePsTv.getText().toString());
        assertEquals("8.00 USDT", deposit.amtCryptoValuePsTv.getText().toString());
        // The stand-in holds it in progress (status 1) and the balance waits for the back office.
        JsonObject recorded = serverGet("app/txns/deposit-history").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("Crypto (USDT)", recorded.get("pgName").getAsString());
        assertEquals(1, recorded.get("status").getAsInt());
        assertEquals(1500.0, serverBalance("totalCash"), 0.001);
    }

    /** Opens the coupon sheet and applies the coupon at the position. */
    static void applyCoupon(DepositActivityNew deposit, int position) throws Exception {
        tap(deposit.couponsRl);
        assertTrue(deposit.getCouponsDialog().isShowing());
        AppRun.await("the coupon rows", () -> deposit.couponsRv.findViewHolderForAdapterPosition(position) != null);
        tap(deposit.couponsRv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.coupon_apply));
        AppRun.await("the coupon reply", () -> !deposit.getLoaderDialog().isShowing());
    }

    /** Clicks a view as a finger would: only when it is enabled. */
    static void tap(View view) {
        assertTrue("enabled", view.isEnabled());
        view.performClick();
    }

    /** Taps the gateway tile at the position once the list is in. */
    static void pickGateway(DepositActivityNew deposit, int position) throws Exception {
        AppRun.await("the gateways", () -> deposit.paymentGatewayRv.findViewHolderForAdapterPosition(position) != null);
        deposit.paymentGatewayRv.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The next layout pass rebinds the chosen tile, which selects it once more.
        AppRun.awaitAdvancing("the chosen tile rebound", Duration.ofMillis(20), () -> !deposit.paymentGatewayRv.hasPendingAdapterUpdates());
        AppRun.await("the coupons", () -> deposit.offersLoaded && !deposit.getOffersList().isEmpty());
    }

    /** A total of the signed-in user's balance as the stand-in keeps it. */
    static double serverBalance(String key) throws Exception {
        URLConnection connection = new URL("http://127.0.0.1:8089/app/balance").openConnection();
        connection.setRequestProperty("X-Application", "local-dev-key");
        connection.setRequestProperty("Authorization", AIOApplication.getAuthToken(RuntimeEnvironment.getApplication()));
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().get(key).getAsDouble();
        }
    }

    /** A reply of the stand-in to the signed-in user. */
    static JsonElement serverGet(String path) throws Exception {
        URLConnection connection = new URL("http://127.0.0.1:8089/" + path).openConnection();
        connection.setRequestProperty("X-Application", "local-dev-key");
        connection.setRequestProperty("Authorization", AIOApplication.getAuthToken(RuntimeEnvironment.getApplication()));
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    static String read(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
