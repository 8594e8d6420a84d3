/*
 * Lets the user type a device serial number, asks the view model for that device's bind state, and
 * shows the answer in a bottom popup. The observer of bindStateResponseEntityx fills the state
 * fields and then calls showPop. ScanResPopup reads those fields only when it builds its view, so
 * they must be set before the popup is shown. Only for an unbound device does the popup's continue
 * action open BindSecActivity, passing the serial and device type as extras.
 */
package com.jalnenor.fourth.activity

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.jalnenor.common_base.activity.BaseMVActivity
import com.jalnenor.common_xpopup.XPopup
import com.jalnenor.common_xpopup.core.BottomPopupView
import com.jalnenor.fourth.R
import com.jalnenor.fourth.databinding.ActivityBindManualBinding
import com.jalnenor.fourth.databinding.ScanResBinding
import com.jalnenor.fourth.model.BindManualModel

/**
 * 手动绑定
 */
class BindManualActivity : BaseMVActivity<ActivityBindManualBinding, BindManualModel>() {
    /**
     * Written by the bind-state observer and read by ScanResPopup in onCreate; they hold the most
     * recent response, and each new response overwrites them.
     */
    var devType: String? = null
    var bindState: Int? = null
    var bottomTip: String? = null
    var popTitle: String? = null

    /**
     * Taken from the input when Next is tapped, so the popup can still show it after the
     * asynchronous reply arrives.
     */
    var sn: String? = null
    var containerHeight = 0
    var greenHeight = 0

    override fun initView() {
        super.initView()
        getPageHead().setTitleText(getString(R.string.dev_bind))
        // Next starts disabled; only the text watcher below turns it on.
        binding.btnNext.isEnabled = false
        binding.etSn.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Uses isNotBlank, so whitespace-only input such as "   " keeps Next grey and
                // disabled.
                if (binding.etSn.text.toString().isNotBlank()) {
                    binding.btnNext.setBgColor(getColor(R.color.main_red))
                    binding.btnNext.isEnabled = true
                } else {
                    binding.btnNext.setBgColor(getColor(R.color.four_main_gray))
                    binding.btnNext.isEnabled = false
                }
            }

        })
    }

    override fun setListener() {
        super.setListener()
        binding.apply {
            btnNext.setOnClickListener {
                sn = binding.etSn.text.toString()
                if (sn!!.isNotEmpty()) {
                    viewModel.getBindState(sn!!)
                }
            }
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.bindStateResponseEntityx.observe(this) {
            println("aaa bindState = $it")
            // Falls back to the unknown-device label when the response or its deviceModel is null.
            devType = it?.deviceModel ?: getString(R.string.unknown_dev)
            bindState = it?.bindState
            // A null bindState, or any value other than 0, 1 or 2, shows no popup at all.
            bindState?.let { st ->
                when (st) {
                    0 -> {            //0:设备未绑定
                        bottomTip = getString(R.string.go_to_bind)
                        popTitle = getString(R.string.is_bind_following_dev)
                        showPop()
                    }
                    1 -> {            //1:设备已绑定当前用户
                        // Empty rather than null, so the popup overwrites the continue label with
                        // blank text instead of keeping the layout's default.
                        bottomTip = ""
                        popTitle = getString(R.string.device_already_bind)
                        showPop()
                    }
                    2 -> {
                        bottomTip = ""
                        popTitle = getString(R.string.unknown_dev_2)
                        // Overrides any model name the response carried.
                        devType = getString(R.string.unknown_dev)
                        showPop()
                    }
                }
            }
        }
    }

    /**
     * Builds a fresh popup on each call, so it picks up the current field values.
     */
    fun showPop() {
        XPopup.Builder(this)
            .asCustom(ScanResPopup(this))
            .show()
    }

    /**
     * An inner class, so it can read the activity's fields and start the next activity from it.
     */
    inner class ScanResPopup(context: Context) : BottomPopupView(context) {
        override fun getImplLayoutId() = R.layout.scan_res

        override fun onCreate() {
            super.onCreate()

            val binding = ScanResBinding.bind(popupImplView)
            // The ?.let calls mean a null field leaves the layout's default text in place.
            bottomTip?.let { binding.tvDevResContinue.text=it }
            popTitle?.let { binding.tvTitle.text = it }
            sn?.let { binding.tvSn.text = "SN: $it" }
            devType?.let { binding.tvType.text = "${getString(R.string.dev_res_type)}$it" }
            binding.apply {
                this.tvDevResContinue.setOnClickListener {
                    // Only an unbound device (state 0) moves on to the second step; for any other
                    // state, a tap just closes the popup.
                    if (bindState == 0 && sn != null) {
                        val context: Context = this@BindManualActivity
                        val bundle = Bundle()
                        sn?.let { bundle.putString("deviceSn", it) }
                        devType?.let { bundle.putString("devType", it) }
                        val intent = Intent(context, BindSecActivity::class.java)
                        intent.putExtras(bundle)
                        // starting from a non-activity context needs a new task
                        if (context is Application) {
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                        context.startActivity(intent)
                    }
                    // Runs whether or not navigation happened, so the popup always closes on tap.
                    dismiss()
                }
            }

        }

        override fun onDismiss() {
            super.onDismiss()
        }
    }
}
