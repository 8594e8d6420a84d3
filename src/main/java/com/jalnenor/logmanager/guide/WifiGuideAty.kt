/*
 * Guides the user to the system Wi-Fi settings and, once the user confirms, sends a broadcast with
 * the finish action before closing itself, so an activity registered through
 * registerFinishReceiver can react. Each onResume re-reads the Wi-Fi state through getWifiSSID and
 * rebuilds the second button's click handler, so returning from settings re-evaluates the flow.
 * setListener installs, once, a toggle made of the row's View tag, the checkbox and the button
 * label. The onResume handler reads that checkbox to choose between finishing and reopening
 * settings.
 */
package com.jalnenor.logmanager.guide

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import com.jalnenor.logmanager.BaseMVActivity
import com.jalnenor.logmanager.R
import com.jalnenor.logmanager.databinding.LayoutWifiGuideBinding
import com.jalnenor.logmanager.util.GuideConfig
import com.jalnenor.logmanager.util.isZh
import com.jalnenor.logmanager.util.loadWebp
import com.bumptech.glide.Glide

class WifiGuideAty : BaseMVActivity<LayoutWifiGuideBinding>(LayoutWifiGuideBinding::inflate) {
    companion object{
        /**
         * Serves both as the IntentFilter action and as the action of the broadcast sent before
         * finish(); the two must match for the receiver to fire.
         */
        const val WIFI_GUIDE_ATY = "WIFI_ACTIVITY_FINISH"

        fun registerFinishReceiver(activity: Activity, receiver: BroadcastReceiver){
            val intentFilter = IntentFilter(WIFI_GUIDE_ATY)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                activity.registerReceiver(receiver, intentFilter, Context.RECEIVER_EXPORTED)
            } else {
                activity.registerReceiver(receiver, intentFilter)
            }
        }

        /**
         * unregisterReceiver throws IllegalArgumentException for a receiver that was never
         * registered, so call this only after registerFinishReceiver with the same receiver.
         */
        fun unRegisterFinishReceiver(activity: Activity, receiver: BroadcastReceiver){
            activity.unregisterReceiver(receiver)
        }
    }
    override fun initExtra() {
        val window = window
        // setStatusBarColor takes effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set;
        // LIGHT_STATUS_BAR switches the icons to dark so they stay visible on the white bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.setStatusBarColor(this.resources.getColor(R.color.white))
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    override fun initView() {
        if (isZh()){
            binding.ivPowerImg.loadWebp(R.raw.wifi_guide_cn)
            binding.vWiwiwiwi.visibility = View.VISIBLE
        }else{
            binding.ivPowerImg.loadWebp(R.raw.wifi_guide_en)
            binding.vWiwiwiwi.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()

        // The stored count defaults to 1, so the first resume writes 2 and the next writes 3. The
        // cast assumes the stored value is an Int.
        val openNum = GuideConfig.getParam(this, "open_link_num", 1) as Int
        GuideConfig.setParam(this, "open_link_num", openNum + 1)
        binding.btnPowerGo1.text = getString(R.string.guide_go_setting)
        binding.btnPowerGo1.visibility = View.GONE

        binding.btnPowerGo2.text = getString(R.string.guide_go_setting)

        // When this is false (Wi-Fi off, or an SSID containing the substring), the checkbox row is
        // hidden and the button only opens settings.
        if (getWifiSSID()){
            binding.llPowerLl.visibility = View.VISIBLE
            binding.btnPowerGo2.setOnClickListener {
                // The checkbox, not the label, decides the path. It is read at tap time, so it
                // reflects toggles made on llPowerLl after this handler was set.
                if (binding.cbPowerKeep.isChecked){
                    binding.btnPowerGo2.text = getString(R.string.next)
                    if (isWifiEnabled(this)) {
                        // Re-checked at tap time because Wi-Fi may have changed since onResume;
                        // only a true result sends the finish broadcast and closes this screen.
                        if (getWifiSSID()){
                            sendBroadcast(Intent(WIFI_GUIDE_ATY))
                            finish()
                        }else{
                            val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                            // Only this settings launch adds NEW_TASK; the other launches in these
                            // handlers start settings without it.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(intent)
                        }
                    }else{
                        startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                    }
                }else{
                    binding.btnPowerGo2.text = getString(R.string.guide_go_setting)
                    startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                }
            }
        }else{
            binding.llPowerLl.visibility = View.GONE
            binding.btnPowerGo2.setOnClickListener {
                startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            }
        }
    }

    override fun setListener() {
        // The tag holds the row's next action. True means the next tap checks the box and shows
        // the next label; false means the next tap unchecks it and restores the settings label.
        binding.llPowerLl.tag = true
        binding.llPowerLl.setOnClickListener {
            if (binding.llPowerLl.tag == true){
                binding.btnPowerGo2.text = getString(R.string.next)
                binding.llPowerLl.tag = false
                binding.cbPowerKeep.isChecked = true
            }else{
                binding.btnPowerGo2.text = getString(R.string.guide_go_setting)
                binding.llPowerLl.tag = true
                binding.cbPowerKeep.isChecked = false
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears Glide's request for the image view so the animated image's resources are released
        // along with the activity.
        Glide.with(applicationContext).clear(binding.ivPowerImg)
    }

    /**
     * Reports only whether the Wi-Fi radio is on, not whether a network is joined.
     */
    fun isWifiEnabled(context: Context): Boolean {
        val wifiManager = context.applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
        return wifiManager.isWifiEnabled
    }

    @Suppress("DEPRECATION")
    fun isConnectedToWifi(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo

        // 检查是否连接到Wifi网络
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected && activeNetworkInfo.type == ConnectivityManager.TYPE_WIFI) {
            // 进一步检查当前连接的Wifi热点
            val wifiManager = context.applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
            val wifiInfo = wifiManager.connectionInfo
            // WifiInfo reports networkId -1 when no network is connected, so only a real
            // connection returns true.
            if (wifiInfo != null && wifiInfo.networkId != -1) {
                return true
            }
        }
        return false
    }

    // Wifi关闭时返回false；SSID为空或不含"know"时返回true
    fun getWifiSSID(): Boolean {
        if (!isWifiEnabled(this)){
            return false
        }
        val wifiManager = applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
        // connectionInfo may be null; info?.ssid turns that into a null SSID, which counts as true
        // below.
        val info = wifiManager.connectionInfo
        val ssid = info?.ssid
        return ssid.isNullOrEmpty() || !ssid.contains("know")
    }
}
