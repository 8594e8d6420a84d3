package cn.com.jalnenor.ui;

public final class R {
  private R() {}

  public static final class color {
    public static final int _xpopup_content_color = 2131099649;

    public static final int _xpopup_list_divider = 2131099650;

    public static final int _xpopup_title_color = 2131099651;

    public static final int bg_white_one = 2131099728;

    public static final int black = 2131099729;

    public static final int popup_bg_transparency = 2131100664;

    public static final int popup_text_red = 2131100673;

    public static final int popup_text_red_t = 2131100674;

    public static final int text_color_333 = 2131101138;

    public static final int white = 2131101215;

    private color() {}
  }

  public static final class drawable {
    public static final int _xpopup_round3_bg = 2131230761;

    public static final int _xpopup_round3_dark_bg = 2131230762;

    public static final int _xpopup_shadow = 2131230763;

    public static final int bg_round = 2131230887;

    public static final int ic_prompt_alert_warn = 2131231272;

    public static final int ic_prompt_close = 2131231273;

    public static final int ic_prompt_error = 2131231274;

    public static final int ic_prompt_info = 2131231275;

    public static final int ic_prompt_loading = 2131231276;

    public static final int ic_prompt_success = 2131231277;

    public static final int ic_prompt_warn = 2131231278;

    public static final int shape_popup_bg_transparency = 2131231639;

    public static final int shape_wifi_popup_bg = 2131231645;

    public static final int shape_wifi_popup_bg_pressed = 2131231646;

    private drawable() {}
  }

  public static final class id {
    public static final int attachPopupContainer = 2131362000;

    public static final int bottomPopupContainer = 2131362034;

    public static final int btn_done = 2131362083;

    public static final int centerPopupContainer = 2131362144;

    public static final int check_view = 2131362152;

    public static final int container = 2131362287;

    public static final int drawerContentContainer = 2131362406;

    public static final int drawerLayout = 2131362407;

    public static final int et_pwd = 2131362455;

    public static final int iv_image = 2131362890;

    public static final int pager = 2131363377;

    public static final int photoViewContainer = 2131363402;

    public static final int placeholderView = 2131363413;

    public static final int recyclerView = 2131363500;

    public static final int tv_cancel = 2131363937;

    public static final int tv_confirm = 2131363956;

    public static final int tv_content = 2131363962;

    public static final int tv_input = 2131364047;

    public static final int tv_pager_indicator = 2131364131;

    public static final int tv_save = 2131364163;

    public static final int tv_text = 2131364212;

    public static final int tv_title = 2131364226;

    public static final int tv_wifi_length = 2131364281;

    public static final int tv_wifi_name = 2131364282;

    private id() {}
  }

  public static final class layout {
    public static final int _xpopup_adapter_bottom_text = 2131558400;

    public static final int _xpopup_adapter_text = 2131558401;

    public static final int _xpopup_attach_impl_list = 2131558402;

    public static final int _xpopup_attach_popup_view = 2131558403;

    public static final int _xpopup_bottom_impl_list = 2131558404;

    public static final int _xpopup_bottom_popup_view = 2131558405;

    public static final int _xpopup_bottom_wifi_view = 2131558406;

    public static final int _xpopup_center_impl_confirm = 2131558407;

    public static final int _xpopup_center_impl_list = 2131558408;

    public static final int _xpopup_center_impl_loading = 2131558409;

    public static final int _xpopup_center_popup_view = 2131558410;

    public static final int _xpopup_divider = 2131558411;

    public static final int _xpopup_drawer_popup_view = 2131558412;

    public static final int _xpopup_image_viewer_popup_view = 2131558413;

    public static final int _xpopup_part_shadow_popup_view = 2131558414;

    private layout() {}
  }

  public static final class string {
    public static final int done = 2131952099;

    public static final int error = 2131952147;

    public static final int pull_down_cancel = 2131953020;

    public static final int wifi_format = 2131953757;

    public static final int wifi_name = 2131953758;

    public static final int wifi_pwd = 2131953762;

    public static final int wifi_pwd_format = 2131953763;

    public static final int wifi_settings = 2131953766;

    private string() {}
  }

  public static final class style {
    public static final int XPopupTitle = 2132018412;

    private style() {}
  }
}
