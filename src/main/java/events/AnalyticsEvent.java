package events;

/**
 * Message posted on the EventBus: type names the change (e.g. UPDATE_PROFILE_DETAILS), source the
 * screen that posted it, and count a number carried with it.
 */
public class AnalyticsEvent {
    public String type;
    public String source;
    public int count;

    public AnalyticsEvent() {
    }

    public AnalyticsEvent(String type, String source) {
        this.type = type;
        this.source = source;
    }
}
