package cn.com.jalnenor.lddialog;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int push_bottom_in = 2130772058;
        public static final int push_bottom_out = 2130772059;
        public static final int view_fade_in = 2130772076;
        public static final int view_fade_out = 2130772077;

        private anim() {}
    }

    public static final class style {
        public static final int AnimUp = 2132017156;
        public static final int AppTheme = 2132017167;
        public static final int translate_style = 2132018438;
        private style() {}     
    }

    public static final class string {
        public static final int app_name = 2131951735;
        private string() {}      
    }

    public static final class drawable {
        public static final int btn_cancel_border_bg_nol = 2131230923;
        public static final int btn_cancel_border_bg_sel = 2131230924;
        public static final int btn_assuere_border_bg_nol = 2131230919;
        public static final int btn_assuere_border_bg_sel = 2131230920;
        public static final int lib_ui_btn_border_bg_nol = 2131231339;
        public static final int lib_ui_btn_border_bg_sel = 2131231340;
        public static final int lib_ui_roundlayout = 2131231341;
        public static final int ic_launcher_background = 2131231237;
        public static final int selector_btn_assuere_border_bg = 2131231618;
        public static final int selector_btn_cancel_border_bg = 2131231619;
        public static final int lib_ui_selector_btn_border_bg = 2131231342;
        private drawable() {
        }

    }

    public static final class id {
        public static final int txt_onlytitle = 2131364295;
        public static final int layout_content = 2131363039;
        public static final int layout_havemsg = 2131363047;
        public static final int btn_cancel = 2131362075;
        public static final int btn_ok = 2131362095;
        public static final int dialog_title = 2131362375;
        public static final int dialog_content = 2131362367;
        private id() {
        }

    }

    public static final class layout {
        public static final int lib_ui_layout_dialog_default = 2131558871;
        private layout() {
        }

    }

    public static final class color {
        public static final int red = 2131101080;
        public static final int backgroud_gray = 2131099707;
        public static final int shape_count_down_bg = 2131101108;
        public static final int c333333 = 2131099775;
        public static final int c666666 = 2131099776;
        public static final int c999999 = 2131099777;
        public static final int ce0e0e0 = 2131099784;
        public static final int ce6454a = 2131099785;
        public static final int bg_loading = 2131099725;
        public static final int cff9c03 = 2131099786;
        public static final int cffd28c = 2131099787;
        public static final int CE6454A = 2131099648;
        public static final int orderitemstatus = 2131100636;
        public static final int white = 2131101215;
        public static final int strokeColor = 2131101122;
        public static final int rippelColor = 2131101086;

        private color() {
        }

    }

}
