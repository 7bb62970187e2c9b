package carousel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dranono.games.model.NavigationItemModel;

import app.ui2.MenuAdapter;
import app.ui2.NavigationItemListener;

/**
 * Row click in a nested list; kind picks the adapter. 5 is a MenuAdapter policy row, passed to
 * the host like any drawer row.
 */
public final class MenuClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    public final int position;
    public final int kind;

    public MenuClickListener(RecyclerView.Adapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 5:
                // The adapter's context must implement NavigationItemListener.
                MenuAdapter menuAdapter = (MenuAdapter) adapter;
                ((NavigationItemListener) menuAdapter.context).onNavigationItemClick((NavigationItemModel) menuAdapter.items.get(position));
                break;
        }
    }
}
