/*
 * Shows the raw about_us resource as formatted text under the title "About Us", with a back
 * control that calls onBackPressed. The layout is inflated through inflateStub after
 * super.onCreate.
 */
package com.dranono.games;

import logging.AppLogger;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.callbacks.CountdownDispatcher;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class TermsAndConditionsActivity extends MainActivity implements View.OnClickListener {
    public View navigateBackView;
    public TextView contentTextView;
    public TextView titleTextView;

    public ProgressBar loadingProgressBar;
    public ConstraintLayout loaderLayout;

    public int loadProgress = 0;

    public TermsAndConditionsActivity() {
        // The dispatcher is created with this activity when the object is constructed, before
        // onCreate runs, and no field keeps the reference.
        new CountdownDispatcher(2, 5500L, 100L, this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        inflateStub(R.layout.activity_terms_and_conditions);
        navigateBackView = findViewById(R.id.navigateBack);
        contentTextView = (TextView) findViewById(R.id.term_condition);
        titleTextView = (TextView) findViewById(R.id.tvTitle);
        loadingProgressBar = (ProgressBar) findViewById(R.id.updateProgressBar);
        loaderLayout = (ConstraintLayout) findViewById(R.id.loader);

        titleTextView.setText("About Us");
        navigateBackView.setOnClickListener(this);

        InputStream inputStream = getResources().openRawResource(R.raw.about_us);

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        int i;
        try {
            // Reads one byte at a time until read returns -1; on an IOException, the bytes read so
            // far are still shown.
            i = inputStream.read();
            while (i != -1) {
                outputStream.write(i);
                i = inputStream.read();
            }
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // ByteArrayOutputStream.toString decodes with the platform default charset, which is UTF-8
        // on Android.
        String text = outputStream.toString();
        // The text and Html.FROM_HTML_MODE_LEGACY are passed to AppLogger.toSpanned, and its
        // result becomes the displayed content.
        contentTextView.setText(AppLogger.toSpanned(text, Html.FROM_HTML_MODE_LEGACY));

    }

    @Override
    public void onClick(View view) {
        if (view == navigateBackView) {
            onBackPressed();
        }
    }
}
