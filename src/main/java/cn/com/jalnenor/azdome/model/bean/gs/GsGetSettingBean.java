/*
 * Holds the cam's current values as a list with one CurrentValuesBean per command. Each entry
 * carries its command in Cmd, and the value fields that command does not use stay null.
 * GsSettingBean scans entries of this type by Cmd and takes the Id of the match as a setting row's
 * value.
 */
package cn.com.jalnenor.azdome.model.bean.gs;

import java.io.Serializable;
import java.util.List;

/**
 * The cam's current setting values (JSON): one entry per command.
 */
public class GsGetSettingBean implements Serializable {

    /**
     * The list stays null until set, so code that loops over it must check for null first.
     */
    private List<CurrentValuesBean> CurrentValues;

    public List<CurrentValuesBean> getCurrentValues() {
        return CurrentValues;
    }

    public void setCurrentValues(List<CurrentValuesBean> currentValues) {
        CurrentValues = currentValues;
    }

    /**
     * Cmd is text here but an int in GsSettingListBean's ItemBean, so GsSettingBean compares
     * String.valueOf(cmd) with getCmd(). For example, a row with cmd 2001 matches an entry whose
     * Cmd is "2001". When several entries share a Cmd, its loop keeps the last match; when none
     * match, the row's value is null.
     */
    public static class CurrentValuesBean implements Serializable {
        private String Cmd;
        private String Id;
        private String Number;
        private String Longitude;
        private String Latitude;
        private String Speed;
        /**
         * Storage figures are kept as text like the other fields, so they must be parsed before
         * any arithmetic.
         */
        private String TotalSpace;
        private String Used;
        private String Available;
        private String WifiSSID;
        private String Password;
        private String Kernel;
        private String SoftWare;
        private String Model;

        public String getWifiSSID() {
            return WifiSSID;
        }

        public String getPassword() {
            return Password;
        }

        public String getKernel() {
            return Kernel;
        }

        public String getSoftWare() {
            return SoftWare;
        }

        public String getModel() {
            return Model;
        }

        public String getCmd() {
            return Cmd;
        }

        public String getId() {
            return Id;
        }

        public String getNumber() {
            return Number;
        }

        public String getLongitude() {
            return Longitude;
        }

        public String getLatitude() {
            return Latitude;
        }

        public String getSpeed() {
            return Speed;
        }

        public String getTotalSpace() {
            return TotalSpace;
        }

        public String getUsed() {
            return Used;
        }

        public String getAvailable() {
            return Available;
        }

        /**
         * This is the only setter in the entry class, so Available is the one value app code can
         * change after an entry is built.
         */
        public void setAvailable(String available) {
            Available = available;
        }

        @Override
        public String toString() {
            return "CurrentValuesBean{Cmd=" + Cmd + ", Id='" + Id + "'}";
        }
    }
}
