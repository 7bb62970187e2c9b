/*
 * Holds a row's status, title, subtitle, date, value and reward texts, an icon and a container;
 * the constructor sets none, so the creating code must assign each.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public class GameBannerViewHolder extends RecyclerView.ViewHolder {
    public TextView statusText,titleText, subtitleText,dateText, valueText, rewardText;
    public ImageView iconImage;
    public ConstraintLayout container;

    public GameBannerViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
