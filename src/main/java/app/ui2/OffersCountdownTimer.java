/*
 * Counts an offer down on its row, rewriting the holder's timer text about once per second with
 * the formatted remaining time. When the count ends it shows the expired string and passes the
 * offer to onOfferExpired on the owning adapter's context, which therefore must implement
 * OffersListener.
 */
package app.ui2;

import android.os.CountDownTimer;

import com.dranono.games.model.OffersResponseData;
import com.dranono.games.util.AIOApplication;

import app.callbacks.StringResources;

public final class OffersCountdownTimer extends CountDownTimer {
    public final OffersResponseData offer;
    public final MixedListAdapter owner;
    public final OffersViewHolder holder;

    public OffersCountdownTimer(MixedListAdapter adapter, long count, OffersViewHolder offersViewHolder, OffersResponseData offerResponseData) {
        super(count, 1000);
        holder = offersViewHolder;
        offer = offerResponseData;
        owner = adapter;
    }

    @Override
    public void onFinish() {
        cancel();
        holder.timerText.setText(owner.context.getString((StringResources.expired)));
        ((OffersListener)owner.context).onOfferExpired(offer);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        String timeRemaining = String.valueOf(AIOApplication.formatDuration(millisUntilFinished));
        holder.timerText.setText(timeRemaining);
    }
}
