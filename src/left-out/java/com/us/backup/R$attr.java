/*
 * Holds six consecutive attribute resource IDs with type byte 0x04, the range R$styleable.attrs
 * also draws from.
 */
package com.us.backup;

public final class R$attr {
    public static final int mbridge_click = 2130969458;
    public static final int mbridge_data = 2130969459;
    public static final int mbridge_effect = 2130969460;
    public static final int mbridge_effect_strategy = 2130969461;
    public static final int mbridge_report = 2130969462;
    public static final int mbridge_strategy = 2130969463;
}
