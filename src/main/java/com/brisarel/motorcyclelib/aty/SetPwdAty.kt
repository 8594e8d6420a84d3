/*
 * Sets a new Wi-Fi password: the user types it twice and may switch each field between hidden and
 * shown. On submit, the value goes to a BicycleController built around this activity's main-looper
 * handler. Replies come back as handler messages: 117 shows a server-error toast, and 116 opens a
 * non-cancelable dialog whose confirm button returns RESULT_OK and finishes the page. onPause
 * clears pending messages so that neither reply acts while the page is not in the foreground.
 */
package com.brisarel.motorcyclelib.aty

import android.app.Activity
import android.app.AlertDialog
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.brisarel.motorcyclelib.BicycleController
import com.brisarel.motorcyclelib.R
import com.brisarel.motorcyclelib.base.BaseMVActivity
import com.brisarel.motorcyclelib.databinding.ActivitySetPwdBinding
import com.brisarel.motorcyclelib.util.moveCursorToEnd
import com.brisarel.motorcyclelib.util.toast

class SetPwdAty : BaseMVActivity<ActivitySetPwdBinding>(ActivitySetPwdBinding::inflate) {
    var controller: BicycleController? = null
    var handler: Handler? = null
    override fun isEnableHideSoftInputFromWindow(): Boolean {
       return true
    }

    override fun onPause() {
        super.onPause()
        handler?.removeCallbacksAndMessages(null)
    }

     override fun initExtra() {

    }

    override fun initView() {
        handler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    117 -> toast("serve error")
                    116 -> {
                        val builder = AlertDialog.Builder(this@SetPwdAty)
                        val layoutInflater = this@SetPwdAty.layoutInflater
                        val view: View = layoutInflater.inflate(R.layout.dialog_custom_ee, null)
                        builder.setView(view)
                        (view.findViewById<View>(R.id.text_content) as TextView).text = getString(R.string.wifi_pwd_update_tips)
                        val button_confirm = view.findViewById<Button>(R.id.button_confirm)
                        button_confirm.setOnClickListener {
                            this@SetPwdAty.setResult(Activity.RESULT_OK)
                            this@SetPwdAty.finish()
                        }
                        val dialog = builder.create()
                        dialog.show()
                        // This keeps back presses and outside taps from dismissing the dialog, so
                        // the page can only close through confirm, which sets RESULT_OK first.
                        dialog.setCancelable(false)
                        if (dialog.window != null) {
                            dialog.window?.setBackgroundDrawableResource(R.drawable.shape_wifi_popup_bg)
                        }
                    }
                }
            }
        }
        controller = BicycleController(this, this.handler!!)

    }

    override fun setListener() {

        binding.cbLoginPwd.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.etSetWifi1.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                binding.etSetWifi1.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // The cursor is moved to the end after every toggle, whether the text is being shown
            // or hidden.
            moveCursorToEnd(binding.etSetWifi1)
        }

        binding.cbLoginPwd2.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.etSetWifi2.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                binding.etSetWifi2.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            moveCursorToEnd(binding.etSetWifi2)
        }


        binding.btnSetWifiSubmit.setOnClickListener {
            // Both values are trimmed before checking, so leading or trailing spaces neither count
            // toward the minimum length nor make the two entries differ.
            val name: String = binding.etSetWifi1.text.toString().trim()
            val pwd: String = binding.etSetWifi2.text.toString().trim()
            // Checks run in order: empty, then mismatch, then length. For example, "abc1234" typed
            // twice fails only the length test (7 < 8), while "abc12345" typed twice is sent.
            if (name.isNotEmpty() && pwd.isNotEmpty()) {
                if (name != pwd) {
                    toast(getString(R.string.pwd_not_same))
                } else {
                    if (name.length < 8) {
                        toast(getString(R.string.pwd_format_error))
                    } else {
                        // Only the first field's trimmed text is sent; at this point it equals the
                        // second field's.
                        controller?.setWifiSsidPwd(binding.etSetWifi1.text.toString().trim() )
                    }
                }
            } else {
                toast(getString(R.string.please_input_new_wifi_pwd))
            }
        }

    }


}
