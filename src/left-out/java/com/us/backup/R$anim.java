/*
 * Holds two animation resource IDs with adjacent values in one Android resource type.
 */
package com.us.backup;

public final class R$anim {
    public static final int mbridge_reward_activity_open = 2130772005;
    public static final int mbridge_reward_activity_stay = 2130772006;
}
