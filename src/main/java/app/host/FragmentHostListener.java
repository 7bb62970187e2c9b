package app.host;

/**
 * Calls a game page's host gets from the page's script bridge (the aviator WebViewFragment).
 */
public interface FragmentHostListener {
    void onHostHidden();

    void onHostReady();

    void onUrlChanged(String url);

    void onShareInvite();
}
