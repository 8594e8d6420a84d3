/*
 * Base for popup windows that show a subclass-supplied binding at screen width minus 24 dp, over a
 * dimming mask view laid onto the activity content. The constructor builds the popup, adds the
 * mask and tints the status bar. showAtCenter and showAtBottom re-attach and reveal the mask with
 * a darker or lighter status bar tint, while showAtLocation and showAtTop only show the popup.
 * Taps on the mask and the popup's own dismissal both go through dismiss, which restores a white
 * status bar and detaches the mask. The context must be an Activity, since it is cast to one
 * throughout.
 */
package com.jalnenor.logmanager.util

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow

import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

import com.jalnenor.logmanager.R

abstract class BasePopWindow<VB : ViewBinding>(var context: Context) {
    val popupWindow: PopupWindow
    var binding: VB
    private var maskView: View
    private var isOutSide: Boolean = false
    private var isFocusable: Boolean = true
    init {
        this.context = context
        // The mask is added to the activity content view here; the show methods make it visible
        // (adding it back if needed) and dismiss() hides and detaches it.
        maskView = LayoutInflater.from(context).inflate(R.layout.layout_mask, null)
        val inflater = LayoutInflater.from(context)
        // inflateBinding and initViews run from this superclass constructor before any subclass
        // property initializers, so they must not rely on subclass fields.
        binding = inflateBinding(inflater)

        // On a 1080 px screen at density 3, this is 1080 - 72 = 1008 px.
        val width = getScreenWidth(context) - dp2px(context, 24f)
        popupWindow = PopupWindow(
            binding.root, width,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        maskView.setOnClickListener {
            dismiss()
        }
        popupWindow.isOutsideTouchable = isOutSide
        popupWindow.isFocusable = isFocusable
        popupWindow.animationStyle = R.style.PopWindowAnimation


        val decorView = (context as Activity).window.decorView as ViewGroup
        val contentView = decorView.findViewById<ViewGroup>(android.R.id.content)

        contentView!!.addView(maskView)
        (context as Activity).window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        (context as Activity).window.statusBarColor = ContextCompat.getColor(context, R.color.translucent_black_20)
        // Outside touches or back presses close the popup directly, so this sends them through
        // dismiss to hide the mask and reset the status bar as well.
        popupWindow.setOnDismissListener {
            dismiss()
        }

        initViews()
    }

    abstract fun initViews()
    open fun setCanceledOnTouchOutside(cancle: Boolean) {
        isOutSide = cancle
        popupWindow.isOutsideTouchable = cancle
    }
    open fun setFocusable(focusable: Boolean) {
        isFocusable = focusable
        popupWindow.isFocusable = focusable
    }
    private fun attachMask() {
        // addView throws if the mask still has a parent, so the mask is only added again after
        // dismiss has removed it.
        if (maskView.parent == null) {
            (context as Activity).findViewById<ViewGroup>(android.R.id.content).addView(maskView)
        }
    }
    fun showAtLocation(parent: View, gravity: Int, x: Int, y: Int) {
        popupWindow.showAtLocation(parent, gravity, x, y)
    }

    fun showAtCenter(parent: View) {
        val wi  =(context as Activity).window
        wi.statusBarColor =  ContextCompat.getColor(context, R.color.translucent_black_50)

        attachMask()
        maskView.visibility = View.VISIBLE
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0)
    }
    fun showAtTop(parent: View) {
        popupWindow.showAtLocation(parent, Gravity.TOP, 0, 50)
    }
    fun showAtBottom(parent: View) {
        val wi  =(context as Activity).window

        wi.statusBarColor =  ContextCompat.getColor(context, R.color.translucent_black_20)


        attachMask()
        maskView.visibility = View.VISIBLE
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, dp2px(context, 26f)+ 0)
    }

    fun dismiss() {
        (context as Activity).window.statusBarColor =  ContextCompat.getColor(context, R.color.white)
        maskView.visibility = View.GONE
        (maskView.parent as? ViewGroup)?.removeView(maskView)
        popupWindow.dismiss()
    }
    abstract fun inflateBinding(layoutInflater: LayoutInflater): VB
}
