// Stand-in for the Jieli DV SDK's Code: the cam's error numbers and their text.
package com.jieli.lib.dv.control.utils;

public class Code {
    public static final int ERROR_NONE = 0;
    public static final int ERROR_UNKNOWN_TOPIC = 1;
    public static final int ERROR_BAD_PARAM = 2;
    public static final int ERROR_NO_CARD = 3;

    public static String getCodeDescription(int code) {
        switch (code) {
            case ERROR_NONE:
                return "ok";
            case ERROR_UNKNOWN_TOPIC:
                return "unknown topic";
            case ERROR_BAD_PARAM:
                return "bad parameter";
            case ERROR_NO_CARD:
                return "no card";
            default:
                return "error " + code;
        }
    }
}
