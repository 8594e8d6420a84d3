package com.brisarel.motorcyclelib.util

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * A dialog fragment shown at the bottom of the screen (or where gravity says), full width, whose view is the binding the
 * subclass creates; initView runs once the view exists.
 */
abstract class BaseDialog<V : ViewBinding> : DialogFragment() {
    /** Where the dialog sits on the screen. */
    protected open val gravity = Gravity.BOTTOM
    private var _binding: V? = null
    protected val binding: V get() = _binding!!

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): V
    abstract fun initView()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = createBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(gravity)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
