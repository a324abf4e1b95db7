package android.support.v4.media;

/**
 * Shared string-building step of the app's classes: starts a builder with five parts.
 */
public final class c_2 {
    private c_2() {
    }

    public static StringBuilder e(String a, String b, String c, String d, String e) {
        StringBuilder builder = new StringBuilder();
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        builder.append(e);
        return builder;
    }

    /** Joins a text and a number, e.g. ("Android ", 30) gives "Android 30". */
    public static String d(String a, int b) {
        return a + b;
    }
}
