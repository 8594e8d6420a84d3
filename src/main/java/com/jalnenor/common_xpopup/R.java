package com.jalnenor.common_xpopup;

public final class R {
    private R() {}

    public static final class color {
        public static final int app_color_f8f8fc = 0x7f060032;
        public static final int bg_gray = 0x7f06004a;
        public static final int black_333 = 0x7f060069;
        public static final int black_666 = 0x7f06006d;
        public static final int black_999 = 0x7f06006f;
        public static final int main_blue = 0x7f0602da;
        public static final int main_blue_line = 0x7f0602db;
        public static final int main_blue_new = 0x7f0602dc;
        public static final int popup_bg_transparency = 0x7f0603f8;
        public static final int popup_bg_transparency_ = 0x7f0603f9;
        public static final int popup_black = 0x7f0603fa;
        public static final int popup_color_line = 0x7f0603fb;
        public static final int popup_content_color = 0x7f0603fc;
        public static final int popup_gray_c = 0x7f0603fd;
        public static final int popup_list_divider = 0x7f0603fe;
        public static final int popup_main_pink = 0x7f0603ff;
        public static final int popup_red_live = 0x7f060400;
        public static final int popup_text_red = 0x7f060401;
        public static final int popup_text_red_t = 0x7f060402;
        public static final int popup_title_color = 0x7f060403;
        public static final int popup_white = 0x7f060404;
        public static final int popup_white_test = 0x7f060405;

        private color() {}
    }

    public static final class drawable {
        public static final int popup_bg_round = 0x7f0802f9;
        public static final int popup_bg_transparency = 0x7f0802fa;
        public static final int popup_bg_transparency_red = 0x7f0802fb;
        public static final int popup_checkbox_bg = 0x7f0802fc;
        public static final int popup_download_cancel_selector = 0x7f0802fd;
        public static final int popup_rb_selector = 0x7f0802fe;
        public static final int popup_round16_bg = 0x7f0802ff;
        public static final int popup_round16_bg_white = 0x7f080300;
        public static final int popup_round3_bg = 0x7f080301;
        public static final int popup_round3_dark_bg = 0x7f080302;
        public static final int popup_round8_bg = 0x7f080303;
        public static final int popup_shape_center_list = 0x7f080304;
        public static final int popup_shape_wifi_bg_pressed = 0x7f080305;

        private drawable() {}
    }

    public static final class id {
        public static final int attach_popup_container = 0x7f0a00d1;
        public static final int bottom_popup_container = 0x7f0a00f7;
        public static final int btn_done = 0x7f0a0123;
        public static final int cb_no_remind = 0x7f0a015a;
        public static final int centerPopupContainer = 0x7f0a0160;
        public static final int check_view = 0x7f0a0168;
        public static final int circle_progress = 0x7f0a016e;
        public static final int cl_download_tips = 0x7f0a0189;
        public static final int cl_edit_name = 0x7f0a018c;
        public static final int container = 0x7f0a01ef;
        public static final int dialog_content = 0x7f0a023f;
        public static final int dialog_end_btn = 0x7f0a0241;
        public static final int dialog_start_btn = 0x7f0a0246;
        public static final int dialog_title = 0x7f0a0247;
        public static final int drawerContentContainer = 0x7f0a0266;
        public static final int drawerLayout = 0x7f0a0267;
        public static final int et_name = 0x7f0a0290;
        public static final int et_name_rename = 0x7f0a0291;
        public static final int et_pwd = 0x7f0a0297;
        public static final int iv_clear = 0x7f0a0406;
        public static final int iv_download_cancel = 0x7f0a041d;
        public static final int iv_image = 0x7f0a044a;
        public static final int iv_upload_tips = 0x7f0a04bc;
        public static final int ll_item = 0x7f0a0556;
        public static final int ll_pop_x = 0x7f0a0560;
        public static final int pager = 0x7f0a0631;
        public static final int photoViewContainer = 0x7f0a064a;
        public static final int placeholderView = 0x7f0a0655;
        public static final int radioButton = 0x7f0a069b;
        public static final int recyclerView = 0x7f0a06ac;
        public static final int rl_root = 0x7f0a06d5;
        public static final int rv_car_no = 0x7f0a06ef;
        public static final int tv_cancel = 0x7f0a0861;
        public static final int tv_cancel_delete = 0x7f0a0863;
        public static final int tv_cancel_download = 0x7f0a0864;
        public static final int tv_cancel_rename = 0x7f0a0865;
        public static final int tv_car_no = 0x7f0a0868;
        public static final int tv_circle_progress = 0x7f0a086d;
        public static final int tv_confirm = 0x7f0a0874;
        public static final int tv_content = 0x7f0a087a;
        public static final int tv_content_delete = 0x7f0a087b;
        public static final int tv_content_know = 0x7f0a087c;
        public static final int tv_content_no_remind = 0x7f0a087d;
        public static final int tv_content_tips = 0x7f0a087e;
        public static final int tv_first = 0x7f0a08b7;
        public static final int tv_input = 0x7f0a08cf;
        public static final int tv_pager_indicator = 0x7f0a0923;
        public static final int tv_rename_line = 0x7f0a093d;
        public static final int tv_save = 0x7f0a0943;
        public static final int tv_save_delete = 0x7f0a0944;
        public static final int tv_save_know = 0x7f0a0945;
        public static final int tv_save_no_remind = 0x7f0a0946;
        public static final int tv_save_rename = 0x7f0a0947;
        public static final int tv_sec = 0x7f0a094a;
        public static final int tv_text = 0x7f0a0974;
        public static final int tv_tip = 0x7f0a097b;
        public static final int tv_titile = 0x7f0a0981;
        public static final int tv_title = 0x7f0a0982;
        public static final int tv_title_delete = 0x7f0a0985;
        public static final int tv_title_know = 0x7f0a0986;
        public static final int tv_title_no_remind = 0x7f0a0987;
        public static final int tv_title_rename = 0x7f0a0989;
        public static final int tv_title_tips_one = 0x7f0a098a;
        public static final int tv_wifi_length = 0x7f0a09b9;
        public static final int tv_wifi_name = 0x7f0a09ba;
        public static final int view_custom_line = 0x7f0a09fc;
        public static final int view_delete_line = 0x7f0a09fd;
        public static final int view_know_line = 0x7f0a0a03;
        public static final int view_no_remind_line = 0x7f0a0a0a;
        public static final int xpopup_divider = 0x7f0a0a40;

        private id() {}
    }

    public static final class layout {
        public static final int dialog_alert_layout = 0x7f0d00f1;
        public static final int layout_adapter_bottom_text = 0x7f0d018f;
        public static final int layout_adapter_core_text = 0x7f0d0190;
        public static final int layout_adapter_text = 0x7f0d0191;
        public static final int layout_attach_impl_core_list = 0x7f0d0192;
        public static final int layout_attach_impl_list = 0x7f0d0193;
        public static final int layout_attach_popup_view = 0x7f0d0194;
        public static final int layout_bottom_impl_list = 0x7f0d0198;
        public static final int layout_bottom_popup_view = 0x7f0d0199;
        public static final int layout_bottom_wifi_view = 0x7f0d019a;
        public static final int layout_center_adapter_text_normal = 0x7f0d019c;
        public static final int layout_center_impl_confirm = 0x7f0d019d;
        public static final int layout_center_impl_custom = 0x7f0d019e;
        public static final int layout_center_impl_delete = 0x7f0d019f;
        public static final int layout_center_impl_download = 0x7f0d01a0;
        public static final int layout_center_impl_list = 0x7f0d01a1;
        public static final int layout_center_impl_list_normal = 0x7f0d01a2;
        public static final int layout_center_impl_loading = 0x7f0d01a3;
        public static final int layout_center_impl_rename = 0x7f0d01a4;
        public static final int layout_center_popup_view = 0x7f0d01a5;
        public static final int layout_drawer_popup_view = 0x7f0d01ad;
        public static final int layout_image_viewer_popup_view = 0x7f0d01b0;
        public static final int layout_popup_choosing = 0x7f0d01b8;
        public static final int layout_popup_divider = 0x7f0d01ba;
        public static final int layout_popup_domain_list = 0x7f0d01bb;
        public static final int layout_popup_domain_list_item = 0x7f0d01bc;
        public static final int layout_popup_me_know = 0x7f0d01bf;
        public static final int layout_popup_no_net = 0x7f0d01c0;
        public static final int layout_popup_no_remind = 0x7f0d01c1;
        public static final int layout_popup_tip = 0x7f0d01c2;
        public static final int layout_popup_tip_with_edit = 0x7f0d01c3;
        public static final int layout_popup_upload_file = 0x7f0d01c4;

        private layout() {}
    }

    public static final class mipmap {
        public static final int blue_bar = 0x7f10001e;
        public static final int checked_icon = 0x7f100038;
        public static final int download_close_bg = 0x7f1000cd;
        public static final int icon_cb_select = 0x7f100198;
        public static final int icon_cb_unselect = 0x7f100199;
        public static final int icon_upload_tips = 0x7f1001c0;
        public static final int no_net_right_arrow = 0x7f100205;
        public static final int no_net_tip_icon = 0x7f100206;
        public static final int rename_close_bg = 0x7f10022b;
        public static final int unchecked_icon = 0x7f100272;
        public static final int xpopup_shadow = 0x7f100288;

        private mipmap() {}
    }

    public static final class string {
        public static final int Downloading = 0x7f130000;
        public static final int btn_cancel = 0x7f130097;
        public static final int btn_cancel_download = 0x7f130098;
        public static final int btn_confirm = 0x7f130099;
        public static final int btn_continue = 0x7f13009a;
        public static final int btn_exit = 0x7f13009b;
        public static final int btn_me_know = 0x7f13009c;
        public static final int btn_retry = 0x7f13009d;
        public static final int btn_save = 0x7f13009e;
        public static final int dev_info = 0x7f13016f;
        public static final int dev_name = 0x7f130174;
        public static final int dialog_title = 0x7f1301d5;
        public static final int domain_switch = 0x7f1301e2;
        public static final int done = 0x7f1301e3;
        public static final int error = 0x7f130213;
        public static final int no_net_tip = 0x7f13045c;
        public static final int pull_down_cancel = 0x7f13057c;
        public static final int select_pic_from_phone = 0x7f1305d0;
        public static final int take_pic = 0x7f13079b;
        public static final int wifi_format = 0x7f13085d;
        public static final int wifi_name = 0x7f13085e;
        public static final int wifi_pwd_format = 0x7f130863;
        public static final int wifi_settings = 0x7f130866;

        private string() {}
    }

    public static final class style {
        public static final int CustomRadioTheme = 0x7f14016a;
        public static final int XPopupTitle = 0x7f1404ec;

        private style() {}
    }
}
