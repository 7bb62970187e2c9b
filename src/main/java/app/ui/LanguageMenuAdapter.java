/*
 * One adapter class serves two lists, picked by the final kind field that each constructor fixes:
 * kind 0 shows Language items as flag and name, kind 1 shows NavigationItemModel items as icon and
 * title. a, e and f each switch on kind to return the item count, bind a row, or inflate a row
 * layout and fill the matching holder's fields. Binding attaches a listener that receives this
 * adapter plus either the language or the row position.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.l_2;

import app.callbacks.LayoutIds;
import app.callbacks.ViewIds;

import carousel.MenuClickListener;

import com.dranono.games.model.Language;
import com.dranono.games.model.NavigationItemModel;

import java.util.ArrayList;
import java.util.List;

import language.LanguageClickListener;

public final class LanguageMenuAdapter extends androidx.recyclerview.widget.f_2 {
    /**
     * Typed as Object because it holds a d0_2 in kind 0 and a Context in kind 1; anyone reading it
     * must cast according to kind.
     */
    public final Object context;
    public final List items;
    /**
     * 0 for the language list and 1 for navigation items; it is set once per constructor, so one
     * instance never switches layouts.
     */
    public final int kind;

    public LanguageMenuAdapter(List items, com.google.firebase.messaging.d0_2 context) {
        this.kind = 0;
        this.items = items;
        this.context = context;
    }

    @Override
    public final int a() {
        switch (kind) {
            case 0:
                return items.size();
            default:
                // Kind 1 is only set by the constructor taking an ArrayList, so this cast holds.
                return ((ArrayList) items).size();
        }
    }

    @Override
    public final void e(l_2 holder, int position) {
        switch (kind) {
            case 0:
                LanguageViewHolder cast = (LanguageViewHolder) holder;
                Language languageTag = (Language) items.get(position);
                cast.flag.setImageResource(languageTag.getFlagResId());
                cast.name.setText(languageTag.getDisplayName());
                LanguageClickListener listener = new LanguageClickListener(this, languageTag);
                cast.a.setOnClickListener(listener);
                return;
            default:
                NavigationItemViewHolder navigationItemViewHolder = (NavigationItemViewHolder) holder;
                NavigationItemModel navigationItemModel = (NavigationItemModel) ((ArrayList) items).get(position);
                navigationItemViewHolder.title.setText(navigationItemModel.getTitle());
                navigationItemViewHolder.icon.setImageResource(navigationItemModel.icon);
                // This listener gets the row position and the value 5 rather than the item itself.
                MenuClickListener listener2 = new MenuClickListener(this, position, 5);
                navigationItemViewHolder.a.setOnClickListener(listener2);
                return;
        }
    }

    @Override
    public final l_2 f(RecyclerView parent, int position) {
        switch (kind) {
            case 0:
                // Each branch builds the holder type that e casts to for the same kind, so both
                // methods must agree on kind.
                View v = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.language_spinner_item, parent, false);
                LanguageViewHolder languageViewHolder = new LanguageViewHolder(v);
                languageViewHolder.flag = v.findViewById(ViewIds.flagImage);
                languageViewHolder.name = v.findViewById(ViewIds.languageName);
                return languageViewHolder;
            default:
                View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.sidebar_list_menu_item, parent, false);
                NavigationItemViewHolder viewHolder = new NavigationItemViewHolder(view);
                view.findViewById(ViewIds.img_arrow_1);
                viewHolder.icon = view.findViewById(ViewIds.navigation_icon_1);
                viewHolder.title = view.findViewById(ViewIds.navigation_title_1);
                return viewHolder;
        }
    }

    public LanguageMenuAdapter(Context context, ArrayList items) {
        this.kind = 1;
        this.items = items;
        this.context = context;
    }
}
