package logging;

/** Debug log of the permission helpers. */
public final class Log {
    public static void log(String message) {
        android.util.Log.d("Permissions", message);
    }
}
