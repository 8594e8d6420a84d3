package cn.com.jalnenor.baselib.base

import androidx.viewbinding.ViewBinding

/**
 * `val binding by viewBinding { XBinding.inflate(layoutInflater) }`: the binding is inflated on
 * first use, on the main thread.
 */
fun <VB : ViewBinding> viewBinding(inflate: () -> VB): Lazy<VB> = lazy(LazyThreadSafetyMode.NONE, inflate)
