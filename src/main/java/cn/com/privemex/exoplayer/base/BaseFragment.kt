/*
 * Keeps a fragment's view binding: the constructor-supplied inflater builds it in onCreateView,
 * and onViewCreated then calls initView before setListener, so subclasses set up views before
 * wiring listeners.
 */
package cn.com.privemex.exoplayer.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<VB : ViewBinding>(private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB) : Fragment() {
    private var _binding: VB? = null
    protected val binding
        get() = _binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passing false leaves the root unattached, because the fragment manager adds it to the
        // container itself.
        _binding = bindingInflater.invoke(inflater, container, false)

        return binding?.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the destroyed views be freed; binding reads null until the
        // next onCreateView.
        _binding = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setListener()
    }

    abstract fun initView()

    abstract fun setListener()
}
