/*
 * Wraps a function as a LiveData Observer that forwards each change to it.
 */
package com.jalnenor.fourth.fragment

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

class DeviceFragmentObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(it: Any?) {
        function.invoke(it)
    }

    /**
     * Exposing the wrapped function is what lets equals and hashCode work by function rather than
     * by wrapper instance.
     */
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    // Two observers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        // Any Observer that also implements FunctionAdapter can match, not only instances of this
        // class.
        return if (other is Observer<*> && other is FunctionAdapter)
            getFunctionDelegate() == other.getFunctionDelegate()
        else false
    }

    /**
     * Hashes the same delegate that equals compares, so equal observers give equal hashes.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
