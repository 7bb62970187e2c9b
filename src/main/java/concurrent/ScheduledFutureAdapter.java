/*
 * Makes a job registered through a Scheduler usable as a BaseFuture that is also a
 * ScheduledFuture. The constructor passes the scheduler an l8_2 built around this adapter and
 * keeps the returned ScheduledFuture. Delay, ordering and cancellation are all forwarded to that
 * future.
 */
package concurrent;

import com.google.android.gms.internal.firebase_auth_api.l8_2;

import futures.BaseFuture;
import futures.Cancellation;

import java.util.concurrent.Delayed;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledFutureAdapter extends BaseFuture implements ScheduledFuture {
    public static final int FLAG = 0;
    public final ScheduledFuture future;

    public ScheduledFutureAdapter(Scheduler scheduler) {
        this.future = scheduler.schedule(new l8_2(this, 18));
    }

    @Override
    public final int compareTo(Object obj) {
        Delayed delayed = (Delayed) obj;
        return this.future.compareTo(delayed);
    }

    @Override
    public final void doCancel() {
        Future future = this.future;
        Object value = this.value;
        boolean mayInterrupt = false;
        // Interruption is requested only when the stored value is a Cancellation with
        // wasInterrupted set; any other value cancels without interrupting.
        if ((value instanceof Cancellation) && ((Cancellation) value).wasInterrupted) {
            mayInterrupt = true;
        }
        future.cancel(mayInterrupt);
    }

    @Override
    public final long getDelay(TimeUnit timeUnit) {
        return this.future.getDelay(timeUnit);
    }
}
