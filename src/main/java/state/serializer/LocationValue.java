package state.serializer;

/**
 * A latitude and longitude pair, sent as the last known location user attribute.
 */
public final class LocationValue {
    public final double latitude;
    public final double longitude;

    public LocationValue(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
