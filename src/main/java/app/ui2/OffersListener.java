/*
 * Callbacks for a tapped offer with its position, and for an offer whose OffersCountdownTimer ran
 * out.
 */
package app.ui2;

import com.dranono.games.model.OffersResponseData;

public interface OffersListener {
    public void onOfferClick(OffersResponseData offer, int position);
    public void onOfferExpired(OffersResponseData offer);
}
