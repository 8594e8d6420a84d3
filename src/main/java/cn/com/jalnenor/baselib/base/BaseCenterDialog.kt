package cn.com.jalnenor.baselib.base

import android.view.Gravity
import androidx.viewbinding.ViewBinding

/** A BindingDialog in the middle of the screen. */
abstract class BaseCenterDialog<T : ViewBinding> : BindingDialog<T>(Gravity.CENTER)
