/*
 * Delegates doSomeMethod to Middleware's methodLogin; the ComponentInterface cast runs at
 * construction and throws ClassCastException on mismatch.
 */
package com.jalnenor.fourth

import com.jalnenor.common_bridge.ComponentInterface
import com.jalnenor.common_bridge.Middleware

class ComponentFourth {
    private val mMiddleware =
        (Middleware as ComponentInterface)

    fun doSomeMethod() {
        mMiddleware.methodLogin()
    }
}
