/*
 * Serves SequentialExecutor in two forms: state 0 wraps one submitted task and simply runs it,
 * while any other state is the executor's shared drainer. A drain claims the executor by setting
 * its state to 4 under the queue lock. It then polls and runs tasks one at a time outside the lock
 * until the queue is empty, and at that point it sets state 1 and returns.
 */
package concurrent;

import formatting.PhoneFormatter;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class QueueWorker implements Runnable {
    public int state;
    public final SequentialExecutor owner;
    public Runnable task;

    public QueueWorker(SequentialExecutor sequentialExecutor) {
        this.state = 1;
        this.owner = sequentialExecutor;
    }

    /**
     * The int only selects this constructor; the result is a drainer with no task.
     */
    public QueueWorker(SequentialExecutor sequentialExecutor, int i) {
        this(sequentialExecutor);
    }

    public QueueWorker(SequentialExecutor sequentialExecutor, Runnable runnable) {
        this.state = 0;
        this.owner = sequentialExecutor;
        this.task = runnable;
    }

    public final void drainQueue() {
        Runnable runnable;
        boolean andClearInterruptedForTask = false;
        boolean started = false;
        try {
            while (true) {
                synchronized (this.owner.queue) {
                    // The executor is claimed once per drain. If another drain already holds state
                    // 4, this one exits. runCount is bumped so that execute can tell a drain
                    // began.
                    if (!started) {
                        SequentialExecutor sequentialExecutor = this.owner;
                        if (sequentialExecutor.state != 4) {
                            sequentialExecutor.runCount++;
                            this.owner.state = 4;
                            started = true;
                        } else {
                            return;
                        }
                    }
                    // The empty check and the switch to state 1 share the lock with execute, so a
                    // task added afterwards sees state 1 and submits a new drain.
                    runnable = (Runnable) this.owner.queue.poll();
                    this.task = runnable;
                    if (runnable == null) {
                        this.owner.state = 1;
                        return;
                    }
                }
                // Thread.interrupted() clears a pending interrupt so it does not reach the next
                // task. The OR remembers it so the outer finally can restore it.
                andClearInterruptedForTask |= Thread.interrupted();
                try {
                    this.task.run();
                } catch (RuntimeException e) {
                    Logger logger = SequentialExecutor.logger;
                    Level level = Level.SEVERE;
                    StringBuilder sb = new StringBuilder("Exception while executing runnable ");
                    sb.append(this.task);
                    logger.log(level, sb.toString(), e);
                } finally {
                    this.task = null;
                }
            }
        } finally {
            if (andClearInterruptedForTask) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public final void run() {
        switch (this.state) {
            case 0:
                this.task.run();
                return;
            default:
                try {
                    drainQueue();
                    return;
                } catch (Error e) {
                    // Without this reset to 1, state would stay 4 after an Error, and later
                    // execute calls would only enqueue, with nothing left to drain the queue.
                    synchronized (this.owner.queue) {
                        this.owner.state = 1;
                        throw e;
                    }
                }
        }
    }

    @Override
    public final String toString() {
        switch (this.state) {
            case 0:
                return this.task.toString();
            default:
                Runnable runnable = this.task;
                if (runnable != null) {
                    StringBuilder sb = new StringBuilder("SequentialExecutorWorker{running=");
                    sb.append(runnable);
                    sb.append("}");
                    return sb.toString();
                }
                StringBuilder sb2 = new StringBuilder("SequentialExecutorWorker{state=");
                sb2.append(PhoneFormatter.stateName(this.owner.state));
                sb2.append("}");
                return sb2.toString();
        }
    }
}
