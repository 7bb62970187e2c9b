/*
 * Shows the privacy policy under a Privacy Policy title. The text is read from a raw resource and
 * passed through AppLogger.toSpanned in legacy HTML mode, and a back control calls onBackPressed.
 */
package com.dranono.games;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import app.callbacks.LayoutIds;
import app.callbacks.LinkStringIds;
import app.callbacks.ViewIds;
import logging.AppLogger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class PrivacyPolicyActivity extends MainActivity implements View.OnClickListener {

    public TextView policyText;
    public View navigateBackButton;

    @Override
    public void onClick(final View view) {
        // Only the back control registers this listener, so no other view reaches this method.
        if (view == navigateBackButton) {
            onBackPressed();
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateStub(LayoutIds.activity_privacy_policy);

        policyText = (TextView) findViewById(ViewIds.txt_termsofservice);
        TextView title=(TextView)findViewById(ViewIds.tvTitle);
        title.setText("Privacy Policy");
        // Read text from file
        final InputStream inputStream = getResources().openRawResource(LinkStringIds.privacy_policy);
        final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

        int ch;
        try {
            // The resource is copied one byte at a time until read returns -1 at the end of the
            // stream.
            while ((ch = inputStream.read()) != -1)
                outputStream.write(ch);

            inputStream.close();
        } catch (final IOException ex) {
            ex.printStackTrace();
        }
        // The collected bytes are decoded with the platform default charset.
        final String termCondition = outputStream.toString();
        policyText.setText(AppLogger.toSpanned(termCondition, Html.FROM_HTML_MODE_LEGACY));

        navigateBackButton = findViewById(ViewIds.navigateBack);
        navigateBackButton.setOnClickListener(this);
    }
}
