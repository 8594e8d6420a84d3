/*
 * Lets the user rename the connected device's Wi-Fi network by typing a new suffix. The click
 * handler checks the input, builds a full SSID from a prefix matched in the current or stored
 * SSID, keeps it in newNamepwd and passes it to controller.setWifiSsid. The controller is created
 * in initView with a main-thread handler. A message 116 on that handler opens a confirmation
 * dialog whose button broadcasts the old and new names and closes the screen with RESULT_OK. A
 * message 117 clears the stored "new_wifi_ssid".
 */
package com.brisarel.motorcyclelib.aty

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.Button
import android.widget.TextView

import cn.com.privemex.utils.SimpleConfig

import com.brisarel.motorcyclelib.BicycleController
import com.brisarel.motorcyclelib.R
import com.brisarel.motorcyclelib.base.BaseMVActivity
import com.brisarel.motorcyclelib.databinding.ActivitySetWifiBinding
import com.brisarel.motorcyclelib.util.getCurrentWifiSSid
import com.brisarel.motorcyclelib.util.isStringInvalid
import com.brisarel.motorcyclelib.util.toast

class SetWifiAty : BaseMVActivity<ActivitySetWifiBinding>(ActivitySetWifiBinding::inflate) {

    private var wifi_ssid : String = ""
    private var wifiPwd : String = ""
    private var controller : BicycleController? = null
    private var oldName :String? = ""
    private var newName :String? = ""
    private var handler: Handler? = null
    /**
     * Holds the full SSID last passed to setWifiSsid; sendChangeBroadcast later reads it as the
     * new name.
     */
    private var newNamepwd:String? = null

    override fun initExtra() {
        getPageHead(this).setTitleText(getString(R.string.update_wifi_name))
        val bundleExtra = intent
        if (bundleExtra != null) {
            // A missing extra leaves wifi_ssid empty, so the title shows only the label.
            wifi_ssid = bundleExtra.getStringExtra("wifi_ssid") ?: ""
        }
        binding.tvSetWifiTitle3.text = getString(R.string.current_wifi_name) + wifi_ssid
    }

    override fun setListener() {
        binding.btnSetWifiSubmit.setOnClickListener {
            wifiPwd = binding.etSetWifi.text.toString().trim()
            // When isStringInvalid returns true, the input is rejected with the format tip and no
            // rename is sent.
            if (isStringInvalid(wifiPwd)) {
                toast(
                    getString(R.string.wifi_pwd_format_tips)
                )
            } else {
                // Compares the typed suffix with the whole current SSID, so typing "abc" while on
                // "M500_abc" still goes ahead; only an exact match shows the name-exists toast.
                if (wifiPwd != wifi_ssid) {
                    // The first match wins. The first two tests look at the SSID from the intent,
                    // and the later ones look at the stored device_ssid. For example, "AZD-M600_x"
                    // becomes "AZD-M600_" plus the input.
                    if (wifi_ssid.contains("AZD")) {
                        newNamepwd = "AZD-M600_$wifiPwd"
                        controller?.setWifiSsid("AZD-M600_$wifiPwd")
                    } else if (wifi_ssid.contains("T650_")) {
                        // This prefix keeps "T650_" and adds a hyphen, giving names like
                        // "T650_-abc".
                        newNamepwd = "T650_-$wifiPwd"
                        controller?.setWifiSsid("T650_-$wifiPwd")
                    }
                    else if (getSSID().contains("M500")) {
                        newNamepwd = "M500_$wifiPwd"
                        controller?.setWifiSsid("M500_$wifiPwd")
                    }
                    else if (getSSID().contains("VR13")) {
                        newNamepwd = "VR13_$wifiPwd"
                        controller?.setWifiSsid("VR13_$wifiPwd")
                    }
                    else if (getSSID().contains("VR14")) {
                        newNamepwd = "VR14_$wifiPwd"
                        controller?.setWifiSsid("VR14_$wifiPwd")
                    }
                    else if (getSSID().contains("VR10")) {
                        newNamepwd = "VR10_$wifiPwd"
                        controller?.setWifiSsid("VR10_$wifiPwd")
                    }else if (getSSID().contains("M28")) {
                        // M28 names use a hyphen rather than an underscore.
                        newNamepwd = "M28-$wifiPwd"
                        controller?.setWifiSsid("M28-$wifiPwd")
                    }
                    else {
                        val ssid = getSSID()
                        if (ssid.isNotEmpty() && ssid.contains("_")) {
                            // Keeps the text before the first underscore. A stored "XY_old" with
                            // input "new" gives "XY_new".
                            val finalSsid = ssid.split("_").first() + "_" + wifiPwd
                            newNamepwd = finalSsid
                            controller?.setWifiSsid(finalSsid)
                        } else {
                            // Used when the stored SSID is empty or has no underscore.
                            newNamepwd = "M600_$wifiPwd"
                            controller?.setWifiSsid("M600_$wifiPwd")
                        }
                    }
                } else {
                    toast(
                        getString(R.string.wifi_name_exist)
                    )
                }
            }
        }
    }

    fun getSSID():String{
        // Reads the stored "device_ssid" as text, defaulting to empty.
        return SimpleConfig.getParam(this, "device_ssid", "").toString()
    }

    @SuppressLint("InflateParams")
    override fun initView() {
        // Bound to the main looper so that the dialog is built on the UI thread.
        handler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                // 116 shows the rename confirmation dialog, 117 clears the stored new SSID
                when (msg.what) {
                    116 -> {
                        val builder = AlertDialog.Builder(this@SetWifiAty)
                        val inflater = this@SetWifiAty.layoutInflater
                        val dialogView: View = inflater.inflate(R.layout.dialog_custom_ee, null)
                        builder.setView(dialogView)

                        val tvContent: TextView = dialogView.findViewById(R.id.text_content)
                        tvContent.text = getString(R.string.wifi_name_update_tips)

                        val btnOk: Button = dialogView.findViewById(R.id.button_confirm)
                        // Confirming is the only way out of the dialog: it broadcasts the change,
                        // returns RESULT_OK and finishes.
                        btnOk.setOnClickListener {
                            sendChangeBroadcast()
                            setResult(Activity.RESULT_OK)
                            finish()
                        }

                        val dialog = builder.create()
                        dialog.show()
                        // Not cancelable, so back presses and outside touches do not dismiss it.
                        dialog.setCancelable(false)
                        dialog.window?.setBackgroundDrawableResource(R.drawable.shape_wifi_popup_bg)
                    }
                    117 -> {
                        SimpleConfig.setParam(this@SetWifiAty, "new_wifi_ssid", "")
                    }
                }
            }
        }
        // controller stays null until this runs, and the safe calls in the click handler send
        // nothing before then.
        controller = BicycleController(this, handler!!)
    }

    override fun isEnableHideSoftInputFromWindow(): Boolean {
        return true
    }

    override fun onPause() {
        super.onPause()
        // Drops every pending message, so a 116 queued at pause time never shows the dialog.
        handler?.removeCallbacksAndMessages(null)
    }

    private fun sendChangeBroadcast() {
        // The old name is read from the current connection at confirm time, not from the intent
        // extra.
        oldName = getCurrentWifiSSid(this)
        newName = newNamepwd
        val intent = Intent("com.ld.change.wifi_name")
        intent.putExtra("new_name", newName)
        intent.putExtra("old_name", oldName)
        sendBroadcast(intent)

    }
}
