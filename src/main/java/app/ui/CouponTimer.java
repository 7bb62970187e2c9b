/*
 * Counts down one special coupon's remaining time in its row's title text, updating every 1000 ms.
 * When time runs out it shows the expired string and reports the offer to the adapter's context,
 * which must implement CouponActionListener.
 */
package app.ui;

import android.os.CountDownTimer;

import com.dranono.games.model.OffersResponseData;
import com.dranono.games.util.AIOApplication;

import app.callbacks.StringResources;

public final class CouponTimer extends CountDownTimer {
   public final OfferViewHolder holder;
   public final HistoryItemAdapter adapter;
   
   public final OffersResponseData data;


   public CouponTimer(HistoryItemAdapter adapter, long millisInFuture, OfferViewHolder holder, OffersResponseData data) {
      super(millisInFuture, 1000);
      this.adapter = adapter;
      this.holder = holder;
      this.data = data;
   }

   @Override
   public void onFinish() {
      // Cancelling at finish stops any further callbacks from this timer.
      this.cancel();
      this.holder.titleText.setText(this.adapter.context.getString(StringResources.expired));
      ((CouponActionListener) this.adapter.context).onCouponExpired(this.data);
   }

   @Override
   public void onTick(long millisUntilFinished) {
      this.holder.titleText.setText((CharSequence)String.valueOf(AIOApplication.formatDuration(millisUntilFinished)));
   }
}
