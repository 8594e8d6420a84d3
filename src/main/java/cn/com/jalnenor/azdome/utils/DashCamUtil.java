/*
 * Helpers that classify a dash cam by its Wi-Fi SSID or model string, using string arrays from app
 * resources and global fields in Constant. An instance builds a table from the connection SSID
 * array to device image resources, so getWiFiImg can return an image for a network. The static
 * checks re-read their resource arrays on every call. Other helpers read key/value settings text
 * through StringParser, test for digits, check the location providers, and decide feature flags
 * from Constant.DEVICE_MODE and Constant.DF_SSID.
 */
package cn.com.jalnenor.azdome.utils;

import android.content.Context;
import android.content.res.Resources;
import android.location.LocationManager;

import androidx.collection.SimpleArrayMap;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.global.DashCamApplication;

import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Pattern;

public class DashCamUtil {

    /**
     * Maps an SSID key to a mipmap resource id. Some keys are stored upper-cased and others
     * exactly as written in the resource.
     */
    private SimpleArrayMap<String,Integer> simpleArrayMap;
    public DashCamUtil(){
        simpleArrayMap = new SimpleArrayMap<>();
        Resources resources = DashCamApplication.getAppContext().getResources();

        // 按 Wi-Fi 名称映射设备图片
        String[] dashmCam = resources.getStringArray(R.array.cam_dashcam_connection);
        simpleArrayMap.put(dashmCam[0],R.mipmap.device_ls03);
        simpleArrayMap.put(dashmCam[1],R.mipmap.device_ls03);
        simpleArrayMap.put(dashmCam[2],R.mipmap.device_ls01);
        simpleArrayMap.put(dashmCam[3],R.mipmap.device_ls01);
        simpleArrayMap.put(dashmCam[4],R.mipmap.device_kpt);
        simpleArrayMap.put(dashmCam[5],R.mipmap.device_gs63s);
        // getWiFiImg upper-cases its argument. An entry put without toUpperCase is therefore found
        // only if the resource string is already upper case.
        simpleArrayMap.put(dashmCam[6].toUpperCase(),R.mipmap.device_gs63s);
        simpleArrayMap.put(dashmCam[7],R.mipmap.device_gs63s);
        simpleArrayMap.put(dashmCam[8],R.mipmap.device_ls01);
        simpleArrayMap.put(dashmCam[9],R.mipmap.device_s04);
        simpleArrayMap.put(dashmCam[10].toUpperCase(),R.mipmap.device_g71a);
        simpleArrayMap.put(dashmCam[11],R.mipmap.device_s04);
        simpleArrayMap.put(dashmCam[12],R.mipmap.device_s04);
        simpleArrayMap.put(dashmCam[13],R.mipmap.device_ls01);
        simpleArrayMap.put(dashmCam[14].toUpperCase(),R.mipmap.device_ls01);
        simpleArrayMap.put(dashmCam[15].toUpperCase(),R.mipmap.device_ls01);
        simpleArrayMap.put(dashmCam[16],R.mipmap.device_ls01);
        simpleArrayMap.put(dashmCam[17],R.mipmap.device_gs63s);
        simpleArrayMap.put(dashmCam[18],R.mipmap.device_g55h);
        simpleArrayMap.put(dashmCam[19],R.mipmap.device_g71a);
        simpleArrayMap.put(dashmCam[20],R.mipmap.device_ls02);
        simpleArrayMap.put(dashmCam[21],R.mipmap.device_ls03);
        simpleArrayMap.put(dashmCam[22],R.mipmap.device_gs63t);
        simpleArrayMap.put(dashmCam[23],R.mipmap.device_gs63s);
        simpleArrayMap.put(dashmCam[24],R.mipmap.device_gs63s);
        simpleArrayMap.put(dashmCam[25],R.mipmap.device_s08);
        simpleArrayMap.put(dashmCam[26],R.mipmap.device_ls01);
        simpleArrayMap.put(dashmCam[27],R.mipmap.device_m10);
        simpleArrayMap.put(dashmCam[28],R.mipmap.device_ls01);
        simpleArrayMap.put(dashmCam[29],R.mipmap.device_ls02);
        simpleArrayMap.put(dashmCam[30].toUpperCase(),R.mipmap.device_bl990);
        simpleArrayMap.put(dashmCam[31],R.mipmap.device_s6);
        simpleArrayMap.put(dashmCam[32],R.mipmap.device_s04);
        simpleArrayMap.put(dashmCam[33],R.mipmap.device_s04);
        simpleArrayMap.put(dashmCam[34],R.mipmap.device_y600);
        simpleArrayMap.put(dashmCam[35],R.mipmap.device_ls03);
        simpleArrayMap.put(dashmCam[36],R.mipmap.device_s04);
        simpleArrayMap.put(dashmCam[37].toUpperCase(),R.mipmap.device_ls01);
        simpleArrayMap.put(dashmCam[38].toUpperCase(),R.mipmap.device_gs63t);
        simpleArrayMap.put(dashmCam[39].toUpperCase(),R.mipmap.device_ls02);
        simpleArrayMap.put(dashmCam[40].toUpperCase(),R.mipmap.device_ls01);
        simpleArrayMap.put(dashmCam[41].toUpperCase(),R.mipmap.device_ls01);
        simpleArrayMap.put(dashmCam[42].toUpperCase(),R.mipmap.device_a68w);
        simpleArrayMap.put(dashmCam[43].toUpperCase(),R.mipmap.device_ls01);
        simpleArrayMap.put(dashmCam[44].toUpperCase(),R.mipmap.device_gt65);
        simpleArrayMap.put(dashmCam[45].toUpperCase(),R.mipmap.device_m10);
        simpleArrayMap.put(dashmCam[46].toUpperCase(),R.mipmap.device_ls05);
        simpleArrayMap.put(dashmCam[47].toUpperCase(),R.mipmap.device_gs63b);
        simpleArrayMap.put(dashmCam[48].toUpperCase(),R.mipmap.device_ls06);
        simpleArrayMap.put(dashmCam[49].toUpperCase(),R.mipmap.device_ls01);
        simpleArrayMap.put(dashmCam[50].toUpperCase(),R.mipmap.device_ls01);
        simpleArrayMap.put(dashmCam[51].toUpperCase(),R.mipmap.device_ls06);
        simpleArrayMap.put(dashmCam[52].toUpperCase(),R.mipmap.device_ls01);
        simpleArrayMap.put(dashmCam[53].toUpperCase(),R.mipmap.device_ls01);

    }

    public int getWiFiImg(String ssid){
        // A null ssid throws. An SSID with no entry makes get return null, and unboxing that null
        // to int throws a NullPointerException, so callers should check isDashCamWiFi or catch it.
        return simpleArrayMap.get(ssid.toUpperCase());
    }

    /**
     * 判断ssid是否为Dashcam连接方式
     * @param ssid
     * @return
     */
    public static boolean isDashCamWiFi(String ssid){
        Resources resources = DashCamApplication.getAppContext().getResources();
        String[] wifis = resources.getStringArray(R.array.cam_dashcam_connection);
        for (String wifi: wifis) {
            // This is an exact match that ignores case. For example, "abc" matches an entry "ABC",
            // but "abc1" does not.
            if (ssid.toUpperCase().equals(wifi.toUpperCase())){
                return true;
            }
        }
        return false;
    }

    /**
     * 判断型号是否为该app目前支持的Dashcam机器
     * @param model
     * @return
     */
    public static boolean isDashCamModel(String model) {
        Resources resources = DashCamApplication.getAppContext().getResources();
        String[] strings = resources.getStringArray(R.array.cam_dashcam_model);
        for (String string:strings){
            // This is a case-sensitive prefix test. For example, a model "X1 Pro" matches an entry
            // "X1".
            if (model.startsWith(string)){
                return true;
            }
        }
        return false;
    }


    public static String getSetting(String str) {
        // StringParser fills the map from the text. The entry under the key "value" is returned,
        // or null if there is none.
        Map<String, String> map = new TreeMap<>();
        StringParser.getKeyValueMap(str, map);
        return map.get("value");
    }
    /**
     * Same parsing as getSetting, but the caller chooses the key to read.
     */
    public static String getSettingValue(String str,String value) {
        Map<String, String> map = new TreeMap<>();
        StringParser.getKeyValueMap(str, map);
        return map.get(value);
    }

    public static boolean isNumeric(String str){
        // matches() needs the whole string to be digits, so "-1" and "1.5" give false. The empty
        // string gives true because * allows zero digits.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    public static boolean isDateCutCamInHi(String model) {
        Resources resources = DashCamApplication.getAppContext().getResources();
        // Same prefix rule as isDashCamModel, but against a different resource array.
        String[] strings = resources.getStringArray(R.array.cam_datecut_model_hi);
        for (String string:strings){
            if (model.startsWith(string)){
                return true;
            }
        }
        return false;
    }
    /**
     * 判断定位服务是否开启
     *
     * @return true 开启
     */
    public static boolean isLocServiceEnable() {
        LocationManager locationManager
                = (LocationManager) DashCamApplication.getAppContext().getSystemService(Context.LOCATION_SERVICE);
        // Location counts as on if either the GPS or the network provider is enabled.
        boolean gps = locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER);
        return gps || network;
    }

    //根据设备型号或SSID判断是否显示轨迹地图
    public static boolean isTrackMap() {
        // A null is replaced with "" so the contains calls below cannot throw. This writes back to
        // the shared Constant fields.
        if (Constant.DEVICE_MODE==null){
            Constant.DEVICE_MODE="";
        }
        if (Constant.DF_SSID==null){
            Constant.DF_SSID="";
        }
        // Model tests are case-sensitive except the crossbeats/dc04 pair, which lower-cases the
        // model and needs both parts. The "NEXION5PRO" test removes spaces first, so an SSID
        // "NEXIO N5PRO" matches. The bare "620" and "630" tests match any SSID containing those
        // digits.
        return (Constant.DEVICE_MODE.contains("V620")
                ||Constant.DEVICE_MODE.contains("GS63H Pro")
                ||Constant.DEVICE_MODE.contains("NEXIO N5PRO")
                ||Constant.DEVICE_MODE.contains("V630")
                ||Constant.DEVICE_MODE.contains("DTF-4K242")
                ||Constant.DEVICE_MODE.contains("RoadEye DC03")
                ||(Constant.DEVICE_MODE.toLowerCase().contains("crossbeats")&&Constant.DEVICE_MODE.toLowerCase().contains("dc04"))
                ||Constant.DF_SSID.contains("620")
                ||Constant.DF_SSID.contains("630")
                ||Constant.DF_SSID.contains("GS63H Pro")
                ||Constant.DF_SSID.replace(" ","").contains("NEXION5PRO")
                ||Constant.DF_SSID.contains("RoadEye DC03")
                ||Constant.DF_SSID.contains("DTF-4K242")
                ||Constant.DF_SSID.contains("RoadEye-DC04"));
    }

    public static boolean isNewMstarDynamic(){
        //非动态路径不做处理
        if (!Constant.isDynamic) {
            return false;
        }
        if (Constant.DF_SSID==null){
            Constant.DF_SSID="";
        }
        // Each test is a case-sensitive substring check on the current SSID.
        return (Constant.DF_SSID.contains("DTF-1296")
        ||Constant.DF_SSID.contains("C01_Dashcam")
        ||Constant.DF_SSID.contains("VIETMAP_R440")
        ||Constant.DF_SSID.contains("NANO-M27"));
    }
}
