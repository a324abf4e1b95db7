/*
 * Holds 18 string resource IDs, one apart from 2132017566 to 2132017583. 2132017566 is 0x7F14019E,
 * giving type byte 0x14. Calls such as Context.getString resolve each ID to the text for the
 * device's current configuration; the field itself holds only the number.
 */
package com.us.backup;

public final class R$string {
    public static final int mbridge_cm_feedback_btn_text = 2132017566;
    public static final int mbridge_cm_feedback_dialog_close_close = 2132017567;
    public static final int mbridge_cm_feedback_dialog_close_submit = 2132017568;
    /**
     * The name with "balck" stands as spelled and must be used that way to reach 2132017569.
     */
    public static final int mbridge_cm_feedback_dialog_content_balck_screen = 2132017569;
    public static final int mbridge_cm_feedback_dialog_content_cnr = 2132017570;
    public static final int mbridge_cm_feedback_dialog_content_other = 2132017571;
    public static final int mbridge_cm_feedback_dialog_content_stuck = 2132017572;
    public static final int mbridge_cm_feedback_dialog_title = 2132017573;
    public static final int mbridge_reward_appdesc = 2132017574;
    public static final int mbridge_reward_apptitle = 2132017575;
    public static final int mbridge_reward_clickable_cta_btntext = 2132017576;
    public static final int mbridge_reward_endcard_ad = 2132017577;
    public static final int mbridge_reward_endcard_vast_notice = 2132017578;
    public static final int mbridge_reward_heat_count_unit = 2132017579;
    public static final int mbridge_reward_install = 2132017580;
    /**
     * The complete and left strings are separate resources at 2132017581 and 2132017582, so code
     * showing the reward time picks one ID per state and does not derive one from the other.
     */
    public static final int mbridge_reward_video_view_reward_time_complete = 2132017581;
    public static final int mbridge_reward_video_view_reward_time_left = 2132017582;
    public static final int mbridge_reward_viewed_text_str = 2132017583;
}
