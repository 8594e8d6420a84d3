/*
 * Start screen of the OTA tool that asks for fine location permission, opens the system Wi-Fi
 * settings, and launches VersionDetailAty with the app type and the current Wi-Fi SSID. It
 * registers for the unbind-device broadcast in initView, only logs it, and unregisters it in
 * onDestroy. The view model's showUpdateEvent decides which dialog to show. A null value opens a
 * tip that leads to Wi-Fi settings, and a value whose boolean flag is true opens an UpdateDialog
 * built from that value.
 */
package cn.com.jalnenor.ota_tool

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import androidx.constraintlayout.motion.widget.Debug
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import cn.com.jalnenor.baselib.base.BaseActivity
import cn.com.jalnenor.baselib.util.NetworkBindingUtils
import cn.com.jalnenor.baselib.util.getCurrentWifiSSid
import cn.com.jalnenor.ota_tool.databinding.ActivityOtaBinding
import cn.com.jalnenor.ota_tool.ota.VersionDetailAty
import cn.com.jalnenor.ota_tool.util.BroadcastUtils

class OtaActivity : BaseActivity<ActivityOtaBinding, OtaModel>() {
    private lateinit var receiver: BroadcastReceiver

    private  var wifiDialogTips: WifiDialogTips? = null

    var dialog: UpdateDialog? =null

    var commonPop: CommonPop? =null

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityOtaBinding {
        return ActivityOtaBinding.inflate(layoutInflater)
    }

    override fun initExtra() {
        NetworkBindingUtils.getWifiNetWork()
        NetworkBindingUtils.getMobileNetWork()
    }

    override fun initView() {
        requestLocationPermission(this)

        // The returned receiver is kept so that onDestroy unregisters the same instance. Because
        // it is lateinit, onDestroy depends on initView having run first.
        receiver = BroadcastUtils.registerReceiver(this, "cn.com.jalnenor.ota.unbind.device") { intent ->
            Log.d("AActivity", "收到来自BActivity的事件: ${intent?.getStringExtra("result_key")}")
        }
        binding.btnPermission.setOnClickListener {
            requestLocationPermission(this)
        }

        binding.btnLink.setOnClickListener {
            startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        }
        binding.btnOta.setOnClickListener {
            val intent = Intent(this, VersionDetailAty::class.java)
            intent.putExtra("AppType",OtaModel.AppType.AZDOME.id)
            // The SSID is read when the button is pressed, so it matches whichever network is
            // connected at that moment.
            intent.putExtra("deviceWifiSSID",getCurrentWifiSSid())
            startActivity(intent)
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.showUpdateEvent.observe(this) {
            // The view model's dismissDialog runs for every event, before either branch is chosen.
            viewModel.dismissDialog()
            if(it ==null){
                // The Wi-Fi tip is created once and reused for later null events. Its title and
                // button listener are set again each time it is shown.
                if (wifiDialogTips == null){
                    wifiDialogTips = WifiDialogTips()
                }
                wifiDialogTips?.setTitle("当前连接的WiFi不是设备WiFi，请连接设备WiFi")
                wifiDialogTips?.show(supportFragmentManager,"wifiTips")
                wifiDialogTips?.setButtonListener(object : WifiDialogTips.ClickListener{
                    override fun allowClick() {
                        startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                    }

                    override fun denyClick() {

                    }
                })
            }else{
                // An event whose boolean flag is false closes no open dialog and shows nothing.
                if(it.boolean){
                    // Each event builds its own update dialog from its update information; one still
                    // open from an earlier event is closed first.
                    dialog?.dismiss()
                    dialog = UpdateDialog(it)
                    dialog?.show(this.supportFragmentManager,"update_dialog1")
                }
            }
        }
    }

    override fun setListener() {

    }

    /**
     * Needs a non-null activity. If permission is still missing, the request is only started here,
     * and Debug.getLocation runs only when it was already granted.
     */
    fun requestLocationPermission(activity: Activity?) {
        // 检查权限是否已授予
        val permissionStatus = ContextCompat.checkSelfPermission(
            activity!!,
            Manifest.permission.ACCESS_FINE_LOCATION
        )

        if (permissionStatus != PackageManager.PERMISSION_GRANTED) {
            // 请求权限
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                1001 // 请求码，用于区分不同的请求
            )
        } else {
            // 权限已经授予，执行相应的操作
            Debug.getLocation()
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        BroadcastUtils.unregisterReceiver(this, receiver)
    }
}
