/*
 * Shows a centered message popup whose confirm button runs confirmClick and then closes it, and
 * whose cancel button only closes it.
 */
package com.jalnenor.common_xpopup

import android.content.Context
import android.view.View
import com.jalnenor.common_xpopup.core.CenterPopupView
import com.jalnenor.common_xpopup.databinding.LayoutPopupMeKnowBinding

class MeKnowPopup(
    context: Context,
    val title:String?,
    val tip:String?,
    private var btnState:Int = 0,
    private var single:Boolean=true,
    val confirmClick:()-> Unit,
    ) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.layout_popup_me_know
    }

    override fun onCreate() {
        super.onCreate()
        val binding = LayoutPopupMeKnowBinding.bind(popupImplView)
        // A null title or tip leaves the layout's own text in place.
        title?.let {
            binding.tvTitleKnow.text = title
        }

        tip?.let {
            binding.tvContentKnow.text = tip
        }

        // With single set, only the confirm button is shown.
        if (single){
            binding.tvCancel.visibility = View.GONE
        }else{
            binding.tvCancel.visibility = View.VISIBLE
        }

        // btnState 1 uses the btn_confirm label and 2 uses btn_me_know; the default 0 or any other
        // value keeps the layout's label.
        if (btnState == 1 ){
            binding.tvSaveKnow.text =  context.resources.getString(R.string.btn_confirm)
        } else if (btnState == 2){
            binding.tvSaveKnow.text =  context.resources.getString(R.string.btn_me_know)
        }

        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvSaveKnow.setOnClickListener {
            confirmClick.invoke()
            dismiss()
        }
    }
}
