/*
 * Holds the views of one category row that NavigationAdapter inflates and binds: a nested games
 * list plus two alternative title blocks, each with its own label and button, of which the binder
 * shows one depending on the page type.
 */
package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

public final class GameCategoryViewHolder extends androidx.recyclerview.widget.l_2 {
    public Button goButton;
    public Button goButton2;
    public AppCompatTextView noGamesLabel;
    public RecyclerView gamesList;
    public TextView titleLabel;
    public TextView titleLabel2;
    public LinearLayout titleLayout;
    public RelativeLayout titleLayout2;

    public GameCategoryViewHolder(View view) {
        super(view);
    }
}
