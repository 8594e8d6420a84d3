package com.jalnenor.logmanager;

public final class R {

    private R() {
    }

    public static final class color {
        public static final int black = 2131099729;
        public static final int color_007AFF = 2131099811;
        public static final int color_333333 = 2131099815;
        public static final int color_555555 = 2131099816;
        public static final int color_666666 = 2131099818;
        public static final int color_999999 = 2131099820;
        public static final int color_D8D8D8 = 2131099824;
        public static final int color_F0F0F0 = 2131099826;
        public static final int color_d3d3d3 = 2131099832;
        public static final int color_dddddd = 2131099834;
        public static final int color_e5e5e5 = 0x7f0600bb;
        public static final int color_main = 0x7f0600c3;
        public static final int ic_switch_bar = 2131100020;
        public static final int ic_title = 2131100021;
        public static final int purple_200 = 2131100731;
        public static final int purple_500 = 2131100732;
        public static final int purple_700 = 2131100733;
        public static final int teal_200 = 2131101132;
        public static final int teal_700 = 2131101133;
        public static final int translucent_black_20 = 0x7f0605f8;
        public static final int translucent_black_50 = 0x7f0605fb;
        public static final int translucent_black_80 = 0x7f0605fe;
        public static final int white = 0x7f06061f;

        private color() {
        }
    }

    public static final class drawable {
        public static final int editext_cursor = 0x7f080166;
        public static final int ic_launcher_foreground = 0x7f080206;

        private drawable() {
        }
    }

    public static final class id {
        public static final int btn_guide = 0x7f0a0126;
        public static final int btn_log = 0x7f0a0128;
        public static final int btn_power_go1 = 0x7f0a0136;
        public static final int btn_power_go2 = 0x7f0a0137;
        public static final int cb_power_keep = 0x7f0a015c;
        public static final int et_feedback_phone = 0x7f0a028b;
        public static final int et_feedback_text = 0x7f0a028c;
        public static final int iv_item_add = 0x7f0a044d;
        public static final int iv_item_close = 0x7f0a044e;
        public static final int iv_item_img = 0x7f0a0450;
        public static final int iv_item_play = 0x7f0a0451;
        public static final int iv_page_back = 0x7f0a0479;
        public static final int iv_power_img = 0x7f0a0486;
        public static final int l_app_log = 0x7f0a04ca;
        public static final int l_device_log = 0x7f0a04cb;
        public static final int layoutTitleBar = 0x7f0a04d4;
        public static final int layout_add = 0x7f0a04d6;
        public static final int layout_add_feedback = 0x7f0a04d7;
        public static final int layout_feedback_tips = 0x7f0a04e6;
        public static final int layout_submit = 0x7f0a04f2;
        public static final int layout_wifi_guideddd = 0x7f0a0506;
        public static final int ll_app_log_question = 0x7f0a0542;
        public static final int ll_device_log_question = 0x7f0a054e;
        public static final int ll_power_ll = 0x7f0a0561;
        public static final int photo_feed_recycler_view = 0x7f0a064b;
        public static final int tv_app_log = 0x7f0a0854;
        public static final int tv_cancel = 0x7f0a0861;
        public static final int tv_confirm = 0x7f0a0874;
        public static final int tv_connect_error_dis = 0x7f0a0876;
        public static final int tv_connect_error_next = 0x7f0a0877;
        public static final int tv_device_log = 0x7f0a0892;
        public static final int tv_device_log_info = 0x7f0a0893;
        public static final int tv_feedback_submit1 = 0x7f0a08b2;
        public static final int tv_feedback_submit2 = 0x7f0a08b3;
        public static final int tv_get_device_log = 0x7f0a08c6;
        public static final int tv_input_num = 0x7f0a08d0;
        public static final int tv_mobile_dddsdf = 0x7f0a0906;
        public static final int tv_page_right = 0x7f0a091f;
        public static final int tv_page_title = 0x7f0a0921;
        public static final int tv_power_msg = 0x7f0a092d;
        public static final int tv_power_msg1 = 0x7f0a092e;
        public static final int tv_power_msg2 = 0x7f0a092f;
        public static final int tv_power_msg3 = 0x7f0a0930;
        public static final int tv_power_title = 0x7f0a0931;
        public static final int tv_power_title_ddddd = 0x7f0a0932;
        public static final int tv_tip1 = 0x7f0a097c;
        public static final int tv_tip2 = 0x7f0a097d;
        public static final int tv_title = 0x7f0a0982;
        public static final int tv_vpn_cancel = 0x7f0a09b5;
        public static final int tv_vpn_ok = 0x7f0a09b6;
        public static final int tv_vpn_text = 0x7f0a09b7;
        public static final int v_app_log_switch = 0x7f0a09d9;
        public static final int v_line = 0x7f0a09db;
        public static final int v_wiwiwiwi = 0x7f0a09e3;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_feed_back = 0x7f0d0057;
        public static final int activity_test = 0x7f0d00a6;
        public static final int item_img = 0x7f0d0169;
        public static final int layout_connect_error = 0x7f0d01a8;
        public static final int layout_connect_tip = 0x7f0d01a9;
        public static final int layout_dialog = 0x7f0d01ab;
        public static final int layout_download_tip = 0x7f0d01ac;
        public static final int layout_location_guide = 0x7f0d01b1;
        public static final int layout_mask = 0x7f0d01b2;
        public static final int layout_mobile_data = 0x7f0d01b3;
        public static final int layout_mobile_pop = 0x7f0d01b4;
        public static final int layout_power_guide = 0x7f0d01c5;
        public static final int layout_title = 0x7f0d01cd;
        public static final int layout_vpn = 0x7f0d01d2;
        public static final int layout_warm_tip = 0x7f0d01d3;
        public static final int layout_wifi_guide = 0x7f0d01d5;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_add = 0x7f1000fb;
        public static final int ic_back = 0x7f100104;
        public static final int ic_close = 0x7f10010e;
        public static final int ic_launcher_log = 0x7f100136;
        public static final int ic_launcher_round_log = 0x7f10013a;
        public static final int ic_play = 0x7f100150;
        public static final int icon_question = 0x7f1001b0;
        public static final int malay = 0x7f1001f1;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int close_mobile_data = 0x7f120001;
        public static final int close_mobile_data_en = 0x7f120002;
        public static final int localion_f_en = 0x7f120004;
        public static final int location_cn = 0x7f120005;
        public static final int location_d_cn = 0x7f120006;
        public static final int location_en = 0x7f120007;
        public static final int power = 0x7f120009;
        public static final int wifi_guide_cn = 0x7f12000c;
        public static final int wifi_guide_en = 0x7f12000d;

        private raw() {
        }
    }

    public static final class string {
        public static final int app_log = 0x7f130076;
        public static final int app_name_log = 0x7f130079;
        public static final int confirm = 0x7f130109;
        public static final int device_connect_fail_go_set = 0x7f1301b4;
        public static final int device_connect_fail_tip1 = 0x7f1301b5;
        public static final int device_connect_fail_tip2 = 0x7f1301b6;
        public static final int device_connect_fail_un_set = 0x7f1301b7;
        public static final int device_download_log_cancel = 0x7f1301b9;
        public static final int device_download_log_fail = 0x7f1301ba;
        public static final int device_download_log_tip1 = 0x7f1301bb;
        public static final int device_download_log_tip2 = 0x7f1301bc;
        public static final int device_get_log_reboot_tip1 = 0x7f1301bd;
        public static final int device_log = 0x7f1301be;
        public static final int device_log_connecting = 0x7f1301bf;
        public static final int device_log_un_support = 0x7f1301c0;
        public static final int device_log_upload_tip1 = 0x7f1301c1;
        public static final int device_log_upload_tip2 = 0x7f1301c2;
        public static final int empty_easy_photos = 0x7f13020b;
        public static final int feed_back_exit_tip = 0x7f13025f;
        public static final int feed_back_exit_title = 0x7f130260;
        public static final int feedback_problem = 0x7f130261;
        public static final int get_device_log = 0x7f13029c;
        public static final int get_device_log_tip = 0x7f13029d;
        public static final int guide_go_setting = 0x7f1302ba;
        public static final int hint_feeback = 0x7f1302ea;
        public static final int input1 = 0x7f1302f6;
        public static final int input10 = 0x7f1302f7;
        public static final int input2 = 0x7f1302f8;
        public static final int input3 = 0x7f1302f9;
        public static final int input4 = 0x7f1302fa;
        public static final int input5 = 0x7f1302fb;
        public static final int input6 = 0x7f1302fc;
        public static final int input7 = 0x7f1302fd;
        public static final int input8 = 0x7f1302fe;
        public static final int input9 = 0x7f1302ff;
        public static final int link_error = 0x7f130324;
        public static final int link_error_tip1 = 0x7f130325;
        public static final int link_error_tip2 = 0x7f130326;
        public static final int location_permission_tip = 0x7f13035a;
        public static final int location_tip1 = 0x7f13035e;
        public static final int location_tip2 = 0x7f13035f;
        public static final int location_tip3 = 0x7f130360;
        public static final int location_tip4 = 0x7f130361;
        public static final int look_link_guide = 0x7f13036b;
        public static final int mobile_data_tips1 = 0x7f1303e8;
        public static final int mobile_data_tips2 = 0x7f1303e9;
        public static final int mobile_tip1 = 0x7f1303ea;
        public static final int mobile_tip2 = 0x7f1303eb;
        public static final int network_error_tip = 0x7f130449;
        public static final int next = 0x7f13044e;
        public static final int picture_selection_easy_photos = 0x7f1304ca;
        public static final int power_tip1 = 0x7f1304f8;
        public static final int power_tip2 = 0x7f1304f9;
        public static final int power_tip3 = 0x7f1304fa;
        public static final int puzzle_easy_photos = 0x7f130582;
        public static final int selector_folder_all_video_photo_easy_photos = 0x7f1305da;
        public static final int submit = 0x7f130789;
        public static final int sure = 0x7f13078d;
        public static final int switch_internet_tip1 = 0x7f130794;
        public static final int switch_internet_tip2 = 0x7f130795;
        public static final int try_again_later = 0x7f1307d8;
        public static final int turn_off_mobile_data = 0x7f1307da;
        public static final int upload_feed_back_success_tip = 0x7f13081b;
        public static final int upload_feed_back_tip1 = 0x7f13081c;
        public static final int upload_feed_back_tip2 = 0x7f13081d;
        public static final int vpn_ok = 0x7f13084a;
        public static final int vpn_tips1 = 0x7f13084b;
        public static final int vpn_tips2 = 0x7f13084c;
        public static final int vpn_title = 0x7f13084d;
        public static final int warm_tip = 0x7f13084f;
        public static final int warm_tip_title = 0x7f130850;
        public static final int wifi_tip1 = 0x7f130869;
        public static final int wifi_tip2 = 0x7f13086a;
        public static final int wifi_tip22 = 0x7f13086b;
        public static final int wifi_tip3 = 0x7f13086c;
        public static final int wifi_tip33 = 0x7f13086d;

        private string() {
        }
    }

    public static final class style {
        public static final int CheckboxStyle = 0x7f140163;
        public static final int PopWindowAnimation = 0x7f1401cc;
        public static final int Switch = 0x7f140216;
        public static final int Theme_LogManager = 0x7f1402b7;
        public static final int customDialog = 0x7f1404f3;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 0x7f160000;
        public static final int data_extraction_rules = 0x7f160001;

        private xml() {
        }
    }
}
