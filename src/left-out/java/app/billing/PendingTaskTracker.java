/*
 * Tracks the outstanding billing listeners for one client in a set. When the last one reports
 * finished, it posts a DisconnectTask to the main looper. Listeners are added before their queries
 * are posted and are removed through taskFinished.
 */
package app.billing;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.android.billingclient.api.c_2;

import java.util.HashSet;

public final class PendingTaskTracker {

    @NonNull
    public final c_2 billingClient;

    public final HashSet pendingTasks;

    @NonNull
    public final Handler handler;

    public PendingTaskTracker(@NonNull final c_2 billingClient) {
        Handler handler = new Handler(Looper.getMainLooper());

        this.billingClient = billingClient;
        pendingTasks = new HashSet<Object>();
        this.handler = handler;
    }

    @WorkerThread
    public final void taskFinished(@NonNull Object task) {
        pendingTasks.remove(task);
        if (pendingTasks.size() == 0) {
            // disconnect this happen on the UI thread
            handler.post(new DisconnectTask(PendingTaskTracker.this));
        }
    }

}
