package reporting;

import android.util.Log;

/**
 * Stand-in for Firebase Crashlytics (not served here): recorded exceptions go to the log instead
 * of a crash-report server.
 */
public final class CrashReporter {
    private static final CrashReporter INSTANCE = new CrashReporter();

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        Log.e("CrashReporter", "recorded exception", throwable);
    }
}
