/*
 * Shows FAQs grouped under five tabs. A tab tap, or the page chosen from the "intent_from_activiy"
 * extra in onCreate, calls selectTab, which shows that tab's content view and hides the rest
 * through the parallel faqTabs and faqContentViews arrays. It then calls fetchFaqs, which requests
 * the named FAQ page in the app language and hands the reply to ApiResponseHandler with flag 0.
 * showFaqs turns a JSON array string into faqList with Gson and binds it to a HistoryItemAdapter,
 * or shows a not-found message. onItemSelected picks the string for a spinner language out of
 * languageFaqJson and passes it to showFaqs.
 */
package com.dranono.games;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.dranono.games.ApiCalls.AIOServicesInterface;
import com.dranono.games.model.FAQLanguagesResponse;
import com.dranono.games.util.AIOApplication;

import app.callbacks.ApiResponseHandler;
import app.callbacks.ColorIds;
import app.callbacks.Constants;
import app.callbacks.LayoutIds;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;

import app.ui.HistoryItemAdapter;

import androidx.recyclerview.widget.DividerItemDecoration;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import network.RetrofitClient;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class FAQActivity extends MainActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    public RecyclerView faqRecyclerView;
    public TextView homeFaqTab, casinoFaqTab, liveCasinoFaqTab, depositFaqTab, withdrawFaqTab, titleView;
    public Spinner languageSpinner;
    public View homeFaqView, casinoFaqView, liveCasinoFaqView, depositFaqView, withdrawFaqView, backButton;
    public FAQActivity activity;
    /**
     * Maps language keys to FAQ JSON strings; while it is null, choosing a language does nothing.
     */
    public JSONObject languageFaqJson = null;
    public Gson gson;
    public List faqList;
    /**
     * Same order as faqContentViews: index i in each belongs to the same tab, which selectTab
     * relies on.
     */
    public TextView[] faqTabs;
    /**
     * Element type for the Gson list parse, taken from FaqListTypeToken.
     */
    public Type faqListToken;
    public View[] faqContentViews;
    public ArrayList<FAQLanguagesResponse> faqItems = new ArrayList<>();
    public AppCompatTextView errorMessageView;
    /**
     * The spinner item's toString, used as the key into languageFaqJson.
     */
    public String selectedLanguage;

    /**
     * Walks both arrays in step: the matching tab turns dark and its view becomes VISIBLE, every
     * other tab turns grey and its view GONE. A view that is not in faqTabs hides all five content
     * views; passing depositFaqTab shows only index 3.
     */
    public final void selectTab(TextView selectedTab) {
        int defaultTabTextColor = activity.getResources().getColor(ColorIds.grey_566a7b);
        int selectedTabTextColor = activity.getResources().getColor(ColorIds.black_222222);
        for (int i = 0; i < faqTabs.length; i++) {
            TextView tab = faqTabs[i];
            View tabContent = faqContentViews[i];
            if (tab == selectedTab) {
                tab.setTextColor(selectedTabTextColor);
                tabContent.setVisibility(View.VISIBLE);
            } else {
                tab.setTextColor(defaultTabTextColor);
                tabContent.setVisibility(View.GONE);
            }
        }
    }

    public final void fetchFaqs(String faqName) {
        final String lang = AIOApplication.getAppLanguage(activity);
        // Hides any earlier not-found message before the new request starts.
        errorMessageView.setVisibility(View.GONE);
        showProgressDialog(activity.getString(StringResources.loading_faqs));
        String apiAuthKey = activity.getResources().getString(StringResources.aoi_server_api_key);
        // Uses the separate FAQ client rather than getClient.
        AIOServicesInterface faqService = RetrofitClient.getFaqClient().create(AIOServicesInterface.class);
        // faqName is a page name such as "App-Deposit-Faqs", sent with the language from the app
        // settings.
        Call faqCall = faqService.getFaqsByPageName(apiAuthKey, faqName, lang);
        faqCall.enqueue(new ApiResponseHandler(this, activity, 0));
    }

    /**
     * null gives the not-found message. Otherwise the text is parsed with gson and faqListToken,
     * which onCreate sets, and a new adapter replaces the old one even when the list is empty, so
     * "[]" leaves no old rows and shows the not-found text.
     */
    public final void showFaqs(String jsonString) {

        if (jsonString != null) {
            errorMessageView.setVisibility(View.GONE);
            faqRecyclerView.setVisibility(View.VISIBLE);
            faqList = gson.fromJson(jsonString, faqListToken);
            HistoryItemAdapter adapter = new HistoryItemAdapter(activity, faqList, 2, 0);
            faqRecyclerView.setAdapter(adapter);
            if (faqList.size() <= 0) {
                faqRecyclerView.setVisibility(View.GONE);
                errorMessageView.setVisibility(View.VISIBLE);
                errorMessageView.setText(getResources().getString(StringResources.faq_category_not_found));
            }
        } else {
            faqRecyclerView.setVisibility(View.GONE);
            errorMessageView.setVisibility(View.VISIBLE);
            errorMessageView.setText(getResources().getString(StringResources.faq_category_not_found));
        }
    }


    @Override
    public void onClick(View view) {
        // Each tab pairs selectTab with its page name; a new tab here also needs a slot in both
        // arrays in onCreate.
        if (view == backButton) {
            onBackPressed();
        } else if (view == homeFaqTab) {
            selectTab(homeFaqTab);
            fetchFaqs("App-Home-Faqs");
        } else if (view == casinoFaqTab) {
            selectTab(casinoFaqTab);
            fetchFaqs("App-Casino-Faqs");
        } else if (view == liveCasinoFaqTab) {
            selectTab(liveCasinoFaqTab);
            fetchFaqs("App-Live-Casino-Faqs");
        } else if (view == depositFaqTab) {
            selectTab(depositFaqTab);
            fetchFaqs("App-Deposit-Faqs");
        } else if (view == withdrawFaqTab) {
            selectTab(withdrawFaqTab);
            fetchFaqs("App-Withdraw-Faqs");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateStub(LayoutIds.activity_faq);
        activity = this;

        homeFaqView = findViewById(ViewIds.home_faq_view);
        casinoFaqView = findViewById(ViewIds.casino_faq_view);
        liveCasinoFaqView = findViewById(ViewIds.live_casino_faq_view);
        depositFaqView = findViewById(ViewIds.deposit_faq_view);
        withdrawFaqView = findViewById(ViewIds.withdraw_faq_view);
        errorMessageView = findViewById(ViewIds.error_msg);
        backButton = findViewById(ViewIds.navigateBack);
        homeFaqTab = findViewById(ViewIds.txt_home_faq);
        casinoFaqTab = findViewById(ViewIds.txt_casino_faq);
        liveCasinoFaqTab = findViewById(ViewIds.txt_live_casino_faq);
        depositFaqTab = findViewById(ViewIds.txt_deposit_faq);
        withdrawFaqTab = findViewById(ViewIds.txt_withdraw_faq);
        titleView = findViewById(ViewIds.tvTitle);
        languageSpinner = findViewById(ViewIds.language_tv);

        // The order here fixes the index pairing that selectTab uses.
        faqTabs = new TextView[]{homeFaqTab, casinoFaqTab, liveCasinoFaqTab, depositFaqTab, withdrawFaqTab};
        faqContentViews = new View[]{homeFaqView, casinoFaqView, liveCasinoFaqView, depositFaqView, withdrawFaqView};

        homeFaqTab.setOnClickListener(this);
        casinoFaqTab.setOnClickListener(this);
        liveCasinoFaqTab.setOnClickListener(this);
        depositFaqTab.setOnClickListener(this);
        withdrawFaqTab.setOnClickListener(this);
        backButton.setOnClickListener(this);

        faqRecyclerView = findViewById(ViewIds.faq_recyclerview);
        // setHasFixedSize tells the RecyclerView that its own size does not change with the
        // adapter contents.
        faqRecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        faqRecyclerView.setLayoutManager(layoutManager);
        // The divider orientation comes from the layout manager, so lines run between the vertical
        // rows.
        faqRecyclerView.addItemDecoration(new DividerItemDecoration(faqRecyclerView.getContext(), ((LinearLayoutManager) layoutManager).getOrientation()));
        titleView.setText(activity.getResources().getString(StringResources.faqs));

        // The key is spelled exactly as the sender writes it. The value is compared ignoring case;
        // any value other than the two handled selects no tab and fetches nothing.
        if (getIntent().hasExtra("intent_from_activiy")) {
            String fromActivity = (getIntent().getExtras().getString("intent_from_activiy"));
            if (fromActivity.equalsIgnoreCase("Deposit Activity")) {
                selectTab(depositFaqTab);
                fetchFaqs("App-Deposit-Faqs");
                // Asks the tab's parent to give focus to the tab, which lets a scrolling parent
                // bring it into view.
                depositFaqTab.getParent().requestChildFocus(depositFaqTab, depositFaqTab);
            } else if (fromActivity.equalsIgnoreCase("Withdrawal Activity")) {
                selectTab(withdrawFaqTab);
                fetchFaqs("App-Withdraw-Faqs");
                withdrawFaqTab.getParent().requestChildFocus(withdrawFaqTab, withdrawFaqTab);
            }
        } else {
            // With no extra, the home page is fetched without calling selectTab.
            fetchFaqs("App-Home-Faqs");
        }
        // showFaqs depends on gson and faqListToken; faqList starts empty here.
        gson = new Gson();
        faqListToken = new FaqListTypeToken().getType();
        faqList = new ArrayList<>();
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        Object item = languageSpinner.getAdapter().getItem(i);
        this.selectedLanguage = item.toString();
        if (languageFaqJson != null) {
            try {
                if (languageFaqJson.has(selectedLanguage)) {
                    showFaqs(languageFaqJson.getString(selectedLanguage));
                } else if (languageFaqJson.has("1")) {
                    showFaqs(languageFaqJson.getString("1"));
                } else if (languageFaqJson.has("2")) {
                    showFaqs(languageFaqJson.getString("2"));
                } else {
                    faqRecyclerView.setVisibility(View.GONE);
                    errorMessageView.setVisibility(View.VISIBLE);
                    errorMessageView.setText(getResources().getString(StringResources.faq_category_not_found));
                }
            } catch (JSONException e) {
                // Debug builds crash on a bad entry; release builds ignore it and keep the current
                // view.
                if (BuildConfig.DEBUG) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {

    }
}
