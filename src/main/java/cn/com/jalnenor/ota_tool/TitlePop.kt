/*
 * Shows a centred dialog with a title and two buttons, and reports which button was pressed.
 * Callers set the texts and listener first; initView copies them into the views once, so changes
 * made after it runs are not shown.
 */
package cn.com.jalnenor.ota_tool

import android.view.LayoutInflater
import android.view.ViewGroup

import cn.com.jalnenor.baselib.base.BaseCenterDialog
import cn.com.jalnenor.ota_tool.databinding.LayoutTitlePopBinding

class TitlePop : BaseCenterDialog<LayoutTitlePopBinding>() {

    var clickListener: ClickListener? = null
    /**
     * An empty string leaves the layout's own text in place, because initView skips it.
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

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LayoutTitlePopBinding {
        return LayoutTitlePopBinding.inflate(layoutInflater, container, false)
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

        // Each button calls the listener if one is set and then dismisses, so a null listener
        // still closes the dialog.
        binding.tvShowAllow.setOnClickListener {
            clickListener?.allowClick()
            dismiss()
        }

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
