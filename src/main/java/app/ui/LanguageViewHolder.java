/*
 * Holds a language row's flag image and name text, both assigned by LanguageMenuAdapter after
 * inflating.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.l_2;

public final class LanguageViewHolder extends l_2 {
    public ImageView flag;
    public TextView name;

    public LanguageViewHolder(View itemView) {
        super(itemView);
    }
}
