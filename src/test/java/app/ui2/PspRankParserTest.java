package app.ui2;

import static org.junit.Assert.assertEquals;

import com.dranono.games.model.WdPaymentGatewayObject;
import com.google.gson.Gson;
import org.junit.Test;

/** The deposit screen's gateway ordering rule: a lower pspRank wins; missing or unreadable ranks sort last. */
public class PspRankParserTest {
    private static double rank(String json) {
        return PspRankParser.parsePspRank(new Gson().fromJson(json, WdPaymentGatewayObject.class));
    }

    @Test public void paddedRankParses() {
        assertEquals(3.0, rank("{\"pspRank\":\" 3 \"}"), 0);
    }

    @Test public void missingOrUnreadableRankSortsLast() {
        assertEquals(Double.MAX_VALUE, rank("{}"), 0);
        assertEquals(Double.MAX_VALUE, rank("{\"pspRank\":\"first\"}"), 0);
    }
}
