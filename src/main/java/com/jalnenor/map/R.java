package com.jalnenor.map;

public final class R {
    private R() {
    }

    public static final class array {
        public static final int wifi_dev_new = 2130903150;

        private array() {
        }
    }

    public static final class color {
        public static final int c333333 = 2131099775;
        public static final int c666666 = 2131099776;
        public static final int map_ic_toolbar = 2131100383;
        public static final int map_purple_title = 2131100384;
        public static final int red = 2131101080;
        public static final int white = 2131101215;

        private color() {
        }
    }

    public static final class drawable {
        public static final int offline_map_bg_selector = 2131231457;
        public static final int offline_map_cancel_bg_selector = 2131231458;
        public static final int offline_map_confirm_bg_selector = 2131231459;
        public static final int offline_map_delete_bg_selector = 2131231460;
        public static final int offline_map_desc_bg_selector = 2131231461;
        public static final int offline_map_download_bg_selector = 2131231462;
        public static final int offline_map_download_cancel_selector = 2131231463;
        public static final int offline_map_item_bottom_bg_selector = 2131231464;
        public static final int offline_map_item_center_bg_selector = 2131231465;
        public static final int offline_map_item_one_bg_selector = 2131231466;
        public static final int offline_map_item_top_bg_selector = 2131231467;

        private drawable() {
        }
    }

    public static final class id {
        public static final int cl_dl_title_back = 2131362184;
        public static final int cl_info_title_back = 2131362206;
        public static final int cl_location = 2131362213;
        public static final int cl_map_download = 2131362216;
        public static final int cl_map_name = 2131362217;
        public static final int cl_map_overtime = 2131362218;
        public static final int cl_map_size = 2131362219;
        public static final int cl_offline_download = 2131362226;
        public static final int cl_title_back = 2131362248;
        public static final int ct_map_list = 2131362303;
        public static final int info_window_description = 2131362748;
        public static final int iv_back_offline = 2131362806;
        public static final int iv_download_icon = 2131362846;
        public static final int iv_map_rename = 2131362918;
        public static final int iv_offline_dl = 2131362933;
        public static final int location_pb = 2131363194;
        public static final int mapContainer = 2131363222;
        public static final int mapbox_view_info = 2131363232;
        public static final int mapbox_view_v620 = 2131363234;
        public static final int offline_iv_move = 2131363360;
        public static final int rv_offline_map = 2131363577;
        public static final int tv_cancel_btn = 2131363938;
        public static final int tv_confirm_btn = 2131363957;
        public static final int tv_downloaded = 2131364002;
        public static final int tv_location = 2131364082;
        public static final int tv_map_delete = 2131364090;
        public static final int tv_map_name = 2131364091;
        public static final int tv_map_name_title = 2131364092;
        public static final int tv_map_overtime = 2131364093;
        public static final int tv_map_overtime_title = 2131364094;
        public static final int tv_map_size = 2131364095;
        public static final int tv_map_size_title = 2131364096;
        public static final int tv_offline_name = 2131364122;
        public static final int tv_offline_size = 2131364123;
        public static final int tv_selector_size = 2131364177;
        public static final int view_line_map_list = 2131364359;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_map = 2131558520;
        public static final int activity_offline_map = 2131558537;
        public static final int activity_offline_map_info = 2131558538;
        public static final int map_symbol_layer_info_window_layout = 2131558882;
        public static final int offline_map_list_item_layout = 2131558963;
        public static final int view_map = 2131559024;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_back_white = 2131755270;
        public static final int off_line_download = 2131755538;
        public static final int off_line_more_right = 2131755539;
        public static final int offline_download_icon = 2131755541;
        public static final int offline_download_start_icon = 2131755542;
        public static final int offline_map_rename = 2131755544;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int Downloading = 2131951616;
        public static final int access_token_azdome = 2131951688;
        public static final int access_token_jzones = 2131951689;
        public static final int access_token_kacam = 2131951690;
        public static final int access_token_lingdu = 2131951691;
        public static final int access_token_nexio = 2131951692;
        public static final int album_del_done = 2131951704;
        public static final int album_download = 2131951709;
        public static final int btn_back = 2131951766;
        public static final int btn_save = 2131951774;
        public static final int cam_album_cancel = 2131951785;
        public static final int cancel_download = 2131951807;
        public static final int dash_del = 2131951911;
        public static final int delete_offline_tips = 2131951963;
        public static final int download_canceled = 2131952105;
        public static final int download_canceled_tips = 2131952106;
        public static final int download_offline_maps = 2131952108;
        public static final int download_size_tips = 2131952109;
        public static final int download_successfully = 2131952110;
        public static final int download_successfully_tips = 2131952111;
        public static final int downloaded = 2131952115;
        public static final int expiration_date = 2131952212;
        public static final int failed_to_open_map = 2131952217;
        public static final int failed_to_open_tips = 2131952218;
        public static final int failed_to_open_tips_four = 2131952219;
        public static final int failed_to_open_tips_three = 2131952220;
        public static final int failed_to_open_tips_two = 2131952221;
        public static final int go_to_download = 2131952292;
        public static final int go_to_open = 2131952293;
        public static final int gps_note = 2131952301;
        public static final int language_change_btn = 2131952416;
        public static final int loading_location = 2131952471;
        public static final int location_service_off_tip3 = 2131952477;
        public static final int map_download_error = 2131952531;
        public static final int map_language_tips = 2131952534;
        public static final int map_name = 2131952535;
        public static final int map_name_two = 2131952536;
        public static final int map_size = 2131952539;
        public static final int offline_map = 2131952807;
        public static final int offline_map_info = 2131952808;
        public static final int offline_map_rename = 2131952809;
        public static final int offline_update_error = 2131952810;
        public static final int offline_update_success = 2131952811;
        public static final int open_state_tips = 2131952818;
        public static final int please_connect_network = 2131952872;
        public static final int please_connect_network_tips = 2131952873;
        public static final int selected_map_size = 2131953109;

        private string() {
        }
    }
}
