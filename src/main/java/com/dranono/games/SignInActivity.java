/*
 * Collects a country calling code and a phone number, then hands them to VerifyPhoneActivity.
 * onCreate wires the views and preselects the calling code from the SIM's country using
 * libphonenumber. It also shows any error passed in the "showerror_key" extra, and onNewIntent
 * does the same when the activity is reused. onClick either offers a two-entry calling-code list
 * or, when the code is not "+0", starts verification with the entered values.
 */
package com.dranono.games;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.MultiTextWatcher;
import androidx.constraintlayout.widget.Group;

import com.dranono.games.util.AIOApplication;

import app.callbacks.SignInItemClickListener;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

public class SignInActivity extends AIOActivity implements View.OnClickListener {
    public TextView countryCodeTextView;
    public EditText phoneNoEditText;

    public Button continueButton;
    /**
     * Holds this same instance and serves as the Context for toasts, dialogs, system services and
     * intents. It is assigned in onCreate before any of those uses.
     */
    public SignInActivity activity;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        activity = this;
        if(getIntent().hasExtra("showerror_key")){

            AIOApplication.showErrorToast(activity, getIntent().getStringExtra("showerror_key"));
        }
        countryCodeTextView = findViewById(R.id.txt_countrycode);
        phoneNoEditText = findViewById(R.id.edt_phoneno);
        phoneNoEditText.requestFocus();
        continueButton = findViewById(R.id.btn_continuesignup);

        Group promocodeGroup = (Group) findViewById(R.id.promocode_group);
        // The promo code group stays hidden on this screen, and the bundle built on continue
        // always carries an empty promo code.
        promocodeGroup.setVisibility(View.GONE);
        countryCodeTextView.setOnClickListener(this);
        continueButton.setOnClickListener(this);
        //hide the button until hit the min phone criteria
        phoneNoEditText.addTextChangedListener(new MultiTextWatcher(activity, 9));

        //set the country code from sim data
        String simCountryIso = ((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).getSimCountryIso().toUpperCase();
        // getCountryCodeForRegion expects an upper-case region code, hence the toUpperCase above.
        // For example, SIM ISO "in" becomes "IN" and yields 91, shown as "+91". For a region
        // libphonenumber does not know it returns 0, producing "+0", which onClick treats as no
        // code selected.
        PhoneNumberUtil countryCodeLookup = PhoneNumberUtil.createInstance(activity);
        countryCodeTextView.setText("+"+ countryCodeLookup.getCountryCodeForRegion(simCountryIso));
    }

    @Override
    public final void onNewIntent(Intent intent){
        super.onNewIntent(intent);
        if(intent.hasExtra("showerror_key")){
            String msg = intent.getStringExtra("showerror_key");
            AIOApplication.showErrorToast(activity, msg);
        }

    }

    @Override
    public void onClick(View view) {
        if(view==countryCodeTextView){
            // The same array is used for the dialog's items and is given to
            // SignInItemClickListener together with this activity.
            String[] arr={"+91 (India)","+880 (Bangladesh)"};
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
            dialogBuilder.setTitle("Select Country Code");

            SignInItemClickListener itemClickListener = new SignInItemClickListener(this,arr);
            dialogBuilder.setItems(arr, itemClickListener);
            dialogBuilder.create().show();
        } else if(view==continueButton){
            // "+0" is the text left when the SIM region has no known calling code. Only that exact
            // string, in any case, blocks the continue step.
            if(!countryCodeTextView.getText().toString().equalsIgnoreCase("+0")) {
                Intent numIntent = new Intent(activity, VerifyPhoneActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("countrycodekey", countryCodeTextView.getText().toString().trim());
                bundle.putString("phonenokey", phoneNoEditText.getText().toString().trim());
                // The promo code is sent empty, and "SIGNINACTIVITY" is passed as the source
                // screen value.
                bundle.putString("promocode_key", "");
                bundle.putString("fromscreen_key", "SIGNINACTIVITY");
                numIntent.putExtras(bundle);
                AIOApplication.startActivityNoAnimation(activity, numIntent);
            }else{
                String msg = getResources().getString(R.string.select_countrycode_errmsg);
                AIOApplication.showErrorToast(activity, msg);
            }
        }
    }
}
