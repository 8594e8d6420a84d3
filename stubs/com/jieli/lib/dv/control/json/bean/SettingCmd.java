// Stand-in for the Jieli DV SDK's SettingCmd: a topic, an operation (GET/PUT) and its parameters.
package com.jieli.lib.dv.control.json.bean;

import android.util.ArrayMap;

import java.util.Map;

public class SettingCmd {
    private String topic;
    private String operation;
    private ArrayMap<String, String> params = new ArrayMap<>();

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public ArrayMap<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = new ArrayMap<>();
        this.params.putAll(params);
    }
}
