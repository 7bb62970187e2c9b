/*
 * Callback for one analytics event: origin, name, parameters and timestamp.
 */
package app.dispatch;

import android.os.Bundle;

public interface AnalyticsListener{
    void onEvent(String origin, String name, Bundle params, long timestamp);
}
