/*
 * Holds the views of one category row built by MainAdapter, which fills every field after
 * construction. The row has two alternative title bars, titleLayout with titleLabel and goButton,
 * and titleLayout2 with titleLabel2 and goButton2. It also has the nested horizontal games list
 * and a games-count label.
 */
package app.ui2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;


public final class CategoryViewHolder2 extends RecyclerView.ViewHolder {

    public RecyclerView gamesList ;
    public TextView titleLabel ;
    public Button goButton ;

    public LinearLayout titleLayout ;

    public TextView titleLabel2 ;

   public Button goButton2 ;

    public RelativeLayout titleLayout2 ;
    public AppCompatTextView noGamesLabel ;


    public CategoryViewHolder2(@NonNull View view) {
        super(view);
    }

}
