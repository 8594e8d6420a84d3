/*
 * Second binding step. It receives deviceSn and devType extras, shows them next to a device image,
 * and needs a non-blank plate number before Bind is enabled. Tapping Bind calls bindDevice on the
 * view model. When bindRes emits, the app routes to the main activity and finishes every activity
 * tracked by CommonActivityManager.
 */
package com.jalnenor.fourth.activity

import android.text.Editable
import android.text.TextWatcher
import com.alibaba.android.arouter.launcher.ARouter
import com.jalnenor.common_base.activity.BaseMVActivity
import com.jalnenor.common_constant.CommonActivityManager
import com.jalnenor.commen_tools.toastutil.toastStr
import com.jalnenor.fourth.R
import com.jalnenor.fourth.databinding.ActivityBindSecBinding
import com.jalnenor.fourth.getBigPicDir
import com.jalnenor.fourth.model.BindSecModel
import com.bumptech.glide.Glide

/**
 * 绑定第二步
 */
class BindSecActivity : BaseMVActivity<ActivityBindSecBinding, BindSecModel>() {
    /**
     * These "" defaults are replaced in initView by the intent extras, which are null when an
     * extra is absent.
     */
    var deviceSn: String? = ""
    var devType: String? = ""
    override fun initView() {
        super.initView()
        getPageHead().setTitleText(getString(R.string.dev_bind_info))
        deviceSn = intent.extras?.getString("deviceSn")
        devType = intent.extras?.getString("devType")

        binding.tvDevSn.text = "SN:$deviceSn"
        binding.tvDevType.text= devType

        // Reacts to any emission, whatever its value, by leaving the binding flow.
        viewModel.bindRes.observe(this) {
            // The main route is started before the activity stack is finished.
            ARouter.getInstance().build("/main/activity").navigation()
            CommonActivityManager.getInstance().finishAllActivity()
        }
        binding.btnBind.isEnabled = false
        binding.etCarNo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Whitespace-only plate text keeps Bind disabled.
                if (binding.etCarNo.text.toString().isNotBlank()) {
                    binding.btnBind.setBgColor(getColor(R.color.add_device_bg_color))
                    binding.btnBind.isEnabled = true
                } else {
                    binding.btnBind.setBgColor(getColor(R.color.four_main_gray))
                    binding.btnBind.isEnabled = false
                }
            }

        })

        // The picture path comes from getBigPicDir for this device type; cam_icon is shown while
        // it loads and if loading fails.
        Glide.with(this).load(getBigPicDir(this,devType!!))
            .placeholder(R.mipmap.cam_icon)
            .error(R.mipmap.cam_icon)
            .into(binding.ivDevIconBig)
    }

    override fun setListener() {
        super.setListener()
        binding.apply {
            btnBind.setOnClickListener {
                val lpn = etCarNo.text.toString()
                if (lpn.isEmpty()) {
                    toastStr(getString(R.string.pls_input_lpn))
                } else {
                    // A missing serial is sent as an empty string, so bindDevice is still called.
                    if (deviceSn == null) {
                        deviceSn = ""
                    }
                    deviceSn?.let { it1 -> viewModel.bindDevice(it1, lpn) }
                }
            }
        }
    }
}
