/*
 * Handles taps on the buttons of a lobby category row, choosing what to do from the label the
 * button currently shows. Action 0 reads goButton2 and opens the category only when its text
 * matches the show_all string. Any other action reads goButton and either switches a tab of the
 * hosting WDLobbyActivity or opens the category. Holder and position are captured at construction,
 * so a new listener is needed whenever the holder shows another row.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.dranono.games.WDLobbyActivity;

import app.callbacks.StringResources;

public final class LobbyClickListener implements View.OnClickListener {
    // 0 handles the show-all button, any other value the go-to button
    public final int action;
    public final HomeMenuAdapter adapter;
    public final GameCategoryViewHolder holder;
    public final int position;
    public LobbyClickListener(HomeMenuAdapter adapter, GameCategoryViewHolder holder, int position, int action) {
        this.action = action; this.adapter = adapter; this.holder = holder; this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (this.action) {
            case 0:
                if (holder.goButton2.getText().toString().equalsIgnoreCase(adapter.context.getResources().getString(StringResources.show_all))) {
                    HomeMenuAdapter.openCategory(adapter, position);
                } break;
            default:
                // Labels are compared ignoring case, so "GO TO CASINO" still selects tab 1. Any
                // other label, or a context that is not a WDLobbyActivity, opens the category or
                // does nothing.
                if (holder.goButton.getText().toString().equalsIgnoreCase("Go To Live Casino")) {
                    Context context = adapter.context;
                    if (context != null && context instanceof WDLobbyActivity) ((WDLobbyActivity)context).selectTab(0);
                } else if (holder.goButton.getText().toString().equalsIgnoreCase("Go To Casino")) {
                    Context context = adapter.context;
                    if (context != null && context instanceof WDLobbyActivity) ((WDLobbyActivity)context).selectTab(1);
                } else HomeMenuAdapter.openCategory(adapter, position);
                break;
        }
    }
}
