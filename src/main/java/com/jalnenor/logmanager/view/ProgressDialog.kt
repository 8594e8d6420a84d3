/*
 * Shows a two-line tip with a cancel button. newInstance stores both tips in the arguments and the
 * listener in a field, and initViews binds the tips and wires cancel to dismiss the dialog and
 * then notify the listener.
 */
package com.jalnenor.logmanager.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.jalnenor.logmanager.databinding.LayoutDownloadTipBinding

/**
 *     desc   : 通用弹窗
 */
class ProgressDialog : BaseDialogFragment<LayoutDownloadTipBinding>() {
    /**
     * newInstance always assigns this. A dialog built any other way, or recreated by the system,
     * only dismisses when cancel is clicked.
     */
    lateinit var onCancelListener: OnCancelListener
    companion object {
        private  const val ARG_TIP1 = "arg_tip1"
        private const  val ARG_TIP2 = "arg_tip2"

        fun newInstance(tip1: String?, tip2: String?, onCancelListener: OnCancelListener) = ProgressDialog().apply {
             val bundle = Bundle()
             bundle.putString(ARG_TIP1, tip1)
             bundle.putString(ARG_TIP2, tip2)
             arguments = bundle
            this.onCancelListener = onCancelListener
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = LayoutDownloadTipBinding.inflate(inflater, container, false)

    /**
     * Same width trim and 0.6 dim amount as LogManagerDialog.
     */
    override fun getDialogWidth(): Int {
        return super.getDialogWidth() - dp2px(18f)
    }

    override fun getDimAmount(): Float {
        return 0.6f
    }

    override fun initViews() {
        val tip1 = arguments?.getString(ARG_TIP1)
        val tip2 = arguments?.getString(ARG_TIP2)
        // Unlike LogManagerDialog, a null tip is set as it is, rather than hiding the view or
        // using an empty string.
        binding.tvTip1.text = tip1
        binding.tvTip2.text = tip2
        binding.tvCancel.setOnClickListener {
            dismiss()
            // The isInitialized check stops an instance without a listener from throwing
            // UninitializedPropertyAccessException on click.
            if (::onCancelListener.isInitialized) onCancelListener.onCancel()
        }
    }


     interface OnCancelListener {
        fun onCancel()
    }

}
