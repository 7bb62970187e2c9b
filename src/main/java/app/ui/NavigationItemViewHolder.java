/*
 * Holds a navigation row's title and icon; LanguageMenuAdapter assigns both after inflating the
 * sidebar item layout.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.l_2;

public final class NavigationItemViewHolder extends l_2 {
    public TextView title;

    public NavigationItemViewHolder(View view) {
        super(view);
    }

    public ImageView icon;
}
