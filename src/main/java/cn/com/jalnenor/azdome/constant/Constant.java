/*
 * Collects the app's shared configuration for several dash-cam families: host getters that read a
 * system property on every call and otherwise return a built-in default, integer command codes,
 * protocol keywords, file and folder names, and mutable static state that any class may read or
 * reassign. Nested classes group these by camera family, local storage path, screen-to-screen keys
 * and URL. The getter methods see property changes at once. Every static field built from a
 * getter, however, is computed a single time when its nested class first loads, so the
 * dashcam.host.* properties must be set before those classes are touched.
 */
package cn.com.jalnenor.azdome.constant;

import java.util.ArrayList;
import java.util.List;

public class Constant {

    /**
     * The Nova cam's address (host or host:port); the system property points it at another cam.
     */
    public static String novaHost() {
        // Read on every call, so setting the property later changes later results. The default has
        // no port, so callers get the plain host unless the property adds one.
        return System.getProperty("dashcam.host.nova", "192.168.1.254");
    }

    public static String novaUrl() {
        return "http://" + novaHost();
    }

    /**
     * Where the Nova cam's notification socket listens (host:port).
     */
    public static String novaNotifyHost() {
        // A separate property from novaHost, so moving the cam's HTTP address does not move the
        // notify or live addresses; each one has to be set on its own.
        return System.getProperty("dashcam.host.nova.notify", "192.168.1.254:3333");
    }

    /**
     * Where the Nova cam's live stream is served (host:port).
     */
    public static String novaLiveHost() {
        // Independent of novaHost and novaNotifyHost. Its default shares their host but uses its
        // own port.
        return System.getProperty("dashcam.host.nova.live", "192.168.1.254:8192");
    }

    /**
     * The Hi cam's address (host or host:port); the system property points it at another cam.
     */
    public static String hiHost() {
        // Re-read on every call, but DashCam_Hi.CGI_IP and the Url fields built from it copy the
        // value only once, when their class first loads.
        return System.getProperty("dashcam.host.hi", "192.168.0.1");
    }

    /**
     * The GS cam's address (host or host:port); the system property points it at another cam.
     */
    public static String gsHost() {
        // The value, with any port, is copied into the GS RTSP strings and Url.GSHOST/GS_IP when
        // those classes first load; setting the property afterwards changes only direct calls.
        return System.getProperty("dashcam.host.gs", "192.168.1.1");
    }

    /**
     * The MStar cam's address; the system property points it at another cam.
     */
    public static String mstarHost() {
        // mstarLeLianHost reads the same property with a different fallback. When the property is
        // unset the two return different hosts; once it is set they return the same value.
        // Url.MSHOST, MS_HOST and MS_IP copy this result when Url first loads.
        return System.getProperty("dashcam.host.mstar", "192.72.1.1");
    }

    /**
     * The JL cam's HTTP address (host:port).
     */
    public static String jlHost() {
        return System.getProperty("dashcam.host.jl", "192.168.1.1:8080");
    }

    /**
     * The JL cam's command socket (host:port); ip is the address the cam was found at.
     */
    public static String jlCommandHost(String ip) {
        // When the property is set, ip is ignored entirely. Otherwise port 3333 is appended to ip,
        // e.g. ip "H" gives "H:3333".
        return System.getProperty("dashcam.host.jl.command", ip + ":3333");
    }

    /**
     * The MStar cam's address where the code names 203.0.113.1; the same setting as mstarHost().
     */
    public static String mstarLeLianHost() {
        // Its fallback equals lelianHost's default, but it reads a different property, so the two
        // can stop agreeing once either property is set.
        return System.getProperty("dashcam.host.mstar", "203.0.113.1");
    }

    /**
     * The MStar/LeLian push socket's host.
     */
    public static String lelianHost() {
        return System.getProperty("dashcam.host.lelian", "203.0.113.1");
    }

    /**
     * The Bi motorcycle cam's address; the system property points it at another cam.
     */
    public static String biHost() {
        // Url.BiHost and Url.BI_IP hold fixed text and are not built from this getter, so this
        // property does not move those two URLs.
        return System.getProperty("dashcam.host.bi", "192.168.169.1");
    }

    /**
     * Where the Bi cam's push socket listens (host:port).
     */
    public static String biSocketHost() {
        // A separate property from biHost, so moving the cam needs both properties set.
        return System.getProperty("dashcam.host.bi.socket", "192.168.169.1:5000");
    }

    /**
     * The cloud API's host:port; fallback is the host the code names.
     */
    public static String cloudHost(String fallback) {
        // One property overrides every fallback at once, so callers passing different fallbacks
        // all get the same host once it is set.
        return System.getProperty("dashcam.host.cloud", fallback);
    }

    /**
     * Supplies the default fallback for callers that name none; the property still takes
     * precedence.
     */
    public static String cloudHost() {
        return cloudHost("api.example:8801");
    }

    /**
     * The feedback upload server (host:port).
     */
    public static String feedbackHost() {
        return System.getProperty("dashcam.host.feedback", "feedback.example:8004");
    }

    /**
     * The firmware hosts and app stores (scheme and host); fallback is the one the code names.
     */
    public static String otaHost(String fallback) {
        // otaFilesHost and otaVendorHost both go through here, so setting this one property points
        // both at the same value. Unlike the host getters above, the value must include the
        // scheme.
        return System.getProperty("dashcam.host.ota", fallback);
    }

    public static String otaFilesHost() {
        return otaHost("https://ota-files.example");
    }

    public static String otaVendorHost() {
        return otaHost("https://ota.vendor.example");
    }

    /**
     * The offline-map screen's internet probe (host:port).
     */
    public static String captiveHost() {
        return System.getProperty("dashcam.host.captive", "captive.apple.com:80");
    }

    /**
     * The hosts the internet check probes (comma-separated host:port).
     */
    public static String internetHosts() {
        // Returns one comma-separated string rather than a list, so setting the property replaces
        // every default entry at once; callers have to split on commas.
        return System.getProperty("dashcam.host.internet", "112.80.248.75:80,1.1.1.1:80");
    }

    /**
     * The DNS server the internet check asks (host:port).
     */
    public static String dnsHost() {
        return System.getProperty("dashcam.host.dns", "8.8.8.8:53");
    }

    /**
     * Process-wide mutable flags. Every reader sees the last value assigned anywhere in the app,
     * and the shown defaults hold until something sets them.
     */
    public static boolean bAPPVerSion = false;
    public static boolean bConnected=false;
    public static boolean nModel=true;

    public static final String PREFERENCES = "zMeRecord";
    public static final String CURRENT_FRAGMENT_VIDEO = "VideoFragment";
    public static final String CURRENT_FRAGMENT_CAMERA = "CameraFragment";
    public static final String CURRENT_FRAGMENT_PARK = "ParkingFragment";
    public static final String CURRENT_FRAGMENT_EMER = "EmergencyFragment";

    public static final String APPVERSION_D = "Domestic";
    public static final String APPVERSION_A = "AZDOME";
    public static final String APPVERSION_L = "Ling";
    public static final String APPVERSION_K = "KaCam";
    public static final String APPVERSION_P = "Player";

    public static final String TYPE_PIC = "type_picture";
    public static final String TYPE_VIDEO = "type_video";
    public static final String TYPE_EMER = "type_emergency";
    public static final String TYPE_PARKING = "type_parking";

    /**
     * Family codes numbered 1 through 6 with no gaps.
     */
    public static final int DASHCAM_HI_VERSION=1;
    public static final int DASHCAM_NOVA_VERSION=2;
    public static final int DASHCAM_MSTAR_VERSION=3;
    public static final int DASHCAM_JL_VERSION=4;
    public static final int DASHCAM_GS_VERSION=5;
    public static final int DASHCAM_BI_VERSION=6;
    /**
     * Not initialised, so it starts at 0, which matches none of the family codes 1 to 6 until
     * something assigns it.
     */
    public static int DASHCA_MODEL ;

    /**
     * Holds only the rtsp: scheme. It is non-final, so it can be replaced at run time.
     */
    public static String MovieLiveIp = "rtsp:";

    public static boolean Not_Support = true;


    /**
     * Numbered 3, 2 and 1, the same numbers as DASHCAM_MSTAR_VERSION, DASHCAM_NOVA_VERSION and
     * DASHCAM_HI_VERSION. A variable should therefore be compared against only one of these two
     * sets.
     */
    public static final int DASHCAM_A_OLD = 3;
    public static final int DASHCAM_C_NEW = 2;
    public static final int DASHCAM_D_NEW = 1;

    /**
     * Screen display source
     */
    public static final int DASH_LOCAL = 1;
    /**
     * Paired with DASH_LOCAL: 0 means device and 1 means local, so an int that is left at its
     * default of 0 reads as device.
     */
    public static final int DASH_DEVICE = 0;

    /**
     * Per-family SD status strings, all starting as "1". They are mutable text and are compared by
     * equals, not as numbers.
     */
    public static String GS_STATUS_SD = "1";
    public static String JL_STATUS_SD = "1";
    public static String HI_STATUS_SD = "1";
    public static boolean Hisilicon = false;
    public static boolean HIPOST_RECORD = false;

    public static boolean isDynamic = false;

    public static boolean isFormatSD = false;

    public static String DEVICE_MODE = "";

    /**
     * Results held as strings, so even the numeric-looking codes must be compared with equals.
     * DashCam_GS.GS_ERROR uses the same error text.
     */
    public static class DashCam_Hi_STATUS{
        public static final String DASH_SUCCESS = "Success";
        public static final String DASH_ERROR = "5555";
        public static final String DASH_ERROR_USB = "6666";
        public static final String DASH_ERROR_OCCUPY = "7777";

    }

    /**
     * Plain int codes. Two fields with the same number could not be told apart where the codes are
     * used, so a new code must not reuse an existing value.
     */
    public static class Cmd{
        /**
         * The value 1 also appears as custom=1 in the query of Url.DASH_POHOTO.
         */
        public static final int DASH_CUSTOM = 1;


        public static final int MOVIE_SETTING_TIME = 3006;
        public static final int MOVIE_SETTING_DATE = 3005;
        public static final int LANGUAGE = 3008;
        public static final int DB_REPORT = 6797;
        public static final int VIDEO_ENCODE = 6801;


        public static final int VOICE_CONTROL = 6813;
        public static final int VOICE_CONTROL_DESCRIBE = 6814;

        public static final int ADAS_DRIVING_MODE = 6816;

        public static final int JUDGE_CABLE = 6818;
        /**
         * TIME_APSE, TIME_LAPSE (6803) and TIME_LAPSE_RECORDING (6796) are three different codes;
         * choose by number, not by name.
         */
        public static final int TIME_APSE = 6820;
        public static final int MOVIE_AUTO = 2012;
        public static final int MOVIE_DETECTION = 2006;
        public static final int MOVIE_HDR = 2004;
        public static final int DAYLIGHT_SAVEING_TIME = 6792;

        /**
         *        时间水印
         */
        public static final int TIME_TYPE_STAMP = 6781;
        public static final int TIME_LOGO_STAMP = 6780;
        public static final int TIME_DATE_FORMAT = 6791;
        public static final int TIME_DATE_TIME_STAMP = 6777;
        public static final int TIME_LAPSE_RECORDING = 6796;



        public static final int GET_ALL_SETTING = 3031;
        public static final int MOVIE_POST_RECORD = 3028;
        public static final int MOVIE_START_RECORD = 2001;
        public static final int MOVIE_REC_SIZE = 2002;
        public static final int MOVIE_REC_CYCLE = 2003;

        public static final int CAPTURESIZE = 1002;


        public static final int MOVIE_EV = 2005;


        public static final int MOVIE_GPS = 2008;
        public static final int MOVIE_AUDIO = 2007;

        public static final int GET_ALL_DASHCAM_STOP = 3101;
        public static final int MOVIE_SHUT_DOWN = 3007;

        public static final int MOVIE_SENSITINITY = 2011;




        public static final int MOVIE_LIVEVIEW_FMT = 2019;

        public static final int MOVIE_SETTING_MODE = 3001;

        public static final int IR_LED = 6845;

        public static final int NOVA_MODEL_STAMP = 6838;
        public static final int NOVA_SPEED_ADJUST = 6843;
        public static final int NOVA_LOGO_STAMP = 6839;
        public static final int NOVA_CABIN_MIRROR = 6849;
        public static final int NOVA_CABIN_ROTATE = 6850;





        public static final int TIME_ZONE_SETTING = 6800;
        public static final int TIME_LAPSE = 6803;
        public static final int TIME_LAPSE_PARKINGMODE_WORKINGTIME = 9968;





        public static final int MOVIE_SETTING_TV_MODE = 3009;



        public static final int MOVIE_RECORDING_TIME = 2016;

        public static final int PARKING_MONITOR = 6802;
        public static final int LUMINAIRE_FREQUENCY = 6809;
        public static final int FATIGUE_DRIVE = 6817;
        public static final int BOOT_SOUND = 6808;
        public static final int VOLUME = 6807;
        public static final int SPEED_UNIT = 6805;




        public static final int GPS_INFO = 6806;
        public static final int GPS_STAMP = 6804;
        public static final int CAR_PLATE_NUMBER = 6840;
        public static final int LCD_POWER = 6837;
        public static final int TIME_CAR_PLATE_STAMP = 7781;
        public static final int FORMATE_REMINDER = 6836;

        public static final int GET_CURRENT_STATE = 3014;
        public static final int GET_REMAIN_TIME = 2009;
        public static final int GET_FILE_LIST = 3015;
        public static final int GET_CURRENT_STATE_SD = 3017;
        public static final int GET_CURRENT_ABOUT = 3012;

        public static final int WIFIAPP_CMD_DELETE_ONE_FILE= 4003;

        public static final int REAR_CARMERA_INVERSION = 6794;
        public static final int REAR_CARMERA_MIRROR = 6793;
        public static final int PLATE_NUMBER = 6810;

        public static final int DATE_STAMP = 6788;

        public static final int LOGO_STAMP = 6789;


        public static final int LIVE_SPEED = 6790;


    }

    /**
     * BI_CT207 holds the text VR10, so equality tests against it match that text and not its field
     * name.
     */
    public static class DashCam_Bi{
        public static final String BI_M600 = "M600";
        public static final String BI_CT207 = "VR10";


    }



    /**
     * Model names, folder names, CGI paths and event words for the Hi family, each compared as an
     * exact string.
     */
    public static class DashCam_Hi{

        public static final String HI_GS33H = "DSH-1252";
        public static final String HI_GS55H = "G55H";
        /**
         * Several models share the GS63S prefix, e.g. "GS63S-UNIDEN".startsWith(HI_GS63S) is true.
         * Prefix checks must therefore test the longer names first or use equals.
         */
        public static final String HI_GS63S = "GS63S";
        public static final String HI_GS63S_UNIDEN = "GS63S-UNIDEN";
        public static final String HI_GS63S_ZX = "GS63S-ZX";
        public static final String HI_GS63S_W2_K4 = "W2-K4";
        public static final String HI_V380 = "V380";
        public static final String HI_ORLLO = "ORLLO";
        public static final String HI_GS63S_KAPKAM = "GS63S-KAPKAM";
        public static final String HI_GS63S_V380 = "GS63S-V380";
        public static final String HI_GS63S_M06P = "AZDOME-M06P";

        public static final String HI_M06P_ZX = "M06P-ZX";


        public static final String HI_GS63T = "GS63T";
        public static final String HI_GS63T_ZX = "GS63T-ZX";
        public static final String HI_GS63T_BE = "GS63T-DA380B-ZX-BE";
        public static final String HI_GS63_PRO = "GS63 Pro";

        /**
         * LS01-BN03, LS01-ZX and LS01-M6 all start with HI_LS01's text, so the same prefix caution
         * applies here.
         */
        public static final String HI_LS01 = "LS01";
        public static final String HI_LS01_BN03 = "LS01-BN03";
        public static final String HI_LS01_ZX = "LS01-ZX";
        public static final String HI_LS01_M6 = "LS01-M6";


        public static final String HI_HIS83_ZX = "HIS83-ZX";


        public static final String HI_GS63Pro_ZX = "GS63Pro-ZX";


        public static final String HI_GS63E = "GS63E";
        public static final String HI_GS63E_ROVE = "GS63E-ROVE";
        public static final String HI_GS63E_KAPTURE = "GS63E-KAPTURE";
        public static final String HI_True_4K = "True-4K-DA380B-Xblitz-BE";
        public static final String HI_GS63E_XBLITZ = "GS63E-Xblitz";

        public static final String HI_GS63E_KPT = "KPT";

        /**
         * Z320-Y100 starts with HI_Z320's text but not with HI_Y100's, so a prefix test on Y100
         * would miss it.
         */
        public static final String HI_Y100 = "Y100";
        public static final String HI_Y100_DIS103A = "Z320-Y100";
        public static final String HI_Z320 = "Z320";
        public static final String HI_Z380 = "Z380";



        public static final String DASH_FILE_FRONT_Z380 = "norm";
        public static final String DASH_FILE_BACK_Z380 = "emr";
        public static final String DASH_FILE_BACK_GS33H = "Rear_Photos";
        public static final String DASH_FILE_FRONT_GS33H = "Front_Photos";
        public static final String DASH_FILE_FRONT_PHOTO = "front_photo";

        /**
         * These four are non-final, yet the DASH_FILE_NAME_* paths below copy them once when the
         * class loads. Reassigning one later leaves its path unchanged.
         */
        public static String DASH_FILE_FRONT_EMR = "front_emr";
        public static String DASH_FILE_BACK_EMR = "back_emr";
        public static String DASH_FILE_FRONT_NORM = "front_norm";
        public static String DASH_FILE_BACK_NORM = "back_norm";

        public static final String DASH_FILE_PHOTO_Z380 = "photo";
        public static final String DASH_FILE_BACK_PHOTO = "back_photo";
        public static final String DASH_FILE_PHOTO_G55 = "Photos";


        /**
         * Keeps the double slash after sd; DASH_FILE_NAME_POHOTO is sd// plus photo plus a
         * trailing slash.
         */
        public static final String DASH_FILE_NAME_POHOTO = "sd//photo/";
        public static final String DASH_FILE_NAME_POHOTO_HI = "sd//";
        public static final String DASH_FILE_NAME_BACK_POHOTO = "sd//back_photo/";
        public static final String DASH_FILE_NAME_FRONT_POHOTO = "sd//front_photo/";

        public static final String SPORT_CAMERA_NETWORK_PREFIX = "3516A";
        public static final String SPORT_CAMERA_NETWORK_PREFIX2 = "himc";

        /**
         * Extensions are upper case, and String.endsWith is case-sensitive, so a name ending in
         * .mp4 does not match FILE_SUFIX_MP4.
         */
        public static final String FILE_SUFIX_JPG = ".JPG";
        public static final String FILE_SUFFIX_THM = ".THM";
        public static final String FILE_SUFIX_DNG = ".DNG";
        public static final String FILE_SUFIX_MP4 = ".MP4";
        public static final String FILE_SUFIX_LRV = ".LRV";


        public static final String WIFI_AUTO_OPEN = "WIFI_AUTO_OPEN";
        /**
         * filemng search file
         */

        public static final String DASH_FILE_NAME_FRONT_EMR = "sd//" +DashCam_Hi.DASH_FILE_FRONT_EMR + "/";

        /**
         * Each path is sd// plus the folder name plus a slash, e.g. "sd//" + "front_norm" + "/"
         * gives "sd//front_norm/".
         */
        public static final String DASH_FILE_NAME_FRONT_NORM =  "sd//" +  DashCam_Hi.DASH_FILE_FRONT_NORM + "/";
        public static final String DASH_FILE_NAME_BACK_EMR  = "sd//" + DashCam_Hi.DASH_FILE_BACK_EMR + "/";
        public static final String DASH_FILE_NAME_BACK_NORM = "sd//" + DashCam_Hi.DASH_FILE_BACK_NORM + "/";

        /**
         * Dash_cmd
         */
        public static final String DASH_SETTING_REGISTER = "register";
        public static final String DASH_START = "start";
        public static final String DASH_STOP = "stop";
        public static final String DASH_TRIGGER = "trigger";

        /**
         *Dash_setting
         */
        public static final String DASH_SETTING_APP_SET_PAGE = "APP_SET_PAGE";
        /**
         * Setting keys are exact, case-sensitive names. Mixed-case values such as PreviewPIP,
         * VoiceControl and SpeedOsd sit among the upper-case ones and must be kept as written.
         */
        public static final String DASH_SETTING_DELAYED_SHUTDOWN = "DELAYED_SHUTDOWN";
        public static final String DASH_SETTING_WAIT_CHARGING = "WAIT_CHARGING";
        public static final String DASH_SETTING_SCREEN_DORMANT = "SCREEN_DORMANT";
        public static final String DASH_SETTING_SCREEN_SAVER = "SCREEN_SAVER";
        public static final String DASH_SETTING_SYS_DORMANT = "SYS_DORMANT";
        public static final String DASH_SETTING_LANGUAGE = "LANGUAGE";
        public static final String DASH_SETTING_PIP = "PreviewPIP";
        public static final String DASH_SETTING_BLACK_VIEW = "BLACK_VIEW";
        public static final String DASH_SETTING_MIRROR = "MIRROR";
        public static final String DASH_SETTING_TIME_FORMAT = "TIME_FORMAT";
        public static final String DASH_SETTING_REC_TYPE = "REC_TYPE";
        public static final String DASH_SETTING_BACK_REC = "BACK_REC";
        public static final String DASH_SETTING_NORM_REC = "NORM_REC";
        public static final String DASH_SETTING_ENC_PAYLOAD_TYPE = "ENC_PAYLOAD_TYPE";
        public static final String DASH_SETTING_CARNUMOSD = "CARNUMOSD";
        public static final String DASH_SETTING_ANTI_FLICKER = "ANTI_FLICKER";
        public static final String DASH_SETTING_PARKING_MODE = "PARKING_MODE";
        public static final String DASH_SETTING_LAPSE_INTERVAL = "LAPSE_INTERVAL";
        public static final String DASH_SETTING_GPSOSD = "GPSOSD";
        public static final String DASH_SETTING_DATE_FORMAT = "DATE_FORMAT";
        public static final String DASH_SETTING_GSR_SENSITIVITY= "GSR_SENSITIVITY";
        public static final String DASH_SETTING_ADAS_LDWS= "ADAS_LDWS";
        public static final String DASH_SETTING_ADAS_PCWS= "ADAS_PCWS";
        public static final String DASH_SETTING_ADAS_FCWS= "ADAS_FCWS";
        public static final String DASH_SETTING_VOLUME= "VOLUME";
        public static final String DASH_SETTING_AUDIO= "AUDIO";
        public static final String DASH_SETTING_PLAYBACK= "PLAYBACK";
        public static final String DASH_SETTING_KEYTONE= "KEYTONE";
        public static final String DASH_SETTING_BOOTSOUND= "BOOTSOUND";
        public static final String DASH_SETTING_VOICECONTROL= "VoiceControl";
        public static final String DASH_SETTING_SPEED_UNITS= "SPEED_UNITS";
        public static final String DASH_SETTING_MD_SENSITIVITY= "MD_SENSITIVITY";
        public static final String DASH_SETTING_EDGSOUND= "EDGSOUND";
        public static final String DASH_SETTING_REC_SPLIT_TIME= "REC_SPLIT_TIME";
        public static final String DASH_SETTING_STRINGOSD= "StringOSD";
        public static final String DASH_SETTING_PICTUREINPICTURE= "PictureInPicture";
        public static final String DASH_SETTING_TIMEOSD= "TimeOSD";
        public static final String DASH_SETTING_OSD= "OSD";
        public static final String DASH_SETTING_FORMATREMINDING= "FormatReminding";
        public static final String DASH_SETTING_BITMAPOSD= "BitmapOSD";
        public static final String DASH_SETTING_OVERLAY_ICONS= "OVERLAY_ICONS";
        public static final String DASH_SETTING_LIVE_SPEED= "LIVE_SPEED";
        public static final String DASH_SETTING_USB_MODE= "USB_MODE";
        public static final String DASH_SETTING_WDR= "WDR";
        public static final String DASH_SETTING_FLIP= "FLIP";
        public static final String DASH_SETTING_TIME_ZONE= "TIME_ZONE";
        public static final String DASH_SETTING_LDC= "LDC";
        public static final String DASH_SETTING_GSR_PARKING= "GSR_PARKING";
        public static final String DASH_SETTING_PARKING_TIME= "PARKING_TIME";
        public static final String DASH_SETTING_SPEEDOSD= "SpeedOsd";
        public static final String DASH_SETTING_MEDIAMODE= "MEDIAMODE";



        /**
         * dash_status
         */

        public static final String DASH_STATEMNG_AUDIO_STATE = "STATEMNG_AUDIO_STATE";
        /**
         * DASH_STATEMNG_GPS_DATA_PACK holds GPS_DATA_PACK, without the STATEMNG_ part its name
         * suggests, so match events by value.
         */
        public static final String DASH_AHDMNG_PLUG_CHANGE = "AHDMNG_PLUG_CHANGE";
        public static final String DASH_STATEMNG_START = "STATEMNG_START";
        public static final String DASH_STATEMNG_GPS_DATA_PACK = "GPS_DATA_PACK";
        public static final String DASH_STATEMNG_STOP = "STATEMNG_STOP";
        public static final String DASH_STATEMNG_EMR_BEGIN = "STATEMNG_EMR_BEGIN";
        public static final String DASH_STATEMNG_EMR_END = "STATEMNG_EMR_END";
        public static final String DASH_HI_RECMNG_FILE_END = "RECMNG_FILE_END";
        public static final String DASH_FILEMNG_SPACE_FULL = "FILEMNG_SPACE_FULL";
        public static final String DASH_STATEMNG_SD_FORMAT = "STATEMNG_SD_FORMAT";
        public static final String DASH_STATEMNG_MD_MOTIONSTATE_CHANGE = "MD_MOTIONSTATE_CHANGE";
        public static final String DASH_STATEMNG_STATEMNG_TRIGGER = "STATEMNG_TRIGGER";
        public static final String DASH_STATEMNG_SYSTEM_REBOOT = "STATEMNG_SYSTEM_REBOOT";
        public static final String DASH_STORAGEMNG_DEV_CONNECTING = "STORAGEMNG_DEV_CONNECTING";
        public static final String DASH_STORAGEMNG_DEV_UNPLUGED = "STORAGEMNG_DEV_UNPLUGED";

        /**
         *custom cmd
         */
        public static final String DASH_EMRBEGIN = "emrbegin";

        /**
         * Evaluated once, when DashCam_Hi first loads, so dashcam.host.hi must be set before then
         * for this field to follow it. Any port in the value is kept.
         */
        public static final String CGI_IP = hiHost();
        /**
         * Both begin with a slash, and CGI_RESET ends with ?, so query text can follow it
         * directly.
         */
        public static final String CGI_PATH = "/cgi-bin/hisnet";
        public static final String CGI_RESET = "/reset.cgi?";

        public static final String  DASH_FILE_PHOTO = "photo";

    }


    public static class DashCam_Nova{
        public static final String NOVA_TF_TOTAL_STORAGE = "TF card total storage";
        public static final String NOVA_TF_STORAGE = "TF card storage";
    }


    public static class DashCam_Gp{
        public static final String GP_MEDIA_KEY = "gp_media_key";
    }

    /**
     * Keywords, menu keys and file paths for the Mstar family, compared or sent as exact text.
     */
    public static class DashCam_Mstar{
        public static final String MS_RECORDING = "Recording";
        public static final String MS_PLAYBACK = "Playback";
        public static final String MS_STANDBY = "Standby";
        public static final String MS_TIME = "TimeSettings";
        public static final String MS_CARDV = "Cardv";
        public static final String MS_VIDEO = "Video";
        public static final String MS_RTSP = "Camera.Preview.RTSP.av";
        public static final String MS_ENTER = "enter";
        public static final String MS_EXIT = "exit";
        /**
         * MS_HEARTBEAT and MS_HRART_BEAT hold the same text, so either one matches wherever the
         * value is compared.
         */
        public static final String MS_HEARTBEAT = "heartbeat";

        public static final String MS_WIFI_M300_DYNAMIC = "M300_Dynamic";
        public static final String MS_WIFI_M301_E_DYNAMIC = "1856_Dynamic";

        public static final String MS_WIFI_LD01= "1855_Dynamic";
        public static final String MS_WIFI_D200_DYNAMIC= "1852_Dynamic";
        public static final String MS_WIFI_D600_DYNAMIC = "1854_Dynamic";

        public static final String MS_WIFI_DK20_DYNAMIC = "DEKKA-DK20";

        public static final String MS_WIFI_LAMAX_S9D = "LAMAX_S9D";
        public static final String MS_WIFI_HS900 = "LD-Dash";
        public static final String MS_WIFI_BL990 = "BL990WiFi";
        public static final String MS_WIFI_BL980= "BL980WiFi";
        public static final String MS_WIFI_M27_DYNAMIC= "NANO-M27";
        public static final String WIFI_580_DYNAMIC= "NANO-M93Pro_";
        public static final String MS_WIFI_VIETMAP_G39= "VIETMAP_G39";
        /**
         * MS_WIFI_DC2_DYNAMIC and MS_WIFI_A70M_DYNAMIC hold identical text. An equality test
         * against one also matches the other, and the two cannot both be case labels in one
         * switch.
         */
        public static final String MS_WIFI_DC2_DYNAMIC= "D200_Dynamic";
        public static final String MS_WIFI_A70M_DYNAMIC = "D200_Dynamic";

        public static final String MS_WIFI_DT380 = "DT380";
        public static final String MS_WIFI_DT380_DIGMA = "DT380_DIGMA";
        public static final String MS_WIFI_S04 = "S04";
        public static final String MS_WIFI_KM300 = "KM300";
        public static final String MS_WIFI_Z300 = "Z300";
        public static final String MS_WIFI_LS07 = "LS07";
        public static final String MS_WIFI_LS12_DYNAMIC = "LS12_Dynamic";
        public static final String MS_WIFI_S6 = "S6";
        public static final String MS_WIFI_M17_DYNAMIC = "M17_Dynamic";
        public static final String MS_WIFI_M301_R_DYNAMIC = "M301_R_Dynamic";

        public static final String MS_DASH_FILE_NAME = "FILE";
        public static final String MS_DASH_IMG_NAME = "IMG";
        /**
         * The /SD/ paths and their /thumb/ counterparts share the /F/ ending, but the video folder
         * is Normal under /SD/ and Video under /thumb/. One path cannot be turned into the other
         * just by swapping the prefix.
         */
        public static final String MS_DASH_FILE_NAME_ERROR = "/SD/Event/F/";
        public static final String MS_DASH_FILE_NAME_PHOTO = "/SD/Photo/F/";
        public static final String MS_DASH_FILE_NAME_VIDEO = "/SD/Normal/F/";

        public static final String MS_DASH_FILE_NAME_VIDEO_ = "/thumb/Video/F/";
        public static final String MS_DASH_FILE_NAME_POHOTO_ = "/thumb/Photo/F/";
        public static final String MS_DASH_FILE_NAME_ERROR_ = "/thumb/Event/F/";

        /**
         * Both end in .*, a pattern that names a group of keys rather than a single key.
         */
        public static final String MS_VALUE = "Camera.Preview.MJPEG.status.*";
        public static final String MS_MENU = "Camera.Menu.*";

        /**
         * Each *_FLAG field is its key plus =, e.g. MS_GPS_INFO + "=" equals MS_GPS_INFO_FLAG.
         * Keep each pair in step when changing a key.
         */
        public static final String MS_GPS_INFO = "Camera.Menu.addEdogstatus";
        public static final String MS_GPS_INFO_FLAG = "Camera.Menu.addEdogstatus=";

        public static final String MS_RECORD_TIME = "VideoDuration";
        public static final String MS_RECORD_TIME_FLAG = "VideoDuration=";

        public static final String MS_ADD_EDOG_INFO = "Camera.addEdoginfo";
        public static final String MS_ADD_EDOG_INFO_FLAG = "Camera.addEdoginfo=";

        public static final String MS_SD_ERROR = "SD card error";
        public static final String MS_VIDEO_VERSION = "Camera.Menu.FWversion=";


        /**
         * These all end in =, forming the key part of a key=value line. MS_VIDEO_EV_SET is the
         * bare EV, with neither the prefix nor =.
         */
        public static final String MS_VIDEO_KEY_TONE= "Camera.Menu.addKeysound=";
        public static final String MS_VIDEO_EV= "Camera.Menu.EV=";
        public static final String MS_VIDEO_EV_SET= "EV";
        public static final String MS_VIDEO_LOOP= "Camera.Menu.LoopingVideo=";
        public static final String MS_VIDEO_G_SENSOR= "Camera.Menu.GSensor=";
        public static final String MS_VIDEO_SPEED_UNIT= "Camera.Menu.addSpeedUnit=";
        public static final String MS_VIDEO_LANGUAGE= "Camera.Menu.addLanguage=";
        public static final String MS_VIDEO_PARKING= "Camera.Menu.addParkmode=";
        public static final String MS_VIDEO_DRIVING= "Camera.Menu.addDrivingWarn=";
        public static final String MS_VIDEO_VOLUME= "Camera.Menu.addVolume=";
        public static final String MS_VIDEO_E_DOG= "Camera.Menu.addEdogstate=";
        public static final String MS_VIDEO_GPS_STAMP= "Camera.Menu.addGpsstamp=";
        public static final String MS_VIDEO_DATE_STAMP= "Camera.Menu.addDatestamp=";
        public static final String MS_VIDEO_SPEED_STAMP= "Camera.Menu.addSpeedstamp=";
        public static final String MS_VIDEO_DIN= "Camera.Menu.addSDinfo=";
        public static final String MS_VIDEO_ADAS= "Camera.Menu.addADAS=";
        public static final String MS_VIDEO_MIC= "Camera.Menu.addMIC=";
        public static final String MS_VIDEO_ACC= "Camera.Menu.ACCStatus=";
        public static final String MS_VIDEO_RES= "Camera.Menu.VideoRes=";
        public static final String MS_VOICE_CONTROL= "Camera.Menu.addVoiceControl=";


        public static final String MS_FLICKER = "Camera.Menu.Flicker=";
        public static final String MS_MACHINE_TYPE = "Camera.Menu.MachineType=";
        public static final String MS_FLAMEOUT_VIDEO_TIME = "Camera.Menu.PowerOffDelay=";


        public static final String MS_MODIFY_WIFI = "Net.WIFI_AP.CryptoKey";

        public static final String MS_GET = "get";
        public static final String MS_SET = "set";
        public static final String MS_OK = "OK";
        public static final String MS_HRART_BEAT = "heartbeat";
        public static final String MS_RECORD = "record";
        public static final String MS_CAPTURE = "capture";

        /**
         * MS_CAM_ID is the key and front and rear are its values; MS_SET_CAM_ID is a separate
         * command word.
         */
        public static final String MS_CAM_ID = "Camera.Preview.Source.1.Camid";
        public static final String MS_CAM_ID_REAR = "rear";
        public static final String MS_CAM_ID_FRONT = "front";
        public static final String MS_SET_CAM_ID = "setcamid";



        public static final String MS_VIDEO_RES_SET = "Videores";

        public static final String MS_VIDEO_MODE= "Videomode";

        /**
         * MS_ACCCONNECTSTATUS_FLAG is MS_ACCCONNECTSTATUS plus =, the same pairing used by the
         * other FLAG fields.
         */
        public static final String MS_ACCCONNECT= "Camera.Menu.AccConnect";
        public static final String MS_ACCCONNECTSTATUS_FLAG= "Camera.Menu.AccConnectStatus=";
        public static final String MS_ACCCONNECTSTATUS= "Camera.Menu.AccConnectStatus";



        public static final String MS_DASH_NAME_PATH= "StrNamePath";

        public static final String MS_DASH_EMERGENCY_NAME= "EMER";

        public static final String MS_CACHE_VIDEO= "Video";
        public static final String MS_CACHE_PHOTO= "Photo";
        public static final String MS_CACHE_EVENT= "Event";


        /**
         * /SD/ and /thumb/ are the leading segments of the MS_DASH_FILE_NAME_ paths above.
         */
        public static final String MS_DASH_FILE_NAME_MEDIA_SD= "/SD/";
        public static final String MS_DASH_FILE_NAME_MEDIA_THUMB= "/thumb/";

        public static final String MS_DASH_SETTING_PROPERTY= "property";
        public static final String MS_DASH_SETTING_VALUE= "value";


    }
    public static class DashCam_Mqtt {

        public static final String MQTT_HOST ="tcp://mqtt.dashcam-vendor.example";
        /**
         * A single fixed topic, so every publisher and subscriber using it must match this text
         * exactly.
         */
        public static final String MQTT_TCPIC ="car/parking";
        public static final String MQTT_KEY_DEVICE = "mqtt_key_device";
        /**
         * Ends with /, so a file name appended directly forms the full image URL.
         */
        public static final String MQTT_IMG_NAME = "http://images.dashcam-vendor.example:8899/static/upload/";


    }

    public static class DashCam_JL{
        public static boolean isAccTips = false;

    }

    public static class DashCam_GS{
        /**
         * Mutable and set to 7, outside the 1 to 6 DASHCAM_*_VERSION codes, so it equals none of
         * them unless it is reassigned.
         */
        public static int DASHCA_GS = 7;

        /**
         * GS_SUCCESS and GS_OK share the text OK, and GS_ERROR shares its text with
         * DashCam_Hi_STATUS.DASH_ERROR.
         */
        public static final String GS_SUCCESS = "OK";
        public static final String GS_ERROR = "5555";

        public static final String GS_RECORDON = "recordon";
        public static final String GS_RECORDOFF = "recordoff";
        public static final String GS_CURRENT_RESOLUTION = "Camera.Menu.VideoRes";
        public static final String GS_CURRENT_RESOLUTION_FLAG = "Camera.Menu.VideoRes=";
        public static final String GS_PARKMODE = "ParkMode";
        public static final String GS_GSENSOR = "GSensor";
        public static final String GS_LOOPINGVIDEO = "LoopingVideo";
        public static final String GS_SPEEDUNIT = "SpeedUnit";
        public static final String GS_LANGUAGE = "Language";
        public static final String GS_DASH_NAME_PATH = "StrNamePath";
        public static final String GS_SETTING_FORMATEREMINDER = "FormateReminder";
        public static final String GS_SETTING_FATIGUEREMINDER = "FatigueReminder";
        public static final String GS_SETTING_IRLED = "FillLightMode";

        public static final String GS_SETTING_SPEEDADJUST = "SpeedAdjust";
        public static final String GS_DASH_MIDDLECAMEXISTED = "MiddleCamExisted";
        public static final String GS_DASH_REARCAMEXISTED = "RearCamExisted";
        public static final String GS_FLICKER = "Flicker";
        public static final String GS_RECORDTIME = "RecordTime";
        public static final String GS_DASH_RESTARTWIFI = "RestartWifi";
        public static final String GS_DASH_FILE_NAME_MEDIA_SD= "/SD/";
        public static final String GS_DASH_FILE_NAME_MEDIA_THUMB= "/thumb/";
        public static final String GS_CAM_ID = "Camera.Preview.Source.1.Camid";
        public static final String GS_RECORD = "record";
        public static final String GS_CAPTURE = "capture";
        /**
         * GS_REBOOTSYSTEM and GS_NEW_REBOOTSYSTEM differ only in case, so equals treats them as
         * different strings.
         */
        public static final String GS_REBOOTSYSTEM = "RebootSystem";
        public static final String GS_TIMELAPSE_TIME = "TimelapseTime";
        public static final String GS_CAR_NUM = "CAR_NUM";
        public static final String GS_TIMELAPSE = "Timelapse";
        public static final String GS_ON = "ON";
        public static final String GS_OFF = "OFF";
        public static final String GS_OK = "OK";
        public static final String GS_SD_ERROR = "SD card error";
        public static final String GS_GPS_INFO = "GPSDisplay";
        public static final String GS_BOOTSOUND = "Bootsound";
        public static final String GS_BEEP = "Beep";
        public static final String GS_PLAYBACKVOLUME = "PlaybackVolume";
        public static final String GS_VOICEPROMPT = "VoicePrompt";
        public static final String GS_SPEECHENABLE = "SpeechEnable";
        public static final String GS_PARKMODEMTDCTSENS = "ParkModeMtDct";
        public static final String GS_PARKMODEGSENSOR = "ParkModeGSensor";
        public static final String GS_EMRRECORDING = "EmrRecording";
        public static final String GS_FACTORYRESET = "FactoryReset";
        public static final String GS_REARMIRROR = "RearMirror";
        public static final String GS_VIDEO = "Video";
        public static final String GS_VALUE = "CameraCapability";
        public static final String GS_SET = "set";
        public static final String GS_GET = "get";
        public static final String GS_STATUS_VALUE = "Camera.Preview.MJPEG.status.*";
        public static final String GS_RECORDING = "Recording";
        public static final String GS_DORMANT= "Dormant";
        public static final String GS_CACHE_VIDEO= "Video";
        public static final String GS_CACHE_PHOTO= "Photo";
        public static final String GS_CACHE_EVENT= "Event";
        public static final String GS_CACHE_PARK= "Parking";
        public static final String GS_LOGOOSD= "LogoOsd";
        public static final String GS_GPSOSD= "GpsOsd";
        public static final String GS_LICENSEPLATEOSD= "LicensePlateOsd";
        public static final String GS_TIMEZONE= "TimeZone";
        public static final String GS_SOUNDRECORD= "SoundRecord";
        public static final String GS_SDSTATUS= "sdStatus";
        public static final String GS_TIMEOSD= "TimeOsd";
        public static final String GS_SD0= "SD0";
        /**
         * Choose camera ids by value: GS_CAM_ID_MIDDLE holds rear2, while GS_CAM_ID_INTERNAL holds
         * Middle.
         */
        public static final String GS_CAM_ID_FRONT= "front";
        public static final String GS_CAM_ID_INTERNAL= "Middle";
        public static final String GS_CAM_ID_MIDDLE= "rear2";
        public static final String GS_CAM_ID_REAR= "rear";
        /**
         * Same text as DashCam_Hi.DASH_SETTING_PARKING_TIME.
         */
        public static final String DASH_SETTING_PARKING_TIME= "PARKING_TIME";
        public static final String DASH_SETTING_ADJUST_GPSSPEED= "ADJUST_GPSSPEED";
        public static final String GS_DASH_FILE_NAME = "FILE";
        public static final String GS_DASH_EMERGENCY_NAME = "EMER";
        public static final String GS_DASH_IMG_NAME = "IMG";
        public static final String GS_CODEC_F= "CODEC_F";
        public static final String GS_CODEC_R= "CODEC_R";
        public static final String GS_VIDEO_RES_SET= "Videores";
        public static final String GS_VIDEO_MODE= "Videomode";
        public static final String GS_NO= "no";

        /**
         * Same text as DashCam_Mstar.MS_MODIFY_WIFI.
         */
        public static final String GS_NEW_NET_WIFI_AP_CRYPTOKEY= "Net.WIFI_AP.CryptoKey";
        public static final String GS_NET_WIFI_AP_SSID= "Net.WIFI_AP.SSID";
        public static final String GS_GETCAMERA_VALUES= "getcameravalues";
        public static final String GS_NEW_REBOOTSYSTEM= "rebootsystem";

        public static final String GSRTSP_FRONT= "rtsp://" + gsHost() + "/liveRTSP/av4";
        public static final String GSRTSP_BACK= "rtsp://" + gsHost() + "/liveRTSP/av5";
        public static final String GSRTSP_INTERNAL= "rtsp://" + gsHost() + "/liveRTSP/av6";
    }
    /**
     * Each DASH_* folder is the base path plus one name from below plus a trailing slash.
     */
    public static class DashPath{

        public static final String DASH = "/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/";

        /**
         * These refer forward to DASH_FILE_* fields declared further down. Those are compile-time
         * string constants, so their text is already in place and DASH_MOVIE ends in Movie/ rather
         * than null/.
         */
        public static final String DASH_MOVIE = DASH + DashPath.DASH_FILE_MOVIE+ "/";
        public static final String DASH_RO = DASH + DashPath.DASH_FILE_RO+ "/";
        public static final String DASH_PHOTO = DASH + DashPath.DASH_FILE_PHOTO+ "/";
        public static final String DASH_PARKING = DASH + DashPath.DASH_FILE_PARKING+ "/";
        /**
         * VideoShare is written inline here rather than through a DASH_FILE_ constant.
         */
        public static final String DASH_SHARE = DASH + "VideoShare"+ "/";

        public static final String DASH_FILE_RO = "Ro";
        public static final String DASH_FILE_EVENT_RECORDINGS = "Event_recordings";
        public static final String DASH_FILE_NORMAL_RECORDINGS = "Normal_recordings";
        public static final String DASH_FILE_MOVIE = "Movie";
        public static final String DASH_FILE_VIDEO = "Video";
        public static final String DASH_FILE_PHOTO = "Photo";
        public static final String DASH_FILE_EMR = "EMR";
        public static final String DASH_FILE_EVENT = "Event";
        public static final String DASH_FILE_PARKING = "Parking";
        public static final String DASH_FILE_LOCK = "LOCK";
        public static final String DASH_FILE_SOS = "SOS";
        public static final String DASH_FILE_NORMAL = "Normal";
        public static final String DASH_FILE_EMERGENCY = "Emergency";

        public static final String DASH_FILE_NVT_RELEVANTING = "Relevanting";
    }
    
    /**
     * Last-read Hi settings kept as plain static fields, not getters. The int fields start at 0,
     * the booleans at false, and the strings and the array at null until something assigns them.
     */
    public static class DashCam_Hi_Resolution{
        public static boolean getDashcam;
        public static String getAbout;


        public static String[] RES_HI_Strings;



        public static int   getResolution_int;
        public static String getResolution;
        public static String getSens;
        public static int     getSens_int;
        public static String getSleep;

        public static int     getSleep_int = 0;
        public static int     getGSR_int = 0;
        public static int     getHvideo_int = 0;
        public static int     getDuration_int = 0;
        public static int     getRec_int = 0;
        public static boolean getAudio;
        public static boolean getOSD;
        public static boolean getLDC;
    }

    /**
     * Both start at 0 until assigned.
     */
    public static class DashCam_Mstar_Resolution{
        public static int getMstarResolution;
        public static int getMstarExposure;
    }
    /**
     * Used to share information
     */


    public static List<String> GpsX = new ArrayList<String>();
    /**
     * GpsX and GpsY are separate lists, so code that pairs them by index must keep both the same
     * length itself.
     */
    public static List<String> GpsY = new ArrayList<String>();

    /**
     * Fixed at 10 slots, all null at first. Index 10 or above throws
     * ArrayIndexOutOfBoundsException, and the array cannot grow.
     */
    public static String[] FilePath = new String[10];

    /**
     * Three shared lists, each created once; clearing or refilling one affects every reader.
     */
    public static List<String> filePhotoList = new ArrayList<String>();
    public static List<String> fileNormList = new ArrayList<String>();
    public static List<String> fileEmrList = new ArrayList<String>();

    public static String DASHCAM_HI;
    public static String DASHCAM_HI_NET;
    public static String DASHCAM_HI_WIFI;
    public static boolean isDashCamSD = false;
    public static String DF_SSID =  "";

    /**
     * Both are null until assigned. Url.HIHOST_ reads ip only once, when Url first loads.
     */
    public static String clientIP;
    public static String ip;

    /**
     * Intent params
     */
    public static class BundleKeyConstant {

        /**
         * The sender and receiver must use the same constant, because a lookup with a different
         * key finds nothing.
         */
        public static final String ARG_KEY_DEVICE = "arg_key_device";



        public static final String ARG_KEY_MSTAR_SETTING =  "arg_key_mstar_setting" ;
        public static final String ARG_KEY_MSTAR_SETTING_EV_MODEL =  "arg_key_mstar_setting_ev_model";
        public static final String ARG_KEY_MSTAR_SETTING_POS =  "arg_key_mstar_setting_position";
        public static final String ARG_KEY_MSTAR_MENU =  "arg_key_mstar_menu" ;
        public static final String ARG_KEY_MSTAR_MENU_ITEM =  "arg_key_mstar_menu_item";



        public static final String ARG_KEY_FILE_BROWSE_FILE = "arg_key_file_browse_file";
        public static final String ARG_KEY_FILE_BROWSE_FILE_NAME = "arg_key_file_browse_file_name";
        public static final String ARG_KEY_FILE_BROWSE_FILE_URL = "arg_key_file_browse_file_url";
        public static final String ARG_KEY_FILE_BROWSE_LOCAL = "arg_key_file_browse_local";
        public static final String ARG_KEY_FILE_BROWSE_LOCAL_FILE = "arg_key_file_browse_local_file";
        public static final String ARG_KEY_FILE_BROWSE_NAME = "arg_key_file_browse_name";
        public static final String ARG_KEY_FILE_BROWSE_NAME_ = "arg_key_file_browse_name_";
        public static final String ARG_KEY_FILE_BROWSE_SELE = "arg_key_file_browse_sele";
        public static final String ARG_KEY_FILE_BROWSE_VIDEOTIME = "arg_key_file_browse_videotime";
        public static final String ARG_KEY_FILE_BROWSE_URL = "arg_key_file_browse_url";
        public static final String ARG_KEY_FILE_BROWSE_FILE_NAME_PATH = "arg_key_file_browse_file_name_path";
        public static final String ARG_KEY_FILE_BROWSE_FILE_POS = "arg_key_file_browse_file_pos";
        public static final String ARG_KEY_IMAGE_BROWSE_URL = "arg_key_image_browse_url";

        public static final String ARG_KEY_DASHCAM_SETTING_VIDEO_DOWN= "arg_key_dashcam_setting_video_down";



        public static final String ARG_KEY_HI_SETTING_VALUE= "arg_key_hi_setting_value";
        public static final String ARG_KEY_HI_SETTING_RESULT= "arg_key_hi_setting_result";
        public static final String ARG_KEY_HI_SETTING_CMD= "arg_key_hi_setting_cmd";
        public static final String ARG_KEY_HI_SETTING= "arg_key_hi_setting";
        public static final String ARG_KEY_HI_SETTING_TYPE= "arg_key_hi_setting_type";

        public static final String ARG_KEY_JL_SETTING_TITLE_NAME = "arg_key_jl_title_name";
        public static final String ARG_KEY_JL_SETTING_ITEMS = "arg_key_jl_setting_items";
        public static final String ARG_KEY_JL_SETTING_TOPIC = "arg_key_jl_topic";
        public static final String ARG_KEY_JL_SETTING_TYPE = "arg_key_jl_setting_type";
        public static final String ARG_KEY_JL_SETTING_VALUE = "arg_key_jl_setting_value";
        public static final String ARG_KEY_JL_SETTING_RESULT = "arg_key_jl_setting_result";

        /**
         * The key text ends in _picture, which the field name does not, and receivers match on the
         * text.
         */
        public static final String ARG_KEY_NOVA_SETTING = "arg_key_nova_setting_picture" ;
        public static final String NOVA_WIFI_NAME ="nova_wifi_name";

        public static final String NOVA_RECORDING_STATUS ="nova_recording_status";
    }

    /**
     * URL
     */
    public static class Url{
        /**
         * Both end in id=, so an application id is appended to complete the link. The first is a
         * web link and the second uses the market: scheme.
         */
        public static final String Mobile_Browser = "https://play.google.com/store/apps/details?id=";
        public static final String APP_Store = "market://details?id=";


        /**
         * The same port number as the defaults in novaNotifyHost and jlCommandHost.
         */
        public static final int SERVER_PORT_DEFAULT = 3333;
        public static final String PHONE_HOST = "http://test.dashcam-vendor.example:8181/api/";

        /**
         * Fixed text not built from biHost(), so the dashcam.host.bi property does not move these.
         */
        public static final String BiHost = "http://192.168.169.1/app/getmediainfo/";
        public static final String BI_IP = "http://192.168.169.1/";
        /**
         * GSHOST, GS_IP, HIHOST, DASH_HISNET, DASH_HIIP, JLHOST and the MS URLs take the host
         * getters' result once, when Url first loads, so set the properties before Url is first
         * used.
         */
        public static final String GSHOST = "http://" + gsHost() + "/cgi-bin/";
        public static final String GS_IP = "http://" + gsHost();


        public static final String HIHOST = "http://" + hiHost() + "/cgi-bin/hisnet/";
        /**
         * Copies Constant.ip when Url first loads; a later assignment to ip does not change this
         * field.
         */
        public static final String HIHOST_ = "http://" +Constant.ip + "/cgi-bin/hisnet/";
        public static final String DASH_HISNET = "http://" + hiHost() + "/cgi-bin/hisnet/";
        public static final String DASH_HIIP = "http://" + hiHost() + "/";

        /**
         * JLRTSP_REAR and JLRTSP hold the same text; JLRTSP_R differs only in ending with rear.sd.
         */
        public static final String JLRTSP_REAR = "rtsp://192.168.1.1:554/264_rt/XXX.sd";

        /**
         * Non-final and null until assigned.
         */
        public static String HIRTSP;
        public static String HIRTSP_REAR = "rtsp://" + hiHost().split(":")[0] + ":554/livestream/";



        public static final String JLRTSP = "rtsp://192.168.1.1:554/264_rt/XXX.sd";
        public static final String JLRTSP_R = "rtsp://192.168.1.1:554/264_rt/rear.sd";
        public static final String JLHOST = "http://" + jlHost() + "/";

        /**
         * MSHOST and MS_HOST differ only in the path, cgi-bin versus cdv.
         */
        public static final String MSHOST = "http://" + mstarHost() + "/cgi-bin/";
        public static final String MS_HOST = "http://" + mstarHost() + "/cdv/";
        public static final String MS_IP = "http://" + mstarHost();
        /**
         * A fixed literal, not derived from mstarHost(). Likewise HOST through
         * LIVE_VIEW_HTTP_VIDEO are literals and do not follow novaHost().
         */
        public static final String MSRTSP = "rtsp://192.72.1.1/liveRTSP/v1";
        public static final String HOST = "http://192.168.1.254";
        public static final String HOST_IP = "192.168.1.254";
        /**
         * The query carries custom=1, equal to Cmd.DASH_CUSTOM, and a cmd number that is not
         * listed in Cmd.
         */
        public static final String DASH_POHOTO = "http://192.168.1.254/?custom=1&cmd=2018";
        public static final String LIVE_VIEW_RTSP_VIDEO = "rtsp://192.168.1.254/xxx.mov";
        public static final String LIVE_VIEW_HTTP_VIDEO = "http://192.168.1.254:8192";

        /**
         * Null until assigned.
         */
        public static String urlVideo ;
        /**
         * Relative paths with no leading slash; the two differ only in the DCIM subfolder, 1 or 2.
         */
        public static String urlPath = "storage/sd0/C/DCIM/1/vf_list.txt";
        public static String rearPath = "storage/sd0/C/DCIM/2/vf_list.txt";
        /**
         * A plain mutable int that starts at 1.
         */
        public static int recordType = 1;


    }



}
