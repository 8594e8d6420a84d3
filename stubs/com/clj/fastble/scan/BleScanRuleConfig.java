// Stand-in for FastBle's BleScanRuleConfig: what a scan looks for (service UUIDs, names, MAC) and how long it runs.
package com.clj.fastble.scan;

import java.util.UUID;

public class BleScanRuleConfig {
    private final UUID[] mServiceUuids;
    private final String[] mDeviceNames;
    private final boolean mFuzzy;
    private final String mDeviceMac;
    private final boolean mAutoConnect;
    private final long mScanTimeOut;

    private BleScanRuleConfig(Builder builder) {
        mServiceUuids = builder.serviceUuids;
        mDeviceNames = builder.deviceNames;
        mFuzzy = builder.fuzzy;
        mDeviceMac = builder.deviceMac;
        mAutoConnect = builder.autoConnect;
        mScanTimeOut = builder.scanTimeOut;
    }

    public UUID[] getServiceUuids() {
        return mServiceUuids;
    }

    public String[] getDeviceNames() {
        return mDeviceNames;
    }

    public boolean isFuzzy() {
        return mFuzzy;
    }

    public String getDeviceMac() {
        return mDeviceMac;
    }

    public boolean isAutoConnect() {
        return mAutoConnect;
    }

    public long getScanTimeOut() {
        return mScanTimeOut;
    }

    public static class Builder {
        private UUID[] serviceUuids;
        private String[] deviceNames;
        private boolean fuzzy;
        private String deviceMac;
        private boolean autoConnect;
        private long scanTimeOut = 10000;

        public Builder setServiceUuids(UUID[] uuids) {
            serviceUuids = uuids;
            return this;
        }

        public Builder setDeviceName(boolean fuzzy, String... names) {
            this.fuzzy = fuzzy;
            deviceNames = names;
            return this;
        }

        public Builder setDeviceMac(String mac) {
            deviceMac = mac;
            return this;
        }

        public Builder setAutoConnect(boolean autoConnect) {
            this.autoConnect = autoConnect;
            return this;
        }

        public Builder setScanTimeOut(long timeOut) {
            scanTimeOut = timeOut;
            return this;
        }

        public BleScanRuleConfig build() {
            return new BleScanRuleConfig(this);
        }
    }
}
