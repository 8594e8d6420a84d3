/*
 * A bottom dialog that shows one message with cancel and confirm buttons. Both buttons dismiss it,
 * and confirm first calls the listener if one was set. The message is chosen when the dialog
 * becomes visible: a title set through setTitle takes priority, otherwise the constructor string
 * is used.
 */
package cn.com.jalnenor.ota_tool

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.com.jalnenor.baselib.base.BaseBottomDialog
import cn.com.jalnenor.ota_tool.databinding.LayoutCommPopBinding

class CommonPop(private val titleString: String) :BaseBottomDialog<LayoutCommPopBinding>() {
    private  var confirmClickListener: ConfirmClickListener? = null
    private  var title: String? =null
    override fun initView() {
        binding.tvCommCancel.setOnClickListener {
            dismiss()
        }

        binding.tvCommConfirm.setOnClickListener {
            confirmClickListener?.onConfirmClick()
            dismiss()
        }
    }


    fun setTitle(string: String) {
        title = string
    }

    fun setConfirmClickListener(listener: ConfirmClickListener) {
        confirmClickListener = listener
    }


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LayoutCommPopBinding {
        return LayoutCommPopBinding.inflate(inflater, container, false)
    }
    override fun onVisible() {
        super.onVisible()
        // An empty title counts as unset, so setTitle("") falls back to titleString. The text is
        // only set here, so a title changed afterwards shows on the next onVisible call.
        if(title.isNullOrEmpty()){
            binding.tvCommMessage.text = titleString
        }else{
            binding.tvCommMessage.text = title
        }

    }

    interface ConfirmClickListener {
        fun onConfirmClick()
    }

}
