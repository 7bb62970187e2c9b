/*
 * Holds a flag image view and a language name view for one row; the creating adapter assigns both
 * after construction.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public ImageView flagImage;
    public TextView languageName;

    public LanguageViewHolder(View itemView) {
        super(itemView);
    }
}
