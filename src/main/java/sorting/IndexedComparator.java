package sorting;

import com.dranono.games.model.OffersResponseData;

import java.util.Comparator;

/**
 * Orders offers by promo id, lowest first; callers reverse the sorted list to put the newest
 * offers first. {@code kind} 13 is the offers order used by the coupon lists.
 */
public final class IndexedComparator implements Comparator {
    public final int kind;

    public IndexedComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        return Integer.compare(((OffersResponseData) first).getmPromoId(), ((OffersResponseData) second).getmPromoId());
    }
}
