/*
 * A singleton usable as a no-argument function; calling it does nothing.
 */
package com.jalnenor.fourth.activity

object NoECarTipsStatusPopup : () -> Unit {
    override fun invoke() {
    }
}
