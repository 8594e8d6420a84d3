package cn.com.jalnenor.baselib.base

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * A DialogFragment showing the subclass's binding on a transparent, dimmed window at the given
 * gravity: createBinding builds it, initView wires it once the view exists, onVisible runs each time
 * the dialog comes to the front. binding is valid between onCreateView and onDestroyView.
 */
abstract class BindingDialog<T : ViewBinding>(private val gravity: Int) : DialogFragment() {
    private var _binding: T? = null
    protected val binding get() = _binding!!

    protected abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    abstract fun initView()

    open fun onVisible() {}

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
            setGravity(gravity)
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onResume() {
        super.onResume()
        // 24dp free on either side of the window.
        val width = resources.displayMetrics.widthPixels - (24 * resources.displayMetrics.density).toInt()
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        onVisible()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
