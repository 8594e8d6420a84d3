/*
 * Builds JieLi device commands and sends them through the shared DeviceClient from ClientManager.
 * PUT commands use SettingCmd with tryToPut, GET commands use RequestCmd with tryToGet. Replies
 * arrive on the caller's SendResponse. getClient recreates the client if it was released.
 */
package cn.com.jalnenor.azdome.jieli.net;

import androidx.collection.ArrayMap;

import cn.com.jalnenor.azdome.jieli.bean.ClientManager;

import com.jieli.lib.dv.control.connect.response.SendResponse;
import com.jieli.lib.dv.control.json.bean.RequestCmd;
import com.jieli.lib.dv.control.json.bean.SettingCmd;

import java.util.Map;

public class JieLiController {

    /**
     * Sends a PUT with a topic only and no parameters.
     */
    public static void setPutTopic(String topic, SendResponse response) {
        SettingCmd settingCmd = new SettingCmd();
        settingCmd.setTopic(topic);
        settingCmd.setOperation("PUT");
        ClientManager.getClient().tryToPut(settingCmd, response);
    }

    public static void setGetTopic(String topic, SendResponse response) {
        RequestCmd requestCmd = new RequestCmd();
        requestCmd.setTopic(topic);
        requestCmd.setOperation("GET");
        ClientManager.getClient().tryToGet(requestCmd, response);
    }

    /**
     * 尝试进行设备配置，此方法将使用【常用接口】进行配置
     *
     * @param cmdTopic 设备端指定地址
     * @param cmdKey   配置键值
     * @param cmdValue 配置值
     * @param callback 配置回调
     */
    public static void tryToSetDeviceInterface(String cmdTopic, String cmdKey, String cmdValue, SendResponse callback) {
        SettingCmd settingCmd = new SettingCmd();
        settingCmd.setTopic(cmdTopic);
        settingCmd.setOperation("PUT");
        // Holds exactly one key/value pair, so setting several values needs several calls.
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put(cmdKey, cmdValue);
        settingCmd.setParams(paramsMap);
        ClientManager.getClient().tryToPut(settingCmd, callback);
    }
}
