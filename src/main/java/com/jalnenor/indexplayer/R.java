package com.jalnenor.indexplayer;

public final class R {
  private R() {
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

    public static final int dkplayer_play_btn_size_34 = 2131165376;

    private dimen() {
    }
  }

  public static final class anim {
    public static final int dkplayer_anim_alpha_in = 2130772013;

    public static final int dkplayer_anim_alpha_out = 2130772014;

    public static final int dkplayer_anim_center_view = 2130772015;

    private anim() {
    }
  }

  public static final class color {
    public static final int color_line_ff = 2131099842;

    public static final int dkplayer_background_color = 2131099934;

    public static final int dkplayer_theme_color = 2131099935;

    public static final int dkplayer_theme_color_translucent = 2131099936;

    private color() {
    }
  }

  public static final class drawable {
    public static final int dkplayer_battery_level = 2131231018;

    public static final int dkplayer_layer_progress_bar = 2131231045;

    public static final int dkplayer_layer_progress_bar_red = 2131231046;

    public static final int dkplayer_progress_loading = 2131231047;

    public static final int dkplayer_seekbar_thumb = 2131231048;

    public static final int dkplayer_seekbar_thumb_normal = 2131231049;

    public static final int dkplayer_seekbar_thumb_pressed = 2131231050;

    public static final int dkplayer_selector_full_screen_button = 2131231051;

    public static final int dkplayer_selector_lock_button = 2131231052;

    public static final int dkplayer_selector_play_button = 2131231053;

    public static final int dkplayer_selector_voice_button = 2131231054;

    public static final int dkplayer_shape_back_bg = 2131231055;

    public static final int dkplayer_shape_play_bg = 2131231056;

    public static final int dkplayer_shape_standard_controller_top_bg = 2131231057;

    public static final int dkplayer_shape_stardard_controller_bottom_bg = 2131231058;

    public static final int dkplayer_shape_status_view_btn = 2131231059;

    private drawable() {
    }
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

    public static final int iv_back = 2131362803;

    public static final int iv_battery = 2131362807;

    public static final int iv_icon = 2131362879;

    public static final int iv_ijk_download = 2131362888;

    public static final int iv_play = 2131362945;

    public static final int iv_refresh = 2131362960;

    public static final int iv_replay = 2131362962;

    public static final int iv_voice = 2131363007;

    public static final int loading = 2131363185;

    public static final int lock = 2131363195;

    public static final int message = 2131363264;

    public static final int pro_percent = 2131363443;

    public static final int seekBar = 2131363638;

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

    public static final int view_20 = 2131364345;

    public static final int view_50 = 2131364346;

    private id() {
    }
  }

  public static final class layout {
    public static final int dkplayer_layout_center_window = 2131558674;

    public static final int dkplayer_layout_standard_controller = 2131558675;

    public static final int dkplayer_layout_standard_controller_community = 2131558676;

    public static final int dkplayer_layout_standard_controller_plus = 2131558677;

    public static final int dkplayer_layout_status_view = 2131558678;

    private layout() {
    }
  }

  public static final class mipmap {
    public static final int dkplayer_ic_action_arrow_back = 2131755145;

    public static final int dkplayer_ic_action_autorenew = 2131755146;

    public static final int dkplayer_ic_action_battery = 2131755147;

    public static final int dkplayer_ic_action_battery_10 = 2131755148;

    public static final int dkplayer_ic_action_battery_20 = 2131755149;

    public static final int dkplayer_ic_action_battery_30 = 2131755150;

    public static final int dkplayer_ic_action_battery_40 = 2131755151;

    public static final int dkplayer_ic_action_battery_50 = 2131755152;

    public static final int dkplayer_ic_action_battery_60 = 2131755153;

    public static final int dkplayer_ic_action_battery_70 = 2131755154;

    public static final int dkplayer_ic_action_battery_80 = 2131755155;

    public static final int dkplayer_ic_action_battery_90 = 2131755156;

    public static final int dkplayer_ic_action_brightness = 2131755157;

    public static final int dkplayer_ic_action_close = 2131755158;

    public static final int dkplayer_ic_action_fast_forward = 2131755159;

    public static final int dkplayer_ic_action_fast_rewind = 2131755160;

    public static final int dkplayer_ic_action_fullscreen = 2131755161;

    public static final int dkplayer_ic_action_fullscreen_exit = 2131755162;

    public static final int dkplayer_ic_action_lock_open = 2131755163;

    public static final int dkplayer_ic_action_lock_outline = 2131755164;

    public static final int dkplayer_ic_action_pause = 2131755165;

    public static final int dkplayer_ic_action_play_arrow = 2131755166;

    public static final int dkplayer_ic_action_replay = 2131755167;

    public static final int dkplayer_ic_action_volume_off = 2131755168;

    public static final int dkplayer_ic_action_volume_up = 2131755169;

    public static final int dkplayer_ic_videoedit = 2131755170;

    public static final int dkplayer_img_download = 2131755171;

    public static final int full_screen_arrow = 2131755228;

    public static final int icon_fullscreen_btn_comm = 2131755425;

    public static final int icon_play_four_g = 2131755439;

    public static final int icon_voice_close_comm = 2131755457;

    public static final int icon_voice_open_comm = 2131755458;

    public static final int iv_no_voice = 2131755475;

    public static final int iv_voice = 2131755476;

    private mipmap() {
    }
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

    private string() {
    }
  }
}
