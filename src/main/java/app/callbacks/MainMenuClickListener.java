/*
 * Sends taps on main-screen menu items to one MainActivity, with the behavior chosen by the action
 * code given at construction. Depending on the code, it opens another screen through
 * AIOApplication.startActivityWithoutAnimation, acts on drawerLayout, shows or answers the exit
 * popup, or opens a fixed external page. The confirm action reads back the popup title that codes
 * 6 and 7 write, so one of those must run before code 5 for a logout to happen.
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

public final class MainMenuClickListener implements View.OnClickListener
{
    public final int action;
    public final MainActivity activity;

    public MainMenuClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch(action) {
            case 0:
                // Codes 0, 1 and 8 only build an explicit intent for the target screen. The
                // AIOApplication helper does the launch.
                intent = new Intent(activity.activityContext, EditProfileActivity.class);
                AIOApplication.startActivityWithoutAnimation(activity.activityContext, intent);
                return;
            case 1:
                intent = new Intent(activity.activityContext, DepositActivityNew.class);
                AIOApplication.startActivityWithoutAnimation(activity.activityContext, intent);
                return;
            case 2:
                // Codes 2 and 3 run the same steps for the START and END gravity. If e returns a
                // non-null view and DrawerLayout.m returns true for it, b is called on that
                // gravity. A null result or a false from m leads to p instead.
                View drawer = activity.drawerLayout.e(GravityCompat.START);
                if (drawer != null && DrawerLayout.m(drawer)) {
                    activity.drawerLayout.b(GravityCompat.START);
                } else {
                    activity.drawerLayout.p(GravityCompat.START);
                }
                return;
            case 3:
                drawer = activity.drawerLayout.e(GravityCompat.END);
                if (drawer != null && DrawerLayout.m(drawer)) {
                    activity.drawerLayout.b(GravityCompat.END);
                } else {
                    activity.drawerLayout.p(GravityCompat.END);
                }
                return;
            case 4:
                // Hides the exit popup and leaves the texts set by code 6 or 7 in place.
                activity.exitPopup.setVisibility(View.GONE);
                return;
            case 5:
                // The title is compared, ignoring case, with the text that codes 6 and 7 set. On a
                // match, the user's channel is unsubscribed before logout runs; for user id 42
                // that channel is "user-42". Any other title makes confirm behave as a back press.
                if (activity.confirmExitTitle.getText().toString().equalsIgnoreCase("Confirm Logout")){
                    activity.pusherManager.unsubscribe("user-" + AIOApplication.getUserId(activity.activityContext));
                    activity.logout();
                } else
                    activity.onBackPressed();
                return;
            case 6:
                // Codes 6 and 7 are identical. They turn the shared exit popup into a logout
                // prompt, show it, and pass false to drawerLayout.d.
                activity.okText.setText(activity.activityContext.getResources().getString(StringResources.txt_logout));
                activity.confirmExitTitle.setText("Confirm Logout");
                activity.confirmExitMessage.setText("Do you really want to logout?");
                activity.exitPopup.setVisibility(View.VISIBLE);
                activity.drawerLayout.d(false);
                return;
            case 7:
                activity.okText.setText(activity.activityContext.getResources().getString(StringResources.txt_logout));
                activity.confirmExitTitle.setText("Confirm Logout");
                activity.confirmExitMessage.setText("Do you really want to logout?");
                activity.exitPopup.setVisibility(View.VISIBLE);
                activity.drawerLayout.d(false);
                return;
            case 8:
                intent = new Intent(activity.activityContext, WithdrawCashActivity.class);
                AIOApplication.startActivityWithoutAnimation(activity.activityContext, intent);
                return;
            case 9:
                // Codes 9 to 11 each pass a fixed external page address to MainActivity.openUrl.
                MainActivity.openUrl(activity, "https://www.facebook.com/example-page");
                return;
            case 10:
                MainActivity.openUrl(activity, "https://www.instagram.com/example_account/");
                return;
            case 11:
                MainActivity.openUrl(activity, "https://t.me/example_channel");
                return;
            case 12:
                // Code 12 opens the lobby at page 5, marked as coming from a deep link. CLEAR_TOP
                // closes any activities above an existing lobby in its task.
                intent = new Intent(activity.activityContext, WDLobbyActivity.class);
                intent.putExtra("lobby_navigate_to_page", 5);
                intent.putExtra("is_coming_from_deeplinking", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                AIOApplication.startActivityWithoutAnimation(activity.activityContext, intent);
                return;
            case 13:
                // Codes 13 and 14, and every value outside 0 to 14, end in handleShortcutClick.
                activity.handleShortcutClick();
                return;
            case 14:
                activity.handleShortcutClick();
                return;
            default:
                activity.handleShortcutClick();
        }
    }
}
