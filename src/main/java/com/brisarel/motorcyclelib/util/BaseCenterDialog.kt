package com.brisarel.motorcyclelib.util

import android.view.Gravity
import androidx.viewbinding.ViewBinding

/**
 * A BaseDialog shown in the centre of the screen.
 */
abstract class BaseCenterDialog<V : ViewBinding> : BaseDialog<V>() {
    override val gravity = Gravity.CENTER
}
