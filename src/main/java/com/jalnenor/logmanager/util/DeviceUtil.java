/*
 * Static helpers that read device and app facts from the Android framework: the SIM operator's
 * name, whether mobile data is on, a display name built from the build's manufacturer and model,
 * the app's label, and the lower-cased brand. The methods share no state. getNetworkOperatorName
 * relies on hasSim, getDeviceName on capitalize, and isHuaWei on getPhoneBrand.
 */
package com.jalnenor.logmanager.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DeviceUtil {
    /**
     * 返回运营商
     */
    public static String getNetworkOperatorName(Context context) {
        // hasSim treats an empty SIM operator code as no SIM, so this returns "unknown" early.
        if (!hasSim(context.getApplicationContext())) {
            return "unknown";
        }
        String operatorName = "unknown";
        TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext()
                .getSystemService(Context.TELEPHONY_SERVICE);
        String NetworkOperator = telephonyManager.getSimOperator();
        // The operator code is checked against three fixed lists, each mapped to one display name.
        // Any code outside them, including null, keeps "unknown" because equals on a literal is
        // false for null.
        if ("46001".equals(NetworkOperator) || "46006".equals(NetworkOperator) || "46009".equals(NetworkOperator)) {
            operatorName = "中国联通";
        } else if ("46000".equals(NetworkOperator) || "46002".equals(NetworkOperator) ||
                "46004".equals(NetworkOperator) || "46007".equals(NetworkOperator)) {
            operatorName = "中国移动";
        } else if ("46003".equals(NetworkOperator) || "46005".equals(NetworkOperator) ||
                "46011".equals(NetworkOperator)) {
            operatorName = "中国电信";
        }
        return operatorName;
    }

    private static boolean hasSim(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        return !TextUtils.isEmpty(telephonyManager.getSimOperator());
    }

    /**
     * 数据流量是否开启
     */
    public static boolean isMobileDataEnabled(Context context) {
        try {
            // The method is found through reflection and made accessible before it is invoked. A
            // null result from invoke fails the Boolean unboxing and is caught as well.
            Method method = ConnectivityManager.class.getDeclaredMethod("getMobileDataEnabled");
            method.setAccessible(true);
            return (Boolean)method.invoke(context.getSystemService(Context.CONNECTIVITY_SERVICE));
        } catch (Throwable e) {
            // any reflection or permission failure is treated as disabled
            return false;
        }
    }

    public static String getDeviceName(){
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // When the model already begins with the manufacturer, only the model is used, so the
        // brand is not repeated. The check is case-sensitive: manufacturer "google" with model
        // "Pixel 7" gives "Google Pixel 7".
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Upper-cases the first letter of the string and the first letter after each whitespace
     * character. Non-letters leave the flag set, so "x 9pro" becomes "X 9Pro". Null or empty input
     * is returned unchanged.
     */
    private static String capitalize(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        char[] arr = str.toCharArray();
        boolean capitalizeNext = true;

        StringBuilder phrase = new StringBuilder(arr.length);
        for (char c : arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c));
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase.append(c);
        }

        return phrase.toString();
    }

    public static String getAppName(Context context){
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = null;
            packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            // The label is cast to String. If the package is not found, the stack trace is printed
            // and null is returned.
            return (String) packageInfo.applicationInfo.loadLabel(pm);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    //获取手机品牌
    public static String getPhoneBrand(){
        String manufacturer = Build.MANUFACTURER;
        // A null or empty manufacturer yields "unknown". Otherwise the brand is lower-cased with
        // the default locale.
        if(manufacturer != null && manufacturer.length()>0 ){
            return manufacturer.toLowerCase();
        }
        return "unknown";
    }

    public static Boolean isHuaWei(){
        String phoneBrand = getPhoneBrand();
        return phoneBrand.contains("HUAWEI") || phoneBrand.contains("huawei");
    }

    /**
     * Model strings of devices treated as lacking GPS. The wrapper makes the list read-only, so
     * add or remove throws UnsupportedOperationException.
     */
    public static final List<String> DEVICES_UNSUPPORT_GPS = Collections.unmodifiableList(new ArrayList<String>() {
        {
            add("Xiaomi 23046RP50C");
        }
    });
}
