/*
 * Shows the bundled loyalty programme explanation page in a WebView; the back icon and the
 * underlined close link both finish the activity.
 */
package com.dranono.games;

import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.webclient.DispatchingWebViewClient;

public class LoyaltyProgramInfo extends MainActivity implements View.OnClickListener {
    public WebView infoWebView;
    public AppCompatTextView closeText;
    public AppCompatImageView backButton;
    public LinearLayout closeLayout;

    @Override
    public void onClick(View view) {
        if (view == backButton || view == closeLayout) {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateStubAndHideTabs(R.layout.activity_loyalty_program_info);
        closeText = findViewById(R.id.close_lpi_tv);
        backButton = findViewById(R.id.back_lpi_iv);
        infoWebView = findViewById(R.id.loyalty_info_text);
        closeLayout = findViewById(R.id.close_lpi_ll);

        backButton.setOnClickListener(this);
        closeLayout.setOnClickListener(this);

        // The page comes from the app's assets, so no network is needed; JavaScript and the
        // DispatchingWebViewClient are set right after loading starts.
        Uri uri = Uri.parse("file:///android_asset/loyalty_info.html");
        infoWebView.loadUrl(uri.toString());
        // Gives the WebView background the col_161729 colour instead of the WebView default.
        infoWebView.setBackgroundColor(getResources().getColor(R.color.col_161729));
        infoWebView.getSettings().setJavaScriptEnabled(true);
        infoWebView.setWebViewClient(new DispatchingWebViewClient(this, 7));
        closeText.setPaintFlags(closeText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }
}
