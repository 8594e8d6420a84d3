/*
 * Two-button bottom dialog filled from the constructor strings: the start button only closes it,
 * while the end button runs confirmClick before asking for dismissal.
 */
package com.jalnenor.common_xpopup

import android.content.Context
import android.widget.TextView

import com.jalnenor.common_xpopup.core.BottomPopupView

class AlertPopupView(context: Context,val title: String,val content: String,val startBtnText:String,val endBtnText:String,val confirmClick : ()-> Unit) :
    BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_alert_layout
    }

    override fun initPopupContent() {
        super.initPopupContent()
        // Views are looked up by id in dialog_alert_layout, so that layout has to declare all four
        // ids for the text assignments below to work.
        val tvTitle = findViewById<TextView>(R.id.dialog_title)
        val tvContent = findViewById<TextView>(R.id.dialog_content)
        val tvStartBtn = findViewById<TextView>(R.id.dialog_start_btn)
        val tvEndBtn = findViewById<TextView>(R.id.dialog_end_btn)

        tvTitle.text = title
        tvContent.text  = content
        tvStartBtn.text = startBtnText
        tvEndBtn.text = endBtnText

        tvStartBtn.setOnClickListener {
            dismiss()
        }

        tvEndBtn.setOnClickListener {
            confirmClick()
            dismiss()
        }
    }

}
