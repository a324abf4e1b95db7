/*
 * Holds eleven dimension resource IDs, one apart from 2131166500 to 2131166510, all under the
 * mbridge_video_common_alertview_ prefix. 2131166500 is 0x7F070524, giving type byte 0x07. Each
 * int is an ID to resolve through a call such as Resources.getDimensionPixelSize, not a pixel
 * count.
 */
package com.us.backup;

public final class R$dimen {
    public static final int mbridge_video_common_alertview_bg_padding = 2131166500;
    public static final int mbridge_video_common_alertview_button_height = 2131166501;
    public static final int mbridge_video_common_alertview_button_margintop = 2131166502;
    public static final int mbridge_video_common_alertview_button_radius = 2131166503;
    public static final int mbridge_video_common_alertview_button_textsize = 2131166504;
    public static final int mbridge_video_common_alertview_button_width = 2131166505;
    public static final int mbridge_video_common_alertview_content_margintop = 2131166506;
    public static final int mbridge_video_common_alertview_content_size = 2131166507;
    public static final int mbridge_video_common_alertview_contentview_maxwidth = 2131166508;
    public static final int mbridge_video_common_alertview_contentview_minwidth = 2131166509;
    public static final int mbridge_video_common_alertview_title_size = 2131166510;
}
