package app.game;

import android.app.AlertDialog;
import android.view.View;

import com.dranono.games.AIOActivity;
import com.dranono.games.AllGamesActivity;
import com.dranono.games.ApiCalls.AIOServicesInterface;
import com.dranono.games.model.GameDeatailsObject;
import com.dranono.games.util.AIOApplication;

import app.callbacks.GameLobbyCallback;
import app.callbacks.StringResources;
import app.ui2.CasinoCategoryAdapter;
import app.ui2.GamesAdapter;

import network.RetrofitClient;

/**
 * Lobby click handler; kind picks the source. 6 is the "All Games" chip of a CasinoCategoryAdapter,
 * 10 a game tile of a GamesAdapter, 12 the provider label (source is the ApiResponseCallback and
 * payload the row labels). The source and payload must match the kind.
 */
public final class GameTileClickListener implements View.OnClickListener {
    public final int kind;
    public final Object source;
    public final Object payload;

    public GameTileClickListener(int kind, Object source, Object payload) {
        this.kind = kind;
        this.source = source;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 6:
                // The chip clears the row selection and restores the full list in the host.
                CasinoCategoryAdapter casinoCategoryAdapter = (CasinoCategoryAdapter) source;
                casinoCategoryAdapter.selectedPosition = -1;
                casinoCategoryAdapter.allSelected = true;
                casinoCategoryAdapter.notifyDataSetChanged();
                ((HomeFragment) casinoCategoryAdapter.listener).filterByProvider("All Games");
                break;
            case 10:
                // The adapter's context is the host activity: AllGamesActivity uses callback mode 0,
                // the lobby any other mode.
                GamesAdapter gamesAdapter = (GamesAdapter) source;
                GameDeatailsObject game = (GameDeatailsObject) payload;
                AIOActivity activity = (AIOActivity) gamesAdapter.context;
                activity.showProgressDialog(activity.getString(StringResources.loading));
                AIOServicesInterface apiService = RetrofitClient.getClient().create(AIOServicesInterface.class);
                apiService.getRwitcGameUrl(activity.getString(StringResources.aoi_server_api_key), AIOApplication.getAuthToken(activity), game.getGameCode(), game.getProviderCode())
                        .enqueue(new GameLobbyCallback(activity, activity, game.getGameName(), activity instanceof AllGamesActivity ? 0 : 1));
                break;
            case 12:
                // Row 0 is "All Providers"; the ticks are the fragment's committed flags.
                HomeFragment homeFragment = ((ApiResponseCallback) source).fragment;
                new AlertDialog.Builder(homeFragment.context)
                        .setTitle(HomeFragment.searchHint)
                        .setMultiChoiceItems((String[]) payload, homeFragment.flags, new ProviderChoiceListener(this))
                        .setPositiveButton(homeFragment.getString(StringResources.ok), new ProviderDialogClickListener(this, 0))
                        .setNegativeButton(homeFragment.getString(StringResources.clear_all), new ProviderDialogClickListener(this, 1))
                        .show();
                break;
        }
    }
}
