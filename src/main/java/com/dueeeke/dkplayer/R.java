package com.dueeeke.dkplayer;

public final class R {
    private R() {}

    public static final class anim {
        public static final int dkplayer_anim_alpha_in = 2130772013;
        public static final int dkplayer_anim_alpha_out = 2130772014;
        public static final int dkplayer_anim_center_view = 2130772015;

        private anim() {}
    }

    public static final class color {
        public static final int dkplayer_background_color = 2131099934;
        public static final int dkplayer_theme_color = 2131099935;
        public static final int dkplayer_theme_color_translucent = 2131099936;

        private color() {}
    }

    public static final class dimen {
        public static final int dkplayer_controller_height = 2131165366;
        public static final int dkplayer_controller_icon_padding = 2131165367;
        public static final int dkplayer_controller_seekbar_max_size = 2131165368;
        public static final int dkplayer_controller_seekbar_size_n = 2131165369;
        public static final int dkplayer_controller_seekbar_size_s = 2131165370;
        public static final int dkplayer_controller_text_size = 2131165371;
        public static final int dkplayer_controller_time_text_size = 2131165372;
        public static final int dkplayer_default_spacing = 2131165373;
        public static final int dkplayer_default_spacing_top = 2131165374;
        public static final int dkplayer_play_btn_size = 2131165375;

        private dimen() {}
    }

    public static final class drawable {
        public static final int dkplayer_battery_level = 2131231018;
        public static final int dkplayer_ic_action_arrow_back = 2131231019;
        public static final int dkplayer_ic_action_autorenew = 2131231020;
        public static final int dkplayer_ic_action_battery = 2131231021;
        public static final int dkplayer_ic_action_battery_10 = 2131231022;
        public static final int dkplayer_ic_action_battery_20 = 2131231023;
        public static final int dkplayer_ic_action_battery_30 = 2131231024;
        public static final int dkplayer_ic_action_battery_40 = 2131231025;
        public static final int dkplayer_ic_action_battery_50 = 2131231026;
        public static final int dkplayer_ic_action_battery_60 = 2131231027;
        public static final int dkplayer_ic_action_battery_70 = 2131231028;
        public static final int dkplayer_ic_action_battery_80 = 2131231029;
        public static final int dkplayer_ic_action_battery_90 = 2131231030;
        public static final int dkplayer_ic_action_brightness = 2131231031;
        public static final int dkplayer_ic_action_close = 2131231032;
        public static final int dkplayer_ic_action_fast_forward = 2131231033;
        public static final int dkplayer_ic_action_fast_rewind = 2131231034;
        public static final int dkplayer_ic_action_fullscreen = 2131231035;
        public static final int dkplayer_ic_action_fullscreen_exit = 2131231036;
        public static final int dkplayer_ic_action_lock_open = 2131231037;
        public static final int dkplayer_ic_action_lock_outline = 2131231038;
        public static final int dkplayer_ic_action_pause = 2131231039;
        public static final int dkplayer_ic_action_play_arrow = 2131231040;
        public static final int dkplayer_ic_action_replay = 2131231041;
        public static final int dkplayer_ic_action_volume_off = 2131231042;
        public static final int dkplayer_ic_action_volume_up = 2131231043;
        public static final int dkplayer_ic_videoedit = 2131231044;
        public static final int dkplayer_layer_progress_bar = 2131231045;
        public static final int dkplayer_progress_loading = 2131231047;
        public static final int dkplayer_seekbar_thumb = 2131231048;
        public static final int dkplayer_seekbar_thumb_normal = 2131231049;
        public static final int dkplayer_seekbar_thumb_pressed = 2131231050;
        public static final int dkplayer_selector_full_screen_button = 2131231051;
        public static final int dkplayer_selector_lock_button = 2131231052;
        public static final int dkplayer_selector_play_button = 2131231053;
        public static final int dkplayer_shape_back_bg = 2131231055;
        public static final int dkplayer_shape_play_bg = 2131231056;
        public static final int dkplayer_shape_standard_controller_top_bg = 2131231057;
        public static final int dkplayer_shape_stardard_controller_bottom_bg = 2131231058;
        public static final int dkplayer_shape_status_view_btn = 2131231059;
        public static final int ic_close_sr = 2131231213;
        public static final int ic_full_screen = 2131231225;
        public static final int ic_open_sr = 2131231259;
        public static final int ic_video_share_white = 2131231309;
        public static final int ic_video_synthesis_white = 2131231310;

        private drawable() {}
    }

    public static final class id {
        public static final int back = 2131362007;
        public static final int bottom_container = 2131362036;
        public static final int bottom_progress = 2131362040;
        public static final int complete_container = 2131362279;
        public static final int curr_time = 2131362304;
        public static final int edit = 2131362413;
        public static final int edit_line = 2131362420;
        public static final int edit_time = 2131362425;
        public static final int fullscreen = 2131362572;
        public static final int iv_battery = 2131362807;
        public static final int iv_icon = 2131362879;
        public static final int iv_play = 2131362945;
        public static final int iv_refresh = 2131362960;
        public static final int iv_replay = 2131362962;
        public static final int loading = 2131363185;
        public static final int lock = 2131363195;
        public static final int message = 2131363264;
        public static final int pro_percent = 2131363443;
        public static final int seekBar = 2131363638;
        public static final int share_btn = 2131363663;
        public static final int sr_parent = 2131363700;
        public static final int sr_switch_btn = 2131363702;
        public static final int sr_switch_btn_img = 2131363703;
        public static final int start_play = 2131363739;
        public static final int status_btn = 2131363751;
        public static final int switch_btn = 2131363765;
        public static final int sys_time = 2131363769;
        public static final int thumb = 2131363817;
        public static final int title = 2131363826;
        public static final int top_container = 2131363871;
        public static final int total_time = 2131363874;
        public static final int tv_multi_rate = 2131364106;
        public static final int tv_percent = 2131364132;
        public static final int video_synthesis = 2131364337;

        private id() {}
    }

    public static final class layout {
        public static final int dkplayer_layout_center_window = 2131558674;
        public static final int dkplayer_layout_standard_controller = 2131558675;
        public static final int dkplayer_layout_status_view = 2131558678;

        private layout() {}
    }

    public static final class string {
        public static final int dkplayer_continue_play = 2131952087;
        public static final int dkplayer_error_message = 2131952088;
        public static final int dkplayer_lock_tip = 2131952089;
        public static final int dkplayer_locked = 2131952090;
        public static final int dkplayer_replay = 2131952091;
        public static final int dkplayer_retry = 2131952092;
        public static final int dkplayer_switch_player = 2131952093;
        public static final int dkplayer_unlocked = 2131952094;
        public static final int dkplayer_wifi_tip = 2131952095;

        private string() {}
    }
}
