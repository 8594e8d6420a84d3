/*
 * Base for dialog fragments that show a subclass-supplied view binding as a dimmed panel with a
 * transparent background, pinned to the bottom of the screen. onCreateDialog sets the window style
 * and onCreateView builds the binding. onViewCreated then hands off to initView, and onResume sets
 * the final width and an optional lift from the bottom edge. The binding exists only between
 * onCreateView and onDestroyView, and an optional callback runs after each dismissal.
 */
package com.jalnenor.logmanager.util

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

abstract class BaseBottomDialog<T: ViewBinding> : DialogFragment() {
    private var _binding: T? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, so initView
     * and any other use of the binding must stay inside the view's lifetime.
     */
    protected val binding get() = _binding!!
    private var onDismissListener: (() -> Unit)? = null
    fun setOnDismissListener(listener: () -> Unit) {
        onDismissListener = listener
    }

    protected abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T
    abstract fun initView()
    protected open fun isCloseSpacing(): Boolean {
        return false;
    }
    protected open fun isSetBottom(): Boolean {
        return false;
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = createBinding(inflater, container)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setDimAmount(0.5f)
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setGravity(Gravity.BOTTOM)
        }

        return dialog
    }

    // DialogFragment puts its own dismiss listener on the dialog, which calls this. The listener is
    // read when the dialog closes, so it may be set before or after the dialog is shown.
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
    override fun onResume() {
        super.onResume()


        val windowWidth = resources.displayMetrics.widthPixels
        // This overrides the full width set in onCreateDialog; for example, a 1080 px screen at
        // density 3 gives 1080 - 72 = 1008 px.
        if (!isCloseSpacing()) {
            val width = windowWidth - dpToPx(24f)
            dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        } else {
            dialog?.window?.setLayout(windowWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        if (isSetBottom()) {
            // With bottom gravity, y lifts the window this far above the bottom edge, and the
            // attributes must be assigned back below for the change to take effect.
            val params = dialog?.window?.attributes.apply {
                this?.y= dpToPx(24f)
            }

            dialog?.window?.attributes = params
        }

    }
    fun dpToPx(dp: Float): Int {
        // Adds 0.5 before truncating so the result rounds to the nearest pixel; for example, 10 dp
        // at density 2.75 is 27.5 + 0.5, which gives 28 px.
        return (dp * resources.displayMetrics.density + 0.5f).toInt()
    }
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
