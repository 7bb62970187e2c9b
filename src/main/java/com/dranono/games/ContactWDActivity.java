package com.dranono.games;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.dranono.games.util.AIOApplication;

import app.callbacks.LayoutIds;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;
import app.callbacks.SupportEmailSpan;

/**
 * Contact screen whose text has one tappable span.
 */
public class ContactWDActivity extends MainActivity implements View.OnClickListener{
    public ImageView backButton;
    public AppCompatTextView contactText;
    public TextView titleText;
    public ContactWDActivity activity;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateStub(LayoutIds.layout_contact_us);
        activity = this;
        contactText = findViewById(ViewIds.msg12_txt_tv);
        titleText = findViewById(ViewIds.tvTitle);
        backButton = findViewById(ViewIds.navigateBack);
        titleText.setText(getResources().getString(StringResources.sidebar_contact_us));
        backButton.setOnClickListener(this);

        String contactMessageText = getResources().getString(StringResources.contact_text2);
        SpannableString contactSpannableString = new SpannableString(contactMessageText);
        SupportEmailSpan spanSupportEmail = new SupportEmailSpan(this, 0);
        // The clickable part sits at a different position in each translation
        if (AIOApplication.getAppLanguage(activity).equalsIgnoreCase("en")) {
            // Offsets count characters of contact_text2 in English: 107 up to 126 exclusive, so 19
            // characters. If the string is edited, these must move
            // too; setSpan throws when the text is shorter than the end offset. In other languages
            // no span is set.
            contactSpannableString.setSpan(spanSupportEmail, 107, 126, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (AIOApplication.getAppLanguage(activity).equalsIgnoreCase("bn")) {
            contactSpannableString.setSpan(spanSupportEmail, 102, 121, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        contactText.setText(contactSpannableString);
        // Without a link movement method, spans in the text do not receive taps.
        contactText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onClick(View view) {
        if(view == backButton){
            onBackPressed();
        }
    }
}
