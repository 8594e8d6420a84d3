package cn.com.jalnenor.common_sr;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int close_sr = 2131951848;
        public static final int dialog_activity_cancel;
        public static final int dialog_activity_confirm;
        public static final int dialog_title;
        public static final int open_sr = 2131952817;
        public static final int sr_being_context = 2131953500;
        public static final int sr_being_tip_context;
        public static final int sr_being_tip_title = 2131953502;
        public static final int sr_being_title = 2131953503;
        public static final int sr_merge_failed = 2131953511;
        public static final int sr_merge_successful;
        public static final int sr_not_tip_context = 2131953513;
        public static final int sr_synthesis = 2131953522;
        public static final int synthesis = 2131953558;
        public static final int synthesis_cancel_tip_context;

        private string() {
        }

        static {
            dialog_activity_cancel = 2131952072;
            dialog_activity_confirm = 2131952073;
            dialog_title = 2131952085;
            sr_being_tip_context = 2131953501;
            sr_merge_successful = 2131953512;
            synthesis_cancel_tip_context = 2131953559;
        }
    }

    public static final class style {
        public static final int MyDialogStyle;
        public static final int ProgressBar_Basic = 2132017613;

        private style() {
        }

        static {
            MyDialogStyle = 2132017584;
        }
    }

    public static final class anim {
        public static final int dialog_enter_anim = 2130772010;
        public static final int dialog_exit_anim = 2130772012;

        private anim() {
        }
    }

    public static final class layout {
        public static final int double_button_dialog_layout;
        public static final int single_btn_dialog_layout;
        public static final int sr_synthesis_dialog_layout;

        private layout() {
        }

        static {
            double_button_dialog_layout = 2131558679;
            single_btn_dialog_layout = 2131559011;
            sr_synthesis_dialog_layout = 2131559012;
        }
    }

    public static final class drawable {
        public static final int bg_compass;
        public static final int bg_radius_white = 2131230886;
        public static final int bg_speed;
        public static final int cn_altitude;
        public static final int cn_bg_accelerate;
        public static final int cn_bg_route_report;
        public static final int cn_bg_steering;
        public static final int cn_bg_track;
        public static final int cn_tw_altiude;
        public static final int cn_tw_bg_accelerate;
        public static final int cn_tw_bg_route_report;
        public static final int cn_tw_bg_steering;
        public static final int cn_tw_bg_track;
        public static final int compass_pointer;
        public static final int en_altitude;
        public static final int en_bg_accelerate;
        public static final int en_bg_route_report;
        public static final int en_bg_steering;
        public static final int en_bg_track;
        public static final int ic_share_red = 2131231294;
        public static final int ic_sr_close = 2131231295;
        public static final int ic_sr_close_red = 2131231296;
        public static final int ic_sr_merge = 2131231297;
        public static final int ic_sr_merge_red = 2131231298;
        public static final int ic_sr_open = 2131231299;
        public static final int ic_sr_open_red = 2131231300;
        public static final int ic_video_full = 2131231306;
        public static final int img_turn_left_180;
        public static final int img_turn_left_45;
        public static final int img_turn_left_90;
        public static final int img_turn_on_0;
        public static final int img_turn_on_1;
        public static final int img_turn_on_2;
        public static final int img_turn_on_3;
        public static final int img_turn_on_4;
        public static final int img_turn_on_5;
        public static final int img_turn_on_6;
        public static final int img_turn_on_7;
        public static final int img_turn_on_8;
        public static final int img_turn_right_180;
        public static final int img_turn_right_45;
        public static final int img_turn_right_90;
        public static final int progress_basic = 2131231496;
        public static final int speed_pointer;
        public static final int steering;
        public static final int track_ball;

        private drawable() {
        }

        static {
            bg_compass = 2131230870;
            bg_speed = 2131230898;
            cn_altitude = 2131230966;
            cn_bg_accelerate = 2131230967;
            cn_bg_route_report = 2131230968;
            cn_bg_steering = 2131230969;
            cn_bg_track = 2131230970;
            cn_tw_altiude = 2131230971;
            cn_tw_bg_accelerate = 2131230972;
            cn_tw_bg_route_report = 2131230973;
            cn_tw_bg_steering = 2131230974;
            cn_tw_bg_track = 2131230975;
            compass_pointer = 2131230998;
            en_altitude = 2131231079;
            en_bg_accelerate = 2131231080;
            en_bg_route_report = 2131231081;
            en_bg_steering = 2131231082;
            en_bg_track = 2131231083;
            img_turn_left_180 = 2131231321;
            img_turn_left_45 = 2131231322;
            img_turn_left_90 = 2131231323;
            img_turn_on_0 = 2131231324;
            img_turn_on_1 = 2131231325;
            img_turn_on_2 = 2131231326;
            img_turn_on_3 = 2131231327;
            img_turn_on_4 = 2131231328;
            img_turn_on_5 = 2131231329;
            img_turn_on_6 = 2131231330;
            img_turn_on_7 = 2131231331;
            img_turn_on_8 = 2131231332;
            img_turn_right_180 = 2131231333;
            img_turn_right_45 = 2131231334;
            img_turn_right_90 = 2131231335;
            speed_pointer = 2131231657;
            steering = 2131231659;
            track_ball = 2131231666;
        }
    }

    public static final class id {
        public static final int cancel_btn;
        public static final int dialog_title_txt = 2131362377;
        public static final int left_btn;
        public static final int progress_txt;
        public static final int right_btn;
        public static final int sr_progress_bar;
        public static final int textView = 2131363794;
        public static final int tip_context;
        public static final int view6 = 2131364342;

        private id() {
        }

        static {
            cancel_btn = 2131362131;
            left_btn = 2131363082;
            progress_txt = 2131363453;
            right_btn = 2131363514;
            sr_progress_bar = 2131363701;
            tip_context = 2131363823;
        }
    }
}
