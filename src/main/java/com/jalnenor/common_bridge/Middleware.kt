/*
 * A single process-wide object that fulfils ComponentInterface for any caller.
 */
package com.jalnenor.common_bridge

object Middleware : ComponentInterface {

    override fun methodLogin() {

    }

    override fun methodFour() {
    }
}
