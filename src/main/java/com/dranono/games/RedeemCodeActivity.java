/*
 * Lets the user enter a promotion code and redeem it through an asynchronous API call. onCreate
 * binds the code field, which forces upper-case input, along with the redeem, clear and back
 * controls. onClick sends the trimmed code with the API key and auth token only when the field is
 * not blank and the device is online. It shows a progress dialog first, and RedeemCodeCallback
 * handles the reply.
 */
package com.dranono.games;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.MultiTextWatcher;
import androidx.constraintlayout.widget.Group;

import app.callbacks.LayoutIds;
import app.callbacks.RedeemCodeCallback;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;
import network.RetrofitClient;

import com.dranono.games.ApiCalls.AIOServicesInterface;
import com.dranono.games.util.AIOApplication;

public class RedeemCodeActivity extends AIOActivity implements View.OnClickListener {

    public static final int DEFAULT_ID;

    public TextView bonusAmountText, invalidCodeText, removeCodeButton;
    public Group popupGroup;
    public EditText codeInput;
    public RelativeLayout codeLayout;
    public Button redeemButton;
    public ImageView backButton;
    public RedeemCodeActivity activity;

    static {
        DEFAULT_ID = 0;
    }

    @Override
    public void onClick(View view) {
        if(view == backButton){
            super.onBackPressed();
        }
        else if (view == redeemButton )
        {
            // A blank or all-space code does nothing: no dialog is shown and no request is sent.
            if (codeInput.getText().toString().trim().isEmpty()) return;

            // When offline, a tap shows the no-internet error toast and sends nothing.
            if (AIOApplication.isNetworkConnected(activity)) {

                // The dialog is shown before the request is enqueued; the reply reaches
                // RedeemCodeCallback after this method has returned.
                showProgressDialog("Loading..");
                String apiKey = getResources().getString(StringResources.aoi_server_api_key);
                String accessToken = AIOApplication.getAuthToken(activity);
                String promoCode = codeInput.getText().toString().trim();

                RetrofitClient.getClient().create(AIOServicesInterface.class).redeemPromotionsCoupon( apiKey,accessToken,promoCode)
                        .enqueue(new RedeemCodeCallback(this));

            } else {
                AIOApplication.showErrorToast(activity,activity.getResources().getString(StringResources.no_internet_err));
            }

        }
        else if (view == removeCodeButton)
        {
            // Clearing only empties the text field and sends no request.
            codeInput.setText("");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_redeem_code);
        activity = this;
        popupGroup =  findViewById(ViewIds.redeem_code_popup_id);
        bonusAmountText = (TextView) findViewById(ViewIds.txt_bonus_amount_msg);
        backButton =  findViewById(ViewIds.btn_back_bg);
        backButton.setOnClickListener(this);
        codeInput = findViewById(ViewIds.edit_txt_redeem_code);
        // AllCaps upper-cases letters as they are typed, so the code read on redeem is already in
        // upper case.
        codeInput.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        invalidCodeText = findViewById(ViewIds.txt_InvalidRedeemCode);
        removeCodeButton = findViewById(ViewIds.edt_txt_remove);
        removeCodeButton.setOnClickListener(this);
        codeLayout = findViewById(ViewIds.rl_code_layout);
        codeInput.addTextChangedListener(new MultiTextWatcher(this, 8));
        redeemButton = findViewById(ViewIds.btn_redeem);
        redeemButton.setOnClickListener(this);
        removeCodeButton.setOnClickListener(this);
    }
}
