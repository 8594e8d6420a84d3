package cn.com.privemex.exoplayer;

public final class R {
    private R() {}

    public static final class attr {
        public static final int bgColor = 0x7f040094;
        public static final int gapColor = 0x7f040281;
        public static final int gapWidth = 0x7f040282;
        public static final int gradationColor = 0x7f040287;
        public static final int gradationTextGap = 0x7f040288;
        public static final int gradationTextSize = 0x7f040289;
        public static final int midScaleHeight = 0x7f040411;
        public static final int rectHeight = 0x7f0404e2;
        public static final int rl_backgroundColor = 0x7f0404fc;
        public static final int rl_centerColor = 0x7f0404fd;
        public static final int rl_endColor = 0x7f0404fe;
        public static final int rl_gradient_orientation = 0x7f0404ff;
        public static final int rl_gradient_type = 0x7f040500;
        public static final int rl_radius = 0x7f040501;
        public static final int rl_radius_left_bottom = 0x7f040502;
        public static final int rl_radius_left_top = 0x7f040503;
        public static final int rl_radius_right_bottom = 0x7f040504;
        public static final int rl_radius_right_top = 0x7f040505;
        public static final int rl_startColor = 0x7f040506;
        public static final int rl_stroke_color = 0x7f040507;
        public static final int rl_stroke_width = 0x7f040508;
        public static final int smallScaleHeight = 0x7f040564;
        public static final int unitGap = 0x7f0406da;
        public static final int zjun_bgColor = 0x7f04075f;
        public static final int zjun_gradationColor = 0x7f040760;
        public static final int zjun_indicatorLineColor = 0x7f040761;
        public static final int zjun_indicatorLineWidth = 0x7f040762;

        private attr() {}
    }

    public static final class id {
        public static final int bl_tr = 0x7f0a00ea;
        public static final int bottom_line = 0x7f0a00f5;
        public static final int bottom_top = 0x7f0a00f9;
        public static final int br_tl = 0x7f0a010f;
        public static final int btn_fullscreen = 0x7f0a0125;
        public static final int btn_screenshot_by_ffmpeg = 0x7f0a013b;
        public static final int btn_screenshot_by_glide = 0x7f0a013c;
        public static final int btn_screenshot_by_media = 0x7f0a013d;
        public static final int btn_set = 0x7f0a0141;
        public static final int btn_video_return = 0x7f0a0145;
        public static final int btn_video_speed = 0x7f0a0146;
        public static final int cl_gesture_type = 0x7f0a019a;
        public static final int cl_video_bottom = 0x7f0a01d3;
        public static final int cl_video_set = 0x7f0a01d4;
        public static final int cl_video_top = 0x7f0a01d5;
        public static final int color_recycler_view = 0x7f0a01e3;
        public static final int exo_duration = 0x7f0a02ab;
        public static final int exo_pause = 0x7f0a02ba;
        public static final int exo_play = 0x7f0a02bb;
        public static final int exo_position = 0x7f0a02be;
        public static final int fl_player = 0x7f0a02fe;
        public static final int fragment_container = 0x7f0a0305;
        public static final int img_gesture_type = 0x7f0a03a8;
        public static final int iv_back = 0x7f0a03f3;
        public static final int iv_video_date = 0x7f0a04bd;
        public static final int layout_down = 0x7f0a04e3;
        public static final int layout_down_info = 0x7f0a04e4;
        public static final int layout_download_video = 0x7f0a04e5;
        public static final int layout_select_date = 0x7f0a04f0;
        public static final int layout_top_title = 0x7f0a04f7;
        public static final int layout_video_size = 0x7f0a0502;
        public static final int left_right = 0x7f0a050b;
        public static final int linear = 0x7f0a0520;
        public static final int playerView = 0x7f0a066a;
        public static final int progress_bar = 0x7f0a0677;
        public static final int radial = 0x7f0a0698;
        public static final int recycler_view = 0x7f0a06ae;
        public static final int right_left = 0x7f0a06bd;
        public static final int select_recycler_view = 0x7f0a0742;
        public static final int sweep = 0x7f0a07b4;
        public static final int timeRule = 0x7f0a07eb;
        public static final int tl_br = 0x7f0a0815;
        public static final int top_bottom = 0x7f0a081e;
        public static final int tr_bl = 0x7f0a0825;
        public static final int tv_color_text = 0x7f0a086f;
        public static final int tv_down_title = 0x7f0a089e;
        public static final int tv_msg1 = 0x7f0a0908;
        public static final int tv_msg2 = 0x7f0a0909;
        public static final int tv_progress = 0x7f0a0934;
        public static final int tv_time = 0x7f0a0977;
        public static final int tv_time_select1 = 0x7f0a0979;
        public static final int tv_time_select2 = 0x7f0a097a;
        public static final int tv_video_cancel = 0x7f0a09aa;
        public static final int tv_video_downlaod = 0x7f0a09ab;
        public static final int tv_video_duration_time = 0x7f0a09ac;
        public static final int tv_video_list = 0x7f0a09ad;
        public static final int tv_video_size = 0x7f0a09ae;
        public static final int tv_video_start_time = 0x7f0a09af;
        public static final int tv_video_text = 0x7f0a09b0;
        public static final int tv_video_time = 0x7f0a09b1;
        public static final int tv_video_title = 0x7f0a09b2;
        public static final int v_dot = 0x7f0a09da;
        public static final int v_line = 0x7f0a09db;
        public static final int v_line_pointer = 0x7f0a09df;
        public static final int video_view = 0x7f0a09f2;
        public static final int vp_layout = 0x7f0a0a23;
        public static final int vp_volume = 0x7f0a0a25;

        private id() {}
    }

    public static final class layout {
        public static final int activity_play_back = 0x7f0d0095;
        public static final int activity_video = 0x7f0d00b0;
        public static final int base_custrom_toast = 0x7f0d00c5;
        public static final int custom_player_control_view = 0x7f0d00d7;
        public static final int ds_item_timeline_time = 0x7f0d0118;
        public static final int fragment_video_list = 0x7f0d014d;
        public static final int fragment_video_time = 0x7f0d014e;
        public static final int item_color_type = 0x7f0d0160;
        public static final int item_select_time = 0x7f0d0182;
        public static final int item_time_line = 0x7f0d018a;
        public static final int item_time_view = 0x7f0d018b;
        public static final int layout_no_more = 0x7f0d01b5;
        public static final int time_line = 0x7f0d0268;
        public static final int vertical_progress_layout = 0x7f0d026c;

        private layout() {}
    }

    public static final class mipmap {
        public static final int fullscreen_e6 = 0x7f1000e1;
        public static final int ic_back = 0x7f100104;
        public static final int ic_down_load = 0x7f100117;
        public static final int ic_time_pointer = 0x7f100169;
        public static final int icon_calendar = 0x7f100194;
        public static final int left_return = 0x7f1001db;
        public static final int light_64_white = 0x7f1001dc;
        public static final int screenshot = 0x7f10023c;
        public static final int screenshot_e6 = 0x7f10023d;
        public static final int set = 0x7f10023e;
        public static final int speed_e6 = 0x7f100255;
        public static final int volume_64_white = 0x7f10027e;
        public static final int volume_close = 0x7f10027f;
        public static final int volume_open = 0x7f100280;

        private mipmap() {}
    }

    public static final class string {
        public static final int dc_date_format_MMdd = 0x7f130152;
        public static final int dc_date_format_yyyyMMdd = 0x7f130153;
        public static final int dc_date_week_format = 0x7f130154;
        public static final int down_had_video = 0x7f1301e5;
        public static final int down_load_video = 0x7f1301e6;
        public static final int time_dowm_cancel = 0x7f1307ad;
        public static final int time_dowm_durtion = 0x7f1307ae;
        public static final int time_dowm_load = 0x7f1307af;
        public static final int time_dowm_size = 0x7f1307b0;
        public static final int time_dowm_start_time = 0x7f1307b1;
        public static final int time_dowm_title = 0x7f1307b2;
        public static final int today = 0x7f1307c1;
        public static final int video_empty = 0x7f130831;
        public static final int video_emr = 0x7f130832;
        public static final int video_lapse = 0x7f130836;
        public static final int video_list = 0x7f130837;
        public static final int video_nornal = 0x7f130838;
        public static final int video_parking = 0x7f13083c;
        public static final int video_time = 0x7f130845;
        public static final int yesterday = 0x7f13086f;

        private string() {}
    }

    public static final class style {
        public static final int CommonTextView = 0x7f140165;
        public static final int customDialog = 0x7f1404f3;

        private style() {}
    }

    public static final class color {
        public static final int activity_bg = 0x7f06001f;
        public static final int bg_f5 = 0x7f060048;
        public static final int black_111111 = 0x7f060067;
        public static final int black_282828 = 0x7f060068;
        public static final int black_60 = 0x7f06006c;
        public static final int black_80 = 0x7f06006e;
        public static final int blue_ff0078fa = 0x7f060074;
        public static final int gray_fff4f5f9 = 0x7f060153;
        public static final int item_bg = 0x7f06017b;
        public static final int line_gray = 0x7f060182;
        public static final int null_color = 0x7f0603db;
        public static final int text_333 = 0x7f0605ce;
        public static final int text_999 = 0x7f0605cf;
        public static final int text_blue = 0x7f0605d0;
        public static final int text_blue2 = 0x7f0605d1;
        public static final int text_e6 = 0x7f0605d5;
        public static final int circle_small = 0x7f06008d;
        public static final int color_D9D9D9 = 0x7f0600b1;
        public static final int color_FCC801 = 0x7f0600b3;
        public static final int color_FF3344 = 0x7f0600b4;
        public static final int color_D00404 = 0x7f0600af;
        public static final int color_04D075 = 0x7f0600a4;
        public static final int color_9C62FF = 0x7f0600ad;
        public static final int black = 0x7f060051;
        public static final int white = 0x7f06061f;

        private color() {}
    }

    public static final class styleable {
        public static final int RoundButton_rl_backgroundColor = 0;
        public static final int RoundButton_rl_centerColor = 1;
        public static final int RoundButton_rl_endColor = 2;
        public static final int RoundButton_rl_gradient_orientation = 3;
        public static final int RoundButton_rl_gradient_type = 4;
        public static final int RoundButton_rl_radius = 5;
        public static final int RoundButton_rl_radius_left_bottom = 6;
        public static final int RoundButton_rl_radius_left_top = 7;
        public static final int RoundButton_rl_radius_right_bottom = 8;
        public static final int RoundButton_rl_radius_right_top = 9;
        public static final int RoundButton_rl_startColor = 10;
        public static final int RoundButton_rl_stroke_color = 11;
        public static final int RoundButton_rl_stroke_width = 12;
        public static final int RoundConstraintLayout_rl_backgroundColor = 0;
        public static final int RoundConstraintLayout_rl_centerColor = 1;
        public static final int RoundConstraintLayout_rl_endColor = 2;
        public static final int RoundConstraintLayout_rl_gradient_orientation = 3;
        public static final int RoundConstraintLayout_rl_gradient_type = 4;
        public static final int RoundConstraintLayout_rl_radius = 5;
        public static final int RoundConstraintLayout_rl_radius_left_bottom = 6;
        public static final int RoundConstraintLayout_rl_radius_left_top = 7;
        public static final int RoundConstraintLayout_rl_radius_right_bottom = 8;
        public static final int RoundConstraintLayout_rl_radius_right_top = 9;
        public static final int RoundConstraintLayout_rl_startColor = 10;
        public static final int RoundConstraintLayout_rl_stroke_color = 11;
        public static final int RoundConstraintLayout_rl_stroke_width = 12;
        public static final int RoundFrameLayout_rl_backgroundColor = 0;
        public static final int RoundFrameLayout_rl_centerColor = 1;
        public static final int RoundFrameLayout_rl_endColor = 2;
        public static final int RoundFrameLayout_rl_gradient_orientation = 3;
        public static final int RoundFrameLayout_rl_gradient_type = 4;
        public static final int RoundFrameLayout_rl_radius = 5;
        public static final int RoundFrameLayout_rl_radius_left_bottom = 6;
        public static final int RoundFrameLayout_rl_radius_left_top = 7;
        public static final int RoundFrameLayout_rl_radius_right_bottom = 8;
        public static final int RoundFrameLayout_rl_radius_right_top = 9;
        public static final int RoundFrameLayout_rl_startColor = 10;
        public static final int RoundFrameLayout_rl_stroke_color = 11;
        public static final int RoundFrameLayout_rl_stroke_width = 12;
        public static final int RoundLinearLayout_rl_backgroundColor = 0;
        public static final int RoundLinearLayout_rl_centerColor = 1;
        public static final int RoundLinearLayout_rl_endColor = 2;
        public static final int RoundLinearLayout_rl_gradient_orientation = 3;
        public static final int RoundLinearLayout_rl_gradient_type = 4;
        public static final int RoundLinearLayout_rl_radius = 5;
        public static final int RoundLinearLayout_rl_radius_left_bottom = 6;
        public static final int RoundLinearLayout_rl_radius_left_top = 7;
        public static final int RoundLinearLayout_rl_radius_right_bottom = 8;
        public static final int RoundLinearLayout_rl_radius_right_top = 9;
        public static final int RoundLinearLayout_rl_startColor = 10;
        public static final int RoundLinearLayout_rl_stroke_color = 11;
        public static final int RoundLinearLayout_rl_stroke_width = 12;
        public static final int RoundRelativeLayout_rl_backgroundColor = 0;
        public static final int RoundRelativeLayout_rl_centerColor = 1;
        public static final int RoundRelativeLayout_rl_endColor = 2;
        public static final int RoundRelativeLayout_rl_gradient_orientation = 3;
        public static final int RoundRelativeLayout_rl_gradient_type = 4;
        public static final int RoundRelativeLayout_rl_radius = 5;
        public static final int RoundRelativeLayout_rl_radius_left_bottom = 6;
        public static final int RoundRelativeLayout_rl_radius_left_top = 7;
        public static final int RoundRelativeLayout_rl_radius_right_bottom = 8;
        public static final int RoundRelativeLayout_rl_radius_right_top = 9;
        public static final int RoundRelativeLayout_rl_startColor = 10;
        public static final int RoundRelativeLayout_rl_stroke_color = 11;
        public static final int RoundRelativeLayout_rl_stroke_width = 12;
        public static final int RoundTextView_rl_backgroundColor = 0;
        public static final int RoundTextView_rl_centerColor = 1;
        public static final int RoundTextView_rl_endColor = 2;
        public static final int RoundTextView_rl_gradient_orientation = 3;
        public static final int RoundTextView_rl_gradient_type = 4;
        public static final int RoundTextView_rl_radius = 5;
        public static final int RoundTextView_rl_radius_left_bottom = 6;
        public static final int RoundTextView_rl_radius_left_top = 7;
        public static final int RoundTextView_rl_radius_right_bottom = 8;
        public static final int RoundTextView_rl_radius_right_top = 9;
        public static final int RoundTextView_rl_startColor = 10;
        public static final int RoundTextView_rl_stroke_color = 11;
        public static final int RoundTextView_rl_stroke_width = 12;
        public static final int RoundWidgetDelegate_rl_backgroundColor = 0;
        public static final int RoundWidgetDelegate_rl_centerColor = 1;
        public static final int RoundWidgetDelegate_rl_endColor = 2;
        public static final int RoundWidgetDelegate_rl_gradient_orientation = 3;
        public static final int RoundWidgetDelegate_rl_gradient_type = 4;
        public static final int RoundWidgetDelegate_rl_radius = 5;
        public static final int RoundWidgetDelegate_rl_radius_left_bottom = 6;
        public static final int RoundWidgetDelegate_rl_radius_left_top = 7;
        public static final int RoundWidgetDelegate_rl_radius_right_bottom = 8;
        public static final int RoundWidgetDelegate_rl_radius_right_top = 9;
        public static final int RoundWidgetDelegate_rl_startColor = 10;
        public static final int RoundWidgetDelegate_rl_stroke_color = 11;
        public static final int RoundWidgetDelegate_rl_stroke_width = 12;
        public static final int TimeRuleView_bgColor = 0;
        public static final int TimeRuleView_gapColor = 1;
        public static final int TimeRuleView_gapWidth = 2;
        public static final int TimeRuleView_gradationColor = 3;
        public static final int TimeRuleView_gradationTextGap = 4;
        public static final int TimeRuleView_gradationTextSize = 5;
        public static final int TimeRuleView_midScaleHeight = 6;
        public static final int TimeRuleView_rectHeight = 7;
        public static final int TimeRuleView_smallScaleHeight = 8;
        public static final int TimeRuleView_unitGap = 9;
        public static final int[] RoundButton = {
                0x7f0404fc, 0x7f0404fd, 0x7f0404fe, 0x7f0404ff,
                0x7f040500, 0x7f040501, 0x7f040502, 0x7f040503,
                0x7f040504, 0x7f040505, 0x7f040506, 0x7f040507,
                0x7f040508
        };
        public static final int[] RoundConstraintLayout = {
                0x7f0404fc, 0x7f0404fd, 0x7f0404fe, 0x7f0404ff,
                0x7f040500, 0x7f040501, 0x7f040502, 0x7f040503,
                0x7f040504, 0x7f040505, 0x7f040506, 0x7f040507,
                0x7f040508
        };
        public static final int[] RoundFrameLayout = {
                0x7f0404fc, 0x7f0404fd, 0x7f0404fe, 0x7f0404ff,
                0x7f040500, 0x7f040501, 0x7f040502, 0x7f040503,
                0x7f040504, 0x7f040505, 0x7f040506, 0x7f040507,
                0x7f040508
        };
        public static final int[] RoundLinearLayout = {
                0x7f0404fc, 0x7f0404fd, 0x7f0404fe, 0x7f0404ff,
                0x7f040500, 0x7f040501, 0x7f040502, 0x7f040503,
                0x7f040504, 0x7f040505, 0x7f040506, 0x7f040507,
                0x7f040508
        };
        public static final int[] RoundRelativeLayout = {
                0x7f0404fc, 0x7f0404fd, 0x7f0404fe, 0x7f0404ff,
                0x7f040500, 0x7f040501, 0x7f040502, 0x7f040503,
                0x7f040504, 0x7f040505, 0x7f040506, 0x7f040507,
                0x7f040508
        };
        public static final int[] RoundTextView = {
                0x7f0404fc, 0x7f0404fd, 0x7f0404fe, 0x7f0404ff,
                0x7f040500, 0x7f040501, 0x7f040502, 0x7f040503,
                0x7f040504, 0x7f040505, 0x7f040506, 0x7f040507,
                0x7f040508
        };
        public static final int[] RoundWidgetDelegate = {
                0x7f0404fc, 0x7f0404fd, 0x7f0404fe, 0x7f0404ff,
                0x7f040500, 0x7f040501, 0x7f040502, 0x7f040503,
                0x7f040504, 0x7f040505, 0x7f040506, 0x7f040507,
                0x7f040508
        };
        public static final int[] TimeRuleView = {
                0x7f040094, 0x7f040281, 0x7f040282, 0x7f040287,
                0x7f040288, 0x7f040289, 0x7f040411, 0x7f0404e2,
                0x7f040564, 0x7f0406da
        };

        private styleable() {}
    }

    public static final class drawable {
        public static final int bg_circle = 0x7f080095;
        public static final int bg_video_bottom = 0x7f0800bc;
        public static final int bg_video_top = 0x7f0800bd;
        public static final int shape_blue = 0x7f080392;
        public static final int shape_round_16 = 0x7f08039a;
        public static final int shape_round_10 = 0x7f080399;
        public static final int shape_round = 0x7f080398;

        private drawable() {}
    }
}
