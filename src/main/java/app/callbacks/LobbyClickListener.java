/*
 * One listener class serves several lobby views, and the variant passed at construction selects
 * the action. Variants 0 to 2 open external social profile links through WDLobbyActivity.openUrl.
 * Variants 3 and 4 turn the shared exit popup into a logout confirmation. Variant 5 and any other
 * value hide the 403 alert popup.
 */
package app.callbacks;

import android.view.View;

import com.dranono.games.WDLobbyActivity;

// Handles menu and navigation clicks on the WDLobbyActivity.
public final class LobbyClickListener implements View.OnClickListener {

    /**
     * Any value outside 0 to 4, including negative ones, behaves the same as 5.
     */
    public final int variant;
    public final WDLobbyActivity lobby;

    public LobbyClickListener(WDLobbyActivity lobbyRef, int variant) {
        this.variant = variant;
        this.lobby = lobbyRef;
    }

    @Override
    public final void onClick(View v) {
        switch (variant) {
            case 0: {
                WDLobbyActivity.openUrl(lobby, "https://www.facebook.com/profile.php?id=100000000000000");
                break;
            }
            case 1: {
                WDLobbyActivity.openUrl(lobby, "https://www.instagram.com/example_games/");
                break;
            }
            case 2: {
                WDLobbyActivity.openUrl(lobby, "https://t.me/+ExampleInvite");
                break;
            }
            case 3: {
                // The exit popup is reused for logout, so its button text, title and message are
                // all overwritten before it is made visible. Then drawerLayout2.d(false) is
                // called.
                lobby.okText2.setText(lobby.activityRef.getResources().getString(StringResources.txt_logout));
                lobby.exitTitleText.setText(lobby.logoutTitle);
                lobby.exitMessageText.setText(lobby.logoutMessage);
                lobby.exitPopupView.setVisibility(View.VISIBLE);
                lobby.drawerLayout2.d(false);
                break;
            }
            case 4: {
                // Identical to variant 3, so two different views lead into the same logout
                // confirmation.
                lobby.okText2.setText(lobby.activityRef.getResources().getString(StringResources.txt_logout));
                lobby.exitTitleText.setText(lobby.logoutTitle);
                lobby.exitMessageText.setText(lobby.logoutMessage);
                lobby.exitPopupView.setVisibility(View.VISIBLE);
                lobby.drawerLayout2.d(false);
                break;
            }
            case 5: {
                lobby.alert403Popup.setVisibility(View.GONE);
                break;
            }
            default: {
                // The default branch repeats variant 5 and only hides the 403 alert.
                lobby.alert403Popup.setVisibility(View.GONE);
                break;
            }
        }
    }
}
