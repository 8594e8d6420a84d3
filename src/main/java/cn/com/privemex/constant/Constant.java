/*
 * Holds string constants in a nested class: a folder name and paths built from it, a screenshot
 * folder, several short device-model tokens, and a route string for a local album.
 */
package cn.com.privemex.constant;

public class Constant {

    public static class DashFilePath {
        public static final String DASH_NAME = "Lingdu";
        public static final String DASH_CAPTURE = "/Screenshot/";
        /**
         * Built from DASH_NAME, so it reads "/Lingdu/.cache" and follows any change to that name.
         */
        public static final String DASH_CACHE = "/" + DASH_NAME + "/.cache";

        public static final String MS_WIFI_M500 = "M500";
        public static final String MS_WIFI_M28 = "M28";
        public static final String MS_WIFI_M500S_VR13 = "VR13";
        public static final String MS_WIFI_M500S_VR14 = "VR14";
        public static final String MS_WIFI_T650 = "T650_";
        public static final String MS_WIFI_VR10 = "VR10";
        public static final String MS_WIFI_M500_CAR25 = "CAR25";
        public static final String MS_WIFI_DTF_2K2 = "DTF-2K2";

        public static final String ROUTER_LOCAL_ALBUM = "/local/album";
    }

}
