/*
 * When called, submits the stored callable to the holder's executor service inside a RunnableTask
 * built with 12 and the callback. It returns the resulting Future rather than the callable's own
 * result, and getClass() fails fast on a null holder.
 */
package concurrent;

import com.google.android.gms.internal.firebase_auth_api.l8_2;

import tasks.RunnableTask;

import java.util.concurrent.Callable;

public final class SubmittingCallable implements Callable {
    public final ExecutorHolder executors;
    public final Callable callable;
    public final l8_2 callback;

    public SubmittingCallable(ExecutorHolder executorHolder, Callable callable, l8_2 installDataCallback) {
        this.executors = executorHolder;
        this.callable = callable;
        this.callback = installDataCallback;
    }

    @Override
    public final Object call() {
        ExecutorHolder executorHolder = this.executors;
        executorHolder.getClass();
        return executorHolder.executorService.submit(new RunnableTask(12, callable, callback));
    }
}
