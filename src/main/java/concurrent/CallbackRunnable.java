/*
 * Runs one wrapped task and reports its outcome to the ScheduledFutureAdapter held in the
 * callback's b field, choosing how by mode. Mode 0 fails that future and then rethrows, mode 1
 * completes it with null or fails it, and any other mode only records a failure and leaves success
 * silent.
 */
package concurrent;

import com.google.android.gms.internal.firebase_auth_api.l8_2;

import futures.BaseFuture;

public final class CallbackRunnable implements Runnable {
    public final int mode;
    public final Runnable task;
    public final l8_2 callback;

    public CallbackRunnable(Runnable runnable, l8_2 installDataCallback, int i) {
        this.mode = i;
        this.task = runnable;
        this.callback = installDataCallback;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                try {
                    this.task.run();
                    return;
                } catch (Exception e) {
                    BaseFuture future = (ScheduledFutureAdapter) this.callback.b;
                    future.setFailure(e);
                    // Rethrowing after setFailure lets the executor running this wrapper also see
                    // the exception, while the future already holds it.
                    throw e;
                }
            case 1:
                try {
                    this.task.run();
                    BaseFuture future = (ScheduledFutureAdapter) this.callback.b;
                    // Only mode 1 completes the future on a normal return. Modes 0 and 2, which
                    // periodic scheduling chooses, leave it open for the next run.
                    future.setResult(null);
                } catch (Exception e) {
                    BaseFuture future = (ScheduledFutureAdapter) this.callback.b;
                    future.setFailure(e);
                }
                return;
            default:
                try {
                    this.task.run();
                } catch (Exception e) {
                    BaseFuture future = (ScheduledFutureAdapter) this.callback.b;
                    future.setFailure(e);
                }
                return;
        }
    }
}
