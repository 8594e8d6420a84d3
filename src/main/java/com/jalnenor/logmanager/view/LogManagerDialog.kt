/*
 * Builds a confirm dialog whose texts travel in the fragment arguments: each newInstance variant
 * writes its strings into a Bundle, and initViews reads them back when the views are bound. A null
 * tip1 hides the first tip, a null cancel text hides the cancel button and its divider, and a null
 * title or confirm text leaves the layout's own text. Only a confirm click reaches the caller,
 * through onClickListener, which is kept in a field rather than in the Bundle.
 */
package com.jalnenor.logmanager.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalnenor.logmanager.databinding.LayoutWarmTipBinding

/**
 *     desc   : 通用弹窗
 */
class LogManagerDialog : BaseDialogFragment<LayoutWarmTipBinding>() {
    /**
     * Set only by the factories that take a listener; otherwise it stays null and confirm only
     * dismisses.
     */
    var onClickListener: OnClickListener? = null
    companion object {
        private const  val ARG_TITLE = "arg_title"
        private  const val ARG_TIP1 = "arg_tip1"
        private const  val ARG_TIP2 = "arg_tip2"
        private const val ARG_CANCEL_TEXT = "arg_cancel_text"
        private const val ARG_CONFIRM_TEXT = "arg_confirm_text"
        /**
         * No title, cancel text, confirm text or listener, so the dialog shows the two tips and a
         * confirm button with its layout text.
         */
        fun newInstance(tip1:  String?, tip2: String?) = LogManagerDialog().apply {
             val bundle = Bundle()
             bundle.putString(ARG_TIP1, tip1)
             bundle.putString(ARG_TIP2, tip2)
             bundle.putString(ARG_CANCEL_TEXT, null)
             bundle.putString(ARG_CONFIRM_TEXT, null)
             arguments = bundle
        }

        fun newInstance(tip1: String?, tip2: String?, cancelText:  String?, confirmText: String?, onClickListener: OnClickListener) = LogManagerDialog().apply {
            val bundle = Bundle()
            bundle.putString(ARG_TIP1, tip1)
            bundle.putString(ARG_TIP2, tip2)
            bundle.putString(ARG_CANCEL_TEXT, cancelText)
            bundle.putString(ARG_CONFIRM_TEXT, confirmText)
            arguments = bundle
            this.onClickListener = onClickListener
        }
        /**
         * The only factory that stores ARG_TITLE; for the others getString returns null and the
         * layout title stays.
         */
        fun newInstance(title: String?, tip1: String?, tip2: String?, cancelText:  String?, confirmText: String?, onClickListener: OnClickListener) = LogManagerDialog().apply {
            val bundle = Bundle()
            bundle.putString(ARG_TITLE, title)
            bundle.putString(ARG_TIP1, tip1)
            bundle.putString(ARG_TIP2, tip2)
            bundle.putString(ARG_CANCEL_TEXT, cancelText)
            bundle.putString(ARG_CONFIRM_TEXT, confirmText)
            arguments = bundle
            this.onClickListener = onClickListener
        }


        /**
         * Stores a null ARG_TIP1, so initViews hides tvTip1 and only tip2 shows.
         */
        fun newInstance(tip2: String?) = LogManagerDialog().apply {
            val bundle = Bundle()
            bundle.putString(ARG_TIP1, null)
            bundle.putString(ARG_TIP2, tip2)
            bundle.putString(ARG_CANCEL_TEXT, null)
            bundle.putString(ARG_CONFIRM_TEXT, null)
            arguments = bundle
        }

        fun newInstance( tip2: String?, onClickListener: OnClickListener) = LogManagerDialog().apply {
            val bundle = Bundle()
            bundle.putString(ARG_TIP1, null)
            bundle.putString(ARG_TIP2, tip2)
            bundle.putString(ARG_CANCEL_TEXT, null)
            bundle.putString(ARG_CONFIRM_TEXT, null)
            arguments = bundle
            this.onClickListener = onClickListener
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) = LayoutWarmTipBinding.inflate(inflater, container, false)

    override fun getDialogWidth(): Int {
        // Narrows the width computed by the base dialog by dp2px(18f); ProgressDialog applies the
        // same trim.
        return super.getDialogWidth() - dp2px(18f)
    }

    override fun getDimAmount(): Float {
        return 0.6f
    }

    override fun initViews() {
        val tip1 = arguments?.getString(ARG_TIP1)
        val tip2 = arguments?.getString(ARG_TIP2)
        val cancelText = arguments?.getString(ARG_CANCEL_TEXT)
        val confirmText = arguments?.getString(ARG_CONFIRM_TEXT)
        val title = arguments?.getString(ARG_TITLE)

        // Both start hidden so the default is a single confirm button; the cancelText branch below
        // sets them again.
        binding.tvCancel.visibility = View.GONE
        binding.vLine.visibility = View.GONE
        // A null tip2 blanks the view instead of keeping the layout's text.
        binding.tvTip2.text = tip2 ?: ""
        title?.let { binding.tvTitle.text = it }
        if (tip1 != null) {
            binding.tvTip1.text = tip1
            binding.tvTip1.visibility = View.VISIBLE
        } else {
            binding.tvTip1.visibility = View.GONE
        }
        if (cancelText != null) {
            binding.tvCancel.text = cancelText
            binding.tvCancel.visibility = View.VISIBLE
            binding.vLine.visibility = View.VISIBLE
        } else {
            binding.tvCancel.visibility = View.GONE
            binding.vLine.visibility = View.GONE
        }
        // With no confirm text, tvConfirm keeps the text from the layout.
        if (confirmText != null) {
            binding.tvConfirm.text = confirmText
        }
        // Cancel only dismisses, and no callback reports it.
        binding.tvCancel.setOnClickListener { dismissDialog() }
        binding.tvConfirm.setOnClickListener {
            // Dismisses before notifying, so the listener runs while the dialog is already
            // closing.
            dismissDialog()
            onClickListener?.onConfirmClick()
        }
    }

    interface OnClickListener {
        fun onConfirmClick()
    }

}
