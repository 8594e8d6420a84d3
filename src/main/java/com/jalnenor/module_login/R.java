package com.jalnenor.module_login;

public final class R {
	private R(){}

	public static final class array {
		public static final int login_regions_azdome = 2130903101;
		public static final int login_regions_drive = 2130903102;
		public static final int login_regions_kacam = 2130903103;
		public static final int login_regions_ombar = 2130903104;
		private array() {}
	}

	public static final class color {
		public static final int agreement_height_color = 2131099681;
		public static final int login_black_000 = 2131100038;
		public static final int login_main_gray = 2131100039;
		public static final int login_main_red = 2131100040;
		public static final int login_red = 2131100041;
		public static final int login_white = 2131100042;
		private color() {}
	}

	public static final class drawable {
		public static final int login_cb_selector = 2131231359;
		public static final int no_worknet_update_bg = 2131231443;
		public static final int shape_common_radius = 2131231635;
		private drawable() {}
	}

	public static final class id {

		public static final int btn_login_module = 2131362091;
		public static final int btn_register = 2131362105;
		public static final int btn_submit = 2131362115;
		public static final int cb = 2131362134;
		public static final int error_screen = 2131362440;
		public static final int et_phone = 2131362454;
		public static final int et_pwd = 2131362455;
		public static final int et_verification_code = 2131362461;
		public static final int help_and_feedback_web = 2131362614;
		public static final int iv_eye = 2131362861;
		public static final int iv_login_bg = 2131362915;
		public static final int iv_phone_or_email = 2131362941;
		public static final int ll_area = 2131363139;
		public static final int refresh_btn = 2131363503;
		public static final int tv_agree_privacy = 2131363917;
		public static final int tv_agree_privacy_two = 2131363918;
		public static final int tv_area = 2131363925;
		public static final int tv_forget_pwd = 2131364031;
		public static final int tv_get_verification_code = 2131364039;
		public static final int tv_login_help = 2131364084;
		public static final int tv_no_code = 2131364113;
		public static final int tv_no_sms_reason = 2131364114;
		public static final int tv_register = 2131364156;
		public static final int tv_skip = 2131364198;
		public static final int webview = 2131364401;
		private id() {}
	}

	public static final class layout {
		public static final int activity_forget_pwd = 2131558492;
		public static final int activity_help_and_feedback = 2131558499;
		public static final int activity_login = 2131558517;
		public static final int activity_no_sms = 2131558531;
		public static final int activity_register = 2131558554;
		public static final int activity_user_agreement = 2131558573;
		private layout() {}
	}

	public static final class mipmap {
		public static final int agree_icon = 2131755015;
		public static final int arrow_down = 2131755026;
		public static final int arrow_down_x = 2131755027;
		public static final int car_no_network = 2131755050;
		public static final int disagree_icon = 2131755144;
		public static final int email = 2131755217;
		public static final int eye_close = 2131755220;
		public static final int eye_open = 2131755221;
		public static final int location_icon = 2131755498;
		public static final int lock = 2131755501;
		public static final int lock_login = 2131755502;
		public static final int login_bg = 2131755503;
		public static final int login_phone_icon = 2131755504;
		public static final int phone_icon = 2131755549;
		public static final int verification_code = 2131755641;
		private mipmap() {}
	}

	public static final class string {
		public static final int Sign_in_now = 2131951620;
		public static final int Sign_in_now_tip = 2131951621;
		public static final int change_avatar = 2131951821;
		public static final int china1 = 2131951830;
		public static final int china2 = 2131951831;
		public static final int china3 = 2131951832;
		public static final int china4 = 2131951833;
		public static final int china5 = 2131951834;
		public static final int china6 = 2131951835;
		public static final int china7 = 2131951836;
		public static final int china8 = 2131951837;
		public static final int china9 = 2131951838;
		public static final int china_test = 2131951839;
		public static final int domain_switch = 2131952098;
		public static final int edit_nickname = 2131952133;
		public static final int email_tip = 2131952138;
		public static final int exit_successfully = 2131952158;
		public static final int forget_pwd = 2131952259;
		public static final int forget_pwd_title = 2131952260;
		public static final int get_verification_code = 2131952286;
		public static final int help_click_refresh = 2131952320;
		public static final int help_network_tips = 2131952324;
		public static final int input_verification_code = 2131952385;
		public static final int login_area_tips = 2131952482;
		public static final int login_data_error = 2131952483;
		public static final int login_help_tips = 2131952484;
		public static final int login_help_tips_one = 2131952485;
		public static final int login_in_to_watch = 2131952486;
		public static final int login_pwd_tips = 2131952487;
		public static final int login_successfully = 2131952489;
		public static final int mine_title = 2131952614;
		public static final int network_unavailable = 2131952714;
		public static final int nickname_not_empty = 2131952719;
		public static final int no_email_reason = 2131952726;
		public static final int no_sms = 2131952736;
		public static final int no_sms2 = 2131952737;
		public static final int no_sms_reason = 2131952738;
		public static final int phone_tip = 2131952835;
		public static final int plz_check_privacy = 2131952886;
		public static final int privacy_policy = 2131952938;
		public static final int protocol_tip = 2131952941;
		public static final int protocol_tip_1 = 2131952942;
		public static final int protocol_tip_2 = 2131952943;
		public static final int pwd_tip = 2131953029;
		public static final int pwd_tip_x = 2131953030;
		public static final int qsrsjh = 2131953032;
		public static final int qsryxh = 2131953033;
		public static final int qsrzqsjh = 2131953034;
		public static final int qsrzqyxh = 2131953035;
		public static final int register_acc = 2131953054;
		public static final int register_acc_login = 2131953055;
		public static final int register_no_code = 2131953056;
		public static final int register_protocol = 2131953057;
		public static final int register_pwd_tip = 2131953058;
		public static final int register_register = 2131953059;
		public static final int register_submit = 2131953060;
		public static final int register_successfully = 2131953062;
		public static final int reset_pwd_submit = 2131953071;
		public static final int reset_pwd_tip = 2131953072;
		public static final int reset_pwd_title = 2131953073;
		public static final int save = 2131953079;
		public static final int select_pic_from_phone = 2131953104;
		public static final int set_login_pwd = 2131953124;
		public static final int sign_in = 2131953467;
		public static final int sign_up = 2131953468;
		public static final int skip_login = 2131953479;
		public static final int take_pic = 2131953563;
		public static final int update_successfully = 2131953684;
		public static final int user_agreement = 2131953694;
		private string() {}
	}

	public static final class style {
		public static final int CustomCheckbox = 2132017511;
		private style() {}
	}

	public static final class xml {
		public static final int network_security_config = 2132148226;
		private xml() {}
	}
}
