/*
 * Builds the version string once, at class load, from MAJOR, MINOR, a fixed patch of 0 and a
 * "-SNAPSHOT" suffix, which gives "1.26.0-SNAPSHOT".
 */
package app.version;

/**
 * Version numbers and the composed snapshot version string.
 */

public final class VersionInfo {

    public static final String VERSION;

    public static final Integer MAJOR    = 1;
    public static final Integer MINOR    = 26;

    static {
        // The patch number exists only inside this block, so changing it means editing here rather
        // than a public constant.
        Integer patch = 0;
        StringBuilder versionStringBuilder = new StringBuilder();
        versionStringBuilder.append(MAJOR);
        versionStringBuilder.append(".");
        versionStringBuilder.append(MINOR);
        versionStringBuilder.append(".");
        versionStringBuilder.append(patch);
        versionStringBuilder.append("-SNAPSHOT");

        VERSION = versionStringBuilder.toString();

    }
}
