/*
 * Base for dialog fragments built from a view binding: onCreateView inflates the subclass's
 * binding, then onViewCreated runs the subclass's initViews and afterwards applies the window
 * settings taken from the open getters. Subclasses change width, height, gravity, bottom offset
 * and dim by overriding those getters. showDialog skips adding a fragment that is already added,
 * and dismissDialog does nothing unless the dialog is showing.
 */
package com.jalnenor.logmanager.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

abstract class BaseDialogFragment<VB : ViewBinding> : DialogFragment() {

    protected lateinit var binding: VB

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    abstract fun initViews()

    override fun isCancelable(): Boolean = true

    open fun isCanceledOnTouchOutside(): Boolean = false

    open fun getDialogWidth(): Int {
        // Screen width less a 24dp margin on each side; at 1080px wide and density 3 this is 1080
        // - 72*2 = 936px.
        return resources.displayMetrics.widthPixels - dp2px(24f) * 2
    }

    open fun getBottomMargin(): Int = dp2px(24f)

    open fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getDialogGravity(): Int = android.view.Gravity.CENTER

    open fun getDimAmount(): Float = 0.5f

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = inflateBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        configDialog()
    }

    private fun configDialog() {
        // With no dialog or no window, none of the settings below are applied.
        val dialog = this.dialog ?: return
        val window = dialog.window ?: return
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside())
        dialog.setCancelable(isCancelable())
        window.attributes.apply {
            width = getDialogWidth()
            height = getDialogHeight()
            gravity = getDialogGravity()
            // Only an exact BOTTOM gravity gets the bottom offset; a combined value such as BOTTOM
            // or'd with CENTER_HORIZONTAL does not match.
            if (gravity == android.view.Gravity.BOTTOM) {
                y = getBottomMargin()
            }
            dimAmount = getDimAmount()
        }
        // Assigning the edited attributes back is what makes the window apply them.
        window.attributes = window.attributes
        window.setBackgroundDrawableResource(android.R.color.transparent)
    }

    protected fun dp2px(dp: Float): Int {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 gives
        // 27.5 + 0.5, so 28.
        return (dp * resources.displayMetrics.density + 0.5f).toInt()
    }

    fun showDialog(manager: FragmentManager, tag: String = "BaseDialog") {
        if (!this.isAdded) {
            show(manager, tag)
        }
    }

    fun dismissDialog() {
        if (isAdded && dialog?.isShowing == true) {
            dismiss()
        }
    }

}
