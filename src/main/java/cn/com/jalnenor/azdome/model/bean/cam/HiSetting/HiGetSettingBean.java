/*
 * Holds the camera's current setting values parsed from JSON: a list with one CurrentValuesBean
 * per command, each carrying whichever of its fields that command fills.
 */
package cn.com.jalnenor.azdome.model.bean.cam.HiSetting;

import java.io.Serializable;
import java.util.List;

/**
 * The cam's current setting values (JSON): one entry per command.
 */
public class HiGetSettingBean implements Serializable {

    private List<CurrentValuesBean> CurrentValues;

    public List<CurrentValuesBean> getCurrentValues() {
        return CurrentValues;
    }

    public void setCurrentValues(List<CurrentValuesBean> currentValues) {
        CurrentValues = currentValues;
    }

    public static class CurrentValuesBean implements Serializable {
        /**
         * Cmd tells which setting an entry belongs to; toString prints it together with Id.
         */
        private int Cmd;
        private String Id;
        private String Number;
        /**
         * Position and speed are kept as strings, so any number parsing is left to whoever reads
         * them.
         */
        private String Longitude;
        private String Latitude;
        private String Speed;
        /**
         * The card space figures are strings too; Available is the only field with a setter, so it
         * alone can be changed after parsing.
         */
        private String TotalSpace;
        private String Used;
        private String Available;

        public int getCmd() {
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

        public void setAvailable(String available) {
            Available = available;
        }

        @Override
        public String toString() {
            // Only Cmd and Id are printed; the other fields stay out of logs.
            return "CurrentValuesBean{Cmd=" + Cmd + ", Id='" + Id + "'}";
        }
    }
}
