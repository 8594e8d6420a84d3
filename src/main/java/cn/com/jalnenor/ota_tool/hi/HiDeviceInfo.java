/*
 * Plain holder for the four strings DeviceInfoParser captures from a device response; each field
 * is set only when its pattern matched.
 */
package cn.com.jalnenor.ota_tool.hi;

public class HiDeviceInfo {
    private String model;

    private String softVersion;

    private String netCtrlModel;

    private String netCtrlWifiModel;

    /**
     * The no-argument constructor leaves every field null, so the parser can fill them one at a
     * time.
     */
    public HiDeviceInfo() {
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getSoftVersion() {
        return softVersion;
    }

    public void setSoftVersion(String softVersion) {
        this.softVersion = softVersion;
    }

    public String getNetCtrlModel() {
        return netCtrlModel;
    }

    public void setNetCtrlModel(String netCtrlModel) {
        this.netCtrlModel = netCtrlModel;
    }

    public String getNetCtrlWifiModel() {
        return netCtrlWifiModel;
    }

    public void setNetCtrlWifiModel(String netCtrlWifiModel) {
        this.netCtrlWifiModel = netCtrlWifiModel;
    }

    /**
     * Fields that were never set print as null, and the label reads DeviceInfo rather than the
     * class name.
     */
    @Override
    public String toString() {
        return "DeviceInfo{" +
                "model='" + model + '\'' +
                ", softVersion='" + softVersion + '\'' +
                ", netCtrlModel='" + netCtrlModel + '\'' +
                ", netCtrlWifiModel='" + netCtrlWifiModel + '\'' +
                '}';
    }
}
