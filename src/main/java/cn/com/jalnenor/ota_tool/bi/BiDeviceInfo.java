/*
 * Plain holder for device fields that Gson fills from the "info" object of a JSON reply, through
 * DeviceInfoResponse.parseBiDeviceInfo. Gson matches JSON keys to these private field names by
 * reflection, so renaming a field stops that key from being read unless a serialized-name
 * annotation is added.
 */
package cn.com.jalnenor.ota_tool.bi;

public class BiDeviceInfo {

    /**
     * A string key missing from the JSON leaves its field null.
     */
    private String uuid;
    private String otaver;
    private String softver;
    private String hwver;
    private String ssid;
    private String apPwd;
    private String bssid;
    /**
     * Int keys missing from the JSON stay 0, so a real 0 cannot be told apart from an absent key.
     */
    private int camnum;
    private int curcamid;
    private int wifireboot;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getOtaver() {
        return otaver;
    }

    public void setOtaver(String otaver) {
        this.otaver = otaver;
    }

    public String getSoftver() {
        return softver;
    }

    public void setSoftver(String softver) {
        this.softver = softver;
    }

    public String getHwver() {
        return hwver;
    }

    public void setHwver(String hwver) {
        this.hwver = hwver;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getApPwd() {
        return apPwd;
    }

    public void setApPwd(String apPwd) {
        this.apPwd = apPwd;
    }

    public String getBssid() {
        return bssid;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    public int getCamnum() {
        return camnum;
    }

    public void setCamnum(int camnum) {
        this.camnum = camnum;
    }

    public int getCurcamid() {
        return curcamid;
    }

    public void setCurcamid(int curcamid) {
        this.curcamid = curcamid;
    }

    public int getWifireboot() {
        return wifireboot;
    }

    public void setWifireboot(int wifireboot) {
        this.wifireboot = wifireboot;
    }

    /**
     * Prints every field in declaration order; a null string shows as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "BiDeviceInfo{" +
                "uuid='" + uuid + '\'' +
                ", otaver='" + otaver + '\'' +
                ", softver='" + softver + '\'' +
                ", hwver='" + hwver + '\'' +
                ", ssid='" + ssid + '\'' +
                ", apPwd='" + apPwd + '\'' +
                ", bssid='" + bssid + '\'' +
                ", camnum=" + camnum +
                ", curcamid=" + curcamid +
                ", wifireboot=" + wifireboot +
                '}';
    }
}
