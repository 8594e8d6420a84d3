package cn.com.jalnenor.module_user;

public final class R {

    private R() {
    }

    public static final class color {

        public static final int app_color_53575e = 0x7f060028;

        public static final int app_color_9b = 0x7f060029;

        public static final int app_color_black = 0x7f06002a;

        public static final int app_color_blue = 0x7f06002b;

        public static final int app_color_c51 = 0x7f06002c;

        public static final int app_color_divider = 0x7f06002d;

        public static final int app_color_e0ff6100 = 0x7f06002e;

        public static final int app_color_ebebeb = 0x7f06002f;

        public static final int app_color_ededf6 = 0x7f060030;

        public static final int app_color_f6 = 0x7f060031;

        public static final int app_color_fa = 0x7f060033;

        public static final int app_color_green = 0x7f060034;

        public static final int app_color_grey = 0x7f060035;

        public static final int app_color_red = 0x7f060036;

        public static final int app_color_transparent = 0x7f060037;

        public static final int app_color_white = 0x7f060038;

        public static final int app_theme_color = 0x7f06003a;

        public static final int bg_gray2 = 0x7f06004b;

        public static final int black_999 = 0x7f06006f;

        public static final int gray_mall = 0x7f060156;

        public static final int transparent = 0x7f06060a;

        public static final int user_bg_black = 0x7f060614;

        public static final int user_white_index = 0x7f060615;

        private color() {
        }
    }

    public static final class drawable {

        public static final int ps_demo_permission_desc_bg = 0x7f08031a;

        public static final int ps_image_placeholder = 0x7f080338;

        public static final int user_cursor_style = 0x7f0803b3;

        private drawable() {
        }
    }

    public static final class id {

        public static final int btn_change_avatar = 0x7f0a011e;

        public static final int cl_1 = 0x7f0a0171;

        public static final int cl_2 = 0x7f0a0172;

        public static final int cl_about = 0x7f0a0173;

        public static final int cl_acc_manage = 0x7f0a0175;

        public static final int cl_app_cache = 0x7f0a0177;

        public static final int cl_app_update = 0x7f0a0178;

        public static final int cl_cache = 0x7f0a017d;

        public static final int cl_delete_acc = 0x7f0a0184;

        public static final int cl_facebook = 0x7f0a018e;

        public static final int cl_facebook_community = 0x7f0a018f;

        public static final int cl_feedback = 0x7f0a0190;

        public static final int cl_follow_info = 0x7f0a0194;

        public static final int cl_followers = 0x7f0a0195;

        public static final int cl_following = 0x7f0a0196;

        public static final int cl_gender = 0x7f0a0199;

        public static final int cl_help_customer = 0x7f0a019d;

        public static final int cl_like_num = 0x7f0a01a2;

        public static final int cl_local_album = 0x7f0a01a4;

        public static final int cl_nickname = 0x7f0a01ae;

        public static final int cl_offline_map = 0x7f0a01b3;

        public static final int cl_post_num = 0x7f0a01b8;

        public static final int cl_report = 0x7f0a01ba;

        public static final int cl_reset_pwd = 0x7f0a01bc;

        public static final int cl_setting = 0x7f0a01be;

        public static final int cl_support_email = 0x7f0a01c6;

        public static final int cl_ver_info = 0x7f0a01d1;

        public static final int error_screen = 0x7f0a0288;

        public static final int et_nn = 0x7f0a0292;

        public static final int imageView = 0x7f0a038f;

        public static final int imageView2 = 0x7f0a0392;

        public static final int imageView3 = 0x7f0a0393;

        public static final int imageView4 = 0x7f0a0394;

        public static final int imageView5 = 0x7f0a0395;

        public static final int imageView6 = 0x7f0a0396;

        public static final int imageView_help = 0x7f0a039a;

        public static final int item_facebook_community_img = 0x7f0a03cd;

        public static final int item_ic_img = 0x7f0a03cf;

        public static final int iv = 0x7f0a03dd;

        public static final int iv_avatar = 0x7f0a03f2;

        public static final int iv_back = 0x7f0a03f3;

        public static final int iv_comments = 0x7f0a040a;

        public static final int iv_copy_email = 0x7f0a040b;

        public static final int iv_driving_years = 0x7f0a041f;

        public static final int iv_head = 0x7f0a043c;

        public static final int iv_head_right = 0x7f0a043d;

        public static final int iv_left = 0x7f0a0453;

        public static final int iv_like_follow = 0x7f0a0455;

        public static final int iv_notify = 0x7f0a0471;

        public static final int ll_head = 0x7f0a0555;

        public static final int login_or_register = 0x7f0a057d;

        public static final int mall_title = 0x7f0a0593;

        public static final int mall_webView = 0x7f0a0594;

        public static final int ming_fragment = 0x7f0a05c3;

        public static final int rcl_female = 0x7f0a06a0;

        public static final int rcl_my_message = 0x7f0a06a2;

        public static final int refresh_btn = 0x7f0a06af;

        public static final int rl_log_out = 0x7f0a06cc;

        public static final int textView = 0x7f0a07d2;

        public static final int tv_acc = 0x7f0a0846;

        public static final int tv_acc_title = 0x7f0a0848;

        public static final int tv_cache_size = 0x7f0a0860;

        public static final int tv_cancel = 0x7f0a0861;

        public static final int tv_email = 0x7f0a08a7;

        public static final int tv_email_title = 0x7f0a08a8;

        public static final int tv_feedback_title = 0x7f0a08b4;

        public static final int tv_female = 0x7f0a08b5;

        public static final int tv_followers_num = 0x7f0a08bd;

        public static final int tv_following_num = 0x7f0a08be;

        public static final int tv_gender = 0x7f0a08c5;

        public static final int tv_male = 0x7f0a08f9;

        public static final int tv_message_title = 0x7f0a0904;

        public static final int tv_name_title = 0x7f0a090d;

        public static final int tv_nickname = 0x7f0a090f;

        public static final int tv_post_likes = 0x7f0a092b;

        public static final int tv_post_num = 0x7f0a092c;

        public static final int tv_reset_pwd = 0x7f0a093e;

        public static final int tv_save = 0x7f0a0943;

        public static final int tv_secrecy = 0x7f0a094b;

        public static final int tv_sign_in = 0x7f0a0962;

        public static final int tv_sign_in_tip = 0x7f0a0963;

        public static final int tv_tip1 = 0x7f0a097c;

        public static final int tv_version = 0x7f0a09a2;

        public static final int tv_version_title = 0x7f0a09a8;

        public static final int user_car = 0x7f0a09d1;

        public static final int user_name = 0x7f0a09d3;

        public static final int user_sex_img = 0x7f0a09d4;

        public static final int view_empty = 0x7f0a09ff;

        public static final int view_line_one = 0x7f0a0a08;

        public static final int view_line_two = 0x7f0a0a09;

        public static final int web_activity = 0x7f0a0a2d;

        public static final int web_black = 0x7f0a0a2e;

        public static final int web_title = 0x7f0a0a2f;

        public static final int web_title_bar = 0x7f0a0a30;

        private id() {
        }
    }

    public static final class layout {

        public static final int activity_about = 0x7f0d002b;

        public static final int activity_app_setting = 0x7f0d0030;

        public static final int activity_avatar = 0x7f0d0031;

        public static final int activity_cache = 0x7f0d0037;

        public static final int activity_new_avatar = 0x7f0d007d;

        public static final int activity_new_person_info = 0x7f0d0080;

        public static final int activity_nickname = 0x7f0d0082;

        public static final int activity_person_info = 0x7f0d008e;

        public static final int activity_user = 0x7f0d00ac;

        public static final int activity_web = 0x7f0d00b7;

        public static final int fragment_mall = 0x7f0d013c;

        public static final int fragment_mine = 0x7f0d013d;

        public static final int fragment_mine_new = 0x7f0d013e;

        public static final int layout_popup_gender = 0x7f0d01be;

        private layout() {
        }
    }

    public static final class mipmap {

        public static final int about_icon_1 = 0x7f100000;

        public static final int about_icon_2 = 0x7f100001;

        public static final int about_icon_3 = 0x7f100002;

        public static final int about_icon_4 = 0x7f100003;

        public static final int acc_icon = 0x7f100004;

        public static final int app_about = 0x7f100008;

        public static final int app_clear = 0x7f100009;

        public static final int app_facebook = 0x7f10000a;

        public static final int app_feedback = 0x7f10000b;

        public static final int app_help_server = 0x7f10000c;

        public static final int app_offline_map = 0x7f10000d;

        public static final int app_report = 0x7f10000e;

        public static final int app_setting = 0x7f10000f;

        public static final int app_update = 0x7f100010;

        public static final int bar_icon_back_black = 0x7f100018;

        public static final int cache_icon = 0x7f10001f;

        public static final int capsule_gray_btn_bg = 0x7f100022;

        public static final int default_avatar = 0x7f100040;

        public static final int email_copy_icon = 0x7f1000d2;

        public static final int facebook_community = 0x7f1000d6;

        public static final int ic_bell = 0x7f100107;

        public static final int ic_female = 0x7f10011f;

        public static final int ic_likes_and_follows = 0x7f10013d;

        public static final int ic_male = 0x7f10013e;

        public static final int ic_user_chat = 0x7f100181;

        public static final int local_album = 0x7f1001e9;

        public static final int no_net_icon = 0x7f100204;

        public static final int person_default_head = 0x7f10021c;

        public static final int red_dot_icon = 0x7f100228;

        public static final int right_arrow = 0x7f10022c;

        public static final int ver_info = 0x7f100278;

        public static final int white_arrow = 0x7f100283;

        private mipmap() {
        }
    }

    public static final class string {

        public static final int Local_album = 0x7f130001;

        public static final int about_app = 0x7f130039;

        public static final int acc_delete = 0x7f130041;

        public static final int acc_log_out = 0x7f130042;

        public static final int acc_manage = 0x7f130044;

        public static final int acc_reset_pwd = 0x7f130046;

        public static final int add_face_book = 0x7f130051;

        public static final int already_latest = 0x7f13006e;

        public static final int app_cache = 0x7f130071;

        public static final int app_cache_manage = 0x7f130072;

        public static final int app_cache_manage_tip1 = 0x7f130073;

        public static final int app_cache_manage_tip2 = 0x7f130074;

        public static final int app_cache_manage_tip3 = 0x7f130075;

        public static final int app_setting = 0x7f13007d;

        public static final int app_support_email = 0x7f13007e;

        public static final int app_update = 0x7f13007f;

        public static final int app_version = 0x7f130082;

        public static final int btn_save = 0x7f13009e;

        public static final int camera_permission_tip = 0x7f1300bc;

        public static final int change_avatar = 0x7f1300cd;

        public static final int change_name_hints = 0x7f1300d0;

        public static final int click_login = 0x7f1300e1;

        public static final int click_refresh = 0x7f1300e2;

        public static final int delete_tip2 = 0x7f13015d;

        public static final int dialog_delete_acc = 0x7f1301d0;

        public static final int dialog_delete_acc_tip = 0x7f1301d1;

        public static final int dialog_login_out_tip = 0x7f1301d4;

        public static final int dialog_title = 0x7f1301d5;

        public static final int edit_nickname = 0x7f130205;

        public static final int email_copy_success = 0x7f130209;

        public static final int exit_successfully = 0x7f13021e;

        public static final int help_feedback = 0x7f1302c1;

        public static final int help_feedback_faq = 0x7f1302c2;

        public static final int help_feedback_two = 0x7f1302c3;

        public static final int join_the_facebook_community = 0x7f13031d;

        public static final int lijidenglu = 0x7f130323;

        public static final int login_in_to_watch = 0x7f130366;

        public static final int mall_title = 0x7f130390;

        public static final int mine_acc = 0x7f1303e4;

        public static final int nickname_not_empty = 0x7f13044f;

        public static final int no_net_tip = 0x7f13045c;

        public static final int no_network = 0x7f13045d;

        public static final int offline_map = 0x7f1304a7;

        public static final int privacy_policy = 0x7f13052a;

        public static final int reports_complaints = 0x7f1305aa;

        public static final int save = 0x7f1305b7;

        public static final int select_pic_permission_tip = 0x7f1305d1;

        public static final int settings_update_app_tips = 0x7f130715;

        public static final int take_photo_permission_tip = 0x7f13079a;

        public static final int title_followers = 0x7f1307bb;

        public static final int title_following = 0x7f1307bc;

        public static final int title_like = 0x7f1307bd;

        public static final int title_posts = 0x7f1307be;

        public static final int title_un_login = 0x7f1307bf;

        public static final int user_agreement = 0x7f13081e;

        public static final int user_btn_cancel = 0x7f13081f;

        public static final int user_gender_female = 0x7f130820;

        public static final int user_gender_male = 0x7f130821;

        public static final int user_gender_secrecy = 0x7f130822;

        public static final int user_person_birthday = 0x7f130823;

        public static final int user_person_drive_year = 0x7f130824;

        public static final int user_person_edit = 0x7f130825;

        public static final int user_person_gender = 0x7f130826;

        public static final int user_person_head = 0x7f130827;

        public static final int user_person_info = 0x7f130828;

        public static final int user_person_nickname = 0x7f130829;

        public static final int ver_info = 0x7f13082c;

        private string() {
        }
    }

    public static final class style {

        public static final int AppTheme = 0x7f14000f;

        public static final int picture_WeChat_style = 0x7f140502;

        private style() {
        }
    }
}
