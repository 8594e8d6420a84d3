package com.brisarel.motorcyclelib;

public final class R {
  private R() {
  }

  public static final class attr {
    public static final int arrowDrawable=0x7f040043;
    public static final int arrowTint=0x7f040046;
    public static final int drawableBottomHeight=0x7f0401f5;
    public static final int drawableBottomWidth=0x7f0401f6;
    public static final int drawableLeftHeight=0x7f0401f9;
    public static final int drawableLeftWidth=0x7f0401fa;
    public static final int drawableRightHeight=0x7f0401fc;
    public static final int drawableRightWidth=0x7f0401fd;
    public static final int drawableTopHeight=0x7f040203;
    public static final int drawableTopWidth=0x7f040204;
    public static final int rl_backgroundColor=0x7f0404fc;
    public static final int rl_centerColor=0x7f0404fd;
    public static final int rl_endColor=0x7f0404fe;
    public static final int rl_gradient_orientation=0x7f0404ff;
    public static final int rl_gradient_type=0x7f040500;
    public static final int rl_radius=0x7f040501;
    public static final int rl_radius_left_bottom=0x7f040502;
    public static final int rl_radius_left_top=0x7f040503;
    public static final int rl_radius_right_bottom=0x7f040504;
    public static final int rl_radius_right_top=0x7f040505;
    public static final int rl_startColor=0x7f040506;
    public static final int rl_stroke_color=0x7f040507;
    public static final int rl_stroke_width=0x7f040508;

    private attr() {
    }
  }
  public static final class color {
    public static final int black=0x7f060051;
    public static final int black10=0x7f060052;
    public static final int black15=0x7f060053;
    public static final int black20=0x7f060054;
    public static final int black25=0x7f060055;
    public static final int black30=0x7f060056;
    public static final int black35=0x7f060057;
    public static final int black40=0x7f060058;
    public static final int black45=0x7f060059;
    public static final int black5=0x7f06005a;
    public static final int black50=0x7f06005b;
    public static final int black55=0x7f06005c;
    public static final int black60=0x7f06005d;
    public static final int black65=0x7f06005e;
    public static final int black70=0x7f06005f;
    public static final int black75=0x7f060060;
    public static final int black80=0x7f060061;
    public static final int black85=0x7f060062;
    public static final int black90=0x7f060063;
    public static final int black95=0x7f060064;
    public static final int blue_sky=0x7f060075;
    public static final int color_007AFF=0x7f0600a3;
    public static final int color_333333=0x7f0600a7;
    public static final int color_555555=0x7f0600a8;
    public static final int color_666666=0x7f0600aa;
    public static final int color_999999=0x7f0600ac;
    public static final int color_D8D8D8=0x7f0600b0;
    public static final int color_F0F0F0=0x7f0600b2;
    public static final int color_FF3D3C=0x7f0600b5;
    public static final int color_d3d3d3=0x7f0600b8;
    public static final int color_dddddd=0x7f0600ba;
    public static final int color_e5e5e5=0x7f0600bb;
    public static final int color_f3f3f3=0x7f0600be;
    public static final int color_red30_FF3333=0x7f0600c4;
    public static final int color_red_FF3333=0x7f0600c5;
    public static final int color_them_kacam=0x7f0600c6;
    public static final int gray_live=0x7f060154;
    public static final int ic_bg_view=0x7f060161;
    public static final int ic_editt_bar=0x7f060165;
    public static final int ic_select_card=0x7f060171;
    public static final int live_btn_normal=0x7f060185;
    public static final int red_live=0x7f06059c;
    public static final int set_title=0x7f0605af;
    public static final int translucent_black_20=0x7f0605f8;
    public static final int translucent_black_30=0x7f0605f9;
    public static final int translucent_black_40=0x7f0605fa;
    public static final int translucent_black_50=0x7f0605fb;
    public static final int translucent_black_60=0x7f0605fc;
    public static final int translucent_black_70=0x7f0605fd;
    public static final int translucent_black_80=0x7f0605fe;
    public static final int translucent_black_90=0x7f0605ff;
    public static final int translucent_black_95=0x7f060600;
    public static final int white=0x7f06061f;

    private color() {
    }
  }
  public static final class drawable {
    public static final int bg_cursor_line=0x7f080097;
    public static final int devices_flash=0x7f08011e;
    public static final int domestic_rotate_triangle_d_to_u=0x7f080155;
    public static final int ic_back_mirror=0x7f0801dd;
    public static final int ic_back_mirror_right=0x7f0801de;
    public static final int ic_launcher_background=0x7f080205;
    public static final int ic_launcher_foreground=0x7f080206;
    public static final int ic_mb_ddd=0x7f08020f;
    public static final int icon_eyeinvisible_20=0x7f080252;
    public static final int icon_eyevisible_20=0x7f080253;
    public static final int pwd_check_style=0x7f08034a;
    public static final int selector_live_cam_f_btn_bg=0x7f08038d;
    public static final int selector_live_cam_i_btn_bg=0x7f08038e;
    public static final int selector_live_cam_r_btn_bg=0x7f08038f;
    public static final int selector_live_mode_btn_bg=0x7f080390;
    public static final int shape_wifi_popup_bg=0x7f08039d;

    private drawable() {
    }
  }
  public static final class id {
    public static final int bi_recycler_view_setting=0x7f0a00e7;
    public static final int bl_tr=0x7f0a00ea;
    public static final int bottom_top=0x7f0a00f9;
    public static final int br_tl=0x7f0a010f;
    public static final int btn_connect_wifi_device=0x7f0a0120;
    public static final int btn_save=0x7f0a013a;
    public static final int btn_set_wifi_submit=0x7f0a0142;
    public static final int button_cancel=0x7f0a014b;
    public static final int button_confirm=0x7f0a014c;
    public static final int cb_item_check=0x7f0a0157;
    public static final int cb_login_pwd=0x7f0a0158;
    public static final int cb_login_pwd2=0x7f0a0159;
    public static final int circle_progress=0x7f0a016e;
    public static final int cl_cap_devices_live=0x7f0a017e;
    public static final int cl_control_v_devices_live=0x7f0a0182;
    public static final int cl_function_devices_live=0x7f0a0197;
    public static final int cl_title_devices_live=0x7f0a01c9;
    public static final int cv_album_devices_live=0x7f0a020a;
    public static final int cv_cam_devices_live=0x7f0a020c;
    public static final int cv_mic_devices_live=0x7f0a0220;
    public static final int cv_mode_devices_live=0x7f0a0221;
    public static final int cv_play_devices_live=0x7f0a0222;
    public static final int cv_resolution_devices_live=0x7f0a0223;
    public static final int dialog_title_tv=0x7f0a0248;
    public static final int edit_text=0x7f0a0278;
    public static final int et_set_wifi=0x7f0a0298;
    public static final int et_set_wifi1=0x7f0a0299;
    public static final int et_set_wifi2=0x7f0a029a;
    public static final int fl_ijk_device_live=0x7f0a02fc;
    public static final int fragment_container=0x7f0a0305;
    public static final int gif_devices_live=0x7f0a031b;
    public static final int hi_setting_text=0x7f0a0354;
    public static final int ijk_devices_live=0x7f0a0377;
    public static final int input_edit=0x7f0a03bf;
    public static final int iv_cam_fr_devices_live=0x7f0a0400;
    public static final int iv_live_tag=0x7f0a0460;
    public static final int iv_mode_devices_live=0x7f0a046b;
    public static final int iv_page_back=0x7f0a0479;
    public static final int iv_page_back_bi=0x7f0a047a;
    public static final int iv_page_right=0x7f0a047b;
    public static final int iv_progress_devices_live=0x7f0a0488;
    public static final int iv_select=0x7f0a049c;
    public static final int iv_select_dd=0x7f0a049d;
    public static final int iv_show_img=0x7f0a04a3;
    public static final int iv_show_tag_tag=0x7f0a04a5;
    public static final int layoutTitleBar=0x7f0a04d4;
    public static final int layout_bi_top=0x7f0a04d8;
    public static final int layout_bottom_delete=0x7f0a04da;
    public static final int layout_bottom_download=0x7f0a04db;
    public static final int layout_bottom_select=0x7f0a04dc;
    public static final int layout_btn=0x7f0a04de;
    public static final int layout_jinji=0x7f0a04e8;
    public static final int layout_photo=0x7f0a04ee;
    public static final int layout_title=0x7f0a04f5;
    public static final int layout_video=0x7f0a04ff;
    public static final int layout_video_err=0x7f0a0501;
    public static final int layout_zhuapai=0x7f0a0507;
    public static final int left_right=0x7f0a050b;
    public static final int line1=0x7f0a0515;
    public static final int linear=0x7f0a0520;
    public static final int ll_back_devices_live=0x7f0a0544;
    public static final int ll_control_v_devices_live=0x7f0a054b;
    public static final int ll_full_back=0x7f0a0551;
    public static final int ll_full_devices_live=0x7f0a0552;
    public static final int ll_set_devices_live=0x7f0a0564;
    public static final int photo_recycler_view=0x7f0a064c;
    public static final int radial=0x7f0a0698;
    public static final int re_nova=0x7f0a06a6;
    public static final int recyclerView_list_pop=0x7f0a06ad;
    public static final int right_img=0x7f0a06bc;
    public static final int right_left=0x7f0a06bd;
    public static final int ssid_line=0x7f0a0788;
    public static final int ssid_text=0x7f0a078f;
    public static final int sweep=0x7f0a07b4;
    public static final int text_content=0x7f0a07dc;
    public static final int tiv_album_devices_live=0x7f0a07f9;
    public static final int tiv_cam_devices_live=0x7f0a07fa;
    public static final int tiv_captrue=0x7f0a07fb;
    public static final int tiv_mic_v_devices_live=0x7f0a0808;
    public static final int tiv_mode_devices_live=0x7f0a0809;
    public static final int tiv_play_devices_live=0x7f0a080b;
    public static final int tiv_res_devices_live=0x7f0a080d;
    public static final int tiv_sd_devices_live=0x7f0a080f;
    public static final int tl_br=0x7f0a0815;
    public static final int top_bottom=0x7f0a081e;
    public static final int tr_bl=0x7f0a0825;
    public static final int tvCancel=0x7f0a0834;
    public static final int tvConfirm=0x7f0a0837;
    public static final int tv_bi_tipss=0x7f0a0859;
    public static final int tv_current_ssid=0x7f0a0884;
    public static final int tv_devices_name_live=0x7f0a0895;
    public static final int tv_down_status=0x7f0a089d;
    public static final int tv_download_num=0x7f0a08a1;
    public static final int tv_item=0x7f0a08d1;
    public static final int tv_item_pop=0x7f0a08d6;
    public static final int tv_item_switch=0x7f0a08d7;
    public static final int tv_item_switch_tips=0x7f0a08d8;
    public static final int tv_item_title=0x7f0a08d9;
    public static final int tv_live_time=0x7f0a08f1;
    public static final int tv_main_header_date=0x7f0a08f5;
    public static final int tv_nova_set_bi=0x7f0a0918;
    public static final int tv_page_right=0x7f0a091f;
    public static final int tv_page_right_bi=0x7f0a0920;
    public static final int tv_page_title=0x7f0a0921;
    public static final int tv_page_title_bi=0x7f0a0922;
    public static final int tv_resolution_devices_live=0x7f0a0940;
    public static final int tv_select_text1=0x7f0a094d;
    public static final int tv_select_text2=0x7f0a094e;
    public static final int tv_select_text3=0x7f0a094f;
    public static final int tv_set_wifi_title=0x7f0a0952;
    public static final int tv_set_wifi_title2=0x7f0a0953;
    public static final int tv_set_wifi_title3=0x7f0a0954;
    public static final int tv_set_wifi_title4=0x7f0a0955;
    public static final int tv_time_devices_live=0x7f0a0978;
    public static final int tv_tips=0x7f0a097e;
    public static final int v_line_1=0x7f0a09dc;
    public static final int v_line_2=0x7f0a09dd;
    public static final int v_line_3=0x7f0a09de;
    public static final int v_list_pop_line=0x7f0a09e0;
    public static final int view=0x7f0a09f3;

    private id() {
    }
  }
  public static final class layout {
    public static final int activity_album=0x7f0d002f;
    public static final int activity_bi_live=0x7f0d0033;
    public static final int activity_bi_setting=0x7f0d0034;
    public static final int activity_cycler_live=0x7f0d0048;
    public static final int activity_motorcycle=0x7f0d0079;
    public static final int activity_new_live=0x7f0d007f;
    public static final int activity_set_car_plate=0x7f0d009e;
    public static final int activity_set_pwd=0x7f0d009f;
    public static final int activity_set_wifi=0x7f0d00a0;
    public static final int activity_show_img=0x7f0d00a2;
    public static final int base_custrom_toast=0x7f0d00c5;
    public static final int dialog_custom_dd=0x7f0d00f5;
    public static final int dialog_custom_ee=0x7f0d00f6;
    public static final int fragment_dialog_progressbar=0x7f0d0131;
    public static final int fragment_photo=0x7f0d014a;
    public static final int item_bi_setting=0x7f0d0159;
    public static final int item_header=0x7f0d0166;
    public static final int item_resol=0x7f0d017f;
    public static final int item_setting_switch=0x7f0d0183;
    public static final int item_setting_title=0x7f0d0184;
    public static final int item_show_file=0x7f0d0188;
    public static final int layout_empty=0x7f0d01ae;
    public static final int layout_pop_list2=0x7f0d01b7;
    public static final int layout_resolution=0x7f0d01c6;
    public static final int layout_title=0x7f0d01cd;
    public static final int list_item_1=0x7f0d01d8;

    private layout() {
    }
  }
  public static final class mipmap {
    public static final int devices_con=0x7f100066;
    public static final int devices_img_live_f=0x7f100067;
    public static final int devices_img_live_i=0x7f100068;
    public static final int devices_img_live_r=0x7f100069;
    public static final int devices_img_set=0x7f10006a;
    public static final int devices_live_cam_f_gray=0x7f10006b;
    public static final int devices_live_cam_f_red=0x7f10006c;
    public static final int devices_live_cam_i_gray=0x7f10006d;
    public static final int devices_live_cam_i_red=0x7f10006e;
    public static final int devices_live_cam_r_gray=0x7f10006f;
    public static final int devices_live_cam_r_red=0x7f100070;
    public static final int devices_live_ime_sd=0x7f100071;
    public static final int devices_live_img_album=0x7f100072;
    public static final int devices_live_img_back_white=0x7f100073;
    public static final int devices_live_img_cam_f_gray=0x7f100074;
    public static final int devices_live_img_cam_f_red=0x7f100075;
    public static final int devices_live_img_cam_r_gray=0x7f100076;
    public static final int devices_live_img_cam_r_red=0x7f100077;
    public static final int devices_live_img_cap=0x7f100078;
    public static final int devices_live_img_cap_unable=0x7f100079;
    public static final int devices_live_img_full=0x7f10007a;
    public static final int devices_live_img_mode_g=0x7f10007b;
    public static final int devices_live_img_mode_gray_m=0x7f10007c;
    public static final int devices_live_img_mode_r_m=0x7f10007d;
    public static final int devices_live_img_play_v=0x7f10007e;
    public static final int devices_live_img_res_v_gray=0x7f10007f;
    public static final int devices_live_img_stop_v=0x7f100080;
    public static final int devices_live_mic_off_g_m=0x7f100081;
    public static final int devices_live_mic_off_m=0x7f100082;
    public static final int devices_live_mic_on_m=0x7f100083;
    public static final int devices_live_mic_on_r_m=0x7f100084;
    public static final int domestic_live_camera_f=0x7f1000a7;
    public static final int domestic_live_camera_f_m=0x7f1000a8;
    public static final int domestic_live_camera_r=0x7f1000a9;
    public static final int domestic_live_camera_r_m=0x7f1000aa;
    public static final int domestic_live_gallery=0x7f1000ab;
    public static final int domestic_live_mic_off_r=0x7f1000ac;
    public static final int domestic_live_mic_off_r_m=0x7f1000ad;
    public static final int domestic_live_mic_on_r=0x7f1000af;
    public static final int domestic_live_mic_on_r_m=0x7f1000b0;
    public static final int domestic_live_no_sd=0x7f1000b2;
    public static final int domestic_live_resolution=0x7f1000b3;
    public static final int domestic_live_resolution_m=0x7f1000b4;
    public static final int domestic_live_start_video=0x7f1000bb;
    public static final int domestic_live_stop_video=0x7f1000bc;
    public static final int domestic_live_switch=0x7f1000bd;
    public static final int domestic_live_switch_mode_m=0x7f1000bf;
    public static final int domestic_live_switch_photo_m=0x7f1000c1;
    public static final int domestic_rotate_triangle=0x7f1000cb;
    public static final int ic_back=0x7f100104;
    public static final int ic_back_right=0x7f100105;
    public static final int ic_download=0x7f100118;
    public static final int ic_empty=0x7f10011c;
    public static final int ic_hifile_f=0x7f100127;
    public static final int ic_hifile_i=0x7f100128;
    public static final int ic_hifile_r=0x7f10012a;
    public static final int ic_ijk_switch=0x7f10012d;
    public static final int ic_launcher1=0x7f100134;
    public static final int ic_launcher_round1=0x7f100139;
    public static final int ic_stop_video=0x7f100168;
    public static final int ijk_video_loading=0x7f1001c5;
    public static final int line_translucent=0x7f1001de;
    public static final int radio3=0x7f100224;
    public static final int radio4=0x7f100225;
    public static final int settings_audio_m=0x7f100240;
    public static final int settings_parking_m=0x7f100242;
    public static final int settings_system_m=0x7f100244;
    public static final int settings_video_m=0x7f100246;

    private mipmap() {
    }
  }
  public static final class string {
    public static final int app_name_mo=0x7f13007a;
    public static final int base_setting=0x7f130086;
    public static final int cancel=0x7f1300be;
    public static final int card_error=0x7f1300cb;
    public static final int connect_device=0x7f13010b;
    public static final int cran=0x7f130115;
    public static final int current_wifi_name=0x7f130119;
    public static final int dash_plate_car=0x7f130139;
    public static final int dash_plate_stamp=0x7f13013b;
    public static final int delete=0x7f130159;
    public static final int device_album=0x7f1301b2;
    public static final int download=0x7f1301e7;
    public static final int downloaded=0x7f1301f3;
    public static final int downloading_file=0x7f1301f5;
    public static final int edit_text=0x7f130206;
    public static final int edit_text_tips=0x7f130207;
    public static final int emr_video=0x7f13020e;
    public static final int en_us=0x7f13020f;
    public static final int format_scard_tipsss=0x7f130285;
    public static final int gsr_sensitivity=0x7f1302b9;
    public static final int heb=0x7f1302bf;
    public static final int hi_car_license=0x7f1302c5;
    public static final int hide=0x7f1302e7;
    public static final int image_size=0x7f1302f1;
    public static final int ja=0x7f130306;
    public static final int jl_setting_light_fre=0x7f13030c;
    public static final int live_album=0x7f13032b;
    public static final int live_capture=0x7f13032c;
    public static final int live_capture_failed=0x7f13032d;
    public static final int live_captured=0x7f13032e;
    public static final int live_preview=0x7f13033e;
    public static final int live_s_camera=0x7f130341;
    public static final int live_s_mode=0x7f130342;
    public static final int live_stop_video=0x7f130347;
    public static final int live_switch_resolution=0x7f130349;
    public static final int live_video_preview=0x7f13034f;
    public static final int live_video_start=0x7f130350;
    public static final int live_video_stop=0x7f130351;
    public static final int low=0x7f13036c;
    public static final int main_loading=0x7f130388;
    public static final int middle=0x7f1303e3;
    public static final int moto_album_del_undone=0x7f1303f2;
    public static final int moto_album_note=0x7f1303f3;
    public static final int no_card=0x7f130452;
    public static final int normal=0x7f130468;
    public static final int not_support=0x7f13046d;
    public static final int nova_setting_high=0x7f13049a;
    public static final int nova_setting_low=0x7f13049c;
    public static final int nova_setting_med=0x7f13049d;
    public static final int off=0x7f1304a6;
    public static final int parking_mode_off=0x7f1304b5;
    public static final int parking_mode_open=0x7f1304b6;
    public static final int parking_monitor=0x7f1304b7;
    public static final int parking_monitor_tips=0x7f1304b8;
    public static final int perviem_tips=0x7f1304c2;
    public static final int photo=0x7f1304c4;
    public static final int please_input_new_wifi_pwd=0x7f1304ed;
    public static final int please_input_pwd_again=0x7f1304ee;
    public static final int please_input_wifi_name=0x7f1304ef;
    public static final int por=0x7f1304f7;
    public static final int pwd_format_error=0x7f130583;
    public static final int pwd_not_same=0x7f130584;
    public static final int rec_resolution=0x7f130590;
    public static final int record_language=0x7f130594;
    public static final int record_start=0x7f130595;
    public static final int record_stop=0x7f130596;
    public static final int record_time=0x7f130597;
    public static final int record_voice=0x7f130598;
    public static final int record_wifi_pwd=0x7f130599;
    public static final int record_wifi_pwd_tips=0x7f13059a;
    public static final int reset_all=0x7f1305ab;
    public static final int reset_all_failed=0x7f1305ac;
    public static final int reset_all_success=0x7f1305ad;
    public static final int reset_all_tipsss=0x7f1305ae;
    public static final int ru=0x7f1305b4;
    public static final int screen_standby=0x7f1305c4;
    public static final int sd_format=0x7f1305c5;
    public static final int sd_format_failed=0x7f1305c6;
    public static final int sd_format_success=0x7f1305c7;
    public static final int select_text=0x7f1305d3;
    public static final int setting_gspinfo=0x7f1305f8;
    public static final int setting_logo_stamp=0x7f1305fc;
    public static final int setting_success=0x7f13061c;
    public static final int settings_adas=0x7f13062d;
    public static final int settings_adas_driving_fcw=0x7f13062e;
    public static final int settings_adas_driving_fmws=0x7f13062f;
    public static final int settings_adas_driving_hmws=0x7f130630;
    public static final int settings_adas_driving_ldws=0x7f130631;
    public static final int settings_adas_driving_pcw=0x7f130632;
    public static final int settings_boot_up_tone=0x7f130641;
    public static final int settings_gps_stamp=0x7f130668;
    public static final int settings_hour_type=0x7f130683;
    public static final int settings_mic=0x7f1306b4;
    public static final int settings_mstar_date_time_stamp=0x7f1306c0;
    public static final int settings_mstar_timelapse_time=0x7f1306cc;
    public static final int settings_off=0x7f1306d4;
    public static final int settings_park_record_time=0x7f1306d7;
    public static final int settings_parking_gravity_sensor=0x7f1306d8;
    public static final int settings_resolution=0x7f1306f3;
    public static final int settings_speed_stamp=0x7f1306fe;
    public static final int settings_speed_unit=0x7f1306ff;
    public static final int settings_time_format=0x7f130707;
    public static final int settings_video=0x7f130716;
    public static final int settings_video_flip_mirror=0x7f130717;
    public static final int settings_voice_control=0x7f130719;
    public static final int settings_voice_control_describe=0x7f13071a;
    public static final int settings_voice_control_switch=0x7f13071b;
    public static final int settings_voice_control_term=0x7f13071c;
    public static final int settings_wifi_band=0x7f13071f;
    public static final int speaker_text=0x7f130749;
    public static final int submit=0x7f130789;
    public static final int sumit_update=0x7f13078b;
    public static final int system_setting=0x7f130798;
    public static final int th=0x7f1307a7;
    public static final int three_way_pip_1T1F=0x7f1307a9;
    public static final int three_way_pip_2T2F=0x7f1307aa;
    public static final int three_way_pip_3T3F=0x7f1307ab;
    public static final int timelapse_recording=0x7f1307b6;
    public static final int unknow=0x7f130806;
    public static final int update_wifi_name=0x7f130819;
    public static final int update_wifi_pwd=0x7f13081a;
    public static final int version_name=0x7f13082d;
    public static final int very_hide=0x7f13082e;
    public static final int video=0x7f13082f;
    public static final int video_osd=0x7f130839;
    public static final int video_osd_off=0x7f13083a;
    public static final int video_osd_open=0x7f13083b;
    public static final int voice_open=0x7f130847;
    public static final int voide_off=0x7f130849;
    public static final int wifi_bands_update_tips=0x7f130857;
    public static final int wifi_name_exist=0x7f13085f;
    public static final int wifi_name_update_tips=0x7f130860;
    public static final int wifi_pwd_format_tips=0x7f130864;
    public static final int wifi_pwd_update_tips=0x7f130865;
    public static final int zc_cht=0x7f130871;
    public static final int zh_cn=0x7f130872;

    private string() {
    }
  }
  public static final class style {
    public static final int BottomSheetDialog111=0x7f14015d;
    public static final int LiveActivityCardView=0x7f140198;
    public static final int LiveActivityCardView_match=0x7f14019a;
    public static final int bottomSheetStyleWrapper222=0x7f1404f2;
    public static final int customDialog=0x7f1404f3;
    public static final int switch_b=0x7f140503;

    private style() {
    }
  }
  public static final class styleable {
    public static final int[] RoundButton={
      0x7f0404fc, 0x7f0404fd, 0x7f0404fe, 0x7f0404ff,
      0x7f040500, 0x7f040501, 0x7f040502, 0x7f040503,
      0x7f040504, 0x7f040505, 0x7f040506, 0x7f040507,
      0x7f040508
    };
    public static final int[] RoundConstraintLayout={
      0x7f0404fc, 0x7f0404fd, 0x7f0404fe, 0x7f0404ff,
      0x7f040500, 0x7f040501, 0x7f040502, 0x7f040503,
      0x7f040504, 0x7f040505, 0x7f040506, 0x7f040507,
      0x7f040508
    };
    public static final int[] RoundFrameLayout={
      0x7f0404fc, 0x7f0404fd, 0x7f0404fe, 0x7f0404ff,
      0x7f040500, 0x7f040501, 0x7f040502, 0x7f040503,
      0x7f040504, 0x7f040505, 0x7f040506, 0x7f040507,
      0x7f040508
    };
    public static final int[] RoundLinearLayout={
      0x7f0404fc, 0x7f0404fd, 0x7f0404fe, 0x7f0404ff,
      0x7f040500, 0x7f040501, 0x7f040502, 0x7f040503,
      0x7f040504, 0x7f040505, 0x7f040506, 0x7f040507,
      0x7f040508
    };
    public static final int[] RoundRelativeLayout={
      0x7f0404fc, 0x7f0404fd, 0x7f0404fe, 0x7f0404ff,
      0x7f040500, 0x7f040501, 0x7f040502, 0x7f040503,
      0x7f040504, 0x7f040505, 0x7f040506, 0x7f040507,
      0x7f040508
    };
    public static final int[] RoundTextView={
      0x7f0404fc, 0x7f0404fd, 0x7f0404fe, 0x7f0404ff,
      0x7f040500, 0x7f040501, 0x7f040502, 0x7f040503,
      0x7f040504, 0x7f040505, 0x7f040506, 0x7f040507,
      0x7f040508
    };
    public static final int[] RoundWidgetDelegate={
      0x7f0404fc, 0x7f0404fd, 0x7f0404fe, 0x7f0404ff,
      0x7f040500, 0x7f040501, 0x7f040502, 0x7f040503,
      0x7f040504, 0x7f040505, 0x7f040506, 0x7f040507,
      0x7f040508
    };
    public static final int[] TextImageView={
      0x7f040043, 0x7f040046, 0x7f0401f5, 0x7f0401f6,
      0x7f0401f9, 0x7f0401fa, 0x7f0401fc, 0x7f0401fd,
      0x7f040203, 0x7f040204
    };
    /**
      <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_backgroundColor}
      attribute's value can be found in the {@link #RoundButton} array.
    */
    public static final int RoundButton_rl_backgroundColor = 0;
    /**
      <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_centerColor}
      attribute's value can be found in the {@link #RoundButton} array.
    */
    public static final int RoundButton_rl_centerColor = 1;
    /**
      <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_endColor}
      attribute's value can be found in the {@link #RoundButton} array.
    */
    public static final int RoundButton_rl_endColor = 2;
    /**
      <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_gradient_orientation}
      attribute's value can be found in the {@link #RoundButton} array.
    */
    public static final int RoundButton_rl_gradient_orientation = 3;
    /**
      <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_gradient_type}
      attribute's value can be found in the {@link #RoundButton} array.
    */
    public static final int RoundButton_rl_gradient_type = 4;
    /**
      <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_radius}
      attribute's value can be found in the {@link #RoundButton} array.
    */
    public static final int RoundButton_rl_radius = 5;
    /**
      <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_radius_left_bottom}
      attribute's value can be found in the {@link #RoundButton} array.
    */
    public static final int RoundButton_rl_radius_left_bottom = 6;
    /**
      <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_radius_left_top}
      attribute's value can be found in the {@link #RoundButton} array.
    */
    public static final int RoundButton_rl_radius_left_top = 7;
    /**
      <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_radius_right_bottom}
      attribute's value can be found in the {@link #RoundButton} array.
    */
    public static final int RoundButton_rl_radius_right_bottom = 8;
    /**
      <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_radius_right_top}
      attribute's value can be found in the {@link #RoundButton} array.
    */
    public static final int RoundButton_rl_radius_right_top = 9;
    /**
      <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_startColor}
      attribute's value can be found in the {@link #RoundButton} array.
    */
    public static final int RoundButton_rl_startColor = 10;
    /**
      <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_stroke_color}
      attribute's value can be found in the {@link #RoundButton} array.
    */
    public static final int RoundButton_rl_stroke_color = 11;
    /**
      <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_stroke_width}
      attribute's value can be found in the {@link #RoundButton} array.
    */
    public static final int RoundButton_rl_stroke_width = 12;
    /** <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_backgroundColor}
    attribute's value can be found in the {@link #RoundConstraintLayout} array.
    */
    public static final int RoundConstraintLayout_rl_backgroundColor = 0;
    /** <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_centerColor}
    attribute's value can be found in the {@link #RoundConstraintLayout} array.
    */
    public static final int RoundConstraintLayout_rl_centerColor = 1;
    /** <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_endColor}
    attribute's value can be found in the {@link #RoundConstraintLayout} array.
    */
    public static final int RoundConstraintLayout_rl_endColor = 2;
    /** <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_gradient_orientation}
    attribute's value can be found in the {@link #RoundConstraintLayout} array.
    */
    public static final int RoundConstraintLayout_rl_gradient_orientation = 3;
    /** <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_gradient_type}
    attribute's value can be found in the {@link #RoundConstraintLayout} array.
    */
    public static final int RoundConstraintLayout_rl_gradient_type = 4;
    /** <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_radius}
    attribute's value can be found in the {@link #RoundConstraintLayout} array.
    */
    public static final int RoundConstraintLayout_rl_radius = 5;
    /** <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_radius_left_bottom}
    attribute's value can be found in the {@link #RoundConstraintLayout} array.
    */
    public static final int RoundConstraintLayout_rl_radius_left_bottom = 6;
    /** <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_radius_left_top}
    attribute's value can be found in the {@link #RoundConstraintLayout} array.
    */
    public static final int RoundConstraintLayout_rl_radius_left_top = 7;
    /** <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_radius_right_bottom}
    attribute's value can be found in the {@link #RoundConstraintLayout} array.
    */
    public static final int RoundConstraintLayout_rl_radius_right_bottom = 8;
    /** <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_radius_right_top}
    attribute's value can be found in the {@link #RoundConstraintLayout} array.
    */
    public static final int RoundConstraintLayout_rl_radius_right_top = 9;
    /** <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_startColor}
    attribute's value can be found in the {@link #RoundConstraintLayout} array.
    */
    public static final int RoundConstraintLayout_rl_startColor = 10;
    /** <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_stroke_color}
    attribute's value can be found in the {@link #RoundConstraintLayout} array.
    */
    public static final int RoundConstraintLayout_rl_stroke_color = 11;
    /** <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_stroke_width}
    attribute's value can be found in the {@link #RoundConstraintLayout} array.
    */
    public static final int RoundConstraintLayout_rl_stroke_width = 12;
    /**
      <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_backgroundColor}
      attribute's value can be found in the {@link #RoundFrameLayout} array.
    */
    public static final int RoundFrameLayout_rl_backgroundColor = 0;
    /**
      <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_centerColor}
      attribute's value can be found in the {@link #RoundFrameLayout} array.
    */
    public static final int RoundFrameLayout_rl_centerColor = 1;
    /**
      <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_endColor}
      attribute's value can be found in the {@link #RoundFrameLayout} array.
    */
    public static final int RoundFrameLayout_rl_endColor = 2;
    /**
      <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_gradient_orientation}
      attribute's value can be found in the {@link #RoundFrameLayout} array.
    */
    public static final int RoundFrameLayout_rl_gradient_orientation = 3;
    /**
      <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_gradient_type}
      attribute's value can be found in the {@link #RoundFrameLayout} array.
    */
    public static final int RoundFrameLayout_rl_gradient_type = 4;
    /**
      <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_radius}
      attribute's value can be found in the {@link #RoundFrameLayout} array.
    */
    public static final int RoundFrameLayout_rl_radius = 5;
    /**
      <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_radius_left_bottom}
      attribute's value can be found in the {@link #RoundFrameLayout} array.
    */
    public static final int RoundFrameLayout_rl_radius_left_bottom = 6;
    /**
      <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_radius_left_top}
      attribute's value can be found in the {@link #RoundFrameLayout} array.
    */
    public static final int RoundFrameLayout_rl_radius_left_top = 7;
    /**
      <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_radius_right_bottom}
      attribute's value can be found in the {@link #RoundFrameLayout} array.
    */
    public static final int RoundFrameLayout_rl_radius_right_bottom = 8;
    /**
      <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_radius_right_top}
      attribute's value can be found in the {@link #RoundFrameLayout} array.
    */
    public static final int RoundFrameLayout_rl_radius_right_top = 9;
    /**
      <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_startColor}
      attribute's value can be found in the {@link #RoundFrameLayout} array.
    */
    public static final int RoundFrameLayout_rl_startColor = 10;
    /**
      <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_stroke_color}
      attribute's value can be found in the {@link #RoundFrameLayout} array.
    */
    public static final int RoundFrameLayout_rl_stroke_color = 11;
    /**
      <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_stroke_width}
      attribute's value can be found in the {@link #RoundFrameLayout} array.
    */
    public static final int RoundFrameLayout_rl_stroke_width = 12;
    /** <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_backgroundColor}
    attribute's value can be found in the {@link #RoundLinearLayout} array.
    */
    public static final int RoundLinearLayout_rl_backgroundColor = 0;
    /** <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_centerColor}
    attribute's value can be found in the {@link #RoundLinearLayout} array.
    */
    public static final int RoundLinearLayout_rl_centerColor = 1;
    /** <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_endColor}
    attribute's value can be found in the {@link #RoundLinearLayout} array.
    */
    public static final int RoundLinearLayout_rl_endColor = 2;
    /** <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_gradient_orientation}
    attribute's value can be found in the {@link #RoundLinearLayout} array.
    */
    public static final int RoundLinearLayout_rl_gradient_orientation = 3;
    /** <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_gradient_type}
    attribute's value can be found in the {@link #RoundLinearLayout} array.
    */
    public static final int RoundLinearLayout_rl_gradient_type = 4;
    /** <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_radius}
    attribute's value can be found in the {@link #RoundLinearLayout} array.
    */
    public static final int RoundLinearLayout_rl_radius = 5;
    /** <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_radius_left_bottom}
    attribute's value can be found in the {@link #RoundLinearLayout} array.
    */
    public static final int RoundLinearLayout_rl_radius_left_bottom = 6;
    /** <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_radius_left_top}
    attribute's value can be found in the {@link #RoundLinearLayout} array.
    */
    public static final int RoundLinearLayout_rl_radius_left_top = 7;
    /** <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_radius_right_bottom}
    attribute's value can be found in the {@link #RoundLinearLayout} array.
    */
    public static final int RoundLinearLayout_rl_radius_right_bottom = 8;
    /** <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_radius_right_top}
    attribute's value can be found in the {@link #RoundLinearLayout} array.
    */
    public static final int RoundLinearLayout_rl_radius_right_top = 9;
    /** <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_startColor}
    attribute's value can be found in the {@link #RoundLinearLayout} array.
    */
    public static final int RoundLinearLayout_rl_startColor = 10;
    /** <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_stroke_color}
    attribute's value can be found in the {@link #RoundLinearLayout} array.
    */
    public static final int RoundLinearLayout_rl_stroke_color = 11;
    /** <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_stroke_width}
    attribute's value can be found in the {@link #RoundLinearLayout} array.
    */
    public static final int RoundLinearLayout_rl_stroke_width = 12;
    /**
      <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_backgroundColor}
      attribute's value can be found in the {@link #RoundRelativeLayout} array.
    */
    public static final int RoundRelativeLayout_rl_backgroundColor = 0;
    /**
      <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_centerColor}
      attribute's value can be found in the {@link #RoundRelativeLayout} array.
    */
    public static final int RoundRelativeLayout_rl_centerColor = 1;
    /**
      <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_endColor}
      attribute's value can be found in the {@link #RoundRelativeLayout} array.
    */
    public static final int RoundRelativeLayout_rl_endColor = 2;
    /**
      <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_gradient_orientation}
      attribute's value can be found in the {@link #RoundRelativeLayout} array.
    */
    public static final int RoundRelativeLayout_rl_gradient_orientation = 3;
    /**
      <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_gradient_type}
      attribute's value can be found in the {@link #RoundRelativeLayout} array.
    */
    public static final int RoundRelativeLayout_rl_gradient_type = 4;
    /**
      <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_radius}
      attribute's value can be found in the {@link #RoundRelativeLayout} array.
    */
    public static final int RoundRelativeLayout_rl_radius = 5;
    /**
      <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_radius_left_bottom}
      attribute's value can be found in the {@link #RoundRelativeLayout} array.
    */
    public static final int RoundRelativeLayout_rl_radius_left_bottom = 6;
    /**
      <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_radius_left_top}
      attribute's value can be found in the {@link #RoundRelativeLayout} array.
    */
    public static final int RoundRelativeLayout_rl_radius_left_top = 7;
    /**
      <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_radius_right_bottom}
      attribute's value can be found in the {@link #RoundRelativeLayout} array.
    */
    public static final int RoundRelativeLayout_rl_radius_right_bottom = 8;
    /**
      <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_radius_right_top}
      attribute's value can be found in the {@link #RoundRelativeLayout} array.
    */
    public static final int RoundRelativeLayout_rl_radius_right_top = 9;
    /**
      <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_startColor}
      attribute's value can be found in the {@link #RoundRelativeLayout} array.
    */
    public static final int RoundRelativeLayout_rl_startColor = 10;
    /**
      <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_stroke_color}
      attribute's value can be found in the {@link #RoundRelativeLayout} array.
    */
    public static final int RoundRelativeLayout_rl_stroke_color = 11;
    /**
      <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_stroke_width}
      attribute's value can be found in the {@link #RoundRelativeLayout} array.
    */
    public static final int RoundRelativeLayout_rl_stroke_width = 12;
    /** <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_backgroundColor}
    attribute's value can be found in the {@link #RoundTextView} array.
    */
    public static final int RoundTextView_rl_backgroundColor = 0;
    /** <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_centerColor}
    attribute's value can be found in the {@link #RoundTextView} array.
    */
    public static final int RoundTextView_rl_centerColor = 1;
    /** <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_endColor}
    attribute's value can be found in the {@link #RoundTextView} array.
    */
    public static final int RoundTextView_rl_endColor = 2;
    /** <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_gradient_orientation}
    attribute's value can be found in the {@link #RoundTextView} array.
    */
    public static final int RoundTextView_rl_gradient_orientation = 3;
    /** <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_gradient_type}
    attribute's value can be found in the {@link #RoundTextView} array.
    */
    public static final int RoundTextView_rl_gradient_type = 4;
    /** <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_radius}
    attribute's value can be found in the {@link #RoundTextView} array.
    */
    public static final int RoundTextView_rl_radius = 5;
    /** <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_radius_left_bottom}
    attribute's value can be found in the {@link #RoundTextView} array.
    */
    public static final int RoundTextView_rl_radius_left_bottom = 6;
    /** <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_radius_left_top}
    attribute's value can be found in the {@link #RoundTextView} array.
    */
    public static final int RoundTextView_rl_radius_left_top = 7;
    /** <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_radius_right_bottom}
    attribute's value can be found in the {@link #RoundTextView} array.
    */
    public static final int RoundTextView_rl_radius_right_bottom = 8;
    /** <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_radius_right_top}
    attribute's value can be found in the {@link #RoundTextView} array.
    */
    public static final int RoundTextView_rl_radius_right_top = 9;
    /** <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_startColor}
    attribute's value can be found in the {@link #RoundTextView} array.
    */
    public static final int RoundTextView_rl_startColor = 10;
    /** <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_stroke_color}
    attribute's value can be found in the {@link #RoundTextView} array.
    */
    public static final int RoundTextView_rl_stroke_color = 11;
    /** <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_stroke_width}
    attribute's value can be found in the {@link #RoundTextView} array.
    */
    public static final int RoundTextView_rl_stroke_width = 12;
    /** <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_backgroundColor}
    attribute's value can be found in the {@link #RoundWidgetDelegate} array.
    */
    public static final int RoundWidgetDelegate_rl_backgroundColor = 0;
    /** <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_centerColor}
    attribute's value can be found in the {@link #RoundWidgetDelegate} array.
    */
    public static final int RoundWidgetDelegate_rl_centerColor = 1;
    /** <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_endColor}
    attribute's value can be found in the {@link #RoundWidgetDelegate} array.
    */
    public static final int RoundWidgetDelegate_rl_endColor = 2;
    /** <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_gradient_orientation}
    attribute's value can be found in the {@link #RoundWidgetDelegate} array.
    */
    public static final int RoundWidgetDelegate_rl_gradient_orientation = 3;
    /** <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_gradient_type}
    attribute's value can be found in the {@link #RoundWidgetDelegate} array.
    */
    public static final int RoundWidgetDelegate_rl_gradient_type = 4;
    /** <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_radius}
    attribute's value can be found in the {@link #RoundWidgetDelegate} array.
    */
    public static final int RoundWidgetDelegate_rl_radius = 5;
    /** <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_radius_left_bottom}
    attribute's value can be found in the {@link #RoundWidgetDelegate} array.
    */
    public static final int RoundWidgetDelegate_rl_radius_left_bottom = 6;
    /** <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_radius_left_top}
    attribute's value can be found in the {@link #RoundWidgetDelegate} array.
    */
    public static final int RoundWidgetDelegate_rl_radius_left_top = 7;
    /** <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_radius_right_bottom}
    attribute's value can be found in the {@link #RoundWidgetDelegate} array.
    */
    public static final int RoundWidgetDelegate_rl_radius_right_bottom = 8;
    /** <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_radius_right_top}
    attribute's value can be found in the {@link #RoundWidgetDelegate} array.
    */
    public static final int RoundWidgetDelegate_rl_radius_right_top = 9;
    /** <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_startColor}
    attribute's value can be found in the {@link #RoundWidgetDelegate} array.
    */
    public static final int RoundWidgetDelegate_rl_startColor = 10;
    /** <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_stroke_color}
    attribute's value can be found in the {@link #RoundWidgetDelegate} array.
    */
    public static final int RoundWidgetDelegate_rl_stroke_color = 11;
    /** <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#rl_stroke_width}
    attribute's value can be found in the {@link #RoundWidgetDelegate} array.
    */
    public static final int RoundWidgetDelegate_rl_stroke_width = 12;
    /** <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#arrowDrawable}
    attribute's value can be found in the {@link #TextImageView} array.
    */
    public static final int TextImageView_arrowDrawable = 0;
    /** <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#arrowTint}
    attribute's value can be found in the {@link #TextImageView} array.
    */
    public static final int TextImageView_arrowTint = 1;
    /** <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#drawableBottomHeight}
    attribute's value can be found in the {@link #TextImageView} array.
    */
    public static final int TextImageView_drawableBottomHeight = 2;
    /** <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#drawableBottomWidth}
    attribute's value can be found in the {@link #TextImageView} array.
    */
    public static final int TextImageView_drawableBottomWidth = 3;
    /** <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#drawableLeftHeight}
    attribute's value can be found in the {@link #TextImageView} array.
    */
    public static final int TextImageView_drawableLeftHeight = 4;
    /** <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#drawableLeftWidth}
    attribute's value can be found in the {@link #TextImageView} array.
    */
    public static final int TextImageView_drawableLeftWidth = 5;
    /** <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#drawableRightHeight}
    attribute's value can be found in the {@link #TextImageView} array.
    */
    public static final int TextImageView_drawableRightHeight = 6;
    /** <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#drawableRightWidth}
    attribute's value can be found in the {@link #TextImageView} array.
    */
    public static final int TextImageView_drawableRightWidth = 7;
    /** <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#drawableTopHeight}
    attribute's value can be found in the {@link #TextImageView} array.
    */
    public static final int TextImageView_drawableTopHeight = 8;
    /** <p>This symbol is the offset where the {@link com.brisarel.motorcyclelib.R.attr#drawableTopWidth}
    attribute's value can be found in the {@link #TextImageView} array.
    */
    public static final int TextImageView_drawableTopWidth = 9;

    private styleable() {
    }
  }
}
