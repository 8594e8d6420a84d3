/*
 * Joins a given WPA/WPA2-PSK network through the WifiManager configuration calls. connectRepeat
 * turns Wi-Fi on, cancels any earlier attempt and starts a timed loop from intervalRanger. On each
 * tick, a matching current SSID makes the loop bind through NetworkBindingUtils and stop.
 * Otherwise, even ticks enable the saved configuration or add one, and odd ticks delete it and add
 * a fresh one. The disposable field is the shared state that lets a new call or a match stop the
 * loop.
 */
package com.ld.ble_wifi_util.zy

import cn.com.jalnenor.baselib.util.NetworkBindingUtils
import android.app.Application
import android.content.Context
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import com.ld.ble_wifi_util.utils.LogHelperx
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 *     desc   : 使用 WifiManager 连接指定 wifi
 */
class WifiConnectLowerTenUtil(
    private val applicationContext: Application
) {
    private val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager


    /**
     * Handle of the running tick loop; set in onSubscribe and disposed on a match, on completion
     * or by a new connectRepeat.
     */
    private var disposable: Disposable? = null

    fun connectRepeat(ssid: String, pwd: String) {
        if (!wifiManager.isWifiEnabled) wifiManager.isWifiEnabled = true
        // Only one loop may drive the configuration at a time, so a second call cancels the first.
        disposable?.dispose()
        connectToWifi(ssid, pwd)
    }

    private fun connectToWifi(ssid: String, pwd: String) {
        intervalRanger(
            0,
            20,
            0,
            4,
            TimeUnit.SECONDS,
            object : LongObserver() {
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onNext(t: Long) {
                    // getCurrentWifiSSid() has already dropped Android's quotes; the name must
                    // match whole, so "Cam" does not match "Cam_5G".
                    if (getCurrentWifiSSid() == ssid) {
                        //连接上了 wifi
                        NetworkBindingUtils.getWifiNetWork()
                        disposable?.dispose()
                        LogHelperx.e("connectToWifi:$t--wifi:${ssid} 已经连接上")
                    } else {
                        val configuration = isExists(ssid, wifiManager)
                        // Alternates strategies by tick: t=0 and t=2 reuse or add a configuration,
                        // while t=1 and t=3 remove and recreate it, so a saved configuration with
                        // an old password is replaced on odd ticks.
                        if (t.toInt() % 2 == 0) {
                            LogHelperx.e("connectToWifi:$t--wifi:${ssid}")
                            if (configuration != null) {
                                //wifi 以配置:：更新连接+重连
                                CommonUtil.setWifiConfigNoInternetAccessExpected(configuration)
                                // Passing true asks the system to disable the other networks so
                                // that this one is tried.
                                wifiManager.enableNetwork(configuration.networkId, true)
                            } else {
                                //wifi未配置,
                                val wifiConfiguration = createWifiInfo(ssid, pwd)
                                CommonUtil.setWifiConfigNoInternetAccessExpected(wifiConfiguration)
                                val addNetwork =
                                    wifiManager.addNetwork(wifiConfiguration)
                                // addNetwork returns the new network id, or -1 if adding fails.
                                wifiManager.enableNetwork(addNetwork, true)
                            }
                        } else {
                            //删除已有配置==>重新配置再连接
                            LogHelperx.e("connectToWifi:$t--wifi:${ssid}")
                            if (configuration != null) {
                                //wifi 以配置=》删除 并更新配置==》再连接
                                val removeNetwork =
                                    wifiManager.removeNetwork(configuration.networkId)
                                LogHelperx.e("connectToWifi:removeNetwork:$removeNetwork")
                                // Persists the removal before the fresh configuration is added.
                                wifiManager.saveConfiguration()
                            }
                            //重新配置再连接
                            val wifiConfiguration = createWifiInfo(ssid, pwd)
                            CommonUtil.setWifiConfigNoInternetAccessExpected(wifiConfiguration)
                            val addNetwork =
                                wifiManager.addNetwork(wifiConfiguration)
                            wifiManager.enableNetwork(addNetwork, true)
                        }
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                    // Clears the loop handle once the ticks run out without a match.
                    disposable?.dispose()
                    LogHelperx.e("connectToWifi--onComplete")
                }
            }
        )
    }

    /**
     * Strips the quotes Android puts around UTF-8 SSIDs, so a reported "Cam" in quotes becomes
     * Cam; returns an empty string when there is no connection info.
     */
    internal fun currentSsid(): String {
        val ssid = wifiManager.connectionInfo?.ssid ?: return ""
        return ssid.removePrefix("\"").removeSuffix("\"")
    }

    private fun isExists(ssid: String, wifiManager: WifiManager): WifiConfiguration? {
        // Saved configurations hold the SSID in quotes, so the plain name is wrapped before
        // comparing; the first match wins.
        return wifiManager.configuredNetworks.firstOrNull {
            it.SSID == "\"" + ssid + "\""   //此处注意
        }
    }

    /**
     * Builds a WPA/WPA2 personal profile: quoted SSID and passphrase, RSN and WPA protocols, TKIP
     * and CCMP ciphers, and WPA_PSK key management.
     */
    private fun createWifiInfo(SSID: String, Password: String): WifiConfiguration {
        val config = WifiConfiguration()
        // Clearing each BitSet first means that only the bits set below are allowed.
        config.allowedAuthAlgorithms.clear()
        config.allowedGroupCiphers.clear()
        config.allowedKeyManagement.clear()
        config.allowedPairwiseCiphers.clear()
        config.allowedProtocols.clear()
        config.SSID = "\"" + SSID + "\""
        // The quotes mark the key as an ASCII passphrase rather than a hex key.
        config.preSharedKey = "\"" + Password + "\""
        config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN)
        config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
        config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)
        config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP)
        config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP)
        config.allowedProtocols.set(WifiConfiguration.Protocol.RSN)
        config.allowedProtocols.set(WifiConfiguration.Protocol.WPA)
        config.status = WifiConfiguration.Status.ENABLED

        return config
    }
}
