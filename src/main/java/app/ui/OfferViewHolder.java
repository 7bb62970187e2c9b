/*
 * Holds an offer row's banner, code, name, bonus and title views. The CountDownTimer field belongs
 * to the holder object, so when RecyclerView reuses the holder for another position, the earlier
 * timer reference comes with it.
 */
package app.ui;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class OfferViewHolder extends RecyclerView.ViewHolder {
    public AppCompatTextView codeText;
    public RelativeLayout bannerLayout;
    public TextView titleText;
    public AppCompatTextView nameText;
    public AppCompatTextView bonusText;
    public ConstraintLayout rootLayout;
    public CountDownTimer timer;
    public OfferViewHolder(View itemView) { super(itemView); }
}
