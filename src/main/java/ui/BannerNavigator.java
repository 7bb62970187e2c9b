/*
 * Turns a tapped banner's call-to-action into navigation. navigate fills in a missing page name
 * from the page id. openPage then matches that name and either starts an activity through
 * AIOApplication.startActivityNoAnimation, switches the page of a lobby already showing, or shows
 * a toast when that category is already current. For the lobby pages, a sender of
 * "PromotionsActivity" always starts the lobby by intent, the lobby's class name switches in place
 * when possible, and any other sender gets at most the toast.
 */
package ui;

import android.content.Context;
import android.content.Intent;

import com.dranono.games.DepositActivityNew;
import com.dranono.games.GameHistoryActivity;
import com.dranono.games.PromotionsActivity;
import com.dranono.games.WDLobbyActivity;
import com.dranono.games.model.AIOBannersResponse;
import com.dranono.games.util.AIOApplication;

import app.game.HomeFragment;

public abstract class BannerNavigator {
    /**
     * sender must be non-null for the lobby pages, since openPage calls sender.equals on it. The
     * banner's call-to-action is dereferenced throughout, so it must be present.
     */
    public static void navigate(String sender, AIOBannersResponse banner, Context context) {
        // Only a null or empty name is derived. A name already set is kept as it is, even one that
        // openPage does not know.
        if (banner.getmCallToAction().getmPageToOpen() == null || banner.getmCallToAction().getmPageToOpen().isEmpty()) {
            // Stays empty when the id is null or unmatched; openPage then matches no branch, and
            // the tap does nothing.
            String str = "";
            if (banner.getmCallToAction().getmPageId() != null) {
                String id = banner.getmCallToAction().getmPageId();

                // Ids are compared ignoring case. The PageIds values follow a build flag, so home
                // is either "89" or "156", while 92 and 93 are fixed.
                if (id.equalsIgnoreCase(PageIds.homePageId)) str = "home";
                else if (id.equalsIgnoreCase(PageIds.casinoPageId)) str = "Casino";
                else if (id.equalsIgnoreCase(PageIds.liveCasinoPageId)) str = "Live Casino";
                else if (id.equalsIgnoreCase(PageIds.depositPageId)) str = "deposit";
                else if (id.equalsIgnoreCase(PageIds.promotionsPageId)) str = "promotions";
                else if (id.equalsIgnoreCase("92")) str = "sportsbook";
                else if (id.equalsIgnoreCase("93")) str = "exchange";
            }
            // The derived name is written back to the banner, so later calls skip this lookup
            // unless the name stayed empty.
            banner.getmCallToAction().setmPageToOpen(str);
        }
        openPage(sender, banner, context);
    }

    /**
     * Matching is exact and case-sensitive, so "casino" would not open the Casino branch. "raf"
     * can only arrive already set, because navigate never derives it.
     */
    public static void openPage(String sender, AIOBannersResponse banner, Context context) {
        Intent intent;

        // Deposit opens for every sender and has no already-here check. is_coming_from_deeplinking
        // is set on every intent in this method except the one for raf.
        if ("deposit".equals(banner.getmCallToAction().getmPageToOpen())) {
            intent = new Intent(context, DepositActivityNew.class);
            intent.putExtra("is_coming_from_deeplinking", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            AIOApplication.startActivityNoAnimation(context, intent);

        } else if ("home".equals(banner.getmCallToAction().getmPageToOpen())) {
            // parseInt turns the PageIds string into the int that currentCategoryId holds, for
            // example "89" to 89. The toast appears only when that category is current and the
            // sender is not the promotions screen.
            if (HomeFragment.currentCategoryId == Integer.parseInt(PageIds.homePageId) && !sender.equals("PromotionsActivity"))
                AIOApplication.showErrorToast(context, "Already in Home screen!");

            else if (sender.equals("PromotionsActivity")) {
                // The lobby is asked for page 5, which is the same value this branch passes to
                // selectPage.
                intent = new Intent(context, WDLobbyActivity.class);
                intent.putExtra("lobby_navigate_to_page", 5);
                intent.putExtra("to_open_pagetag", "com.dranono.games.WDLobbyActivity");
                intent.putExtra("is_coming_from_deeplinking", true);
                // SINGLE_TOP reuses a lobby already on top, and NEW_TASK lets the start work from
                // a context that is not an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                AIOApplication.startActivityNoAnimation(context, intent);

            } else if (sender.equalsIgnoreCase("com.dranono.games.WDLobbyActivity")) {

                // Reached only when sender equals the lobby's class name, ignoring case. An open
                // lobby switches pages in place instead of being restarted; any other context
                // falls back to the intent.
                if (context instanceof WDLobbyActivity) {
                    (((WDLobbyActivity) context)).selectPage(5);

                } else {
                    intent = new Intent(context, WDLobbyActivity.class);
                    intent.putExtra("lobby_navigate_to_page", 5);
                    intent.putExtra("to_open_pagetag", "com.dranono.games.WDLobbyActivity");
                    intent.putExtra("is_coming_from_deeplinking", true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    AIOApplication.startActivityNoAnimation(context, intent);
                }
            }

        } else if ("Casino".equals(banner.getmCallToAction().getmPageToOpen())) {
            // Same flow as home, checked against casinoPageId and using lobby page 1.
            if (HomeFragment.currentCategoryId == Integer.parseInt(PageIds.casinoPageId) && !sender.equals("PromotionsActivity"))
                AIOApplication.showErrorToast(context, "Already in Casino screen!");

            else if (sender.equals("PromotionsActivity")) {
                intent = new Intent(context, WDLobbyActivity.class);
                intent.putExtra("lobby_navigate_to_page", 1);
                intent.putExtra("to_open_pagetag", "com.dranono.games.WDLobbyActivity");
                intent.putExtra("is_coming_from_deeplinking", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                AIOApplication.startActivityNoAnimation(context, intent);

            } else if (sender.equalsIgnoreCase("com.dranono.games.WDLobbyActivity")) {

                if (context instanceof WDLobbyActivity) {
                    (((WDLobbyActivity) context)).selectPage(1);

                } else {
                    intent = new Intent(context, WDLobbyActivity.class);
                    intent.putExtra("lobby_navigate_to_page", 1);
                    intent.putExtra("to_open_pagetag", "com.dranono.games.WDLobbyActivity");
                    intent.putExtra("is_coming_from_deeplinking", true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    AIOApplication.startActivityNoAnimation(context, intent);
                }
            }

        } else if ("Live Casino".equals(banner.getmCallToAction().getmPageToOpen())) {
            // Same flow again, with liveCasinoPageId and lobby page 0.
            if (HomeFragment.currentCategoryId == Integer.parseInt(PageIds.liveCasinoPageId) && !sender.equals("PromotionsActivity"))
                AIOApplication.showErrorToast(context, "Already in Live Casino screen!");

            else if (sender.equals("PromotionsActivity")) {
                intent = new Intent(context, WDLobbyActivity.class);
                intent.putExtra("lobby_navigate_to_page", 0);
                intent.putExtra("to_open_pagetag", "com.dranono.games.WDLobbyActivity");
                intent.putExtra("is_coming_from_deeplinking", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                AIOApplication.startActivityNoAnimation(context, intent);

            } else if (sender.equalsIgnoreCase("com.dranono.games.WDLobbyActivity")) {

                if (context instanceof WDLobbyActivity) {
                    (((WDLobbyActivity) context)).selectPage(0);

                } else {
                    intent = new Intent(context, WDLobbyActivity.class);
                    intent.putExtra("lobby_navigate_to_page", 0);
                    intent.putExtra("to_open_pagetag", "com.dranono.games.WDLobbyActivity");
                    intent.putExtra("is_coming_from_deeplinking", true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    AIOApplication.startActivityNoAnimation(context, intent);
                }
            }

        } else if ("promotions".equals(banner.getmCallToAction().getmPageToOpen())) {
            // Promotions starts its activity for every sender, with no already-here check.
            intent = new Intent(context, PromotionsActivity.class);
            intent.putExtra("to_open_pagetag", "com.dranono.games.PromotionsActivity");
            intent.putExtra("is_coming_from_deeplinking", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            AIOApplication.startActivityNoAnimation(context, intent);

        } else if ("exchange".equals(banner.getmCallToAction().getmPageToOpen())) {

            // Exchange has no already-here check. It uses CLEAR_TOP instead of SINGLE_TOP, so
            // activities above an existing lobby in the task are closed; its lobby page is 2.
            if (sender.equals("PromotionsActivity")) {
                intent = new Intent(context, WDLobbyActivity.class);
                intent.putExtra("lobby_navigate_to_page", 2);
                intent.putExtra("to_open_pagetag", "com.dranono.games.WDLobbyActivity");
                intent.putExtra("is_coming_from_deeplinking", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                AIOApplication.startActivityNoAnimation(context, intent);

            } else if (sender.equalsIgnoreCase("com.dranono.games.WDLobbyActivity")) {

                if (context instanceof WDLobbyActivity) {
                    (((WDLobbyActivity) context)).selectPage(2);

                } else {
                    intent = new Intent(context, WDLobbyActivity.class);
                    intent.putExtra("lobby_navigate_to_page", 2);
                    intent.putExtra("to_open_pagetag", "com.dranono.games.WDLobbyActivity");
                    intent.putExtra("is_coming_from_deeplinking", true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    AIOApplication.startActivityNoAnimation(context, intent);
                }
            }

        } else if ("sportsbook".equals(banner.getmCallToAction().getmPageToOpen())) {

            // Sportsbook follows exchange exactly, with lobby page 3.
            if (sender.equals("PromotionsActivity")) {
                intent = new Intent(context, WDLobbyActivity.class);
                intent.putExtra("lobby_navigate_to_page", 3);
                intent.putExtra("to_open_pagetag", "com.dranono.games.WDLobbyActivity");
                intent.putExtra("is_coming_from_deeplinking", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                AIOApplication.startActivityNoAnimation(context, intent);

            } else if (sender.equalsIgnoreCase("com.dranono.games.WDLobbyActivity")) {

                if (context instanceof WDLobbyActivity) {
                    (((WDLobbyActivity) context)).selectPage(3);

                } else {
                    intent = new Intent(context, WDLobbyActivity.class);
                    intent.putExtra("lobby_navigate_to_page", 3);
                    intent.putExtra("to_open_pagetag", "com.dranono.games.WDLobbyActivity");
                    intent.putExtra("is_coming_from_deeplinking", true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    AIOApplication.startActivityNoAnimation(context, intent);
                }
            }

        } else if ("raf".equals(banner.getmCallToAction().getmPageToOpen())) {
            // raf opens GameHistoryActivity with a raf extra instead of the lobby, for every
            // sender.
            intent = new Intent(context, GameHistoryActivity.class);
            intent.putExtra("raf", "raf");
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            AIOApplication.startActivityNoAnimation(context, intent);
        }
    }
}
