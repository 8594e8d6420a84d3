/*
 * Centered two-button dialog whose title, message and button labels come from the constructor. The
 * end button runs confirmClick and then closes the dialog, while the start button only closes it.
 */
package com.jalnenor.fourth.view

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.jalnenor.common_xpopup.core.CenterPopupView
import com.jalnenor.fourth.R

/**
 * Lint's ViewConstructor check is silenced because this view needs extra arguments and cannot be
 * inflated from XML.
 */
@SuppressLint("ViewConstructor")
class AlertPopupView(
    context: Context,
    val title: String,
    val content: String,
    val startBtnText: String,
    val endBtnText: String,
    val confirmClick: () -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_alert_layout
    }

    override fun initPopupContent() {
        super.initPopupContent()
        val dialogTitle     = findViewById<TextView>(R.id.dialog_title)
        val dialogContent   = findViewById<TextView>(R.id.dialog_content)
        val dialogStartBtn  = findViewById<TextView>(R.id.dialog_start_btn)
        val dialogEndBtn    = findViewById<TextView>(R.id.dialog_end_btn)

        dialogTitle.text        = title
        dialogContent.text      = content
        dialogStartBtn.text     = startBtnText
        dialogEndBtn.text       = endBtnText

        dialogStartBtn.setOnClickListener {
            this.dismiss()
        }

        dialogEndBtn.setOnClickListener {
            // confirmClick runs before dismiss, so a callback that throws leaves the dialog open.
            confirmClick()
            this.dismiss()
        }
    }
}
