/*
 * Fetches GPS records from a device address and converts them for the caller. getGspInfo asks
 * Repository for the records and runs each RMC string through convertGPSData. convertGPSData cuts
 * a fixed-width 27-character record into hemisphere, coordinate, altitude and speed fields and
 * builds a GpsInfoBean. The resulting list goes to NetCallBack as a Gson JSON string. Failures
 * reach the same callback as "error:-1" (bad record) or "error:-2" (request failure).
 */
package cn.com.jalnenor.azdome.gps;

import android.util.Log;

import cn.com.jalnenor.azdome.model.bean.gps.GpsInfoBean;
import cn.com.jalnenor.azdome.model.bean.gps.OnlineGpsInfo;
import cn.com.jalnenor.azdome.network.BaseCallBack;
import cn.com.jalnenor.azdome.network.Repository;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class NoveGspUtil {

    public static void getGspInfo(String ip, NetCallBack netCallBack){
        Repository repository = new Repository();
        // Filled only inside onNextResponse, so the whole list is serialised after every record
        // has converted.
        List<GpsInfoBean> list = new ArrayList<>();
        repository.getVideoGps(1, 9945, ip, new BaseCallBack<OnlineGpsInfo>() {
            @Override
            protected void onNextResponse(OnlineGpsInfo onlineGpsInfo) {
                try {
                    // One bad record throws out of the loop, so no partial list is ever delivered.
                    for (int i = 0; i < onlineGpsInfo.getRMCInfo().size(); i++) {
                        Log.i("bieji", "getRMCInfo:"+ onlineGpsInfo.getRMCInfo().get(i));
                        list.add(convertGPSData(onlineGpsInfo.getRMCInfo().get(i)));
                    }
                    // The success callback receives a JSON String, not the List itself.
                    String s = new Gson().toJson(list);
                    netCallBack.onResponseSuccess(s);
                }catch (Exception e){
                    e.printStackTrace();
                    // Catches any parse failure from convertGPSData, such as a wrong length or a
                    // NumberFormatException.
                    netCallBack.onResponseError("error:-1,"+ e.getMessage());
                }
            }

            @Override
            protected void onErrorResponse(Throwable  e) {
                netCallBack.onResponseError("error:-2,"+ e.getMessage());
            }
        });
    }

    public static GpsInfoBean convertGPSData(String gpsData) {
        Log.i("bieji", "gpsData:"+ gpsData);
        // Layout by index: 0 latitude hemisphere, 1-8 latitude, 9 longitude hemisphere, 10-18
        // longitude, 19-23 altitude, 24-26 speed.
        if (gpsData.length() != 27) {
            throw new IllegalArgumentException("Invalid GPS data length");
        }

        // 纬度
        char latHemisphere = gpsData.charAt(0);
        // Eight characters, which convertLatitude checks again.
        String latPart = gpsData.substring(1, 9);

        // 经度
        char lonHemisphere = gpsData.charAt(9);
        // Nine characters, as convertLongitude requires.
        String lonPart = gpsData.substring(10, 19);

        // 海拔高度
        String altitudePart = gpsData.substring(19, 24);

        // 速度
        String speedPart = gpsData.substring(24, 27);
        System.out.println("latPart:"+ latPart);
        System.out.println("lonPart:"+ lonPart);
        System.out.println("altitudePart:"+ altitudePart);
        System.out.println("speedPart:"+ speedPart);
        // 将纬度和经度从度分格式转换为度格式
        double latitude = convertLatitude(latPart);
        double longitude = convertLongitude(lonPart);

        // 解析海拔高度和速度
        int altitude = Integer.parseInt(altitudePart);
        // Altitude and speed must be plain digit runs; otherwise Integer.parseInt throws.
        int speed = Integer.parseInt(speedPart);
        // Only 'S' and 'W' negate; any other hemisphere character leaves the value positive.
        if (latHemisphere == 'S') {
            latitude = -latitude;
        }
        if (lonHemisphere == 'W') {
            longitude = -longitude;
        }

        return new GpsInfoBean(latitude, longitude, altitude, speed);
    }

    /**
     * Converts eight digits with no decimal point into decimal degrees; for example "22345678"
     * gives 22 + 34.5678/60 = 22.57613.
     */
    private static double convertLatitude(String latPart) {
        if (latPart.length() != 8) {
            throw new IllegalArgumentException("Invalid latitude length");
        }
        // 格式为：ddmm.mmmm
        double degrees = Double.parseDouble(latPart.substring(0, 2));
        // The last six digits are minutes times 10000, so "345678" becomes 34.5678 minutes.
        double minutes = Double.parseDouble(latPart.substring(2))/10000;
        // Rounds to six decimals; Locale.US keeps '.' as the separator so parseDouble works
        // whatever the device locale is.
        double minutes2 = Double.parseDouble(String.format(Locale.US,"%.6f",minutes/60));
        System.out.println("degrees:"+degrees);
        System.out.println("minutes:"+minutes);
        System.out.println("minutes 2:"+minutes2);
        return degrees + minutes2;
    }

    /**
     * Same as convertLatitude but with three degree digits; "113456789" gives 113 + 45.6789/60 =
     * 113.761315.
     */
    private static double convertLongitude(String lonPart) {
        if (lonPart.length() != 9) {
            throw new IllegalArgumentException("Invalid longitude length");
        }
        // 格式为：dddmm.mmmm
        double degrees = Double.parseDouble(lonPart.substring(0, 3));
        double minutes = Double.parseDouble(lonPart.substring(3))/10000;
        double minutes2 = Double.parseDouble(String.format(Locale.US,"%.6f",minutes/60));
        System.out.println("degrees:"+degrees);
        System.out.println("minutes:"+minutes);
        System.out.println("minutes 2:"+minutes2);
        return degrees + minutes2;
    }
}
