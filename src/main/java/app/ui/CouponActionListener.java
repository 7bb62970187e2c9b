/*
 * Callback for an offer list's host, receiving coupon selection and countdown expiry.
 */
package app.ui;

import com.dranono.games.model.OffersResponseData;

public interface CouponActionListener {
   void onCouponSelected(OffersResponseData offer, int position);

   void onCouponExpired(OffersResponseData offer);
}
