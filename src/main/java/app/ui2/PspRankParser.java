/*
 * Turns a payment gateway's pspRank string into a sort key; a null or unparsable rank becomes
 * Double.MAX_VALUE, so it sorts after any real rank, while " 2 " gives 2.0.
 */
package app.ui2;

import com.dranono.games.model.WdPaymentGatewayObject;

public abstract class PspRankParser {

    public static double parsePspRank(WdPaymentGatewayObject object) {
        String rank = object.getPspRank();
        if (rank == null) return Double.MAX_VALUE;
        try {
            return Double.parseDouble(rank.trim());
        } catch (NumberFormatException e) {
            return Double.MAX_VALUE;
        }
    }
}
