/*
 * Builds a centred dialog with a title and two buttons from its own layout, and forwards the
 * user's choice to a listener. Texts and the listener must be set before initView runs, because it
 * reads them only once.
 */
package cn.com.jalnenor.ota_tool

import android.view.LayoutInflater
import android.view.ViewGroup

import cn.com.jalnenor.baselib.base.BaseCenterDialog
import cn.com.jalnenor.ota_tool.databinding.LayoutWifiDialogBinding

class WifiDialogTips : BaseCenterDialog<LayoutWifiDialogBinding>() {

    var clickListener: ClickListener? = null
    /**
     * Left empty, each text keeps the layout's default, since initView only assigns non-empty
     * strings.
     */
    var titleString = ""
    var leftString = ""
    var rightString = ""

    fun setTitle(title: String) {
        titleString = title
    }

    fun setLeftText(string: String) {
        leftString = string
    }

    fun setRightText(string: String) {
        rightString = string
    }

    fun setButtonListener(listener: ClickListener) {
        clickListener = listener
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LayoutWifiDialogBinding {
        return LayoutWifiDialogBinding.inflate(inflater, container, false)
    }

    override fun initView() {

        if (titleString.isNotEmpty()) {
            binding.tvShowTitle.text = titleString
        }

        if (leftString.isNotEmpty()) {
            binding.tvShowDeny.text = leftString
        }

        if (rightString.isNotEmpty()) {
            binding.tvShowAllow.text = rightString
        }

        binding.tvShowAllow.setOnClickListener {
            clickListener?.allowClick()
            dismiss()
        }

        // The deny button calls denyClick and then dismisses; with no listener set, it only
        // dismisses.
        binding.tvShowDeny.setOnClickListener {
            clickListener?.denyClick()
            dismiss()
        }
    }

    interface ClickListener {
        fun allowClick()
        fun denyClick()
    }
}
