/*
 * Mutable holder for app and device state: search mode, app name, numeric and named versions,
 * UUID, and flags for SD card presence, upgrade in progress and abnormal thread exit. Every field
 * starts at its Java default (0, false or null) until set, and nothing here checks values.
 */
package cn.com.jalnenor.azdome.jieli.bean;

public class JieLiInfo {

    private int searchMode;
    private String appName;
    private String appVersionName;
    private String UUID;

    private boolean sdcardExist;
    private boolean isUpgrading;
    private boolean isAbnormalExitThread;
    /**
     * Numeric version, kept apart from the display string in appVersionName.
     */
    private int appVersion;

    public int getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(int appVersion) {
        this.appVersion = appVersion;
    }

    public int getSearchMode() {
        return searchMode;
    }

    public void setSearchMode(int searchMode) {
        this.searchMode = searchMode;
    }
    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }

    public String getUUID() {
        return UUID;
    }

    /**
     * Any string, including null, is stored as given.
     */
    public void setUUID(String UUID) {
        this.UUID = UUID;
    }

    public boolean isSdcardExist() {
        return sdcardExist;
    }

    public void setSdcardExist(boolean sdcardExist) {
        this.sdcardExist = sdcardExist;
    }

    public boolean isUpgrading() {
        return isUpgrading;
    }

    /**
     * The boolean fields carry an "is" prefix, so their accessors are isUpgrading and setUpgrading
     * rather than getters on the field name.
     */
    public void setUpgrading(boolean upgrading) {
        isUpgrading = upgrading;
    }

    public boolean isAbnormalExitThread() {
        return isAbnormalExitThread;
    }

    public void setAbnormalExitThread(boolean abnormalExitThread) {
        isAbnormalExitThread = abnormalExitThread;
    }
}
