/*
 * Settings menu: the back button uses the superclass back handling, and each of the three cards
 * starts the privacy policy, terms and conditions, or FAQ screen.
 */
package com.dranono.games;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import app.callbacks.LayoutIds;
import app.callbacks.ViewIds;

public class SettingsActivity extends AIOActivity implements View.OnClickListener {

    public ImageView backButton;
    public CardView policyCard, termsCard, faqCard;

    @Override
    public void onClick(View view) {
        if(view == backButton){
            super.onBackPressed();
        }
        else if (view == policyCard) {
            // Each card starts its screen without finishing this activity, so this activity stays
            // beneath the new one.
            Intent intent = new Intent(SettingsActivity.this,PrivacyPolicyActivity.class);
            startActivity(intent);
        }
        else if (view == termsCard) {
            Intent intent = new Intent(SettingsActivity.this,TermsAndConditionsActivity.class);
            startActivity(intent);
        }
        else if (view == faqCard) {
            Intent intent = new Intent(SettingsActivity.this,FAQActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_settings_screen);

        backButton = findViewById(ViewIds.btn_back_bg);
        policyCard = findViewById(ViewIds.policy_layout);
        termsCard = findViewById(ViewIds.terms_layout);
        faqCard = findViewById(ViewIds.faq_layout);

        // Every control shares this activity as its listener, and onClick tells them apart by
        // comparing the clicked view with each field.
        backButton.setOnClickListener(this);
        policyCard.setOnClickListener(this);
        termsCard.setOnClickListener(this);
        faqCard.setOnClickListener(this);
    }
}
