/*
 * Registers a job that reports through the given callback and returns its scheduled handle.
 */
package concurrent;

import com.google.android.gms.internal.firebase_auth_api.l8_2;

import java.util.concurrent.ScheduledFuture;

public interface Scheduler {
    ScheduledFuture schedule(l8_2 installDataCallback);
}
