/*
 * Reads Wi-Fi credentials from a device over BLE with BleManager and hands them to the caller.
 * connectDeviceBle connects and initMtu raises the MTU. The flow then subscribes to a
 * characteristic of the service by notify or indicate and writes bytes to the write
 * characteristic. The device answers with JSON holding ssid/pwd or SSID/PSK. On a good message the
 * credentials and MAC are saved to PreferencesUtil and BLE is torn down. After 3000 ms the
 * listener gets a DeviceWIfi, and connectWifiSuccess follows 5000 ms later. The steps are chained
 * through WeakHandler delays, and the shared isNotify flag decides which subscription handles the
 * data.
 */
package com.ld.ble_wifi_util.zy

import android.bluetooth.BluetoothGatt
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.callback.BleIndicateCallback
import com.clj.fastble.callback.BleMtuChangedCallback
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.fingerth.supdialogutils.SYSDiaLogUtils
import com.ld.ble_wifi_util.utils.ConnectProcessListener
import com.ld.ble_wifi_util.utils.DashCamUtil
import com.ld.ble_wifi_util.utils.LogHelperx
import com.ld.ble_wifi_util.utils.PreferencesUtil
import com.thanosfisherman.wifiutils.WeakHandler
import org.json.JSONObject
import java.nio.charset.Charset

/**
 * Same values as the literal strings passed to BleManager below; those calls use the literals, not
 * these constants.
 */
const val uuid_service = "15f1e600-a277-43fc-a484-dd39ef8a9100"
const val uuid_notify = "15f1e601-a277-43fc-a484-dd39ef8a9100"
const val uuid_write = "15f1e602-a277-43fc-a484-dd39ef8a9100"

object BleConnectTool {

    /**
     * Runs once, on first use of the object: logging is turned off, the reconnect count is 1 with
     * a 4000 ms interval, and the operation timeout is 10000 ms.
     */
    init {
        BleManager.getInstance().enableLog(false)
            .setReConnectCount(1, 4000)
            .setOperateTimeout(10000)
    }

    /**
     * Set to true in this file only when bleNotify subscribes, false again at each connection; while true, indicate data and the
     * indicate write are ignored so only the notify path handles the credentials.
     */
    var isNotify = false;

    /**
     * Flow: connect, wait 500 ms, request MTU, wait 500 ms, then subscribe by notify for fan
     * devices or by indicate for others. Failures before subscribing, and a BLE drop that the tool
     * did not cause, report connectBleFail.
     */
    fun connectDeviceBle(mac:String,handler:WeakHandler, connectProcessListener: ConnectProcessListener?,preferencesUtil:PreferencesUtil,listener:(DeviceWIfi) ->Unit){
        // Reset on each attempt, so a notify subscription from an earlier attempt does not silence
        // this attempt's indicate callbacks.
        isNotify = false
        BleManager.getInstance().connect(mac, object : BleGattCallback() {
            override fun onStartConnect() {
                LogHelperx.e("BLE_StartConnect")
                connectProcessListener?.startConnectBle();
            }

            override fun onConnectFail(bleDevice: BleDevice, exception: BleException) {
                LogHelperx.e("onConnectFail");
                connectProcessListener?.connectBleFail();
                SYSDiaLogUtils.dismissProgress();
            }

            override fun onConnectSuccess(bleDevice: BleDevice?, gatt: BluetoothGatt?, status: Int) {
                LogHelperx.e("BLE_ConnectSuccess");
                // A null bleDevice skips the rest of the chain, and nothing further is reported.
                bleDevice?.apply {
                    handler.postDelayed(Runnable {initMtu(mac,this,handler,connectProcessListener,preferencesUtil,listener)},500)
                }
            }

            override fun onDisConnected(
                isActiveDisConnected: Boolean,
                bleDevice: BleDevice?,
                gatt: BluetoothGatt?,
                status: Int
            ) {
                LogHelperx.e("BLE_DisConnected");
                if (!isActiveDisConnected) {
                    connectProcessListener?.connectBleFail();
                    SYSDiaLogUtils.dismissProgress();
                }
            }
        })
    }


    fun initMtu(mac:String,bleDevice: BleDevice,handler:WeakHandler,connectProcessListener: ConnectProcessListener?,preferencesUtil:PreferencesUtil,listener:(DeviceWIfi) ->Unit) {
        // Requests an MTU of 250. A failure ends the flow with connectBleFail; success schedules
        // the subscription 500 ms later.
        BleManager.getInstance().setMtu(bleDevice, 250, object : BleMtuChangedCallback() {
            override fun onSetMTUFailure(exception: BleException?) {
                LogHelperx.e("105:$exception");
                SYSDiaLogUtils.dismissProgress()
                connectProcessListener?.connectBleFail();
            }

            override fun onMtuChanged(mtu: Int) {
                LogHelperx.e("设置蓝牙最大传输单元设置成功" + mtu+" "+bleDevice.name);
                handler.postDelayed(Runnable {
                    // Fan devices go straight to notify; others try indicate and fall back to
                    // notify if it fails.
                    if (DashCamUtil.isFanDev(bleDevice.name)){
                        bleNotify(handler,mac,bleDevice,connectProcessListener,preferencesUtil,listener);
                    }else {
                        indicate(mac,bleDevice,handler,connectProcessListener,preferencesUtil,listener);
                    }
                },500)
            }
        })
    }

     fun indicate(mac:String,bleDevice:BleDevice,handler:WeakHandler,connectProcessListener: ConnectProcessListener?,preferencesUtil:PreferencesUtil,listener:(DeviceWIfi) ->Unit) {
        // Subscribes on the characteristic ending 601. onIndicateFailure retries through bleNotify
        // on the same device after 500 ms.
        BleManager.getInstance().indicate(bleDevice, "15f1e600-a277-43fc-a484-dd39ef8a9100", "15f1e601-a277-43fc-a484-dd39ef8a9100", object :
            BleIndicateCallback() {
            override fun onIndicateSuccess() {
                LogHelperx.e("onIndicateSuccess")
                // Once a notify subscription has succeeded, bleWriteNotify has already written, so
                // the indicate write is skipped.
                if (this@BleConnectTool.isNotify) return
                bleWriteIndicate(bleDevice)
            }
            override fun onIndicateFailure(exception: BleException) {
                LogHelperx.e("onIndicateFailure:${exception.description}")
                handler.postDelayed(Runnable { bleNotify(handler,mac,bleDevice,connectProcessListener,preferencesUtil,listener) },500)
            }

            override fun onCharacteristicChanged(data: ByteArray?) {
                if (this@BleConnectTool.isNotify) return
                // A null message makes the JSONObject constructor throw, which lands in the catch
                // below.
                val mesage = if(data != null)String(data, Charset.forName("utf-8")) else null;
                // 只记录长度，内容含 WiFi 密码
                LogHelperx.e("接收蓝牙返回的信息:${mesage?.length}")
                var ssidString = "";
                var pwdString = "";
                // Only the first message is read. If neither "pwd" nor "PSK" is present, or the
                // message cannot be parsed, the flow ends as a Wi-Fi failure and the caches stay.
                try {
                    val json = JSONObject(mesage);
                    //兼容两种字段格式
                    if (json.has("pwd")){
                        ssidString = json.getString("ssid");
                        pwdString = json.getString("pwd");
                    }else if (json.has("PSK")){
                        ssidString = json.getString("SSID");
                        pwdString = json.getString("PSK");
                    }else {
                        endWithoutCredentials(connectProcessListener)
                        return
                    }
                } catch (e: Exception) {
                    endWithoutCredentials(connectProcessListener)
                    return
                }
                // These cached values are what onNotifyFailure falls back on in a later attempt.
                preferencesUtil.setString("ssid_cache",ssidString);
                preferencesUtil.setString("pwd_cache",pwdString);
                preferencesUtil.setString("ble_mac_cache",mac);

                cacheDualBandSsids(ssidString, preferencesUtil)
                // Torn down before the 3000 ms wait starts, so BLE is already closed when the
                // Wi-Fi join begins.
                BleManager.getInstance().disconnectAllDevice();
                BleManager.getInstance().destroy();
                // Timing: the listener runs at 3000 ms, and connectWifiSuccess and the progress
                // dismissal come at 8000 ms. In this path, success is reported even when a string
                // was empty and the listener was skipped.
                handler.postDelayed(Runnable {
                    //连接相应wifi
                    if (ssidString.length>0 && pwdString.length>0) {
                        listener(DeviceWIfi(ssidString,pwdString));
                    }
                    handler.postDelayed(Runnable {
                        connectProcessListener?.connectWifiSuccess();
                        SYSDiaLogUtils.dismissProgress()
                    },5000)
                },3000)
            }
        })
    }

    // Ends the flow like a notify failure with nothing cached: BLE is torn down by the app itself,
    // so onDisConnected reports nothing more.
    private fun endWithoutCredentials(connectProcessListener: ConnectProcessListener?) {
        BleManager.getInstance().disconnectAllDevice();
        BleManager.getInstance().destroy();
        connectProcessListener?.connectWifiFail();
        SYSDiaLogUtils.dismissProgress()
    }

    fun bleNotify(handler:WeakHandler,mac:String,bleDevice:BleDevice,connectProcessListener: ConnectProcessListener?,preferencesUtil:PreferencesUtil,listener:(DeviceWIfi) ->Unit) {
        LogHelperx.e("name:"+bleDevice.name)
        //风扇单片机取得uuid
        BleManager.getInstance().notify(bleDevice, "15f1e600-a277-43fc-a484-dd39ef8a9100", if (DashCamUtil.isFanDev(bleDevice.name)) "15f1e602-a277-43fc-a484-dd39ef8a9100" else "15f1e601-a277-43fc-a484-dd39ef8a9100", object : BleNotifyCallback() {
            override fun onNotifySuccess() {
                LogHelperx.e("BLE_NotifySuccess");
                // Set before the write, so any indicate data still arriving on this connection is
                // ignored.
                isNotify = true;
                bleWriteNotify(bleDevice);
            }

            override fun onNotifyFailure(exception: BleException?) {
                LogHelperx.e("BLE_NotifyFailure:$exception");
                // Falls back to the credentials cached by an earlier successful read, so a device
                // that cannot be subscribed can still be joined if it was read before.
                isNotify = false
                val ssid = preferencesUtil.getString("ssid_cache", "");
                val psk = preferencesUtil.getString("pwd_cache", "");
                LogHelperx.e("ssidString:" + ssid);
                LogHelperx.e("pskString:" + if (psk.isNullOrEmpty()) "" else "***");
                // Refreshes the 5G/2.4G SSID pair from the cached SSID; an empty cache matches no
                // branch and writes nothing.
                cacheDualBandSsids(ssid!!, preferencesUtil)
                BleManager.getInstance().disconnectAllDevice();
                BleManager.getInstance().destroy();
                handler.postDelayed(Runnable {
                    // Unlike the success paths, this one reports connectWifiFail at 3000 ms when
                    // either cached value is empty, and reports success only at 8000 ms, after
                    // calling the listener.
                    if (ssid!!.length > 0 && psk!!.length > 0) {
                        listener(DeviceWIfi(ssid, psk));
                        handler.postDelayed(
                            Runnable {
                                connectProcessListener?.connectWifiSuccess();
                                SYSDiaLogUtils.dismissProgress()
                            }, 5000
                        )
                    } else {
                        connectProcessListener?.connectWifiFail();
                        SYSDiaLogUtils.dismissProgress()
                    }
                }, 3000)
            }

            // Same parsing, caching and timing as the indicate handler, but with no isNotify
            // guard, since this subscription is the one that set it.
            override fun onCharacteristicChanged(byteArray: ByteArray?) {
                val mesage = if (byteArray != null) String(byteArray, Charset.forName("utf-8")) else null;
                // 只记录长度，内容含 WiFi 密码
                LogHelperx.e("接收蓝牙返回的信息:${mesage?.length}")
                var ssidString = "";
                var pwdString = "";
                try {
                    val json = JSONObject(mesage);
                    //兼容两种字段格式
                    if (json.has("pwd")) {
                        ssidString = json.getString("ssid");
                        pwdString = json.getString("pwd");
                    } else if (json.has("PSK")) {
                        ssidString = json.getString("SSID");
                        pwdString = json.getString("PSK");
                    } else {
                        endWithoutCredentials(connectProcessListener)
                        return
                    }
                } catch (e: Exception) {
                    endWithoutCredentials(connectProcessListener)
                    return
                }
                preferencesUtil.setString("ssid_cache",ssidString);
                preferencesUtil.setString("pwd_cache",pwdString);
                preferencesUtil.setString("ble_mac_cache",mac);

                cacheDualBandSsids(ssidString, preferencesUtil)
                BleManager.getInstance().disconnectAllDevice();
                BleManager.getInstance().destroy();
                handler.postDelayed(Runnable {
                    //连接相应wifi
                    if (ssidString.length>0 && pwdString.length>0) {
                        listener(DeviceWIfi(ssidString,pwdString));
                    }
                    handler.postDelayed(Runnable {
                        connectProcessListener?.connectWifiSuccess();
                        SYSDiaLogUtils.dismissProgress()
                    },5000)
                },3000)
            }
        });
    }

    /**
     * Derives both band SSIDs from one name by swapping the band tag, checking uppercase before
     * lowercase. Example: "Home_5G" stores ssid_cache_5g="Home_5G" and
     * ssid_cache_2.4g="Home_2.4G"; "home_2.4g" stores itself and "home_5g". A name with no tag
     * writes nothing and leaves the earlier values.
     */
    fun cacheDualBandSsids(
        s1: String,
        preferencesUtil: PreferencesUtil,
    ) {
        // 自动重新拼接 5G 和 2.4G 的 SSID
        if (s1.contains("5G")) {
            val ssid5G = s1
            val ssid2_4G = s1.replace("5G", "2.4G")
            preferencesUtil.setString("ssid_cache_5g",ssid5G);
            preferencesUtil.setString("ssid_cache_2.4g",ssid2_4G);
        }else if(s1.contains("5g")){
            val ssid5G = s1
            val ssid2_4G = s1.replace("5g", "2.4g")
            preferencesUtil.setString("ssid_cache_5g",ssid5G);
            preferencesUtil.setString("ssid_cache_2.4g",ssid2_4G);
        }
        // Checked separately from the 5G block, so a name holding both tags is written twice and
        // this block's values win; "5G_2.4G" ends with ssid_cache_5g="5G_5G".
        if (s1.contains("2.4G")) {
            val ssid5G = s1.replace("2.4G", "5G")
            val ssid2_4G = s1
            preferencesUtil.setString("ssid_cache_2.4g",ssid2_4G);
            preferencesUtil.setString("ssid_cache_5g",ssid5G);
        }else if(s1.contains("2.4g")){
            val ssid5G = s1.replace("2.4g", "5g")
            val ssid2_4G = s1
            preferencesUtil.setString("ssid_cache_2.4g",ssid2_4G);
            preferencesUtil.setString("ssid_cache_5g",ssid5G);
        }
    }

    /**
     * Writes the single byte 0x01 to the characteristic ending 602 once notify is on; the results
     * are only logged and do not end the flow.
     */
    fun bleWriteNotify(bleDevice: BleDevice) {
        BleManager.getInstance().write(bleDevice, "15f1e600-a277-43fc-a484-dd39ef8a9100", "15f1e602-a277-43fc-a484-dd39ef8a9100", byteArrayOf(0x01), object : BleWriteCallback() {
            override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                LogHelperx.e("BLE_WriteSuccess");
            }

            override fun onWriteFailure(exception: BleException?) {
                LogHelperx.e("BLE_WriteFailure:" + exception?.code + "," + exception?.description);
            }
        });
    }

    fun bleWriteIndicate(bleDevice: BleDevice) {
        // The indicate path writes the two bytes 0x01 0x02 to the same characteristic; failures
        // are only logged.
        BleManager.getInstance().write(bleDevice, "15f1e600-a277-43fc-a484-dd39ef8a9100", "15f1e602-a277-43fc-a484-dd39ef8a9100", byteArrayOf(0x01, 0x02), object : BleWriteCallback() {
            override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                LogHelperx.e("BLE_WriteSuccess");
            }

            override fun onWriteFailure(exception: BleException?) {
                LogHelperx.e("BLE_WriteFailure:" + exception?.code + "," + exception?.description)
            }

        })
    }
}
