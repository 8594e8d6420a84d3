/*
 * Mirrors a JSON reply with an int result and an info object, and turns a raw JSON string into a
 * BiDeviceInfo.
 */
package cn.com.jalnenor.ota_tool.bi;

import com.google.gson.Gson;

public class DeviceInfoResponse {

    private int result;
    private BiDeviceInfo info;


    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public BiDeviceInfo getInfo() {
        return info;
    }

    public void setInfo(BiDeviceInfo info) {
        this.info = info;
    }

    /**
     * Never returns null. Bad JSON, a null or empty string, or a reply without info all yield a
     * new BiDeviceInfo with null strings and zero ints. result is parsed but not checked.
     */
    public static BiDeviceInfo parseBiDeviceInfo(String data) {
        BiDeviceInfo biCamInfo = new BiDeviceInfo();
        try {
            Gson gson = new Gson();
            DeviceInfoResponse deviceInfoResponse = gson.fromJson(data, DeviceInfoResponse.class);
            if (deviceInfoResponse != null && deviceInfoResponse.getInfo() != null) {
                biCamInfo = deviceInfoResponse.getInfo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return biCamInfo;
    }
}
