/*
 * Stores a task, delay, period and unit, and on schedule registers the task on the holder's
 * scheduled executor through an ExecutionWrapper bound to the given callback. Mode 0 uses
 * fixed-delay timing with wrapper mode 1, so failures are recorded but not rethrown. Any other
 * mode uses fixed-rate timing with wrapper mode 0.
 */
package concurrent;

import com.google.android.gms.internal.firebase_auth_api.l8_2;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class PeriodicScheduler implements Scheduler {
    public final int mode;
    public final ExecutorHolder executors;
    public final Runnable task;
    public final long initialDelay;
    public final long period;
    public final TimeUnit unit;

    public PeriodicScheduler(ExecutorHolder executorHolder, Runnable runnable, long delay, long period, TimeUnit unit, int i) {
        this.mode = i;
        this.executors = executorHolder;
        this.task = runnable;
        this.initialDelay = delay;
        this.period = period;
        this.unit = unit;
    }

    @Override
    public final ScheduledFuture schedule(l8_2 installDataCallback) {
        int i = this.mode;
        Runnable runnable = this.task;
        ExecutorHolder executorHolder = this.executors;
        switch (i) {
            case 0:
                // Each tick only hands the task to another executor, so the fixed delay is counted
                // from that hand-off, not from the end of the task.
                return executorHolder.scheduledExecutorService.scheduleWithFixedDelay(new ExecutionWrapper(executorHolder, runnable, installDataCallback, 1), this.initialDelay, this.period, this.unit);
            default:
                return executorHolder.scheduledExecutorService.scheduleAtFixedRate(new ExecutionWrapper(executorHolder, runnable, installDataCallback, 0), this.initialDelay, this.period, this.unit);
        }
    }
}
