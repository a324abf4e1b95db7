/*
 * Callable that, when built with enabled true, wraps a settings task for the crash controller in a
 * CompletingRunnable tied to a fresh TaskCompletionSource. It then queues that runnable on the
 * controller's own executor. With enabled false it schedules nothing, and call() returns null in
 * both cases.
 */
package app.analytics;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import app.crash.CompletingRunnable;
import app.crash.CrashCore;
import app.crash.SettingsTask;
import app.crash.TaskUtils;
import app.crash.settings.SettingsProvider;

public final class ControllerSubmitTask implements Callable {
    public final boolean enabled;
    public final CrashCore controller;
    public final SettingsProvider settingsProvider;

    public ControllerSubmitTask(boolean enabled, CrashCore controller, SettingsProvider settingsProvider) {
        this.enabled = enabled;
        this.controller = controller;
        this.settingsProvider = settingsProvider;
    }

    // When enabled, hands the settings task to the controller's executor; the task is not awaited.
    @Override
    public final Object call() throws Exception {
        if (enabled) {
            CrashCore controller = this.controller;
            SettingsProvider settingsProvider = this.settingsProvider;
            Executor executor = controller.executor;
            SettingsTask task = new SettingsTask(controller, settingsProvider);
            // The same source goes to the runnable, so its task is the only handle on the outcome
            // of the queued work; call() reads it but keeps no reference.
            TaskCompletionSource source = new TaskCompletionSource();
            ExecutorService ors = TaskUtils.defaultExecutor;
            executor.execute(
                    new CompletingRunnable(
                            task,
                            source
                    )
            );
            source.getTask();
        }
        // Returns null only after queuing, so the caller cannot tell whether the settings work
        // later succeeded or failed.
        return null;
    }
}
