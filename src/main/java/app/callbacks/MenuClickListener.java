/*
 * Handles clicks on the main screen, with the action code fixed at construction selecting the
 * behaviour. Some codes start the profile, deposit, withdraw or lobby screens without animation.
 * Others toggle the two drawers, open social links, or open the loyalty program. The exit popup
 * keeps state between clicks through the text of confirmExitText. Codes 6 and 7 write the logout
 * marker into it, and code 5 reads it back to choose between logging out and a normal back press.
 * For a logout, one of codes 6 or 7 must therefore run before code 5.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.dranono.games.DepositActivityNew;
import com.dranono.games.EditProfileActivity;
import com.dranono.games.MainActivity;
import com.dranono.games.WDLobbyActivity;
import com.dranono.games.WithdrawCashActivity;
import com.dranono.games.util.AIOApplication;

// Click listener for the menu, drawer and navigation buttons of MainActivity.
public final class MenuClickListener implements View.OnClickListener {

    /**
     * Codes 13, 14 and every value outside 0 to 14, including negative ones, all open the loyalty
     * program.
     */
    public final int action;
    public final MainActivity activity;

    public MenuClickListener(MainActivity activityRef, int clickAction) {
        this.action = clickAction;
        this.activity = activityRef;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                Intent profileIntent = new Intent(activity.activityContext, EditProfileActivity.class);
                AIOApplication.startActivityNoAnimation(activity.activityContext, profileIntent);
                break;
            }
            case 1: {
                Intent depositIntent = new Intent(activity.activityContext, DepositActivityNew.class);
                AIOApplication.startActivityNoAnimation(activity.activityContext, depositIntent);
                break;
            }
            case 2: {
                // Toggles the start-side drawer from its current state. Code 3 does the same for
                // the end-side drawer.
                boolean drawer = activity.drawerLayout.isDrawerOpen(GravityCompat.START);
                if (drawer) {
                    activity.drawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    activity.drawerLayout.openDrawer(GravityCompat.START);
                }
                break;
            }
            case 3: {
                boolean drawer = activity.drawerLayout.isDrawerOpen(GravityCompat.END);
                if (drawer) {
                    activity.drawerLayout.closeDrawer(GravityCompat.END);
                } else {
                    activity.drawerLayout.openDrawer(GravityCompat.END);
                }
                break;
            }
            case 4: {
                // Only hides the popup and leaves its text as it is, so the logout marker stays
                // set for a later code 5 click.
                activity.exitPopup.setVisibility(View.GONE);
                break;
            }
            case 5: {
                // The comparison ignores case and checks against the exact label that codes 6 and
                // 7 write. Any other text in the popup makes the confirm button act as a back
                // press.
                if (activity.confirmExitText.getText().toString().equalsIgnoreCase("Confirm Logout")) {
                    // Leaves the per-user channel before logging out. For example, a user id of 42
                    // gives the channel name "user-42".
                    activity.pusher.unsubscribe("user-" + AIOApplication.getUserId(activity.activityContext));
                    activity.logoutUser();
                } else {
                    activity.onBackPressed();
                }
                break;
            }
            case 6: {
                // Show the logout confirmation popup
                activity.okText.setText(activity.activityContext.getResources().getString(StringResources.txt_logout));
                // This label is the marker that code 5 tests before it logs the user out.
                activity.confirmExitText.setText("Confirm Logout");
                activity.logoutMessageText.setText("Do you really want to logout?");
                activity.exitPopup.setVisibility(View.VISIBLE);
                // Closes every open drawer once the popup has been set up and shown.
                activity.drawerLayout.closeDrawers();
                break;
            }
            case 7: {
                // Code 7 repeats code 6 exactly, so two separate buttons open the same logout
                // confirmation.
                activity.okText.setText(activity.activityContext.getResources().getString(StringResources.txt_logout));
                activity.confirmExitText.setText("Confirm Logout");
                activity.logoutMessageText.setText("Do you really want to logout?");
                activity.exitPopup.setVisibility(View.VISIBLE);
                activity.drawerLayout.closeDrawers();
                break;
            }
            case 8: {
                Intent withdrawIntent = new Intent(activity.activityContext, WithdrawCashActivity.class);
                AIOApplication.startActivityNoAnimation(activity.activityContext, withdrawIntent);
                break;
            }
            case 9: {
                // Codes 9 to 11 pass the activity to the static MainActivity.openUrl, each with a
                // fixed social profile link.
                MainActivity.openUrl(activity, "https://www.facebook.com/profile.php?id=100000000000000");
                break;
            }
            case 10: {
                MainActivity.openUrl(activity, "https://www.instagram.com/example_games/");
                break;
            }
            case 11: {
                MainActivity.openUrl(activity, "https://t.me/+ExampleInvite");
                break;
            }
            case 12: {
                Intent lobbyIntent = new Intent(activity.activityContext, WDLobbyActivity.class);
                // The extras ask the lobby to show page 5 and mark the start as deep-linked.
                // CLEAR_TOP closes any activities above an existing lobby instance in the task
                // instead of stacking a new one.
                lobbyIntent.putExtra("lobby_navigate_to_page", 5);
                lobbyIntent.putExtra("is_coming_from_deeplinking", true);
                lobbyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                AIOApplication.startActivityNoAnimation(activity.activityContext, lobbyIntent);
                break;
            }
            case 13: {
                // Codes 13 and 14 and the default branch all lead to the same openLoyaltyProgram
                // call.
                activity.openLoyaltyProgram();
                break;
            }
            case 14: {
                activity.openLoyaltyProgram();
                break;
            }
            default: {
                activity.openLoyaltyProgram();
                break;
            }
        }
    }
}
