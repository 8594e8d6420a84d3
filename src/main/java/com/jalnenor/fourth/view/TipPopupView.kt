/*
 * Centered popup that puts the given title, content and button label into the dialog_tip layout;
 * pressing the button calls confirmClick and then dismisses.
 */
package com.jalnenor.fourth.view

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.jalnenor.common_xpopup.core.CenterPopupView
import com.jalnenor.fourth.R

@SuppressLint("ViewConstructor")
class TipPopupView(
    context: Context,
    val title: String,
    val content: String,
    val confirmBtnTxt: String,
    val confirmClick: () -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_tip
    }

    override fun initPopupContent() {
        super.initPopupContent()
        val dialogTitle = findViewById<TextView>(R.id.dialog_title)
        val dialogContent = findViewById<TextView>(R.id.dialog_content)
        val btn = findViewById<TextView>(R.id.dialog_btn)
        dialogTitle.text = title
        dialogContent.text = content
        btn.text = confirmBtnTxt
        // confirmClick runs before dismiss, so the callback runs while the popup is still showing.
        btn.setOnClickListener{
            confirmClick()
            dismiss()
        }
    }

}
