/*
 * Runs submitted tasks one at a time, in submission order, on a delegate executor, sharing one
 * QueueWorker that drains a deque. The state field is guarded by the queue lock: 1 when idle, 2
 * after a submission is queued, 3 once the drainer is submitted but not started, and 4 while
 * draining. Only in state 1 or 2 does execute submit the drainer.
 */
package concurrent;

import api.ApiErrorParser;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.logging.Logger;

public final class SequentialExecutor implements Executor {
    public static final Logger logger = Logger.getLogger(SequentialExecutor.class.getName());
    public final ArrayDeque queue = new ArrayDeque();
    public long runCount = 0;
    public final Executor delegate;
    public int state = 1;
    public final QueueWorker worker = new QueueWorker(this, 0);

    public SequentialExecutor(Executor executor) {
        if (executor != null) {
            this.delegate = executor;
        } else {
            throw new NullPointerException("null reference");
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        QueueWorker queueWorker;
        long previousRunCount;
        ApiErrorParser.checkNotNull(runnable);
        synchronized (this.queue) {
            int currentState = this.state;
            // A pending or running drain will reach this task, so enqueueing is enough.
            if (currentState == 4 || currentState == 3) {
                this.queue.add(runnable);
                return;
            }
            previousRunCount = this.runCount;
            queueWorker = new QueueWorker(this, runnable);
            this.queue.add(queueWorker);
            this.state = 2;
        }
        try {
            this.delegate.execute(this.worker);
        } catch (RuntimeException | Error e) {
            synchronized (this.queue) {
                // The wrapper is withdrawn only if no drain has claimed it. A
                // RejectedExecutionException is swallowed only when removal failed, because a
                // drain has taken the task or will take it.
                boolean removed = (this.state == 1 || this.state == 2) && this.queue.removeLastOccurrence(queueWorker);
                if (!(e instanceof RejectedExecutionException) || removed) {
                    throw e;
                }
            }
            return;
        }
        if (this.state != 2) {
            return;
        }
        synchronized (this.queue) {
            // An unchanged runCount means no drain has started since this submission, so state 3
            // lets later calls just enqueue instead of resubmitting the drainer.
            if (this.runCount == previousRunCount && this.state == 2) {
                this.state = 3;
            }
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SequentialExecutor@");
        sb.append(System.identityHashCode(this));
        sb.append("{");
        sb.append(this.delegate);
        sb.append("}");
        return sb.toString();
    }
}
