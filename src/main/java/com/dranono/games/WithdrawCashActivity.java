/*
 * Runs the withdrawal screen: it queues requests for a balance, the profile, withdraw payment
 * methods, linked methods, phone numbers and past withdrawal requests. Each request goes to a
 * WithdrawCashCallback or WithdrawCallback that receives this activity, plus an integer mode that
 * tells that callback which request it answers. The selection listeners and onClick share state
 * through public fields such as profileDetails, selectedMethodId, selectedPaymentMethod,
 * selectedBankId and selectedMobileNumber. Proceeding either raises a withdrawal against a linked
 * method id, or first links the picked mobile number and bank. The crypto rate panel is recomputed
 * from the selected method and the entered amount.
 */
package com.dranono.games;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.MultiTextWatcher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dranono.games.ApiCalls.AIOServicesInterface;
import com.dranono.games.model.BankIdRequestData;
import com.dranono.games.model.JoshProfileDetailsResponseData;
import com.dranono.games.model.JoshRaiseWithdrawRequestData;
import com.dranono.games.model.LinkPaymentMethodRequestData;
import com.dranono.games.util.AIOApplication;

import app.callbacks.LayoutIds;
import app.callbacks.WithdrawCallback;
import app.callbacks.ViewIds;
import app.callbacks.StringResources;
import app.callbacks.StyleIds;
import app.callbacks.WithdrawDialogClickListener;
import app.callbacks.WithdrawCashCallback;
import app.callbacks.WithdrawRaiseCallback;
import app.callbacks.ColorIds;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import network.RetrofitClient;

import app.ui.CryptoSelectListener;
import app.ui.WithdrawHost;
import app.ui.BankSelectListener;
import app.ui.MobileSelectListener;
import app.ui.PhoneNumberAdapter;
import app.ui.WithdrawMethodAdapter;
import app.ui.WithdrawalHistoryAdapter;

public class WithdrawCashActivity extends MainActivity implements View.OnClickListener, CryptoSelectListener, BankSelectListener, WithdrawHost, MobileSelectListener {
    /**
     * Mode 0 for callbacks: it marks the withdrawal-request list for WithdrawCashCallback and the
     * withdraw payment-method request for WithdrawCallback; it also resets loadCount.
     */
    public static final int DEFAULT_STATE = 0;
    /**
     * Mode 1 for WithdrawCallback, used by both linked-method requests; the phone-number request
     * uses CACHED_STATE + 1, that is 2.
     */
    private static final int CACHED_STATE = 1;
    public AppCompatButton faqButton, proceedButton;
    public AppCompatTextView winningAmountLabel, amountErrorText;

    public AppCompatTextView serviceChargeErrorText, messageText, actionText, titleText, minWithdrawText,
            selectedBankText, selectMobileText, paymentMethodsErrorText, addCryptoText, addMobileText,
            selectCryptoText, cryptoRateText, receiveAmountText, networkText, rateLockNoteText;
    public AppCompatEditText amountEditText;
    public AppCompatImageView backButton;
    /**
     * Amount in whole units, checked against the inclusive 500 to 10000 limit in onClick, sent
     * with the raise request, and divided by the crypto rate for the receive preview.
     */
    public int withdrawAmount;
    public final ArrayList pendingItems = new ArrayList();
    public WithdrawalHistoryAdapter adapter;
    public ShimmerFrameLayout shimmerLayout;
    public RecyclerView withdrawRecyclerView;
    public LinearLayout headersLayout, emailPromptLayout, cryptoRateLayout;
    public WithdrawMethodAdapter mobileNumberAdapter;
    public PhoneNumberAdapter cryptoAdapter;
    public RecyclerView mobileNumbersRecyclerView;
    public RecyclerView banksRecyclerView;
    public WithdrawMethodAdapter bankAdapter;
    public WithdrawCashActivity activity;
    /**
     * Rows behind the history adapter that setupWithdrawAdapter builds.
     */
    public final ArrayList bankItems = new ArrayList();
    /**
     * Null until a number is picked; onClick needs both this and selectedBankId for the
     * bank-linking branch.
     */
    public String selectedMobileNumber = null;
    public RecyclerView cryptoAccountsRecyclerView;
    public String selectedBankId = null;
    public List<LinkPaymentMethodRequestData> paymentMethodList;
    public List linkedMethodList;
    public ShimmerFrameLayout bankShimmerLayout;
    public int loadCount = 0;
    public ConstraintLayout withdrawContainer;
    public JoshProfileDetailsResponseData profileDetails;
    /**
     * Id of a linked payment method, where 0 means none; onBankSelected resets it to 0 so that a
     * bank pick takes the linking path instead.
     */
    public int selectedMethodId;
    /**
     * Method whose type and wallet fields drive updateCryptoRateDisplay; it is cleared together
     * with selectedMethodId when a bank is picked.
     */
    public LinkPaymentMethodRequestData selectedPaymentMethod;
    public float pendingAmount;
    /**
     * Set when the profile editor is opened from the email prompt, so that the next onResume
     * fetches the profile once more.
     */
    public boolean reloadOnResume;
    public int lastRequestCode;

    /**
     * Sends the balance request through AIOApplication; WithdrawCashCallback handles the answer in
     * mode 1.
     */
    public final void fetchBankList() {
        String APIKey = getResources().getString(StringResources.aoi_server_api_key);
        String AuthToken = AIOApplication.getAuthToken(activity);
        AIOApplication.fetchRummyBalance(APIKey, AuthToken).enqueue(new WithdrawCashCallback(this, this.activity, 1));
    }

    /**
     * Requests profile details, handled by WithdrawCashCallback mode 2; onCreate, onRestart and
     * onResume all call it, so the profile is requested again whenever the screen comes back.
     */
    public final void fetchLinkedAccounts() {
        String APIKey = activity.getResources().getString(StringResources.aoi_server_api_key);
        String AuthToken = AIOApplication.getAuthToken(activity);
        AIOApplication.fetchProfileDetails(APIKey, AuthToken).enqueue(new WithdrawCashCallback(this, this.activity, 2));
    }

    /**
     * Shows the no-payment-method message when itemCount is 0 or less; for example an empty list
     * shows it, while three methods hide it.
     */
    public static void updatePaymentMethodsError(WithdrawCashActivity activityBox, int itemCount) {
        if (itemCount > 0) {
            activityBox.paymentMethodsErrorText.setVisibility(View.GONE);
        } else {
            activityBox.paymentMethodsErrorText.setVisibility(View.VISIBLE);
            activityBox.paymentMethodsErrorText.setText(activityBox.getResources().getString(StringResources.no_payment_method_available));
        }
    }

    /**
     * Binds the history list to bankItems; fixed size tells RecyclerView that row changes don't
     * alter its own size, so it can skip relaying itself out.
     */
    public static void setupWithdrawAdapter(WithdrawCashActivity activityBox) {
        activityBox.adapter = new WithdrawalHistoryAdapter(activityBox.activity, activityBox.bankItems, false, 1);
        activityBox.withdrawRecyclerView.setHasFixedSize(true);
        activityBox.withdrawRecyclerView.setLayoutManager(new LinearLayoutManager(activityBox.activity));
        activityBox.withdrawRecyclerView.setAdapter(activityBox.adapter);
    }

    /**
     * Reloads the linked payment methods (WithdrawCallback mode 1) after a refused withdrawal.
     */
    public static void refreshPaymentMethods(WithdrawCashActivity activityBox) {
        // Same request and mode as the linked-methods call in onCreate, so its result is handled
        // the same way.
        String apiKey = activityBox.getResources().getString(StringResources.aoi_server_api_key);
        String authToken = AIOApplication.getAuthToken(activityBox.activity);
        RetrofitClient.getClient().create(AIOServicesInterface.class).getLinkedPaymentMethods(apiKey, authToken)
                .enqueue(new WithdrawCallback(activityBox, activityBox.activity, CACHED_STATE));
    }

    /**
     * Empties the amount field once a withdrawal is raised.
     */
    public final void clearWithdrawInputs() {
        // Setting the text also fires the watcher attached to this field in onCreate.
        amountEditText.setText("");
    }

    /**
     * Shows the shimmer in place of the history list and queues the list request with
     * WithdrawCashCallback mode 0.
     */
    public final void loadWithdrawRequests() {
        this.shimmerLayout.setVisibility(View.VISIBLE);
        this.withdrawRecyclerView.setVisibility(View.GONE);
        String APIKey = this.getResources().getString(StringResources.aoi_server_api_key);
        String AuthToken = AIOApplication.getAuthToken(this.activity);
        AIOServicesInterface apiService = RetrofitClient.getClient().create(AIOServicesInterface.class);
        apiService.getWithdrawRequestListApi(APIKey, AuthToken).enqueue(new WithdrawCashCallback(this, this.activity, DEFAULT_STATE));
    }

    public static void showWithdrawFailedPopup(WithdrawCashActivity activityBox) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activityBox.activity, StyleIds.CustomAlertDialog);
        ViewGroup root = activityBox.findViewById(android.R.id.content);
        // Passing the content root with attachToRoot false lets the layout params resolve without
        // adding the view; the builder attaches it.
        View dialogView = LayoutInflater.from(activityBox.activity).inflate(LayoutIds.withdrawal_faile_popup, root, false);
        dialogBuilder.setView(dialogView);

        AlertDialog dialog = dialogBuilder.create();
        ImageView closeButton = dialogView.findViewById(ViewIds.button_close);
        Button retryButton = dialogView.findViewById(ViewIds.btnRetry);
        TextView amountText = dialogView.findViewById(ViewIds.text_details);

        // One listener class serves both buttons; kinds 2 and 3 tell which button was tapped, and
        // each listener also gets the dialog.
        closeButton.setOnClickListener(new WithdrawDialogClickListener(activityBox, dialog, 2));
        retryButton.setOnClickListener(new WithdrawDialogClickListener(activityBox, dialog, 3));
        // A tap outside won't close it, so the user must use close, retry or the back key.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the screen layout through the parent's inflateStub; every findViewById below
        // depends on this coming first.
        inflateStub(LayoutIds.activity_withdraw_cash);
        // Kept as a field because the callbacks and static helpers take activity rather than this.
        this.activity = this;
        cryptoAccountsRecyclerView = findViewById(ViewIds.crypto_acc_rv);
        selectCryptoText = findViewById(ViewIds.select_crypto_tv);
        AppCompatTextView cryptoConvertText = findViewById(ViewIds.crypto_convert_tv);
        addCryptoText = findViewById(ViewIds.add_crypto_withdraw);
        addMobileText = findViewById(ViewIds.add_mobile_no_withdraw);
        paymentMethodsErrorText = findViewById(ViewIds.payment_methods_error);
        selectMobileText = findViewById(ViewIds.select_mobile_no_txt);
        mobileNumbersRecyclerView = findViewById(ViewIds.withdraw_mobile_no_rv);
        banksRecyclerView = findViewById(ViewIds.banks_rv);
        selectedBankText = findViewById(ViewIds.selected_bank_tv);
        minWithdrawText = findViewById(ViewIds.min_withdraw_amt_tv);
        messageText = findViewById(ViewIds.tvMessage);
        actionText = findViewById(ViewIds.tvAction);
        actionText.setOnClickListener(this);
        emailPromptLayout = findViewById(ViewIds.email_prompt_layout);
        AppCompatTextView limitsText = findViewById(ViewIds.txtWithdrawalLimits);
        // The limits text is formatted with 500 and 10000, the same bounds that onClick enforces.
        limitsText.setText(String.format(activity.getResources().getString(StringResources.minandmax_withdrawal_amount), new Object[]{500, 10000}));
        faqButton = findViewById(ViewIds.withdraw_faq);
        proceedButton = findViewById(ViewIds.procced_withdraw_btn);
        winningAmountLabel = findViewById(ViewIds.label_winningamount);
        amountEditText = findViewById(ViewIds.withdraw_amt_et);
        backButton = findViewById(ViewIds.navigateBack);
        withdrawContainer = findViewById(ViewIds.withdraw_cl);
        bankShimmerLayout = findViewById(ViewIds.bankShimmerLayout);
        titleText = findViewById(ViewIds.tvTitle);
        amountErrorText = findViewById(ViewIds.errorEditText);
        serviceChargeErrorText = findViewById(ViewIds.errorServiceCharge);
        cryptoRateLayout = findViewById(R.id.crypto_exchange_rate_ll);
        cryptoRateText = findViewById(R.id.tv_crypto_rate);
        rateLockNoteText = findViewById(R.id.tv_crypto_rate_lock_note);
        receiveAmountText = findViewById(R.id.tv_receive_amount);
        networkText = findViewById(R.id.tv_network_value);
        withdrawRecyclerView = findViewById(ViewIds.withdraw_recyclerview);
        shimmerLayout = findViewById(ViewIds.shimmer_view_container);
        headersLayout = findViewById(ViewIds.layout_headers);
        proceedButton.setOnClickListener(this);
        amountErrorText.setOnClickListener(this);
        backButton.setOnClickListener(this);
        faqButton.setOnClickListener(this);
        amountEditText.addTextChangedListener(new MultiTextWatcher(this, 11));
        titleText.setText(getResources().getString(StringResources.withdrawal));
        minWithdrawText.setText(getString(StringResources.min_withdraw_amt, String.valueOf(500)));
        addMobileText.setText(getString(StringResources.add_new_mobile_number));
        // OR-ing in the underline flag keeps the view's other paint flags.
        addMobileText.setPaintFlags(addMobileText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        addMobileText.setOnClickListener(this);
        addCryptoText.setText(getString(StringResources.add_crypto_account));
        addCryptoText.setPaintFlags(addCryptoText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        addCryptoText.setOnClickListener(this);
        // Each load below is queued with enqueue and answered on its own callback, so the order in
        // which they complete isn't fixed.
        fetchBankList();
        fetchLinkedAccounts();
        loadWithdrawRequests();
        fetchWithdrawRequestList();
        loadCount = DEFAULT_STATE;
        // The bank shimmer shows while banks load; INVISIBLE rather than GONE keeps the space for
        // the list and label, so the layout doesn't jump.
        bankShimmerLayout.setVisibility(View.VISIBLE);
        banksRecyclerView.setVisibility(View.INVISIBLE);
        selectedBankText.setVisibility(View.INVISIBLE);
        String methodsApiKey = getResources().getString(StringResources.aoi_server_api_key);
        String methodsAuthToken = AIOApplication.getAuthToken(activity);

        // Withdraw payment methods, WithdrawCallback mode 0.
        RetrofitClient
                .getClient()
                .create(AIOServicesInterface.class)
                .getWithdrawPaymentMethods(methodsApiKey, methodsAuthToken)
                .enqueue(new WithdrawCallback(this, activity, DEFAULT_STATE));
        String linkedMethodsApiKey = getResources().getString(StringResources.aoi_server_api_key);
        String linkedMethodsAuthToken = AIOApplication.getAuthToken(activity);

        // Linked methods, mode 1, the same request that refreshPaymentMethods repeats.
        RetrofitClient
                .getClient()
                .create(AIOServicesInterface.class)
                .getLinkedPaymentMethods(linkedMethodsApiKey, linkedMethodsAuthToken)
                .enqueue(new WithdrawCallback(this, activity, CACHED_STATE));
        // The mobile picker starts hidden; the phone-number request below uses mode 2.
        selectMobileText.setVisibility(View.GONE);
        mobileNumbersRecyclerView.setVisibility(View.GONE);
        String senderApiKey = activity.getResources().getString(StringResources.aoi_server_api_key);
        String senderAuthToken = AIOApplication.getAuthToken(activity);

        AIOServicesInterface senderApiService = RetrofitClient.getClient().create(AIOServicesInterface.class);
        senderApiService.getPhoneNumbers(senderApiKey, senderAuthToken).enqueue(new WithdrawCallback(this, activity, CACHED_STATE + 1));
    }

    @Override
    public void onClick(View view) {
        if (view == this.faqButton) {
            Intent faqIntent = new Intent(this, FAQActivity.class);
            // Passes the name of the screen it came from as an extra.
            faqIntent.putExtra("intent_from_activiy", "Withdrawal Activity");
            this.startActivity(faqIntent);
        } else if (view == this.proceedButton) {
            // The email check applies only once a profile is loaded; while profileDetails is null
            // it is skipped here.
            if (profileDetails != null && !profileDetails.isEmailVerified()) {
                AIOApplication.showErrorToast(this.activity, this.getResources().getString(StringResources.please_verify_your_email_to_proceed));
                return;
            }
            // Bounds are inclusive: 500 and 10000 pass, while 499 or 10001 show the limits toast
            // and stop.
            if (this.withdrawAmount < 500 || this.withdrawAmount > 10000) {
                AIOApplication.showErrorToast(this.activity, this.activity.getResources().getString(StringResources.withdrawal_limits, new Object[]{500, 10000}));
                return;
            }
            // A linked method id wins over a mobile and bank pick; the button is disabled before
            // the request so that a second tap can't send another.
            if (profileDetails != null && selectedMethodId != 0) {
                proceedButton.setEnabled(false);
                hideKeyboard();
                raiseWithdrawRequest(selectedMethodId);
            } else if (profileDetails != null && selectedMobileNumber != null && selectedBankId != null) {
                proceedButton.setEnabled(false);
                hideKeyboard();
                // Body: the chosen mobile number, the bank id in two fields, and the stored
                // username.
                BankIdRequestData requestData = new BankIdRequestData(selectedMobileNumber, selectedBankId, selectedBankId, AIOApplication.getUsername(this.activity));
                // A progress dialog covers the link request, which WithdrawCallback mode 3
                // answers.
                AIOApplication.showProgressDialog(this.activity, this.activity.getResources().getString(StringResources.updating_payment_method));
                String apiKey = this.activity.getResources().getString(StringResources.aoi_server_api_key);
                String authToken = AIOApplication.getAuthToken(this.activity);
                AIOServicesInterface apiInterface = RetrofitClient.getClient().create(AIOServicesInterface.class);
                apiInterface.linkBankIdMethod(apiKey, authToken, requestData).enqueue(new WithdrawCallback(this, this.activity, 3));
            } else if (selectedMobileNumber != null && selectedBankId == null) {
                AIOApplication.showErrorToast(this.activity, this.getResources().getString(StringResources.please_select_bank_to_continue));
            } else if (selectedMobileNumber == null || selectedMethodId == 0) {
                AIOApplication.showErrorToast(this.activity, this.getResources().getString(StringResources.please_select_mobile_number_to_continue));
            }
        } else if (view == backButton) {
            onBackPressed();
        } else if (view == actionText) {
            startActivity(new Intent(WithdrawCashActivity.this, EditProfileActivity.class));
            // Tells onResume to fetch the profile once more after the editor returns.
            reloadOnResume = true;
        } else if (view == addMobileText) {
            // Pink marks the tapped link; onResume resets both links to blue.
            addMobileText.setTextColor(getResources().getColor(ColorIds.primary_pink));
            startActivity(new Intent(WithdrawCashActivity.this, EditProfileActivity.class));
        } else if (view == addCryptoText) {
            addCryptoText.setTextColor(getResources().getColor(ColorIds.primary_pink));
            startActivity(new Intent(WithdrawCashActivity.this, AddCryptoWithdrawAccount.class));
        }
    }

    /**
     * Raises a withdrawal of withdrawAmount against methodId under a progress dialog;
     * WithdrawRaiseCallback handles the answer.
     */
    public final void raiseWithdrawRequest(int methodId) {
        showProgressDialog(getResources().getString(StringResources.raising_withdrawal_request_please_wait));

        String apiKey = this.activity.getResources().getString(StringResources.aoi_server_api_key);
        String authToken = AIOApplication.getAuthToken(this.activity);

        JoshRaiseWithdrawRequestData requestData = new JoshRaiseWithdrawRequestData(withdrawAmount, methodId);

        AIOServicesInterface apiService = RetrofitClient.getClient().create(AIOServicesInterface.class);
        apiService.getRaiseWithdrawRequestApi(apiKey, authToken, requestData).enqueue(new WithdrawRaiseCallback(this, this.activity));
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Coming back from another screen runs onRestart and then onResume, so the profile is
        // requested from both.
        fetchLinkedAccounts();
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.addCryptoText.setTextColor(this.getResources().getColor(ColorIds.primary_blue));
        this.addMobileText.setTextColor(this.getResources().getColor(ColorIds.primary_blue));
        fetchLinkedAccounts();
        // One-shot flag: it is cleared first, so only the first resume after the editor was opened
        // adds the extra fetch.
        if (this.reloadOnResume) {
            this.reloadOnResume = false;
            fetchLinkedAccounts();
        }
    }

    /**
     * Picking a bank clears any linked method, so onClick takes the bank-linking path; with the id
     * at 0 and the method null, the crypto panel then hides.
     */
    public final void onBankSelected(String selectedId) {
        selectedBankId = selectedId;
        selectedMethodId = 0;
        selectedPaymentMethod = null;

        cryptoAdapter.notifyDataSetChanged();

        // The mobile and bank adapters may not exist yet, so each is checked before it is told to
        // redraw its rows.
        if (mobileNumberAdapter != null) {
            mobileNumberAdapter.notifyDataSetChanged();
        }

        if (bankAdapter != null) {
            bankAdapter.notifyDataSetChanged();
        }

        updateCryptoRateDisplay();
    }

    /**
     * Shows the crypto panel only for a selected method whose type equals "crypto", ignoring case;
     * with no method id and no method it hides at once.
     */
    public final void updateCryptoRateDisplay() {
        if (selectedMethodId == 0 && selectedPaymentMethod == null || !"crypto".equalsIgnoreCase(selectedPaymentMethod.getPaymentMethod())) {
            cryptoRateLayout.setVisibility(View.GONE);
            rateLockNoteText.setVisibility(View.GONE);
            return;
        }

        cryptoRateLayout.setVisibility(View.VISIBLE);

        // Placeholder for any value that can't be shown.
        String na = getString(StringResources.crypto_value_unavailable);
        // Null currency or network become empty strings, so the later checks only need isEmpty.
        String selectedCryptoCurrency = selectedPaymentMethod.getWalletCurrency() == null ? "" : selectedPaymentMethod.getWalletCurrency().trim();
        String selectedCryptoNetwork = selectedPaymentMethod.getWalletNetwork() == null ? "" : selectedPaymentMethod.getWalletNetwork().trim();
        double rateValue = selectedPaymentMethod.getCryptoRate();
        rateLockNoteText.setText(selectedCryptoCurrency.isEmpty() ? getString(StringResources.crypto_rate_lock_note_no_currency) : getString(StringResources.crypto_rate_lock_note, selectedCryptoCurrency));
        // The lock note shows only with a positive rate; its text names the currency when one is
        // set.
        rateLockNoteText.setVisibility(rateValue > 0.0 ? View.VISIBLE : View.GONE);

        if (rateValue > 0.0) {
            // Goes through String.valueOf, stripTrailingZeros and toPlainString: 85.5 stays 85.5,
            // and 90.0 becomes 90 rather than 9E+1.
            String displayRate = new BigDecimal(String.valueOf(selectedPaymentMethod.getCryptoRate())).stripTrailingZeros().toPlainString();
            cryptoRateText.setText(getString(StringResources.crypto_exchange_rate_value, selectedCryptoCurrency, displayRate));

            // Amount divided by rate, printed to two decimals in the US locale so the separator is
            // a dot; for example 1000 / 85.5 = 11.695... shows 11.70.
            double receiveAmount = withdrawAmount / rateValue;
            receiveAmountText.setText(getString(StringResources.crypto_receive_value, String.format(Locale.US, "%.2f", receiveAmount), selectedCryptoCurrency).trim());
        } else {
            cryptoRateText.setText(na);
            receiveAmountText.setText(na);
        }

        // Both set gives the formatted pair and both empty gives the placeholder; if only one is
        // set it is shown alone, so a blank network with a currency shows just the currency.
        if (!selectedCryptoCurrency.isEmpty() && !selectedCryptoNetwork.isEmpty()) {
            networkText.setText(getString(StringResources.crypto_network_value, selectedCryptoCurrency, selectedCryptoNetwork));
        } else if (selectedCryptoNetwork.isEmpty() && selectedCryptoCurrency.isEmpty()) {
            networkText.setText(na);
        } else {
            networkText.setText(!selectedCryptoNetwork.isEmpty() ? selectedCryptoNetwork : selectedCryptoCurrency);
        }
    }

}
