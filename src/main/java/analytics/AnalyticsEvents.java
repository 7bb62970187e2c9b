package analytics;

import java.util.HashMap;

/** Holder of the shared analytics event map that the tracking call sites read. */
public final class AnalyticsEvents {
    public static final HashMap<String, Object> eventMap = new HashMap<>();

    private AnalyticsEvents() {
    }
}
