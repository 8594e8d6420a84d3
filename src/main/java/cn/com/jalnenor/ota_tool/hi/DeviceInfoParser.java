/*
 * Pulls device details out of a response body whose values appear as JavaScript assignments such
 * as var name="value";, filling HiDeviceInfo and HiUpdate with the captured text. BiDeviceInfo
 * parsing is handed to DeviceInfoResponse. Each field is searched for on its own, so the order of
 * fields in the body does not matter, and a field that is absent stays null.
 */
package cn.com.jalnenor.ota_tool.hi;

import cn.com.jalnenor.ota_tool.bi.BiDeviceInfo;
import cn.com.jalnenor.ota_tool.bi.DeviceInfoResponse;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeviceInfoParser {
    /**
     * Each pattern keeps only its first match, and its lazy group stops at the first closing quote
     * that is followed by a semicolon; for example var model="A1"; yields model A1. Because . does
     * not match line breaks, a value split over several lines is not captured.
     */
    public static HiDeviceInfo parseDeviceInfo(String responseBody) {
        HiDeviceInfo deviceInfo = new HiDeviceInfo();

        // 使用正则表达式来解析给定的JS变量声明
        Pattern modelPattern = Pattern.compile("var model=\"(.*?)\";");
        Pattern softVersionPattern = Pattern.compile("var softversion=\"(.*?)\";");
        Pattern netCtrlModelPattern = Pattern.compile("var netctrlmodel=\"(.*?)\";");
        Pattern netCtrlWifiModelPattern = Pattern.compile("var netctrlwifimodel=\"(.*?)\";");

        Matcher modelMatcher = modelPattern.matcher(responseBody);
        if (modelMatcher.find()) {
            deviceInfo.setModel(modelMatcher.group(1));
        }

        Matcher softVersionMatcher = softVersionPattern.matcher(responseBody);
        if (softVersionMatcher.find()) {
            deviceInfo.setSoftVersion(softVersionMatcher.group(1));
        }

        Matcher netCtrlModelMatcher = netCtrlModelPattern.matcher(responseBody);
        if (netCtrlModelMatcher.find()) {
            deviceInfo.setNetCtrlModel(netCtrlModelMatcher.group(1));
        }

        Matcher netCtrlWifiModelMatcher = netCtrlWifiModelPattern.matcher(responseBody);
        if (netCtrlWifiModelMatcher.find()) {
            deviceInfo.setNetCtrlWifiModel(netCtrlWifiModelMatcher.group(1));
        }

        return deviceInfo;
    }

    /**
     * If DeviceInfoResponse throws, the stack trace is printed and the empty BiDeviceInfo created
     * here is returned. Callers then get an object with unset fields rather than an exception.
     */
    public static BiDeviceInfo parseBiDeviceInfo(String responseBody) {
        BiDeviceInfo deviceInfo = new BiDeviceInfo();
        try {
            deviceInfo = DeviceInfoResponse.parseBiDeviceInfo(responseBody);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceInfo;
    }

    /**
     * Offset and unitsize are stored as the raw captured strings, with no conversion to numbers
     * here.
     */
    public static HiUpdate parseHiUpdate(String responseBody) {
        HiUpdate hiUpdate = new HiUpdate();

        Pattern offset = Pattern.compile("var offset=\"(.*?)\";");
        Pattern unitsize = Pattern.compile("var unitsize=\"(.*?)\";");

        Matcher offsetMatch = offset.matcher(responseBody);
        if(offsetMatch.find()){
            hiUpdate.setOffset(offsetMatch.group(1));
        }

        Matcher unitsizeMatch = unitsize.matcher(responseBody);
        if(unitsizeMatch.find()){
            hiUpdate.setUnitsize(unitsizeMatch.group(1));
        }

        return hiUpdate;
    }


}
