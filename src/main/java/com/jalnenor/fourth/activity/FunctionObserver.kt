package com.jalnenor.fourth.activity

import androidx.lifecycle.Observer

class FunctionObserver(private val function: (t: Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        function(t)
    }

    // Two observers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        return other is FunctionObserver && function == other.function
    }

    /**
     * The hash follows the wrapped function, so it agrees with equals in hashed collections.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
