/*
 * Turns a banner's call-to-action into navigation. handleCallToAction settles which page to open,
 * filling in the bean's page-to-open from its page id when none is given, then hands the bean to
 * openBannerTarget. openBannerTarget tries the call-to-action key as a URL first. Otherwise it
 * dispatches on the page-to-open string, either starting an activity through
 * AIOApplication.startActivityNoAnimation or switching the page of a WDLobbyActivity that is
 * already running. The source string decides whether the lobby is launched fresh or reused in
 * place; for a tab the user is already on, a toast is shown instead.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.webkit.URLUtil;

import app.game.HomeFragment;
import com.dranono.games.DepositActivityNew;
import com.dranono.games.GameHistoryActivity;
import com.dranono.games.PromotionsActivity;
import com.dranono.games.WDLobbyActivity;
import com.dranono.games.WebVwHowtoplayActivity;
import com.dranono.games.model.AIOBannersResponse;
import com.dranono.games.util.AIOApplication;

/**
 * Routes a banner's call-to-action to the matching screen.
 */
public abstract class BannerNavigator {

    /**
     * The bean and its call-to-action are dereferenced without checks, so both must be non-null. A
     * non-empty page-to-open wins outright and the page id is then ignored.
     */
    public static void handleCallToAction(String source, AIOBannersResponse bean, Context c) {

        if (bean.getmCallToAction().getmPageToOpen() != null && !bean.getmCallToAction().getmPageToOpen().isEmpty()) {
            openBannerTarget(source, bean, c);
        } else {

            // unknown or missing page ids map to ""
            String pageToOpen = "";

            // Page ids are matched case-insensitively against five AIOApplication keys and two
            // literal ids. A null id, or an id that matches none of them, leaves the page empty.
            // If two keys hold the same value, the earlier branch wins.
            if (bean.getmCallToAction().getmPageId() != null) {
                String pageId = bean.getmCallToAction().getmPageId();
                if (pageId.equalsIgnoreCase(AIOApplication.analyticsKeyThree)) {
                    pageToOpen = "home";
                } else if (pageId.equalsIgnoreCase(AIOApplication.analyticsKeyFour)) {
                    pageToOpen = "Casino";
                } else if (pageId.equalsIgnoreCase(AIOApplication.analyticsKeyFive)) {
                    pageToOpen = "Live Casino";
                } else if (pageId.equalsIgnoreCase(AIOApplication.analyticsKeyTwo)) {
                    pageToOpen = "deposit";
                } else if (pageId.equalsIgnoreCase(AIOApplication.analyticsKeyOne)) {
                    pageToOpen = "promotions";
                } else if (pageId.equalsIgnoreCase("92")) {
                    // Example: page id "92" with no page-to-open becomes "sportsbook", which
                    // openBannerTarget then routes to lobby page index 3.
                    pageToOpen = "sportsbook";
                } else if (pageId.equalsIgnoreCase("93")) {
                    pageToOpen = "exchange";
                }
            }
            // The resolved page is written back into the caller's bean, and openBannerTarget reads
            // it from there. An empty page matches no branch in that method, so nothing opens
            // unless the key is a valid URL.
            bean.getmCallToAction().setmPageToOpen(pageToOpen);
            openBannerTarget(source, bean, c);

        }

    }




    /**
     * At most one branch runs per call, and a page string that matches no branch does nothing.
     * source is compared with equals and equalsIgnoreCase, so it must be non-null whenever a lobby
     * page is chosen.
     */
    public static void openBannerTarget(String source, AIOBannersResponse callToAction, Context context) {


        String openUrl = callToAction.getmCallToAction().getmKey();

        AIOApplication.getAppLanguage(context);

        // A valid URL in the key takes priority over every page value, deposit and promotions
        // included, and opens the web view with the URL as the how_to_play_link extra.
        if (openUrl != null && URLUtil.isValidUrl(openUrl)) {
            Intent intent1 = new Intent(context, WebVwHowtoplayActivity.class);
            intent1.putExtra("how_to_play_link", openUrl);
            AIOApplication.startActivityNoAnimation(context, intent1);
        } else if ("deposit".equals(callToAction.getmCallToAction().getmPageToOpen())) {
            // Deposit opens regardless of source and with no already-on-tab check. Unlike the
            // lobby intents, it uses CLEAR_TASK with SINGLE_TOP.
            Intent intent = new Intent(context, DepositActivityNew.class);
            intent.putExtra("is_coming_from_deeplinking", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            AIOApplication.startActivityNoAnimation(context, intent);

        } else if ("home".equals(callToAction.getmCallToAction().getmPageToOpen())) {
            // The static HomeFragment.currentCategoryId is compared with the parsed tab id; for
            // example, homeTabId "89" parses to 89. A match shows a toast instead of navigating,
            // except when coming from PromotionsActivity, where the lobby is always started.
            if ((HomeFragment.currentCategoryId == Integer.parseInt(TabIds.homeTabId)) && !source.equals("PromotionsActivity")) {

                AIOApplication.showErrorToast(context,
                        "Already in Home screen!");

            } else {

                // From PromotionsActivity, a new lobby is started with page index 5, its class
                // name as the page tag and the deep-linking flag set.
                if (source.equals("PromotionsActivity")) {
                    Intent i = new Intent(context, WDLobbyActivity.class);
                    i.putExtra("lobby_navigate_to_page", 5);
                    i.putExtra("to_open_pagetag", "com.dranono.games.WDLobbyActivity");
                    i.putExtra("is_coming_from_deeplinking", true);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    AIOApplication.startActivityNoAnimation(context, i);

                } else {
                    // Only the lobby as source reaches this path. Any other source string leaves
                    // the home branch without navigating.
                    if (source.equalsIgnoreCase(
                            "com.dranono.games.WDLobbyActivity")) {
                        // If the passed context is the lobby itself, the page is switched in place
                        // and no new activity is created. Otherwise a lobby intent with the same
                        // extras as above is started.
                        if (context instanceof WDLobbyActivity) {
                            ((WDLobbyActivity) context).selectPage(5);
                        } else {
                            Intent i = new Intent(context, WDLobbyActivity.class);
                            i.putExtra("lobby_navigate_to_page", 5);
                            i.putExtra("to_open_pagetag", "com.dranono.games.WDLobbyActivity");
                            i.putExtra("is_coming_from_deeplinking", true);
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            AIOApplication.startActivityNoAnimation(context, i);
                        }

                    }
                }

            }
        } else if ("Casino".equals(callToAction.getmCallToAction().getmPageToOpen())) {
            // Casino follows the home pattern, with casinoTabId for the check and page index 1.
            if ((HomeFragment.currentCategoryId == Integer.parseInt(TabIds.casinoTabId)) && !source.equals("PromotionsActivity")) {

                AIOApplication.showErrorToast(context,
                        "Already in Casino screen!");

            } else {

                if (source.equals("PromotionsActivity")) {
                    Intent i = new Intent(context, WDLobbyActivity.class);
                    i.putExtra("lobby_navigate_to_page", 1);
                    i.putExtra("to_open_pagetag", "com.dranono.games.WDLobbyActivity");
                    i.putExtra("is_coming_from_deeplinking", true);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    AIOApplication.startActivityNoAnimation(context, i);

                } else {
                    if (source.equalsIgnoreCase(
                            "com.dranono.games.WDLobbyActivity")) {
                        if (context instanceof WDLobbyActivity) {
                            ((WDLobbyActivity) context).selectPage(1);
                        } else {
                            Intent i = new Intent(context, WDLobbyActivity.class);
                            i.putExtra("lobby_navigate_to_page", 1);
                            i.putExtra("to_open_pagetag", "com.dranono.games.WDLobbyActivity");
                            i.putExtra("is_coming_from_deeplinking", true);
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            AIOApplication.startActivityNoAnimation(context, i);
                        }

                    }
                }

            }

        } else if ("Live Casino".equals(callToAction.getmCallToAction().getmPageToOpen())) {
            // Live Casino repeats the same pattern, with liveCasinoTabId and page index 0.
            if ((HomeFragment.currentCategoryId == Integer.parseInt(TabIds.liveCasinoTabId)) && !source.equals("PromotionsActivity")) {

                AIOApplication.showErrorToast(context, "Already in Live Casino screen!");

            } else {

                if (source.equals("PromotionsActivity")) {
                    Intent i = new Intent(context, WDLobbyActivity.class);
                    i.putExtra("lobby_navigate_to_page", 0);
                    i.putExtra("to_open_pagetag", "com.dranono.games.WDLobbyActivity");
                    i.putExtra("is_coming_from_deeplinking", true);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    AIOApplication.startActivityNoAnimation(context, i);

                } else {
                    if (source.equalsIgnoreCase(
                            "com.dranono.games.WDLobbyActivity")) {
                        if (context instanceof WDLobbyActivity) {
                            ((WDLobbyActivity) context).selectPage(0);
                        } else {
                            Intent i = new Intent(context, WDLobbyActivity.class);
                            i.putExtra("lobby_navigate_to_page", 0);
                            i.putExtra("to_open_pagetag", "com.dranono.games.WDLobbyActivity");
                            i.putExtra("is_coming_from_deeplinking", true);
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            AIOApplication.startActivityNoAnimation(context, i);
                        }

                    }
                }

            }

        } else if ("promotions".equals(callToAction.getmCallToAction().getmPageToOpen())) {
            // Promotions opens regardless of source, with no already-on-tab check.
            Intent promotions_actvit = new Intent(context, PromotionsActivity.class);
            promotions_actvit.putExtra("to_open_pagetag", "com.dranono.games.PromotionsActivity");
            promotions_actvit.putExtra("is_coming_from_deeplinking", true);
            promotions_actvit.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            AIOApplication.startActivityNoAnimation(context, promotions_actvit);


        } else if ("exchange".equals(callToAction.getmCallToAction().getmPageToOpen())) {


            // Exchange and sportsbook have no already-on-tab toast. Their fresh lobby intents use
            // CLEAR_TOP rather than SINGLE_TOP, with page indexes 2 and 3 respectively.
            if (source.equals("PromotionsActivity")) {
                Intent i = new Intent(context, WDLobbyActivity.class);
                i.putExtra("lobby_navigate_to_page", 2);
                i.putExtra("to_open_pagetag", "com.dranono.games.WDLobbyActivity");
                i.putExtra("is_coming_from_deeplinking", true);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                AIOApplication.startActivityNoAnimation(context, i);

            } else {

                if (source.equalsIgnoreCase(
                        "com.dranono.games.WDLobbyActivity")) {
                    if (context instanceof WDLobbyActivity) {
                        ((WDLobbyActivity) context).selectPage(2);
                    } else {
                        Intent i = new Intent(context, WDLobbyActivity.class);
                        i.putExtra("lobby_navigate_to_page", 2);
                        i.putExtra("to_open_pagetag", "com.dranono.games.WDLobbyActivity");
                        i.putExtra("is_coming_from_deeplinking", true);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        AIOApplication.startActivityNoAnimation(context, i);
                    }

                }
            }

        } else if ("sportsbook".equals(callToAction.getmCallToAction().getmPageToOpen())) {
            if (source.equals("PromotionsActivity")) {
                Intent i = new Intent(context, WDLobbyActivity.class);
                i.putExtra("lobby_navigate_to_page", 3);
                i.putExtra("to_open_pagetag", "com.dranono.games.WDLobbyActivity");
                i.putExtra("is_coming_from_deeplinking", true);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                AIOApplication.startActivityNoAnimation(context, i);

            } else {
                if (source.equalsIgnoreCase(
                        "com.dranono.games.WDLobbyActivity")) {
                    if (context instanceof WDLobbyActivity) {
                        ((WDLobbyActivity) context).selectPage(3);
                    } else {
                        Intent i = new Intent(context, WDLobbyActivity.class);
                        i.putExtra("lobby_navigate_to_page", 3);
                        i.putExtra("to_open_pagetag", "com.dranono.games.WDLobbyActivity");
                        i.putExtra("is_coming_from_deeplinking", true);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        AIOApplication.startActivityNoAnimation(context, i);
                    }

                }
            }

        } else if ("raf".equals(callToAction.getmCallToAction().getmPageToOpen())) {
            // No page-id mapping above produces "raf", so this branch runs only when the bean
            // already carries that page; it opens the game history screen with a raf extra.
            Intent raf = new Intent(context, GameHistoryActivity.class);
            raf.putExtra("raf", "raf");
            raf.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            AIOApplication.startActivityNoAnimation(context, raf);
        }


    }
}
