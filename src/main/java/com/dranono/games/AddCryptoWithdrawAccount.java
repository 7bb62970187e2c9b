/*
 * Form for linking a crypto withdrawal wallet. onCreate binds the views, attaches one shared text
 * watcher to both wallet fields and a listener to the spinner, and requests the crypto list, whose
 * reply goes to CryptoAccountCallback with selector 0. onClick submits only when a crypto id is
 * chosen, all four text fields are filled and the two wallet entries match. It then sends a
 * "crypto" LinkPaymentMethodRequestData to the link-payment-method endpoint, and the same callback
 * class handles the reply with selector 1.
 */
package com.dranono.games;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.MultiTextWatcher;
import app.callbacks.CryptoSpinnerListener;

import com.dranono.games.ApiCalls.AIOServicesInterface;
import com.dranono.games.model.CryptoAccount;
import com.dranono.games.model.LinkPaymentMethodRequestData;
import com.dranono.games.util.AIOApplication;

import app.callbacks.CryptoAccountCallback;
import app.callbacks.LayoutIds;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;

import java.util.ArrayList;

import network.RetrofitClient;

import retrofit2.Call;

public class AddCryptoWithdrawAccount extends MainActivity implements View.OnClickListener {

    public AddCryptoWithdrawAccount activity;
    public AppCompatSpinner cryptoSpinner;
    public AppCompatEditText networkEdit;
    public AppCompatEditText walletAddressEdit;
    public AppCompatEditText accountHolderEdit;
    public AppCompatEditText reWalletAddressEdit;
    public AppCompatTextView walletMismatchText;
    public AppCompatButton addCryptoButton;
    public AppCompatTextView titleText;
    public ImageView backButton;

    /**
     * Empty means no crypto is chosen. These three values go into the request as network, id and
     * symbol, and onClick checks only the id.
     */
    public String selectedCryptoSymbol = "";
    public String selectedCryptoId = "";
    public String selectedCryptoNetwork = "";

    public final ArrayList<CryptoAccount> cryptoList = new ArrayList<>();

    /**
     * Created during field initialisation with this activity and selector 5; one instance is
     * attached to both wallet fields, so edits to either go through the same handler.
     */
    public final MultiTextWatcher walletTextWatcher = new MultiTextWatcher(this, 5);

    /**
     * Both entries are trimmed before comparing, so "abc " matches "abc", but "abc" and "ABC" do
     * not because equals is case-sensitive.
     */
    public final boolean walletsMatch() {
        String wallet1 = walletAddressEdit.getText().toString().trim();
        String wallet2 = reWalletAddressEdit.getText().toString().trim();
        return wallet1.length() >= wallet2.length() && wallet1.equals(wallet2);
    }

    @Override
    public void onClick(View view) {
        if (view == addCryptoButton) {
            // Each text field is checked untrimmed, so a field holding only a space counts as
            // filled; the wallet pair is compared only after all five checks pass.
            if (!selectedCryptoId.isEmpty() &&

                !networkEdit.getText().toString().isEmpty() &&
                !walletAddressEdit.getText().toString().isEmpty() &&
                !accountHolderEdit.getText().toString().isEmpty() &&
                !reWalletAddressEdit.getText().toString().isEmpty()) {

                if (walletsMatch()) {
                    // The request carries the untrimmed holder name and wallet text, while the
                    // match check above used trimmed text.
                    LinkPaymentMethodRequestData requestData = new LinkPaymentMethodRequestData(
                        "crypto",
                        accountHolderEdit.getText().toString(),
                        walletAddressEdit.getText().toString(),
                        selectedCryptoNetwork,
                        selectedCryptoId,
                        selectedCryptoSymbol);

                    // The progress dialog opens before the request is enqueued, and the Retrofit
                    // service is built again on each submit.
                    AIOApplication.showProgressDialog(activity, activity.getResources().getString(StringResources.updating_payment_method));
                    AIOServicesInterface apiService = RetrofitClient.getClient().create(AIOServicesInterface.class);
                    Call callAddCrypto = apiService.linkPaymentMethod(
                        activity.getResources().getString(StringResources.aoi_server_api_key),
                        AIOApplication.getAuthToken(activity),
                        requestData
                    );
                    callAddCrypto.enqueue(new CryptoAccountCallback(AddCryptoWithdrawAccount.this, activity, 1));
                } else {
                    AIOApplication.showErrorToast(activity, getString(StringResources.crypto_wallet_number_did_not_match));
                }

            } else {
                AIOApplication.showErrorToast(activity, getString(StringResources.please_fill_all_the_fields));
            }
        } else if (view == backButton) {
            onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        inflateStub(LayoutIds.activity_add_crypto_withdraw_account);

        activity = this;
        cryptoSpinner = findViewById(ViewIds.select_crypto);
        networkEdit = findViewById(ViewIds.edt_network);
        walletAddressEdit = findViewById(ViewIds.edt_wallet_address);
        reWalletAddressEdit = findViewById(ViewIds.edt_re_wallet_addressss);
        accountHolderEdit = findViewById(ViewIds.crypto_acc_holder_name);
        walletMismatchText = findViewById(ViewIds.txt_crypto_no_not_match);
        addCryptoButton = findViewById(ViewIds.add_crypto_btn);
        titleText = findViewById(ViewIds.tvTitle);
        backButton = findViewById(ViewIds.navigateBack);

        titleText.setText(getString(StringResources.add_crypto_account));

        addCryptoButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

        walletAddressEdit.addTextChangedListener(walletTextWatcher);
        reWalletAddressEdit.addTextChangedListener(walletTextWatcher);

        cryptoSpinner.setOnItemSelectedListener(new CryptoSpinnerListener(this));

        AIOServicesInterface apiService = RetrofitClient.getClient().create(AIOServicesInterface.class);

        Call callList = apiService.getCryptoList(
            activity.getResources().getString(StringResources.aoi_server_api_key),
            AIOApplication.getAuthToken(activity)
            );

        callList.enqueue(new CryptoAccountCallback(AddCryptoWithdrawAccount.this, activity, 0));
    }
}
