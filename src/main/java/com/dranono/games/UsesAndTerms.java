/*
 * Shows one server-provided content page, such as terms, privacy policy, contact or responsible
 * gaming, on a screen built on MainActivity. onCreate takes the page key from the "args_page_type"
 * extra, or uses "terms-and-conditions" when the extra is absent. It sets a matching title and
 * calls loadPage, which enqueues the content request with this activity handed to
 * ApiResponseHandler. The static linkifyText makes the first support address or "Contact Us" in
 * the text clickable. A "sports" extra of "sportsbook" also hides the back button and posts a
 * FragmentTask.
 */
package com.dranono.games;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranono.games.ApiCalls.AIOServicesInterface;
import com.dranono.games.util.AIOApplication;

import tasks.FragmentTask;

import app.callbacks.ApiResponseHandler;
import app.callbacks.CountdownDispatcher;
import app.callbacks.LayoutIds;
import app.callbacks.StringResources;
import app.callbacks.SupportEmailSpan;
import app.callbacks.ViewIds;

import network.RetrofitClient;

public class UsesAndTerms extends MainActivity implements View.OnClickListener {
    public static final int INITIAL_VALUE;
    public View backButton;
    public TextView termsText;
    public int pageIndex = 0;
    public UsesAndTerms termsActivity;
    public TextView titleText;

    public TextView errorText;
    public ProgressBar progressBar;
    public ConstraintLayout loader;

    static {
        INITIAL_VALUE = 0;
    }

    public UsesAndTerms() {
        // The timer instance is not kept
        new CountdownDispatcher(3, 50L, 10L, this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lookups below expect views from this layout, so it is inflated before any
        // findViewById call.
        inflateStub(LayoutIds.uses_and_terms);
        termsActivity = this;

        errorText = findViewById(ViewIds.error_msg);
        backButton = findViewById(ViewIds.navigateBack);
        termsText = findViewById(ViewIds.txt_terms_uses);
        titleText = findViewById(ViewIds.tvTitle);
        progressBar = findViewById(ViewIds.updateProgressBar);
        loader = findViewById(ViewIds.loader);

        backButton.setOnClickListener(this);
        // The text view is hidden while the page loads; nothing in this file makes it visible
        // again.
        termsText.setVisibility(View.INVISIBLE);

        if (getIntent().hasExtra("args_page_type")) {
            Bundle arguments = getIntent().getExtras();
            String pageTitle = arguments.getString("args_page_type");

            // Matching ignores case. A key that matches none of the four leaves the title as the
            // layout set it, but the key is still passed to loadPage.
            if (pageTitle.equalsIgnoreCase("terms-and-conditions"))
                titleText.setText(termsActivity.getResources().getString(StringResources.sidebar_terms_service));
            else if (pageTitle.equalsIgnoreCase("privacy-policy"))
                titleText.setText(termsActivity.getResources().getString(StringResources.sidebar_privacy_policy));
            else if (pageTitle.equalsIgnoreCase("contact-us"))
                titleText.setText(termsActivity.getResources().getString(StringResources.sidebar_contact_us));
            else if (pageTitle.equalsIgnoreCase("responsible-gaming"))
                titleText.setText(termsActivity.getResources().getString(StringResources.responsible_gaming));

            loadPage(pageTitle, AIOApplication.getAppLanguage(termsActivity));
        } else {
            // Without the extra, the terms-and-conditions title and page are the default.
            titleText.setText(termsActivity.getResources().getString(StringResources.sidebar_terms_service));
            loadPage("terms-and-conditions", AIOApplication.getAppLanguage(termsActivity));
        }

        // Sportsbook rules
        String linkToTheSource = getIntent().getStringExtra("sports");
        // This check runs after the page request is already enqueued, so the content load and the
        // delayed FragmentTask (tag 11) can both be pending.
        if (linkToTheSource != null) {
            if (linkToTheSource.equalsIgnoreCase("sportsbook")) {
                showProgressDialog("Loading sports book rules.");
                backButton.setVisibility(View.INVISIBLE);

                Handler handler = new Handler(Looper.getMainLooper());
                // Posting to the main looper with a 100 ms delay lets onCreate return before the
                // task runs.
                handler.postDelayed(new FragmentTask(this, 11), 100L);
            }
        }
    }

    /**
     * Clears any earlier error and shows a progress dialog, then enqueues an asynchronous request
     * for the page key in the given language. It returns at once, and the response reaches
     * ApiResponseHandler with tag 2 on this activity.
     */
    public final void loadPage(String pageTitle, String language) {
        errorText.setVisibility(View.GONE);
        showProgressDialog(termsActivity.getString(StringResources.loading_terms));

        String apiKey = termsActivity.getResources().getString(StringResources.aoi_server_api_key);
        RetrofitClient.getApiClient().create(AIOServicesInterface.class).getContentApi(apiKey, pageTitle, language)
                .enqueue(new ApiResponseHandler(this, termsActivity, 2));
    }

    @Override
    public void onClick(View v) {
        if (v == backButton)
            onBackPressed();
    }

    /**
     * Reads the text currently shown, so it only does anything once content has been set. indexOf
     * finds the first match, so only that occurrence gets a span, and the support address wins
     * over "Contact Us". For "Call us: Contact Us", emailStart is 9 and emailEnd is 19. If neither
     * phrase is present, the view keeps its plain text and no movement method.
     */
    public static void linkifyText(UsesAndTerms activity) {
        String text = activity.termsText.getText().toString();
        SpannableString spannableString = new SpannableString(text);

        SupportEmailSpan emailClickableSpan = new SupportEmailSpan(activity, 1);
        if (text != null && text.contains("support@mail.example")) {
            int emailStart = text.indexOf("support@mail.example");
            int emailEnd = emailStart + "support@mail.example".length();

            spannableString.setSpan(emailClickableSpan, emailStart, emailEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            activity.termsText.setText(spannableString);
            // LinkMovementMethod is needed so that taps on the span reach its click handler.
            activity.termsText.setMovementMethod(LinkMovementMethod.getInstance());

        } else if (text != null && text.contains("Contact Us")) {
            int emailStart = text.indexOf("Contact Us");
            int emailEnd = emailStart + "Contact Us".length();
            spannableString.setSpan(emailClickableSpan, emailStart, emailEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            activity.termsText.setText(spannableString);
            activity.termsText.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
