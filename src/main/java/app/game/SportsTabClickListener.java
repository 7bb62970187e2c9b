/*
 * Gives each sports tab button and the pending-withdraw banner one click handler, chosen by
 * tabIndex. Index 0 opens the withdraw screen. Indices 1 to 4 set fixed pageType, category and
 * provider values on the fragment and call loadGameUrl. Any other index falls through to the
 * index-5 settings.
 */
package app.game;

import android.content.Intent;
import android.view.View;

import com.dranono.games.WithdrawCashActivity;
import com.dranono.games.util.AIOApplication;

public final class SportsTabClickListener implements View.OnClickListener {
    public final GameWebFragment fragment;
    public final int tabIndex;

    public SportsTabClickListener(GameWebFragment fragment, int tabIndex) {
        this.tabIndex = tabIndex;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        int i = this.tabIndex;
        GameWebFragment f = this.fragment;
        switch (i) {
            // Index 0 only starts an activity; the fragment's fields and page are left as they
            // are.
            case 0:
                Intent intent = new Intent(f.mContext, WithdrawCashActivity.class);
                AIOApplication.startActivityNoAnimation(f.mContext, intent);
                return;
            case 1:
                f.pageType = "dc_sportsexchange";
                f.gameCategory = "sportsexchange";
                f.gameProvider = "dreamsports";
                f.loadGameUrl();
                return;
            case 2:
                f.pageType = "exchange";
                f.gameCategory = "sportsexchange";
                f.gameProvider = "jetfire";
                f.loadGameUrl();
                return;
            case 3:
                f.pageType = "seven_sports";
                f.gameCategory = "sevens";
                f.gameProvider = "sevens";
                f.loadGameUrl();
                return;
            case 4:
                f.pageType = "dc_sportsbook";
                f.gameCategory = "sportsbook";
                f.gameProvider = "dreamsports";
                f.loadGameUrl();
                return;
            // default covers 5 and every unlisted value, so an out-of-range index still loads this
            // tab rather than doing nothing. The values match GameJsBridge.onSessionRefresh.
            default:
                f.pageType = "betby";
                f.gameCategory = "betby:sportsbook";
                f.gameProvider = "betby";
                f.loadGameUrl();
                return;
        }
    }
}
