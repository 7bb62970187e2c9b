package app.ui;

/**
 * Marker for the classes that report screen and user events to analytics.
 */
public interface ScreenEventSource {
}
