package cn.com.jalnenor.baselib.base

import android.view.Gravity
import androidx.viewbinding.ViewBinding

/** A BindingDialog along the bottom of the screen. */
abstract class BaseBottomDialog<T : ViewBinding> : BindingDialog<T>(Gravity.BOTTOM)
