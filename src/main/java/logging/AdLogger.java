package logging;

import android.util.Log;

/** Debug log of the ad calls, with String.format arguments. */
public final class AdLogger {
    public static void log(String format, Object... args) {
        Log.d("AdLogger", String.format(format, args));
    }
}
