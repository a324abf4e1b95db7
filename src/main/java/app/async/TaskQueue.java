/*
 * Runs QueuedTasks one at a time in arrival order on a single-thread executor, starting each only
 * after the previous task's finish clears current.
 */
package app.async;

import java.util.ArrayDeque;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskQueue implements QueuedTask.TaskOwner {
    public final ArrayDeque<QueuedTask> pending;
    public QueuedTask current;
    public final ThreadPoolExecutor executor;
    public final LinkedBlockingQueue workQueue;
    {
        this.pending = new ArrayDeque();
        this.current = null;
        this.workQueue = new LinkedBlockingQueue();
        this.executor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, this.workQueue);
    }
    public final void runNext() {
        // With pending empty this sets current to null, which lets the next enqueue start its task
        // at once.
        QueuedTask task = this.pending.poll();
        this.current = task;
        if (task != null) {
            task.executeOnExecutor(this.executor);
        }
    }

    public final void enqueue(QueuedTask task) {
        // The owner link is what lets finish call back into runNext.
        task.owner = this;
        this.pending.add(task);
        if (this.current == null) {
            this.runNext();
        }
    }
}
