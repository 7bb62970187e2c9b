package app.interfaces;

/**
 * A game web screen that the page's messages drive through WebViewJsBridge.receiveMessage.
 */
public interface GameViewListener {

    void refreshGame();

    void shareInvite();

    void setOrientation(String orientation);

    void enableBackButton();
}
