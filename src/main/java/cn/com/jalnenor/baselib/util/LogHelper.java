/*
 * Thin wrapper over the Logger library: init registers one Android adapter with a compact pretty
 * format, and d, i and e forward each message to Logger.
 */
package cn.com.jalnenor.baselib.util;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

public class LogHelper {

    public static void init(){
        // methodOffset 1 skips this wrapper's own stack frame, so the method line printed is the
        // caller's rather than LogHelper's.
        PrettyFormatStrategy format = PrettyFormatStrategy
                .newBuilder()
                .showThreadInfo(false)
                .methodCount(1)
                .methodOffset(1)
                .tag("ddd")
                .build();


        // Returning true for every priority and tag lets all messages through in any build type.
        Logger.addLogAdapter(new AndroidLogAdapter(format){
            @Override
            public boolean isLoggable(int priority, String tag) {
                return true;
            }
        });
    }

    public static void d(String msg){
        Logger.d(msg);
    }
    public static void i(String msg){
        Logger.i(msg);
    }
    public static void e(String msg){
        Logger.e(msg);

    }
    public static void logE(String msg){
    }



}
