/*
 * Public entry point for recording non-fatal errors. getInstance looks the facade up in the app's
 * component registry. recordException turns a throwable into a NonFatalTask, stamped with the
 * current time and thread, and submits it to the crash controller's background worker.
 */
package app.analytics;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import java.util.Objects;

import app.core.ComponentApp;
import app.crash.BackgroundWorker;
import app.crash.CallableTask;
import app.crash.CrashController;
import app.crash.CrashCore;
import app.crash.NonFatalTask;

/**
 * Use {@link #getInstance()} to obtain an instance.
 */
public class CrashlyticsFacade {
    @VisibleForTesting
    public final CrashCore controller;

    public CrashlyticsFacade(@NonNull CrashCore controller) {
        this.controller = controller;
    }

    @NonNull
    public static CrashlyticsFacade getInstance() {
        CrashlyticsFacade crashlyticsFacade = ComponentApp.getInstance().get(CrashlyticsFacade.class);
        // Fails fast with a NullPointerException carrying this message when no facade is
        // registered as a component.
        Objects.requireNonNull(crashlyticsFacade, "FirebaseCrashlytics component is not present.");
        return crashlyticsFacade;
    }

    public final void recordException(@NonNull Throwable t) {
        // Null is checked despite the NonNull annotation, because callers can still pass it; it is
        // logged as a warning and ignored instead of thrown.
        if (t == null) {
            Log.w("FirebaseCrashlytics", "A null value was passed to recordException. Ignoring.", null);
            return;
        }
        CrashController controller = this.controller.crashController;
        Thread currentThread = Thread.currentThread();
        BackgroundWorker worker = controller.worker;
        // Time and thread are captured on the caller's thread before submission, so the record
        // reflects when and where the error was reported, not when the worker runs it.
        NonFatalTask task = new NonFatalTask(controller, System.currentTimeMillis(), t, currentThread);
        Objects.requireNonNull(worker);
        worker.submit(new CallableTask(task));
    }
}
