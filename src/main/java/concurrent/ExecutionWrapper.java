/*
 * Moves each scheduled tick off the scheduler thread onto the holder's executor service, wrapping
 * the task in a CallbackRunnable bound to the same callback. The mode is translated rather than
 * passed on: 0 becomes CallbackRunnable mode 0, 1 becomes 2, and any other value becomes 1.
 */
package concurrent;

import com.google.android.gms.internal.firebase_auth_api.l8_2;

public final class ExecutionWrapper implements Runnable {
    public final int mode;
    public final ExecutorHolder executors;
    public final Runnable task;
    public final l8_2 callback;

    public ExecutionWrapper(ExecutorHolder executorHolder, Runnable runnable, l8_2 installDataCallback, int i) {
        this.mode = i;
        this.executors = executorHolder;
        this.task = runnable;
        this.callback = installDataCallback;
    }

    @Override
    public final void run() {
        int i = this.mode;
        l8_2 installDataCallback = this.callback;
        Runnable runnable = this.task;
        ExecutorHolder executorHolder = this.executors;
        switch (i) {
            case 0:
                // getClass() serves as a null check, so a null holder throws NullPointerException
                // before anything is submitted.
                executorHolder.getClass();
                // run returns as soon as the task is queued, not when it finishes.
                executorHolder.executorService.execute(new CallbackRunnable(runnable, installDataCallback, 0));
                return;
            case 1:
                executorHolder.getClass();
                executorHolder.executorService.execute(new CallbackRunnable(runnable, installDataCallback, 2));
                return;
            default:
                executorHolder.getClass();
                executorHolder.executorService.execute(new CallbackRunnable(runnable, installDataCallback, 1));
                return;
        }
    }
}
