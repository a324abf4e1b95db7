package android.support.v4.media;

/**
 * Shared string-building steps of the app's classes.
 */
public final class d_2 {
    private d_2() {
    }

    public static StringBuilder j(char first) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        return builder;
    }

    public static String f(String first, String second) {
        return first + second;
    }

    public static int b(String text, int hash, int multiplier) {
        return (text.hashCode() + hash) * multiplier;
    }
}
