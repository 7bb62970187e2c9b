package app.language;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranono.games.MainActivity;
import com.dranono.games.WDLobbyActivity;
import com.dranono.games.model.Language;

import java.util.ArrayList;

import app.callbacks.DrawableIds;
import app.ui2.MenuAdapter;

/**
 * The drawer's language selector (mode 4 on MainActivity screens, 5 in the lobby): shows the
 * English/Bangla list under it. A row click (LanguageClickListener) saves and applies the
 * language and dismisses the popup kept in popupWindow (MainActivity) or popupWindow2 (lobby).
 */
public final class LanguagePopupListener implements View.OnClickListener {

    public final Object activity;
    public final int mode;

    public LanguagePopupListener(Object activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        Context context = (Context) activity;
        ArrayList<Language> languages = new ArrayList<>();
        languages.add(new Language(DrawableIds.img_english, "English", "en"));
        languages.add(new Language(DrawableIds.img_bangla, "Bangla", "bn"));
        RecyclerView languageList = new RecyclerView(context);
        languageList.setLayoutManager(new LinearLayoutManager(context));
        // The adapter's context is the activity: LanguageClickListener tells the two hosts apart by it.
        languageList.setAdapter(new MenuAdapter(languages, context));
        PopupWindow popup = new PopupWindow(languageList, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        if (mode == 5) {
            ((WDLobbyActivity) activity).setPopupWindow2(popup);
        } else {
            ((MainActivity) activity).popupWindow = popup;
        }
        popup.showAsDropDown(view);
    }
}
