package com.dranono.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.dranono.games.util.AIOApplication;
import java.io.InputStream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 8: promotions, loyalty, FAQ, the info pages, onboarding, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {
    @Rule public final AppRun.StandIn standIn = new AppRun.StandIn();

    /**
     * Builds the activity directly with Robolectric; setup() runs it from create through resume
     * before it is returned.
     */
    static <T extends Activity> T open(Class<T> screen, Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (extras != null) intent.putExtras(extras);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The texts of the visible views under the screen's root, joined. */
    static String shown(Activity activity) {
        StringBuilder texts = new StringBuilder();
        // Walking from the decor view takes in every view in the window, not just the content
        // layout.
        collect(activity.getWindow().getDecorView(), texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        // An invisible or gone view skips its whole subtree, so text under a hidden parent is left
        // out even when its own visibility is VISIBLE.
        if (view.getVisibility() != View.VISIBLE) return;
        // Buttons and edit fields are TextViews too, so their text is included. Each text is
        // followed by '|', so "Bronze|0 - 1k|" means two visible text views met in that order.
        if (view instanceof TextView) texts.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    static String startedScreen(Activity from) throws InterruptedException {
        // nextStarted removes the intent from the queue, so successive calls see successive
        // starts.
        return AppRun.nextStarted(from).getComponent().getClassName();
    }

    @Test public void promotionsListTheServerBannersAndATapOpensTheBannerTarget() throws Exception {
        AppRun.logIn();
        PromotionsActivity promotions = open(PromotionsActivity.class, null);
        AppRun.await("the banners", () -> promotions.banners.size() == 3);
        assertEquals(View.VISIBLE, promotions.bannersList.getVisibility());
        // The banner images do not load here: the rows show the placeholder image.
        AppRun.await("the first row", () -> promotions.bannersList.findViewHolderForAdapterPosition(0) != null);
        View row = promotions.bannersList.findViewHolderForAdapterPosition(0).itemView;
        // Even with only the placeholder image, a row laid out with a positive height shows it was
        // measured and drawn in the list.
        assertTrue(row.getHeight() > 0);
        row.performClick();
        // The banner's target here is the promotions screen itself, so the started intent names
        // the same class.
        assertEquals(PromotionsActivity.class.getName(), startedScreen(promotions));
    }

    @Test public void loyaltyProgramShowsTheServerLevelsAndKnowMoreOpensTheInfoPage() throws Exception {
        AppRun.logIn();
        LoyaltyProgramActivity loyalty = open(LoyaltyProgramActivity.class, null);
        AppRun.await("the levels", () -> loyalty.privilegesSlider.getAdapter() != null);
        // The slider's adapter holds five levels.
        assertEquals(5, loyalty.privilegesSlider.getAdapter().getCount());
        assertTrue(shown(loyalty).contains("Bronze|0 - 1k|"));
        loyalty.knowMoreLayout.performClick();
        Intent next = AppRun.nextStarted(loyalty);
        LoyaltyProgramInfo info = (LoyaltyProgramInfo) AppRun.open(next);
        String page = shadowOf(info.infoWebView).getLastLoadedUrl();
        // The page is a packaged asset that Robolectric does not render, so the asset is opened
        // directly below to check its text.
        assertEquals("file:///android_asset/loyalty_info.html", page);
        try (InputStream asset = info.getAssets().open("loyalty_info.html")) {
            // new String(byte[]) decodes with the platform default charset.
            assertTrue(new String(asset.readAllBytes()).contains("Loyalty program"));
        }
    }

    @Test public void faqListsTheServerQuestionsAndARowTapShowsItsAnswer() throws Exception {
        FAQActivity faq = open(FAQActivity.class, null);
        // No logIn here; the await idles the looper until two rows are laid out.
        AppRun.await("the questions", () -> faq.faqRecyclerView.getChildCount() == 2);
        assertEquals("English", faq.languageSpinner.getSelectedItem());
        View row = faq.faqRecyclerView.getChildAt(0);
        TextView answer = row.findViewById(R.id.txt_answer);
        assertEquals(View.GONE, answer.getVisibility());
        // A tap shows the answer and a second tap hides it again.
        row.performClick();
        assertEquals(View.VISIBLE, answer.getVisibility());
        assertTrue(answer.getText().toString().contains("pick a payment method"));
        row.performClick();
        assertEquals(View.GONE, answer.getVisibility());
    }

    @Test public void infoPagesShowTheirTexts() throws Exception {
        assertTrue(shown(open(PrivacyPolicyActivity.class, null)).contains("Privacy policy placeholder text."));
        assertTrue(shown(open(TermsAndConditionsActivity.class, null)).contains("About us placeholder text."));
        // The contact screen is given a mobile number extra before its text is checked.
        assertTrue(shown(open(ContactWDActivity.class, new Intent().putExtra("mobilenumber", "9876543210")))
                .contains("click here to email"));
        UsesAndTerms terms = open(UsesAndTerms.class, new Intent().putExtra("args_page_type", "privacy-policy"));
        AppRun.await("the policy page", () -> terms.termsText.getVisibility() == View.VISIBLE);
        assertEquals("Privacy policy", terms.titleText.getText().toString());
        assertTrue(terms.termsText.getText().toString().contains("We keep your phone number"));

        SettingsActivity settings = open(SettingsActivity.class, null);
        // Each startedScreen call takes one intent off the queue, so the three taps are checked in
        // order.
        settings.policyCard.performClick();
        assertEquals(PrivacyPolicyActivity.class.getName(), startedScreen(settings));
        settings.termsCard.performClick();
        assertEquals(TermsAndConditionsActivity.class.getName(), startedScreen(settings));
        settings.faqCard.performClick();
        assertEquals(FAQActivity.class.getName(), startedScreen(settings));
    }

    @Test public void webInfoPagesLoadTheirAddresses() throws Exception {
        String link = standIn.api.getBaseUrl() + "play/howto";
        WebVwHowtoplayActivity howTo = open(WebVwHowtoplayActivity.class, new Intent().putExtra("how_to_play_link", link));
        // The screen appends source=app&lang=en to the link it was given.
        assertEquals(link + "?source=app&lang=en", shadowOf(howTo.webView).getLastLoadedUrl());
        LeaderboardWebviewActivity leaderboard = open(LeaderboardWebviewActivity.class, null);
        // Without extras the leaderboard screen loads its own fixed address with the same query.
        assertEquals("https://games.example/leaderboards?source=app&lang=en", shadowOf(leaderboard.webView).getLastLoadedUrl());
        leaderboard.findViewById(R.id.btnClose).performClick();
        assertTrue(leaderboard.isFinishing());
        ChatWidgetActivity chat = open(ChatWidgetActivity.class, new Intent().putExtra("support", "support"));
        assertEquals("https://games.example/chat-widget", shadowOf(chat.webView).getLastLoadedUrl());
        AffiliateActivity affiliate = open(AffiliateActivity.class, new Intent().putExtra("promotion_url", link));
        // Unlike the how-to screen, the affiliate screen loads the link unchanged.
        assertEquals(link, shadowOf(affiliate.webView).getLastLoadedUrl());
        assertEquals("Promotions", affiliate.titleText.getText().toString());
        // Passes as long as the screen sets up without throwing.
        open(MyMatchesActivity.class, null);
    }

    @Test public void onboardingStepsThroughItsPagesToSignUp() throws Exception {
        OnboardActivity onboard = open(OnboardActivity.class, null);
        assertTrue(shown(onboard).contains("Your One Stop for all Fantasy"));
        assertEquals(View.GONE, onboard.startButton.getVisibility());
        // Two arrow taps move from page index 0 to index 2, which is the page that shows the start
        // button.
        onboard.nextArrow.performClick();
        onboard.nextArrow.performClick();
        assertEquals(2, onboard.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, onboard.startButton.getVisibility());
        onboard.startButton.performClick();
        assertEquals(SignUpActivity.class.getName(), startedScreen(onboard));
        // Starting sign-up also finishes the onboarding screen.
        assertTrue(onboard.isFinishing());
    }

    @Test public void refusedRequestsShowTheErrorInsteadOfTheContent() throws Exception {
        // Not signed in: the loyalty levels are refused.
        LoyaltyProgramActivity loyalty = open(LoyaltyProgramActivity.class, null);
        AppRun.await("the loyalty error", () -> loyalty.errorText.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, loyalty.privilegesSlider.getVisibility());
        // A page the server does not have.
        UsesAndTerms terms = open(UsesAndTerms.class, new Intent().putExtra("args_page_type", "no-such-page"));
        AppRun.await("the page error", () -> terms.errorText.getVisibility() == View.VISIBLE);
        // The error names the page type that was asked for.
        assertEquals("No content page no-such-page", terms.errorText.getText().toString());
        // The terms text is INVISIBLE rather than GONE, so it still takes its space in the layout.
        assertEquals(View.INVISIBLE, terms.termsText.getVisibility());
    }
}
