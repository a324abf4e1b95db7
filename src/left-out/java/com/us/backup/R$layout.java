/*
 * Holds 37 layout resource IDs for calls such as Activity.setContentView and
 * LayoutInflater.inflate. The values rise by one from 2131558563 to 2131558599. 2131558563 is
 * 0x7F0D00A3, so every entry has type byte 0x0D. Because of that byte, mbridge_bt_container here
 * (2131558563) is a different number from the view ID of the same name in R$id (2131362410).
 * Inflating needs this one, and finding the view inside needs the other.
 */
package com.us.backup;

/**
 * These are compile-time constants inlined into their readers, so a value changed here reaches
 * only code compiled afterwards. An ID absent from the packaged table makes inflation throw
 * Resources.NotFoundException.
 */
public final class R$layout {
    public static final int mbridge_bt_container = 2131558563;
    public static final int mbridge_cm_alertview = 2131558564;
    public static final int mbridge_cm_feedbackview = 2131558565;
    public static final int mbridge_cm_loading_layout = 2131558566;
    public static final int mbridge_interstitial_activity = 2131558567;
    public static final int mbridge_more_offer_activity = 2131558568;
    public static final int mbridge_nativex_fullbasescreen = 2131558569;
    public static final int mbridge_nativex_fullscreen_top = 2131558570;
    public static final int mbridge_nativex_mbmediaview = 2131558571;
    public static final int mbridge_nativex_playerview = 2131558572;
    public static final int mbridge_order_layout_item = 2131558573;
    /**
     * The landscape and portrait list layouts are separate resources with adjacent IDs 2131558574
     * and 2131558575. The code that inflates them must pick one constant; neither ID switches to
     * the other on its own.
     */
    public static final int mbridge_order_layout_list_landscape = 2131558574;
    public static final int mbridge_order_layout_list_portrait = 2131558575;
    public static final int mbridge_playercommon_player_view = 2131558576;
    public static final int mbridge_reward_activity_video_templete = 2131558577;
    public static final int mbridge_reward_activity_video_templete_transparent = 2131558578;
    public static final int mbridge_reward_clickable_cta = 2131558579;
    public static final int mbridge_reward_end_card_layout_landscape = 2131558580;
    public static final int mbridge_reward_end_card_layout_portrait = 2131558581;
    public static final int mbridge_reward_end_card_more_offer_item = 2131558582;
    public static final int mbridge_reward_endcard_h5 = 2131558583;
    public static final int mbridge_reward_endcard_native_half_landscape = 2131558584;
    public static final int mbridge_reward_endcard_native_half_portrait = 2131558585;
    public static final int mbridge_reward_endcard_native_hor = 2131558586;
    public static final int mbridge_reward_endcard_native_land = 2131558587;
    public static final int mbridge_reward_endcard_vast = 2131558588;
    /**
     * Digits sort before letters, so mbridge_reward_layer_floor is followed by _302, _802 and _904
     * and then by _bottom, taking 2131558589 through 2131558593.
     */
    public static final int mbridge_reward_layer_floor = 2131558589;
    public static final int mbridge_reward_layer_floor_302 = 2131558590;
    public static final int mbridge_reward_layer_floor_802 = 2131558591;
    public static final int mbridge_reward_layer_floor_904 = 2131558592;
    public static final int mbridge_reward_layer_floor_bottom = 2131558593;
    public static final int mbridge_reward_more_offer_view = 2131558594;
    public static final int mbridge_reward_videoend_cover = 2131558595;
    public static final int mbridge_reward_videoview_item = 2131558596;
    public static final int mbridge_reward_view_tag_item = 2131558597;
    /**
     * The choice-one landscape and portrait layouts close the run at 2131558598 and 2131558599, in
     * the same landscape-then-portrait order as the other pairs.
     */
    public static final int mbridge_same_choice_one_layout_landscape = 2131558598;
    public static final int mbridge_same_choice_one_layout_portrait = 2131558599;
}
