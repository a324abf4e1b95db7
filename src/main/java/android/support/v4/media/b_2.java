package android.support.v4.media;

/**
 * Shared string-building step of the app's classes: appends two strings and builds.
 */
public final class b_2 {
    private b_2() {
    }

    public static String b(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
