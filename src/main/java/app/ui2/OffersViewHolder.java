/*
 * Holds an offer row's layouts and texts plus the CountDownTimer running for it; timerText is the
 * view that OffersCountdownTimer rewrites on each tick and on expiry, and the timer field keeps
 * that countdown reachable through the holder.
 */
package app.ui2;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public class OffersViewHolder extends RecyclerView.ViewHolder {
    public ConstraintLayout container;
    public RelativeLayout bannerLayout;
    public AppCompatTextView titleText;
    public AppCompatTextView subtitleText;
    public AppCompatTextView amountText;
    public TextView timerText;
    public CountDownTimer timer;

    public OffersViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
