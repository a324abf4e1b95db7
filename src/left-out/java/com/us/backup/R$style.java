/*
 * Holds four style resource IDs, 2132083928 to 2132083931 with type byte 0x15, for uses such as
 * Activity.setTheme.
 */
package com.us.backup;

public final class R$style {
    public static final int mbridge_common_activity_style = 2132083928;
    public static final int mbridge_reward_theme = 2132083929;
    public static final int mbridge_transparent_common_activity_style = 2132083930;
    public static final int mbridge_transparent_theme = 2132083931;
}
