/*
 * Plain holder with a getter and setter for each of the Hi cam's Wi-Fi details. The channel is
 * kept as text too, so callers must parse it before using it as a number.
 */
package cn.com.jalnenor.azdome.model.bean.hi;

/**
 * The Hi cam's Wi-Fi name, password and channel as it reports them.
 */
public class HiWifiInfo {

    private String wifissid;
    private String wifiPassword;
    private String wifichannel;

    public String getWifissid() {
        return wifissid;
    }

    public void setWifissid(String wifissid) {
        this.wifissid = wifissid;
    }

    public String getWifiPassword() {
        return wifiPassword;
    }

    public void setWifiPassword(String wifiPassword) {
        this.wifiPassword = wifiPassword;
    }

    public String getWifichannel() {
        return wifichannel;
    }

    public void setWifichannel(String wifichannel) {
        this.wifichannel = wifichannel;
    }
}
