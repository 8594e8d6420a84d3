// Stand-in for the Jieli DV SDK's NotifyInfo: one message from the cam (topic, error type, parameters).
package com.jieli.lib.dv.control.json.bean;

import android.util.ArrayMap;

public class NotifyInfo {
    private String topic;
    private int errorType;
    private ArrayMap<String, String> params = new ArrayMap<>();

    public NotifyInfo(String topic, int errorType, ArrayMap<String, String> params) {
        this.topic = topic;
        this.errorType = errorType;
        this.params = params;
    }

    public String getTopic() {
        return topic;
    }

    public int getErrorType() {
        return errorType;
    }

    public ArrayMap<String, String> getParams() {
        return params;
    }

    @Override
    public String toString() {
        return "NotifyInfo{topic=" + topic + ", errorType=" + errorType + ", params=" + params + "}";
    }
}
