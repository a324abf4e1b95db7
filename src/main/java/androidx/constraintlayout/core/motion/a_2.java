package androidx.constraintlayout.core.motion;

/**
 * Shared string-building step of the app's classes: appends a string and a char and builds.
 */
public final class a_2 {
    private a_2() {
    }

    public static String c(StringBuilder builder, String text, char last) {
        builder.append(text);
        builder.append(last);
        return builder.toString();
    }
}
