/*
 * Logs deposit events to analytics through AIOApplication.logAnalyticsEvent, each with a fresh
 * Bundle. One is a "deposit" event with the deposit count and the amount; the other is a
 * "first_deposit" event with the amount alone. No state is kept between calls.
 */
package tracking;

import android.content.Context;
import android.os.Bundle;

import com.dranono.games.util.AIOApplication;

/**
 * Reports completed deposits to analytics.
 */
public abstract class ApiErrorParser {

    public static void trackDeposit(Context context, int depositCount, double amount) {
        Bundle bundle = new Bundle();
        bundle.putInt("deposit_count", depositCount);
        bundle.putDouble("amount", amount);
        AIOApplication.logAnalyticsEvent(context, "deposit", bundle);
    }

    public static void trackFirstDeposit(Context context, double amount) {
        Bundle bundle = new Bundle();
        bundle.putDouble("amount", amount);
        AIOApplication.logAnalyticsEvent(context, "first_deposit", bundle);
    }
}
