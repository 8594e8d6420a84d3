/*
 * Shows a centered popup with an optional title and text, a checkbox and two buttons, and passes
 * confirmClick both the button pressed and the checkbox state before closing. The checkbox
 * listener keeps mIsChecked current, so each button reads the latest state when it is tapped.
 */
package com.jalnenor.common_xpopup

import android.content.Context
import android.util.Log
import android.view.View
import com.jalnenor.common_xpopup.core.CenterPopupView
import com.jalnenor.common_xpopup.databinding.LayoutPopupNoRemindBinding

class NoRemindPopup(
    context: Context,
    val title:String?,
    val tip:String?,
    private var single:Boolean=false,
    val confirmClick:(Boolean,Boolean)-> Unit,
):CenterPopupView(context) {
    /**
     * Starts false, so a button tapped without touching the checkbox passes false.
     */
    var mIsChecked:Boolean = false
    override fun getImplLayoutId(): Int {
        return R.layout.layout_popup_no_remind
    }

    override fun onCreate() {
        super.onCreate()
        val binding = LayoutPopupNoRemindBinding.bind(popupImplView)
        title?.let {
            binding.tvTitleNoRemind.text = title
        }

        tip?.let {
            binding.tvContentNoRemind.text = tip
        }

        if (single){
            binding.tvCancel.visibility = View.GONE
        }else{
            binding.tvCancel.visibility = View.VISIBLE
        }

        // The first argument is false for cancel and true for save; cancel with the box ticked
        // calls confirmClick(false, true).
        binding.tvCancel.setOnClickListener {
            confirmClick.invoke(false,mIsChecked)
            dismiss()
        }
        binding.tvSaveNoRemind.setOnClickListener {
            confirmClick.invoke(true,mIsChecked)
            dismiss()
        }

        binding.cbNoRemind.setOnCheckedChangeListener { _, isChecked ->
            Log.i("bieji","isChecked:"+isChecked)
            mIsChecked = isChecked
        }

    }
}
