/*
 * Base AsyncTask run through a TaskQueue; finish frees the queue and starts its next task.
 */
package app.async;

import android.os.AsyncTask;

public abstract class QueuedTask
extends AsyncTask {
    public final TaskInput input;
    public TaskOwner owner;

    public QueuedTask(TaskInput taskInput) {
        this.input = taskInput;
    }

    public void finish(String object) {
        TaskOwner owner = this.owner;
        if (owner != null) {
            // The owner must be a TaskQueue or this cast throws; a task never enqueued has no
            // owner and advances nothing.
            TaskQueue queue = (TaskQueue)owner;
            queue.current = null;
            queue.runNext();
        }
    }

    public void onPostExecute(Object string) {
        this.finish((String)string);
    }

    public static interface TaskInput {
    }

    public static interface TaskOwner {
    }

}
