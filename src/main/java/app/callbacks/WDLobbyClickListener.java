/*
 * Handles lobby-screen taps for one WDLobbyActivity, with the action chosen by the index given at
 * construction. Indexes 0 to 2 open fixed external pages through WDLobbyActivity.openUrl. Indexes
 * 3 and 4 show the logout prompt. Index 5 and any other value hide alert403Popup.
 */
package app.callbacks;

import android.view.View;

import com.dranono.games.WDLobbyActivity;

public final class WDLobbyClickListener implements View.OnClickListener
{
    public final int index;
    public final WDLobbyActivity activity;

    public WDLobbyClickListener(WDLobbyActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // An unknown index never fails: it falls to the default branch, which repeats the hide
        // done by case 5.
        switch (index) {
            case 0:
                // Each of these three cases passes the activity and a fixed page address to
                // openUrl and changes nothing else.
                WDLobbyActivity.openUrl(activity, "https://www.facebook.com/example-page");
                break;
            case 1:
                WDLobbyActivity.openUrl(activity, "https://www.instagram.com/example_account/");
                break;
            case 2:
                WDLobbyActivity.openUrl(activity, "https://t.me/example_channel");
                break;
            case 3:
                // Cases 3 and 4 are identical. They relabel the lobby exit popup for logout with
                // the shared static title and message, show it, then call closeDrawers() on
                // drawerLayout2.
                activity.okButton.setText(activity.lobbyActivity.getResources().getString(StringResources.txt_logout));
                activity.exitTitleText.setText(WDLobbyActivity.logoutTitle);
                activity.exitMessageText.setText(WDLobbyActivity.logoutMessage);
                activity.exitPopup2.setVisibility(View.VISIBLE);
                activity.drawerLayout2.closeDrawers();
                break;
            case 4:
                activity.okButton.setText(activity.lobbyActivity.getResources().getString(StringResources.txt_logout));
                activity.exitTitleText.setText(WDLobbyActivity.logoutTitle);
                activity.exitMessageText.setText(WDLobbyActivity.logoutMessage);
                activity.exitPopup2.setVisibility(View.VISIBLE);
                activity.drawerLayout2.closeDrawers();
                break;
            case 5:
                // Only the popup's visibility changes here; its content stays as it was set.
                activity.alert403Popup.setVisibility(View.GONE);
                break;
            default:
                activity.alert403Popup.setVisibility(View.GONE);
                break;
        }
    }
}
