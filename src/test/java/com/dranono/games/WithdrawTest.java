/*
 * Drives WithdrawCashActivity for an account that logs in before each test. Helpers open the
 * screen and wait for its balance and profile, fetch list rows once they are laid out, find the
 * showing alert dialog that holds a given view, and read the latest toast's text. The tests cover
 * a withdrawal to a mobile number and bank followed by its reversal, a withdrawal to a crypto
 * wallet added on AddCryptoWithdrawAccount, a withdrawal made while the standIn api is stopped,
 * and the amount limits and missing-selection checks.
 */
package com.dranono.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.callbacks.StringResources;
import app.ui2.AppPreferences;
import app.callbacks.ViewIds;
import com.dranono.games.util.AIOApplication;
import java.time.Duration;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Money out: the withdraw screen against the API stand-in, signed in as the seed account (1200 withdrawable). */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
    @Rule public final AppRun.StandIn standIn = new AppRun.StandIn();

    /**
     * Runs before every test, so each test opens the withdraw screen already logged in.
     */
    @Before public void startServerAndLogIn() throws Exception {
        AppRun.logIn();
    }

    @Test public void withdrawToLinkedMobileAccountThenCancelPutsMoneyBack() throws Exception {
        WithdrawCashActivity withdraw = openWithdraw();
        // The test waits for cryptoAdapter to be set before taking the first row of
        // mobileNumbersRecyclerView.
        AppRun.await("the phone numbers", () -> withdraw.cryptoAdapter != null);
        row(withdraw.mobileNumbersRecyclerView, 0).performClick();
        withdraw.amountEditText.setText("500");
        // A mobile number alone: the screen asks for the bank.
        withdraw.proceedButton.performClick();
        // With only a mobile number picked, proceeding stops at this toast, so no dialog is open
        // yet when the bank row is picked.
        assertEquals(withdraw.getString(StringResources.please_select_bank_to_continue), latestToast());
        row(withdraw.banksRecyclerView, 0).performClick();
        withdraw.proceedButton.performClick();

        // The confirmation dialog is found by its transaction id view and closed with its close
        // button.
        dialogWith(ViewIds.text_transaction_id).findViewById(ViewIds.button_close).performClick();
        AppRun.await("the pending withdrawal", () -> withdraw.bankItems.size() == 1);
        // The 1200 withdrawable minus the 500 requested leaves 700.00. Only the label's ending is
        // checked, so any prefix passes.
        AppRun.await("the lower balance", () -> withdraw.winningAmountLabel.getText().toString().endsWith("700.00"));

        // revertWithdraw on the single pending row opens a dialog, and its btn_ok confirms the
        // reversal.
        row(withdraw.withdrawRecyclerView, 0).findViewById(ViewIds.revertWithdraw).performClick();
        dialogWith(ViewIds.btn_ok).findViewById(ViewIds.btn_ok).performClick();
        // The 500 comes back, so the label ends in 1200.00 again; the empty list must also hide
        // headersLayout.
        AppRun.await("the money back", () -> withdraw.winningAmountLabel.getText().toString().endsWith("1200.00"));
        AppRun.await("no pending withdrawal", () -> withdraw.bankItems.isEmpty() && withdraw.headersLayout.getVisibility() == View.GONE);
    }

    @Test public void addedCryptoWalletShowsItsRateAndTakesAWithdrawal() throws Exception {
        WithdrawCashActivity back = thousandToANewCryptoWallet();
        // At a rate of 125 per USDT, the 1000 entered gives 1000 / 125 = 8.00 USDT, the amount
        // shown as received.
        assertEquals(back.getString(StringResources.crypto_exchange_rate_value, "USDT", "125"), back.cryptoRateText.getText().toString());
        assertEquals(back.getString(StringResources.crypto_receive_value, "8.00", "USDT"), back.receiveAmountText.getText().toString());
        back.proceedButton.performClick();
        // Only waits for the confirmation dialog to show; it stays open.
        dialogWith(ViewIds.text_transaction_id);
        // 1200 minus the 1000 withdrawn leaves 200.00.
        AppRun.await("the lower balance", () -> back.winningAmountLabel.getText().toString().endsWith("200.00"));
    }

    @Test public void aWithdrawalThatCannotReachTheServerClosesItsProgressAndRestoresTheForm() throws Exception {
        WithdrawCashActivity back = thousandToANewCryptoWallet();
        // The api is stopped before the click, so the withdrawal request cannot reach the server.
        standIn.api.stop();
        back.proceedButton.performClick();
        // The proceed button becomes enabled again after the failure, so its state is the signal
        // to check the toast and the progress dialog.
        AppRun.await("the failure", () -> back.proceedButton.isEnabled());
        assertEquals(back.getString(StringResources.tech_issue_msg), latestToast());
        assertFalse(back.getProgressDialog().isShowing());
    }

    /** Adds a USDT wallet from the withdraw screen, picks it and enters 1000 on the screen it returns to. */
    private WithdrawCashActivity thousandToANewCryptoWallet() throws Exception {
        WithdrawCashActivity withdraw = openWithdraw();
        withdraw.addCryptoText.performClick();
        // AppRun.open takes the intent the withdraw screen started and returns the add-account
        // screen as a running activity.
        AddCryptoWithdrawAccount add = (AddCryptoWithdrawAccount) AppRun.open(AppRun.nextStarted(withdraw));
        // Four spinner entries mean the currency list has loaded. Index 1 is expected to be USDT,
        // which the next wait confirms.
        AppRun.await("the crypto currencies", () -> add.cryptoSpinner.getCount() == 4);
        add.cryptoSpinner.setSelection(1);
        AppRun.await("the chosen currency", () -> add.selectedCryptoSymbol.equals("USDT"));
        add.networkEdit.setText("TRC20");
        add.accountHolderEdit.setText("Demo Player");
        add.walletAddressEdit.setText("TXwallet123");
        add.reWalletAddressEdit.setText("TXwallet123");
        add.addCryptoButton.performClick();

        // Adding the account starts a new WithdrawCashActivity. The test goes on with that new
        // screen, not the first withdraw screen.
        WithdrawCashActivity back = (WithdrawCashActivity) AppRun.open(AppRun.nextStarted(add));
        // The new screen must load its balance again before a row and an amount are set on it.
        AppRun.await("the withdrawable balance", () -> back.pendingAmount > 0);
        row(back.cryptoAccountsRecyclerView, 0).performClick();
        back.amountEditText.setText("1000");
        return back;
    }

    @Test public void refusesAmountsOutsideTheLimitsOrAboveWinningsAndProceedWithoutAMobileNumber() throws Exception {
        WithdrawCashActivity withdraw = openWithdraw();
        // 1500 is above the 1200 of winnings, so proceed is disabled and the exceed message shows.
        withdraw.amountEditText.setText("1500");
        assertFalse(withdraw.proceedButton.isEnabled());
        assertEquals(withdraw.getString(StringResources.withdrawal_exceed_winning_cash), withdraw.amountErrorText.getText().toString());
        // 400 is below the 500 minimum named in the message, so proceed stays disabled.
        withdraw.amountEditText.setText("400");
        assertFalse(withdraw.proceedButton.isEnabled());
        assertEquals(withdraw.getString(StringResources.withdrawal_amount_should_be_minimum_v, "500"), withdraw.amountErrorText.getText().toString());

        // 600 lies between the 500 minimum and the 1200 of winnings, so proceed is enabled.
        withdraw.amountEditText.setText("600");
        assertTrue(withdraw.proceedButton.isEnabled());
        // A bank alone: the screen asks for the mobile number.
        row(withdraw.banksRecyclerView, 0).performClick();
        withdraw.proceedButton.performClick();
        assertEquals(withdraw.getString(StringResources.please_select_mobile_number_to_continue), latestToast());
        // A refusal shown by toast leaves the button enabled for another try.
        assertTrue(withdraw.proceedButton.isEnabled());
    }

    private static String latestToast() {
        // The toast uses a custom view, so its text is read from the textView1 view inside it.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(ViewIds.textView1)).getText().toString();
    }

    private WithdrawCashActivity openWithdraw() throws Exception {
        WithdrawCashActivity withdraw = (WithdrawCashActivity) AppRun.open(new Intent(RuntimeEnvironment.getApplication(), WithdrawCashActivity.class));
        AppRun.await("the withdrawable balance", () -> withdraw.pendingAmount > 0 && withdraw.profileDetails != null);
        return withdraw;
    }

    /** The shown dialog that holds the given view, once such a dialog shows. */
    private static AlertDialog dialogWith(int id) throws InterruptedException {
        // All three conditions must hold for the latest alert dialog, so a dismissed dialog or one
        // without the view does not match.
        AppRun.await("a dialog with view " + id, () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing() && ShadowAlertDialog.getLatestAlertDialog().findViewById(id) != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** The list's row at the position, once the list has laid it out. */
    private static View row(RecyclerView list, int position) throws InterruptedException {
        // A one-element array lets the lambda store the holder it finds, because a lambda cannot
        // assign to a local variable.
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];
        // Unlike the other waits, this one uses awaitAdvancing with a 20 ms step. The holder stays
        // null until the row at the position has been laid out.
        AppRun.awaitAdvancing("row " + position, Duration.ofMillis(20), () -> (holder[0] = list.findViewHolderForAdapterPosition(position)) != null);
        return holder[0].itemView;
    }
}
