package android.support.v4.media;

/**
 * Shared string-building steps of the app's classes: starts a builder with one or two parts.
 */
public final class e_2 {
    private e_2() {
    }

    public static StringBuilder b(String first) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        return builder;
    }

    public static StringBuilder c(String first, String second) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        return builder;
    }
}
