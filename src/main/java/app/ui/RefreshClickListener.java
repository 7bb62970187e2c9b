package app.ui;

import android.view.View;

import app.game.WebViewFragment;

/**
 * Click listener of the aviator page's refresh card: reloads the game page. kind 14 is the only
 * one in use.
 */
public final class RefreshClickListener implements View.OnClickListener {
    public final WebViewFragment fragment;
    public final int kind;

    public RefreshClickListener(WebViewFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        fragment.isLoading = false;
        WebViewFragment.setupWebView(fragment);
    }
}
