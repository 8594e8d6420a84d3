package com.brisarel.motorcyclelib.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * The fragment twin of BaseMVActivity: the binding of the first type argument is inflated through
 * its static inflate(LayoutInflater, ViewGroup, boolean), then initExtra, initView and setListener
 * run once the view exists.
 */
abstract class BaseMVFragment<V : ViewBinding> : Fragment() {
    private var _binding: V? = null
    protected val binding: V get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val type = javaClass.genericSuperclass as ParameterizedType
        @Suppress("UNCHECKED_CAST")
        val vbClass = type.actualTypeArguments[0] as Class<V>
        val method = vbClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        @Suppress("UNCHECKED_CAST")
        _binding = method.invoke(null, inflater, container, false) as V
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initExtra()
        initView()
        setListener()
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    abstract fun initExtra()
    abstract fun initView()
    abstract fun setListener()
}
