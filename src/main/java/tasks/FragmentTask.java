package tasks;

import com.dranono.games.EltaTixActivity;
import com.dranono.games.GLPokerEltaTixActivity;
import com.dranono.games.MainActivity;
import com.dranono.games.PotraitEltaTixActivity;
import com.dranono.games.fragment.WalletFragment1;

import app.game.GameWebFragment;

/**
 * Runnable that screens post to run one step later; mode picks the step and target must be the
 * screen of that mode: 5 reloads the GL poker game, 6 reloads the EltaTix game, 7 refreshes the
 * pending-withdrawal badge, 9 reloads the portrait game, 14 reloads the wallet balances and 15
 * loads the sports game. Other modes do nothing.
 */
public final class FragmentTask implements Runnable {

    public final Object target;
    public final int mode;

    public FragmentTask(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            case 5:
                ((GLPokerEltaTixActivity) target).resumeFlag = false;
                ((GLPokerEltaTixActivity) target).setupWebView();
                break;
            case 6:
                ((EltaTixActivity) target).initWebView(true);
                break;
            case 7:
                ((MainActivity) target).fetchPendingWithdrawals();
                break;
            case 9:
                ((PotraitEltaTixActivity) target).loadGame(true);
                break;
            case 14:
                ((WalletFragment1) target).loadBalances();
                break;
            case 15:
                ((GameWebFragment) target).loadGameUrl();
                break;
            default:
                break;
        }
    }
}
