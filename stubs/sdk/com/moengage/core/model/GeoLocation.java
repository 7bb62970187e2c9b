// Stand-in for the MoEngage SDK (core module, package com.moengage.core.model), holding only the members the app calls.
package com.moengage.core.model;

/**
 * A latitude/longitude pair, sent as a location user attribute.
 */
public class GeoLocation {

    public final double latitude;
    public final double longitude;

    public GeoLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return latitude + "," + longitude;
    }
}
