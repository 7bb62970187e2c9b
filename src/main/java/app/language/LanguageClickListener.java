/*
 * Handles a tap on a language entry: the chosen language's code is saved under "app_language_key"
 * through AppPreferences, then turned into a Locale that becomes the process default and the
 * hosting activity's resource configuration, and finally that activity is recreated and its popup
 * dismissed. The constructor only stores the adapter and language, and onClick does all the work.
 * It picks between two step sequences that differ only in the activity type and in how the popup
 * is reached.
 */
package app.language;

import android.content.res.Configuration;
import android.view.View;

import com.dranono.games.MainActivity;
import com.dranono.games.WDLobbyActivity;
import com.dranono.games.model.Language;

import java.util.Locale;

import app.ui2.MenuAdapter;

import app.ui2.AppPreferences;

public final class LanguageClickListener implements View.OnClickListener {
    /**
     * Held as Object and cast to MenuAdapter inside onClick, so an adapter of another type fails
     * with ClassCastException on the click rather than at construction.
     */
    public final Object adapter;
    public final Object language;

    public LanguageClickListener(Object adapter, Language language) {
        this.adapter = adapter;
        this.language = language;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MenuAdapter menuAdapter = (MenuAdapter) this.adapter;
        Language language = (Language) this.language;
        // The adapter's context is the activity showing the language popup: 24 for a MainActivity
        // screen, 0 for the lobby.
        Object obj = menuAdapter.context;
        // A context of any type other than WDLobbyActivity takes case 24 and is cast to
        // MainActivity, so a context that is neither activity throws ClassCastException there.
        int i2 = obj instanceof WDLobbyActivity ? 0 : 24;
        // Save the chosen language, apply it and rebuild the hosting activity
        switch (i2) {
            case 24:
                MainActivity mainActivity = (MainActivity) obj;
                String languageCode = language.getLanguageCode();
                MainActivity mainActivity2 = mainActivity.activityContext;
                AppPreferences.getInstance3(mainActivity2);
                AppPreferences.saveString("app_language_key", languageCode);
                Locale locale2 = new Locale(language.getLanguageCode());
                Locale.setDefault(locale2);
                Configuration configuration = new Configuration();
                configuration.setLocale(locale2);
                // updateConfiguration changes the resources already loaded, and recreate rebuilds
                // the activity so its views are inflated again under the new locale.
                mainActivity.getResources().updateConfiguration(configuration, mainActivity.getResources().getDisplayMetrics());
                mainActivity.recreate();
                mainActivity.popupWindow.dismiss();
                return;
            default:
                WDLobbyActivity wDLobbyActivity = (WDLobbyActivity) obj;
                String languageCode2 = language.getLanguageCode();
                WDLobbyActivity wDLobbyActivity2 = wDLobbyActivity.lobbyActivity;
                AppPreferences.getInstance3(wDLobbyActivity2);
                AppPreferences.saveString("app_language_key", languageCode2);
                Locale locale3 = new Locale(language.getLanguageCode());
                Locale.setDefault(locale3);
                Configuration configuration2 = new Configuration();
                configuration2.setLocale(locale3);
                wDLobbyActivity.getResources().updateConfiguration(configuration2, wDLobbyActivity.getResources().getDisplayMetrics());
                wDLobbyActivity.recreate();
                // The lobby reaches its popup through getPopupWindow2, while the MainActivity
                // branch reads the popupWindow field directly.
                wDLobbyActivity.getPopupWindow2().dismiss();
                return;
        }
    }
}
