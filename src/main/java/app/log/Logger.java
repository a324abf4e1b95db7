package app.log;

import android.util.Log;

/** Debug log with String.format arguments, optionally under its own tag. */
public final class Logger {
    public final String tagName;

    public Logger(String tagName) {
        this.tagName = tagName;
    }

    public static Logger tag(String tagName) {
        return new Logger(tagName);
    }

    public static void debug(String format, Object... args) {
        Log.d("Logger", String.format(format, args));
    }

    public void debug(String message) {
        Log.d(tagName, message);
    }
}
